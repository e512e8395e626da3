/*
 * Opens this chamber with a single message: after the base setupBoardLayout, State _1 shows W1 and
 * passes finishTutorialCallback as its listener. finishTutorial ends emulation, unlocks the user,
 * starts play, hides the item deck, and reveals its top bar, bottom bar and select prompt only if
 * itemsAvailable() returns true. showBoard overrides the caption animation that names the chamber.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.osiki.events.EventListener;

public class Director_6_1 extends BoardDirector
{
    ////////////////////////////////////////////////////////////////
    
    EventListener finishTutorialCallback = new FinishTutorialCallback6_1(this);
       
    public Director_6_1(Stage stage)
    {
        super(stage);
        this.canPlace = true;
        this.tallLayout = true;
        // Set from canPlace, so emulation is on until finishTutorial turns it off.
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
        // Printed one-based, so level 5, sublevel 0 becomes CHAMBER 6-1.
        chamberIdLabel.setText( String.format("CHAMBER %d-%d", user.getLevel()+1, user.getSublevel()+1)  );
        chamberIdLabel.invalidate();
        chamberIdLabel.setFontScale(1.5f);
        chamberIdLabel.clearActions();
        chamberIdLabel.toFront();
        // Centred on x = 960 using the label's current width.
        chamberIdLabel.setPosition(960 - chamberIdLabel.getWidth()/2, 770);
        chamberIdLabel.setColor( Color.WHITE );
        // Starts 200 above rest at 970, appears, moves 250 down over 0.5 s to 720, then holds 0.7
        // s and fades over 0.4 s.
        chamberIdLabel.addAction(
			Actions.sequence(Actions.moveBy(0,200), Actions.show(),
			Actions.parallel(
					Actions.moveBy(0, -250, 0.5f)
			), Actions.delay(0.7f), Actions.fadeOut(0.4f))		
        );
    }

    static void finishTutorial(Director_6_1 director) {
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
                 "Admittedly, you're already an expert of DragonScales. And now you'll have to show your skills completing these chambers as soon as possible! If the moon bar depletes completely you'll have to restart the chamber!"
                 ),
         ;

         final public String text;
         final public String title;
         final public String caption;
         /**
          * getLabel returns the text; title and caption are empty.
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
            void enter(Director_6_1 director) {
                director.showMessageWithListener(Message.W1, director.finishTutorialCallback);
            }
        };

        abstract void enter(Director_6_1 director);
    }
}
