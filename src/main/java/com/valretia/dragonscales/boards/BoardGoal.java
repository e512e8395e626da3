/*
 * Contract for one level goal of kind collect, capture or cover: it takes moves and touched tiles
 * and reports its count, progress and completion.
 */
package com.valretia.dragonscales.boards;

public interface BoardGoal {

    enum Kind {
        COLLECT,
        CAPTURE,
        COVER
    }

    Kind getKind();

    void registerMove(MoveHistory history);

    void onTileTouched(BoardCell tile);

    boolean isCounted(BoardCell tile);

    void copy(BoardGoal other);

    boolean isComplete();

    String getProgressText();

    int getCount();

    float getProgress();
}
