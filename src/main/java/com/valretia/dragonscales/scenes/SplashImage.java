/*
 * Holds one splash texture and the image that shows it, with a fixed duration of 3 seconds. The
 * image is created hidden and added to the splash scene's stage at once, and SceneSplash uses the
 * duration as its tween length.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

final class SplashImage
{
	public SplashImage(SceneSplash splash, Texture texture)
	{
		this.splash = splash;
		
		this.texture = texture;
		
		duration = 3;
		
		image = new Image(this.texture);
		image.setVisible(false);
		splash.stage.addActor(image);
	}
	
	final Image image;
	final Texture texture;
	final float duration;
	
	final SceneSplash splash;
}
