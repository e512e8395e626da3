/*
 * Quit-button listener for the main menu: a click calls the menu's quit method, and hovering
 * shakes the given actor up and down.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MainMenuQuitListener extends ClickListener {
	final SceneMainMenu menu;
	final Actor actor;
	final float targetY;
	MainMenuQuitListener(SceneMainMenu menu, Actor actor, float targetY) {
		this.menu = menu;
		this.actor = actor;
		this.targetY = targetY;
	}
	@Override
	public final void clicked(InputEvent event, float x, float y) {
		menu.quit();
	}
	@Override
	public final void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
		super.enter(event, x, y, pointer, fromActor);
		// A new shake is skipped while any action is still running, so quick re-hovers don't
		// stack.
		if (actor.getActions().size > 0) {
			return;
		}
		this.actor.setY(targetY);
		// The moves net to zero over 0.36 s in total (+5 -10 +5, then +2 -4 +2), so the actor ends
		// back at targetY.
		this.actor.addAction(Actions.sequence(
			Actions.moveBy(0, 5, 0.08f),
			Actions.moveBy(0, -10, 0.08f),
			Actions.moveBy(0, 5, 0.08f),
			Actions.moveBy(0, 2, 0.04f),
			Actions.moveBy(0, -4, 0.04f),
			Actions.moveBy(0, 2, 0.04f)
			));
	}
	@Override
	public final void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
		super.exit(event, x, y, pointer, toActor);
	}
}
