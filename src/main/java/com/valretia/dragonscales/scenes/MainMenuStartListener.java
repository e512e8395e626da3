/*
 * Click listener for the main menu start actor: a click starts the game, and the pointer entering
 * the actor makes it wobble vertically around its resting height startY.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MainMenuStartListener extends ClickListener {
	final SceneMainMenu scene;
	final Actor actor;
	final float startY;
	MainMenuStartListener(SceneMainMenu sceneMainMenu, Actor actor, float startY) {
		this.scene = sceneMainMenu;
		this.actor = actor;
		this.startY = startY;
	}

	public final void clicked(InputEvent inputEvent, float x, float y) {
		this.scene.startGame();
	}

	public final void enter(InputEvent inputEvent, float x, float y, int pointer, Actor fromActor) {
		super.enter(inputEvent, x, y, pointer, fromActor);
		// Skipping while any action is still running keeps repeated enter events from stacking
		// wobbles.
		if (this.actor.getActions().size > 0) {
			return;
		}
		// Resetting to startY first stops drift from building up; the moves sum to zero (5 - 10 +
		// 5 + 2 - 4 + 2), so the actor ends where it began after 0.36 s.
		this.actor.setY(this.startY);
		this.actor.addAction(Actions.sequence(Actions.moveBy(0.0f, 5.0f, 0.08f), Actions.moveBy(0.0f, -10.0f, 0.08f), Actions.moveBy(0.0f, 5.0f, 0.08f), Actions.moveBy(0.0f, 2.0f, 0.04f), Actions.moveBy(0.0f, -4.0f, 0.04f), Actions.moveBy(0.0f, 2.0f, 0.04f)));
	}
}
