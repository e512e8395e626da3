package com.valretia.dragonscales;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.osiki.callback.Callback;

public class Director_1_4 extends TutorialDirector {
    Callback handler;
    final Image hand;
    Image moonBar;

    public Director_1_4(Stage stage) {
        super(stage);
        tutorial = true;
        guided = true;
        tutorialRunning = true;
        moonBar = (Image) stage.getRoot().findActor("imgMoonbarBg");
        hand = (Image) stage.getRoot().findActor("imgDarkMentorHand");
        hand.clearActions();
        hand.setVisible(false);
        hand.setTouchable(Touchable.disabled);
        handler = new Director14Callback(this);
    }

    @Override
    public final void setupBoardLayout() {
        super.setupBoardLayout();
        Director_1_4$State.START.enter(this);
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

    static boolean isChamberCompleted(Director_1_4 director) {
        return director.gameState.getLevelProgress(0) > 4;
    }

    // Points the hand at the moon bar, tapping it every two seconds.
    static void showHandAtMoonBar(Director_1_4 director) {
        director.hand.setPosition(director.moonBar.getX() - 470, director.moonBar.getY() + 250);
        director.hand.clearActions();
        director.hand.addAction(sequence(hide(), alpha(1f), delay(3f),
                show(),
                forever(sequence(repeat(1, sequence(moveBy(20, 0, .2f, Interpolation.bounceIn),
                        moveBy(-20, 0, .2f, Interpolation.linear))), delay(2f)))
        ));
        director.hand.toFront();
        director.confirmationBox.hide();
        director.tooltip.hide();
    }
}
