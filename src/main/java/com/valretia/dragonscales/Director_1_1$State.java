package com.valretia.dragonscales;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.osiki.events.EventListener;

enum Director_1_1$State
{
	NONE
	{
		@Override
		public void enter(Director_1_1 director)
		{
		}
	},
	_1
	{
		@Override
		public void enter(Director_1_1 director)
		{
			director.hideResetButton();
			director.dealFirstCombo();
			director.hideTrayAndBase();
			director.hideBoardGroup();
			director.animateTrayIn();
			director.showFirstArrow();
			director.showBoardDelayed();
			director.showSecondArrow();
		}
	},
	_2
	{
		@Override
		public void enter(Director_1_1 director)
		{
			director.dealSecondCombo();
			director.armTouchArea(director.eighthStep);
			director.showMessageWithListener(Director_1_1$Message.W10, director.midStep);
		}
	},
	_3
	{
		@Override
		public void enter(Director_1_1 director)
		{
			guide(director, director.thirdStep, 2, 4);
		}
	},
	_4
	{
		@Override
		public void enter(Director_1_1 director)
		{
			guide(director, director.fourthStep, 1, 5);
		}
	},
	_5
	{
		@Override
		public void enter(Director_1_1 director)
		{
			guide(director, director.delayedStep, 0, 4);
		}
	},
	_6
	{
		@Override
		public void enter(Director_1_1 director)
		{
			director.dealThirdCombo();
			director.showMessageWithListener(Director_1_1$Message.W6, director.endStep);
		}
	},
	_7
	{
		@Override
		public void enter(Director_1_1 director)
		{
			guide(director, director.fifthStep, 3, 3);
		}
	},
	_8
	{
		@Override
		public void enter(Director_1_1 director)
		{
			guide(director, director.sixthStep, 4, 4);
		}
	},
	_9
	{
		@Override
		public void enter(Director_1_1 director)
		{
			guide(director, director.seventhStep, 5, 5);
		}
	},
	_10
	{
		@Override
		public void enter(Director_1_1 director)
		{
			director.lockBoardAndHideTray();
			director.showMessageWithListener(Director_1_1$Message.W11, director.endCallback);
		}
	};
	
	public abstract void enter(Director_1_1 director);
	
	// Points the mentor hand at the cell and lets the board take the tap once the last scale has landed
	static void guide(Director_1_1 director, EventListener step, int column, int row)
	{
		director.setBoardCallback(step);
		director.animateHandTo(director.board.cellAt(column, row), 0.5f);
		director.board.getGroup().addAction(Actions.sequence(Actions.delay(0.5f), Actions.touchable(Touchable.enabled)));
	}
}
