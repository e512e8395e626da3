/*
 * Click handler that stores the list's selection as the chosen player, refreshes the play button
 * and, if that button is visible, shakes it.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class PlayShakeListener extends ClickListener {
	
	final ScenePlayers players;
	
	PlayShakeListener(final ScenePlayers players) {
		this.players = players;
	}

	public final void clicked(InputEvent event, float x, float y) {
		players.selectedPlayer = players.playersList.getSelected();

		players.updatePlayButton();

		if (players.playButton.isVisible()) {
			// Clearing actions and resetting to 823,339 first stops repeated clicks from drifting;
			// the moves add up to 5-10+5+2-4+2 = 0 over 0.36 s, so the button ends where it began.
			players.playButton.clearActions();
			players.playButton.setPosition(823, 339);
			players.playButton.addAction(Actions.sequence(Actions.moveBy(0, 5, 0.08f),
					Actions.moveBy(0, -10, 0.08f), Actions.moveBy(0, 5, 0.08f), Actions.moveBy(0, 2, 0.04f),
					Actions.moveBy(0, -4, 0.04f), Actions.moveBy(0, 2, 0.04f)));
		}
	}
}
