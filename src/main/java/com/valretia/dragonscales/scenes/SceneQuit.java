/*
 * Shows a quit confirmation dialog built by QuitDialogLayout, wiring its yes and no buttons to
 * listeners that hold this scene. While the dialog is shown, the hub's trappingQuit flag is off;
 * hiding the dialog turns the flag back on.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.scenes.IKIStageScreen;

public class SceneQuit extends IKIStageScreen
{
	public SceneQuit(IkiApplicationListener app)
	{
		super(app);
		
		new QuitDialogLayout(hub, stage);
		
		// The button names must match those given by QuitDialogLayout, or findActor finds nothing
		// to attach the listeners to.
		stage.getRoot().findActor("btnYes").addListener(new QuitYesListener(this));
		stage.getRoot().findActor("btnNo").addListener(new QuitClickListener(this));
	}

	@Override
	public void render(float delta)
	{		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		stage.draw();
	}
	
	@Override
	public final void refresh()
	{
		super.refresh();
	}
	
	@Override
	public final void onRefresh()
	{
		super.onRefresh();
	}
	
	@Override
	public void show()
	{
		super.show();
		
		// The flag is cleared before the stage takes input, and hide sets it back to true.
		hub.trappingQuit = false;
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public void hide()
	{
		super.hide();
		
		hub.trappingQuit = true;
	}
	
	void closeDialog()
	{
		// Closing pops this screen off the scene manager's stack.
		hub.sceneManager.popScene(this);
	}
}
