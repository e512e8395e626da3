package com.valretia.dragonscales;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.osiki.callback.Callback;

public class Director_1_5 extends TutorialDirector {
    Callback handler;
    final Image arrow;

    public Director_1_5(Stage stage) {
        super(stage);
        tutorial = true;
        guided = true;
        tutorialRunning = true;
        arrow = (Image) stage.getRoot().findActor("imgArrowTutorialDoneItems");
        arrow.clearActions();
        arrow.setVisible(false);
        arrow.setTouchable(Touchable.disabled);
        this.handler = new FadeInCallback(this);
    }

    @Override
    public final void setupBoardLayout() {
        super.setupBoardLayout();
        Director_1_5$State.START.enter(this);
    }

    @Override
    protected final void cleanup() {
        super.cleanup();
        arrow.clearActions();
        arrow.setVisible(false);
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

    static void finishAndLoad(Director_1_5 director) {
        director.tutorialRunning = false;
        director.gameState.setLocked(false);
        director.startPlay();
        director.updateHud();
        director.load();
    }

    static boolean isChamberCompleted(Director_1_5 director) {
        return director.gameState.getLevelProgress(0) > 5;
    }

    // Ends the tutorial, unlocks the board and shows the item slots if items are available.
    static void finishTutorial(Director_1_5 director) {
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
