/*
 * Builds a fixed scene of images on the given stage, taking regions from four texture atlases
 * fetched from the game's asset store. Each image is named, placed at an absolute position and
 * added in order, so the actors added later draw over the earlier ones. The constructor does all
 * the work, and the object holds no logic after construction.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.data.Atlas;

public class DragonArtBuilder
{
	/** fills the stage with the named dragon art images */
	public DragonArtBuilder(GameHub game, Stage stage)
	{
		this.stage = stage;
		
		// All four atlases are fetched before any image is built, because the images below draw
		// their regions from three of them.
		dragonAtlas = game.assets.getAtlas(Atlas.DRAGONCLEARED);
		common11Atlas = game.assets.getAtlas(Atlas.COMMON11);
		common1Atlas = game.assets.getAtlas(Atlas.COMMON1);
		common5Atlas = game.assets.getAtlas(Atlas.COMMON5);
		
		// These asserts only run when the JVM has assertions enabled with -ea; without that flag a
		// missing region name reaches the Image constructor unchecked.
		assert null != common5Atlas.findRegion("bg2");
		Image imgBg2 = new Image(common5Atlas.findRegion("bg2"));
		// The name lets other code look the actor up later with findActor, so renaming it would
		// break those lookups.
		imgBg2.setName("imgBg2");
		imgBg2.setPosition(0, 0);
		// The background is added first so every image added after it draws on top of it.
		stage.addActor(imgBg2);
		
		assert null != common5Atlas.findRegion("runa1");
		Image imgRune1 = new Image(common5Atlas.findRegion("runa1"));
		imgRune1.setName("imgRune1");
		imgRune1.setPosition(415, 63);
		stage.addActor(imgRune1);
		
		assert null != common5Atlas.findRegion("runa2");
		Image imgRune2 = new Image(common5Atlas.findRegion("runa2"));
		imgRune2.setName("imgRune2");
		imgRune2.setPosition(373, 25);
		stage.addActor(imgRune2);
		
		assert null != common5Atlas.findRegion("darkmentor");
		Image imgDarkmentor = new Image(common5Atlas.findRegion("darkmentor"));
		imgDarkmentor.setName("imgDarkmentor");
		imgDarkmentor.setPosition(501, 0);
		stage.addActor(imgDarkmentor);
		
		assert null != common5Atlas.findRegion("darkmentorhand");
		Image imgDarkmentorhand = new Image(common5Atlas.findRegion("darkmentorhand"));
		imgDarkmentorhand.setName("imgDarkmentorhand");
		imgDarkmentorhand.setPosition(740, 0);
		stage.addActor(imgDarkmentorhand);
		
		assert null != common1Atlas.findRegion("dragon1");
		// The eight dragon images sit within a few pixels of one another (x 108 to 111, y 331 to
		// 334) and are all added visible, so each later frame covers the one before it.
		Image imgDragon1 = new Image(common1Atlas.findRegion("dragon1"));
		imgDragon1.setName("imgDragon1");
		imgDragon1.setPosition(109, 332);
		stage.addActor(imgDragon1);
		
		assert null != common1Atlas.findRegion("dragon2");
		Image imgDragon2 = new Image(common1Atlas.findRegion("dragon2"));
		imgDragon2.setName("imgDragon2");
		imgDragon2.setPosition(111, 332);
		stage.addActor(imgDragon2);
		
		assert null != common1Atlas.findRegion("dragon3");
		Image imgDragon3 = new Image(common1Atlas.findRegion("dragon3"));
		imgDragon3.setName("imgDragon3");
		imgDragon3.setPosition(108, 331);
		stage.addActor(imgDragon3);
		
		assert null != common1Atlas.findRegion("dragon4");
		Image imgDragon4 = new Image(common1Atlas.findRegion("dragon4"));
		imgDragon4.setName("imgDragon4");
		imgDragon4.setPosition(111, 334);
		stage.addActor(imgDragon4);
		
		assert null != common1Atlas.findRegion("dragon5");
		Image imgDragon5 = new Image(common1Atlas.findRegion("dragon5"));
		imgDragon5.setName("imgDragon5");
		imgDragon5.setPosition(110, 332);
		stage.addActor(imgDragon5);
		
		assert null != common1Atlas.findRegion("dragon6");
		Image imgDragon6 = new Image(common1Atlas.findRegion("dragon6"));
		imgDragon6.setName("imgDragon6");
		imgDragon6.setPosition(110, 334);
		stage.addActor(imgDragon6);
		
		assert null != common1Atlas.findRegion("dragon7");
		Image imgDragon7 = new Image(common1Atlas.findRegion("dragon7"));
		imgDragon7.setName("imgDragon7");
		imgDragon7.setPosition(109, 332);
		stage.addActor(imgDragon7);
		
		assert null != common1Atlas.findRegion("dragon8");
		Image imgDragon8 = new Image(common1Atlas.findRegion("dragon8"));
		imgDragon8.setName("imgDragon8");
		imgDragon8.setPosition(111, 334);
		stage.addActor(imgDragon8);
		
		assert null != dragonAtlas.findRegion("dragonreleasedmessage");
		Image imgDragonReleasedMessage = new Image(dragonAtlas.findRegion("dragonreleasedmessage"));
		imgDragonReleasedMessage.setName("imgDragonReleasedMessage");
		// At y 960 this image sits far above the dragon frames near y 332, in the upper part of
		// the stage.
		imgDragonReleasedMessage.setPosition(0, 960);
		stage.addActor(imgDragonReleasedMessage);
		
		assert null != common11Atlas.findRegion("lucecita");
		Image imgLucecita = new Image(common11Atlas.findRegion("lucecita"));
		imgLucecita.setName("imgLucecita");
		imgLucecita.setPosition(0, 1174);
		// The last image added draws over every other actor this class creates.
		stage.addActor(imgLucecita);
	}
	
	private Stage stage;
	
	private TextureAtlas dragonAtlas;
	private TextureAtlas common11Atlas;
	private TextureAtlas common1Atlas;
	private TextureAtlas common5Atlas;
}
