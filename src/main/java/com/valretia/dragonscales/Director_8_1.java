/*
 * Opens these chambers with one message unless the intro is skipped. After the base
 * setupBoardLayout, State _1 either finishes the tutorial at once or shows W1 with
 * finishTutorialCallback. finishTutorial turns off emulation, unlocks the user, starts play, hides
 * the item deck and shows its bars and prompt only when itemsAvailable() is true. showBoard
 * overrides the chamber caption animation.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.osiki.events.EventListener;

public class Director_8_1 extends BoardDirector
{
    ////////////////////////////////////////////////////////////////
    
    EventListener finishTutorialCallback = new FinishTutorialCallback8_1(this);
       
    public Director_8_1(Stage stage)
    {
        super(stage);
        this.canPlace = true;
        this.tallLayout = true;
        // Copies canPlace, so emulation is on until finishTutorial.
        this.emulating = this.canPlace;
    }

    @Override
    public final void setupBoardLayout() {
    	super.setupBoardLayout();
    	State._1.enter(this);
    }
    
    @Override
    protected final void showBoard() {
        chamberIdLabel.setVisible(false);
        // Printed one-based, so level 7, sublevel 0 becomes CHAMBER 8-1.
        chamberIdLabel.setText( String.format("CHAMBER %d-%d", user.getLevel()+1, user.getSublevel()+1)  );
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5f);
        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        chamberIdLabel.setPosition(960 - chamberIdLabel.getWidth()/2, 770);
        chamberIdLabel.setColor( Color.WHITE );
        // Raised from 770 to 970, shown, slid 250 down over 0.5 s to 720, then held 0.7 s and
        // faded over 0.4 s.
        chamberIdLabel.addAction(
			Actions.sequence(Actions.moveBy(0,200), Actions.show(),
			Actions.parallel(
					Actions.moveBy(0, -250, 0.5f)
			), Actions.delay(0.7f), Actions.fadeOut(0.4f))		
        );
    }

    static void finishTutorial(Director_8_1 director) {
        director.emulating = false;
        director.user.setLocked(false);
        director.startPlay();
        director.hideItemDeck();
        boolean helpersVisible = director.itemsAvailable();
        director.itemDeckTopBar.setVisible(helpersVisible);
        director.itemDeckBotBar.setVisible(helpersVisible);
        director.itemDeckSelectMessage.setVisible(helpersVisible);
    }

    /**
     * Returns false as written, so State _1 always takes the message branch.
     */
    static boolean isIntroSkipped() {
        return false;
    }

    enum Message implements Describable {
        	W1(
        	        "The last dragon! Now you'll have to place 5 DragonScales in each play! To help, I'll accept combinations having 3 or more scales. You are just a few steps away from absolute victory!"
        	        ),
        	;

        	final public String text;
            final public String title;
            final public String caption;
            /**
             * The label is the text; title and caption stay empty.
             */
            @Override public final String getLabel() { return text; }
            private Message( String text ) {
                this.text = text;
                this.title = "";
                this.caption = "";
            }
        }

    enum State {
        _1 {
            @Override
            void enter(Director_8_1 director) {
                if (Director_8_1.isIntroSkipped()) {
                    // On the skip path, play starts without W1, and finishTutorialCallback is
                    // never handed to a message box.
                    Director_8_1.finishTutorial(director);
                } else {
                    director.showMessageWithListener(Message.W1, director.finishTutorialCallback);
                }
            }
        };

        abstract void enter(Director_8_1 director);
    }
}
