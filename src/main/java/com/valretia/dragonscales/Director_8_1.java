package com.valretia.dragonscales;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.osiki.callbacks.Callback;

public class Director_8_1 extends Director
{
    ////////////////////////////////////////////////////////////////
    
    Callback stateListener = new Director8StateListener(this);
       
    public Director_8_1(Stage stage)
    {
        super(stage);
        this.debug = true;
        this.bonusAttacksEnabled = true;
        this.gridEnabled = this.debug;
    }

    @Override
    public final void setupBoardLayout() {
    	super.setupBoardLayout();
    	Director_8_1$State._1.enter(this);
    }
    
    @Override
    protected final void showBoard() {
        chamberLabel.setVisible(false);
        chamberLabel.setText( String.format("CHAMBER %d-%d", chamber.getLevel()+1, chamber.getSublevel()+1)  );
        chamberLabel.invalidate();
        chamberLabel.setFontScale(1.5f);
        chamberLabel.clearActions();
        chamberLabel.toFront();
        chamberLabel.setPosition(960 - chamberLabel.getWidth()/2, 770);
        chamberLabel.setColor( Color.WHITE );
        chamberLabel.addAction(
			Actions.sequence(Actions.moveBy(0,200), Actions.show(),
			Actions.parallel(
					Actions.moveBy(0, -250, 0.5f)
			), Actions.delay(0.7f), Actions.fadeOut(0.4f))		
        );
    }

    static void finishTutorial(Director_8_1 director) {
        director.gridEnabled = false;
        director.chamber.setLocked(false);
        director.startPlay();
        director.refreshHud();
        boolean helpersVisible = director.canUseHelpers();
        director.undoButton.setVisible(helpersVisible);
        director.shuffleButton.setVisible(helpersVisible);
        director.hintButton.setVisible(helpersVisible);
    }

    static boolean isIntroSkipped() {
        return false;
    }
}
