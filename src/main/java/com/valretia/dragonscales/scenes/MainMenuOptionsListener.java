/*
 * Opens the options from the main menu on a full click. While the pointer hovers, it plays a short
 * vertical wobble on a target actor. The wobble always starts from the given rest height, so the
 * actor returns to it when the wobble ends.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

final class MainMenuOptionsListener extends ClickListener
{
	MainMenuOptionsListener(SceneMainMenu menu, Actor target, float restY)
	{
		this.menu = menu;
		this.target = target;
		this.restY = restY;
	}
	
	@Override
	public final void clicked(InputEvent event, float x, float y)
	{
		menu.openOptions();
	}
	
	@Override
	public final void enter(InputEvent event, float x, float y, int pointer, Actor fromActor)
	{
		super.enter(event, x, y, pointer, fromActor);
		
		// If any action is still running on the target, the hover is ignored, so fast repeated
		// enters cannot stack wobbles or move the rest point.
		if(target.getActions().size > 0)
		{
			return;
		}
		
		// The offsets add up to zero (5 - 10 + 5 + 2 - 4 + 2 = 0), so after 0.36 seconds the actor
		// is back at restY.
		target.setY(restY);
		target.addAction(Actions.sequence(
			Actions.moveBy(0f, 5f, 0.08f),
			Actions.moveBy(0f, -10f, 0.08f),
			Actions.moveBy(0f, 5f, 0.08f),
			Actions.moveBy(0f, 2f, 0.04f),
			Actions.moveBy(0f, -4f, 0.04f),
			Actions.moveBy(0f, 2f, 0.04f)
		));
	}
	
	@Override
	public final void exit(InputEvent event, float x, float y, int pointer, Actor toActor)
	{
		super.exit(event, x, y, pointer, toActor);
	}
	
	final SceneMainMenu menu;
	final Actor target;
	final float restY; 
}
