/*
 * Shows a series of branding splash images and then pushes the presentation scene. At construction
 * it loads the numbered splash files in order into textures and starts the first splash. Each
 * splash pairs a tween on a helper position, lasting the splash's duration, with a fade on its
 * image. Once no tween is running and no splash remains, render pushes the presentation scene and
 * clears the stage.
 */
package com.valretia.dragonscales.scenes;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.extra.Position;
import com.valretia.osiki.scenes.IKIStageScreen;

import java.io.File;

public class SceneSplash extends IKIStageScreen
{
	public SceneSplash(IkiApplicationListener app)
	{
		super(app);

		loadSplashes();
		showNext();
	}
	
	private void loadSplashes()
	{
		try
		{
			boolean loaded = false;
			int splashNumber = 0;
			// Loading probes splash1, splash2 and so on under the branding directory, preferring
			// .jpg over .png, and stops at the first number that has neither file; a missing
			// splash2 ignores any splash3.
			while(!loaded)
			{
				splashNumber++;
				
				String src = brandingDir + File.separator + "splash" + String.valueOf(splashNumber) + ".jpg";
				if(!Gdx.files.internal(src).exists())
				{
					src = brandingDir + File.separator + "splash" + String.valueOf(splashNumber) + ".png";
				}
				src = Gdx.files.internal(src).exists() ? src : "";
				
				if(src.equals(""))
				{
					loaded = true;
				}
				else
				{
					// An exception during loading ends the loop, but the splashes loaded before it
					// stay in the list and are shown.
					Gdx.app.log("SPLASH", "Loading " + src);
					Texture texture = new Texture(Gdx.files.internal(src));
					texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
					splashes.add(new SplashImage(this, texture));
				}
			}
		}
		catch(Exception ex)
		{
			// loading stops at the first failing splash
		}
	}
	
	final void showNext()
	{
		// The index starts at -1, so the first call shows splash 0; a call after the last splash
		// moves index to splashes.size and returns without starting anything.
		index++;
		
		if(!hasNext())
		{
			return;
		}
		
		// Killing old tweens and resetting the helper x to 0 makes each splash tween run the full
		// 0 to 1 range.
		tweenManager.killAll();
		fadeHelper.setX(0);
		
		currentTween = Tween.to(fadeHelper, 1, splashes.get(index).duration).target(1.0f).start(tweenManager);
		currentTween.setCallback(new SplashTweenCallback(this));
		
		// The image fade lasts 0.15 + 2.0 + 0.15 = 2.3 seconds, which is shorter than the 3-second
		// tween, so each image is gone before its tween ends.
		splashes.get(index).image.addAction(Actions.sequence(Actions.alpha(0), Actions.show(), Actions.fadeIn(0.15f), Actions.delay(2.0f), Actions.fadeOut(0.15f)));
	}
	
	private boolean hasNext()
	{
		if(index < splashes.size)
		{
			return true;
		}
		return false;
	}
	
	// a tween counts as running while its step is within the repeat range and it has not finished
	private static boolean isTweenRunning(Tween tween)
	{
		if(tween == null)
		{
			return false;
		}
		boolean stepOutOfRange = tween.getRepeatCount() >= 0
			&& (tween.getStep() > tween.getRepeatCount() * 2 || tween.getStep() < 0);
		return !stepOutOfRange && !tween.isFinished();
	}
	
	@Override
	public void render(float delta)
	{
		// The done flag makes the presentation push happen only once, even though render keeps
		// being called after it.
		if(done) return;
		
		// With no splash files at all, the index is already 0 with a size of 0 and currentTween is
		// null, so the first render pushes the presentation at once.
		if(!(currentTween != null && isTweenRunning(currentTween)) && (!hasNext()))
		{
			done = true;
			hub.sceneManager.pushScene(Scene.PRESENTATION);
			stage.clear();
			return;
		}
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
		stage.draw();
		
		// The tween manager advances by the raw delta, unlike stage.act, which gets a frame time
		// capped at 1/30 second.
		tweenManager.update(delta);
	}
	
	@Override
	public void show()
	{
		
	}
	
	@Override
	public void hide()
	{
		// Hiding the screen releases every loaded splash texture.
		for(SplashImage s : splashes)
		{
			if(s.texture != null)
			{
				Gdx.app.log("SPLASH", "Disposing texture");
				s.texture.dispose();
			}
		}
	}
	
	@Override
	public void pause()
	{
		
	}
	
	@Override
	public void resume()
	{
		
	}
	
	@Override
	public void dispose()
	{
		
	}
	
	@Override
	public void resize(int width, int height)
	{
		super.resize(width, height);
	}

	public TweenManager tweenManager = new TweenManager();
	private Position fadeHelper = new Position();
	private boolean done = false;
	
	private final String brandingDir = "branding";
	Array<SplashImage> splashes = new Array<SplashImage>();
	/**
	 * The value -1 means that no splash has been shown yet.
	 */
	int index = -1;
	
	private Tween currentTween = null;
}
