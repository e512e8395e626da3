/*
 * Plays the timed intro presentation. A PresentationLayout fills the stage, and the logo,
 * background and "presents" label are then found by their actor names. Each of the three actors
 * gets a fade sequence. The label's sequence ends by running PresentationRunnable, so the total
 * length of that sequence sets when the intro hands control onward.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.scenes.IKIStageScreen;

public class ScenePresentation extends IKIStageScreen
{
	public ScenePresentation(IkiApplicationListener app)
	{
		super(app);
		
		new PresentationLayout(hub, stage);
		
		Image imgLogoikigames = stage.getRoot().findActor("imgLogoikigames");
		Image imgBg = stage.getRoot().findActor("imgBg");
		presentsLabel = stage.getRoot().findActor("lblPresents");
		
		presentsLabel.setFontScale(1.3f);
		// centered horizontally and vertically
		presentsLabel.setAlignment(Align.center, Align.center);
		
		// The logo starts hidden at alpha 0, appears at 0.3 seconds and is fully opaque at 0.8
		// seconds, then fades out from 2.7 to 3.1 seconds.
		imgLogoikigames.addAction(Actions.sequence(Actions.hide(), Actions.alpha(0), Actions.delay(0.3f), Actions.show(), Actions.fadeIn(0.5f), Actions.delay(1.9f), Actions.fadeOut(0.4f)));
		// The background stays until 3.0 seconds and fades out by 3.5 seconds.
		imgBg.addAction(Actions.sequence(Actions.delay(3.0f), Actions.fadeOut(0.5f)));
		// The label fades in from 1.5 to 1.8 seconds and fades out from 2.8 to 3.3 seconds; the
		// runnable fires at 3.3 seconds, once the label is invisible.
		presentsLabel.addAction(Actions.sequence(Actions.hide(), Actions.alpha(0), Actions.delay(1.5f), Actions.show(), Actions.fadeIn(0.3f), Actions.delay(1.0f), Actions.fadeOut(0.5f), Actions.run(new PresentationRunnable(this))));
	}

	@Override
	public void render(float delta)
	{		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The frame time is capped at 1/30 second, so after a long stall the actions advance by at
		// most one short step instead of skipping ahead.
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
		
		presentsLabel.setWidth(presentsLabel.getPrefWidth());
		// This centers the label on x = 960; for example, a preferred width of 300 gives x = 810.
		presentsLabel.setX(960f - presentsLabel.getWidth() / 2);
	}
	
	@Override
	public void show()
	{
		super.show();
		// The stage becomes the input processor each time the screen is shown.
		Gdx.input.setInputProcessor(stage);
	}
	
	@Override
	public void hide()
	{
		super.hide();
	}
	
	@Override
	public void resize(int width, int height)
	{
		super.resize(width, height);
	}
	
	private final Label presentsLabel;
}
