package com.valretia.dragonscales;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.callback.Callback;

public class Director_2_6 extends TutorialDirector {
    Callback handler;
    final BoardCell hexScale;

    public Director_2_6(Stage stage) {
        super(stage);
        tutorial = true;
        guided = true;
        tutorialRunning = true;
        hexScale = new BoardCell();
        hexScale.setAcceptedKind(ScaleKind.BLUE);
        hexScale.setScale(0.7f);
        hexScale.setName("hexScalesForTutorial2_6");
        hexScale.clearActions();
        hexScale.addAction(sequence(hide(), moveTo(950, 215),
                delay(1.7f),
                show())
        );
        hexScale.setTouchable(Touchable.disabled);
        handler = new Director26Callback(this);
    }

    @Override
    public final void setupBoardLayout() {
        super.setupBoardLayout();
        Director_2_6$State.START.enter(this);
    }

    @Override
    protected final void showBoard() {
        chamberLabel.setVisible(false);
        chamberLabel.setText(String.format("CHAMBER %d-%d", gameState.getLevel() + 1, gameState.getSublevel() + 1));
        chamberLabel.invalidate();
        chamberLabel.setFontScale(1.5f);
        chamberLabel.clearActions();
        chamberLabel.toFront();
        chamberLabel.setPosition(960 - (chamberLabel.getWidth() / 2.0f), 770);
        chamberLabel.setColor(Color.WHITE);
        chamberLabel.addAction(sequence(moveBy(0, 200), show(),
                parallel(moveBy(0, -250, .5f)),
                delay(.7f),
                fadeOut(0.4f)
        ));
    }

    // Ends the tutorial, unlocks the board and shows the item slots if items are available.
    static void finishTutorial(Director_2_6 director) {
        director.tutorialRunning = false;
        director.gameState.setLocked(false);
        director.startPlay();
        director.updateHud();
        boolean itemsShown = director.itemsUnlocked();
        director.itemSlot1.setVisible(itemsShown);
        director.itemSlot2.setVisible(itemsShown);
        director.itemSlot3.setVisible(itemsShown);
    }
}
