/*
 * Shows one introductory message for this chamber and leaves the next step to
 * finishTutorialCallback. setupBoardLayout builds the base layout and then enters State _1, which
 * shows W1 with that listener. finishTutorial turns emulation off, unlocks the user, starts play,
 * hides the item deck and shows its bars and select prompt only when itemsAvailable() is true.
 * showBoard overrides the chamber caption animation with a drop-in and fade.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.osiki.events.EventListener;

public class Director_5_1 extends BoardDirector
{
    ////////////////////////////////////////////////////////////////
    
    EventListener finishTutorialCallback = new FinishTutorialCallback5_1(this);
       
    public Director_5_1(Stage stage)
    {
        super(stage);
        this.canPlace = true;
        // Copies canPlace, so emulation starts true until finishTutorial clears it.
        this.emulating = this.canPlace;
        this.tallLayout = true;
    }

    @Override
    public final void setupBoardLayout() {
    	super.setupBoardLayout();
    	State._1.enter(this);
    }
    
    @Override
    protected final void showBoard() {
        chamberIdLabel.setVisible(false);
        // Zero-based level and sublevel are printed one-based, e.g. level 4, sublevel 0 gives
        // CHAMBER 5-1.
        chamberIdLabel.setText( String.format("CHAMBER %d-%d", user.getLevel()+1, user.getSublevel()+1)  );
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5f);
        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        chamberIdLabel.setPosition(960 - chamberIdLabel.getWidth()/2, 770);
        chamberIdLabel.setColor( Color.WHITE );
        // The label jumps from y 770 to 970, shows, slides to 720 over 0.5 s, stays 0.7 s and
        // fades in 0.4 s.
        chamberIdLabel.addAction(
			Actions.sequence(Actions.moveBy(0,200), Actions.show(),
			Actions.parallel(
					Actions.moveBy(0, -250, 0.5f)
			), Actions.delay(0.7f), Actions.fadeOut(0.4f))		
        );
    }

    static void finishTutorial(Director_5_1 director) {
        director.emulating = false;
        director.user.setLocked(false);
        director.startPlay();
        director.hideItemDeck();
        boolean helpersVisible = director.itemsAvailable();
        director.itemDeckTopBar.setVisible(helpersVisible);
        director.itemDeckBotBar.setVisible(helpersVisible);
        director.itemDeckSelectMessage.setVisible(helpersVisible);
    }

    enum Message implements Describable {
    	W1( 
                 "All the chambers of this dragon require placing 4 DragonScales in each play. Place the scales wisely in order not to lock the board. You're already closer to release all the dragons."
                 ),
         ;

         final public String text;
         final public String title;
         final public String caption;
         /**
          * The Describable label is the message text; title and caption stay empty.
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
            void enter(Director_5_1 director) {
                director.showMessageWithListener(Message.W1, director.finishTutorialCallback);
            }
        };

        abstract void enter(Director_5_1 director);
    }
}
