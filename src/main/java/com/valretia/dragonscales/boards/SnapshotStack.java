package com.valretia.dragonscales.boards;

import java.util.Stack;

/**
 * Utility object which offers capabilities for both saving the current state
 * of a board and retrieving a previous state.
 *
 * Snapshots are stored as BoardSnapshot instances on a stack.
 */
public final class SnapshotStack {
    private final Board board;
    /**
     * Newest snapshot on top. pop undoes in reverse order of push.
     */
    private final Stack snapshots = new Stack();

    public SnapshotStack(Board board) {
        this.board = board;
    }


    /**
     * Creates a new snapshot and pushes it onto the stack.
     */
    public final void push() {
        // The board state is captured at the moment of the call.
        snapshots.push(new BoardSnapshot(board));
    }

    /**
     * Returns the last snapshot on the stack and removes it.
     * @return the popped snapshot, or BoardSnapshot.INSTANCE when the stack is empty.
     */
    public final BoardSnapshot pop() {
        // An empty stack returns the shared BoardSnapshot.INSTANCE instead of throwing. Check
        // isEmpty to tell the cases apart.
        if (!snapshots.empty())
            return (BoardSnapshot) snapshots.pop();
        return BoardSnapshot.INSTANCE;
    }

    public final boolean isEmpty() {
        return snapshots.empty();
    }
}
