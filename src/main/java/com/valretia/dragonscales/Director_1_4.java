/*
 * Sets up a tutorial board that allows placing, uses the tall layout and starts in emulating mode,
 * then runs its single START state once the layout is built. That state starts play. While
 * progress on level 0 is still 4 or lower, it also shows a prize message wired to the finish
 * callback and loops a pointing hand over the moon bar. The constructor looks up the hand and the
 * moon bar on the stage by name, so both actors must exist before construction.
 */
package com.valretia.dragonscales;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.osiki.events.EventListener;

public class Director_1_4 extends BoardDirector {
    EventListener finishTutorialCallback;
    final Image hand;
    Image moonBar;

    public Director_1_4(Stage stage) {
        super(stage);
        canPlace = true;
        tallLayout = true;
        emulating = true;
        moonBar = stage.getRoot().findActor("imgMoonbarBg");
        // The hand is used right away, so the stage must already hold an actor under this name.
        hand = stage.getRoot().findActor("imgDarkMentorHand");
        // Clears any leftover animation, hides the shared hand and disables its touch so it does
        // not take taps meant for the board beneath.
        hand.clearActions();
        hand.setVisible(false);
        hand.setTouchable(Touchable.disabled);
        finishTutorialCallback = new FinishTutorialCallback1_4(this);
    }

    @Override
    public final void setupBoardLayout() {
        super.setupBoardLayout();
        // START runs only after the base layout exists, since it starts play and places the hand
        // against stage actors.
        State.START.enter(this);
    }

    @Override
    protected final void showBoard() {
        chamberIdLabel.setVisible(false);
        // Level and sublevel are shown one-based: level 0, sublevel 3 gives CHAMBER 1-4.
        chamberIdLabel.setText(String.format("CHAMBER %d-%d", user.getLevel() + 1, user.getSublevel() + 1));
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5f);
        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        chamberIdLabel.setPosition(960 - (chamberIdLabel.getWidth() / 2.0f), 770);
        chamberIdLabel.setColor(Color.WHITE);
        // The label jumps from y 770 to 970, becomes visible, slides down to 720 over 0.5 s, holds
        // 0.7 s and fades over 0.4 s, so the banner lasts 1.6 s.
        chamberIdLabel.addAction(sequence(moveBy(0, 200), show(),
                parallel(moveBy(0, -250, .5f)),
                delay(.7f),
                fadeOut(0.4f)
        ));
    }

    static boolean isChamberCompleted(Director_1_4 director) {
        // Completion means progress above 4, so a value of 5 counts and 4 does not.
        return director.user.getLevelProgress(0) > 4;
    }

    // Points the hand at the moon bar, tapping it every two seconds.
    static void showHandAtMoonBar(Director_1_4 director) {
        // Offsets are from the moon bar's bottom-left corner: 470 px to the left and 250 px above.
        director.hand.setPosition(director.moonBar.getX() - 470, director.moonBar.getY() + 250);
        director.hand.clearActions();
        // Each cycle is a 0.4 s nudge of 20 px right and back followed by a 2 s pause, beginning 3
        // s after the call with full alpha restored.
        director.hand.addAction(sequence(hide(), alpha(1f), delay(3f),
                show(),
                forever(sequence(repeat(1, sequence(moveBy(20, 0, .2f, Interpolation.bounceIn),
                        moveBy(-20, 0, .2f, Interpolation.linear))), delay(2f)))
        ));
        director.hand.toFront();
        // Raising the dialogs after the hand keeps them drawn above it.
        director.confirmationBox.bringToFront();
        director.messageBox.bringToFront();
    }

    enum Message
        implements Describable
    {

        FAST_LEARNER_PRIZE("Good, you learn fast. However, do you have the skill to collect 18 DragonScales before the moon bar depletes completely? You'll receive a special prize if you're able to complete this chamber.");

        @Override
        public final String getLabel()
        {
            return text;
        }

        public final String text;
        public final String header;
        public final String footer;

        /**
         * getLabel exposes only this text; header and footer are always empty.
         */
        Message(String message)
        {
            text = message;
            header = "";
            footer = "";
        }
    }

    enum State {
        START {
            @Override
            void enter(Director_1_4 director) {
                director.startPlay();
                if (!Director_1_4.isChamberCompleted(director)) {
                    director.showMessageWithListener(Message.FAST_LEARNER_PRIZE, director.finishTutorialCallback);
                    Director_1_4.showHandAtMoonBar(director);
                }
            }
        };

        abstract void enter(Director_1_4 director);
    }
}
