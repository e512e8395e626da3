/*
 * Builds the static ending screen by adding images and one label straight onto the given stage,
 * taking regions from several shared atlases and a label style from the skin. Actors are drawn in
 * the order they are added, so the three full-screen backgrounds go first and the runes, mentor,
 * dragon images and logo paint over them. Each actor gets a name so it can be looked up on the
 * stage later; the class keeps no reference to any actor it creates.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.valretia.osiki.assets.RainbowStyle;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.data.Atlas;

public class EndingLayout {
	private Stage stage;
	private TextureAtlas endingAtlas, skinsAtlas;
	private TextureAtlas overlayAtlas, dragonAtlas, logoAtlas;
	private TextureAtlas runesAtlas;
	private Skin skin;
	
	/**
	 * All work happens in the constructor, so the stage is fully populated when it returns;
	 * positions are stage coordinates with the origin at the bottom-left, and each setPosition
	 * places an actor's bottom-left corner.
	 */
	public EndingLayout(GameHub game, Stage stage) {
		this.stage = stage;
		this.endingAtlas = game.assets.getAtlas(Atlas.ENDING);
		this.skinsAtlas = game.assets.getAtlas(Atlas.SKINS);
		this.overlayAtlas = game.assets.getAtlas(Atlas.COMMON7);
		this.dragonAtlas = game.assets.getAtlas(Atlas.COMMON1);
		this.logoAtlas = game.assets.getAtlas(Atlas.COMMON9);
		this.runesAtlas = game.assets.getAtlas(Atlas.COMMON5);
		this.skin = game.skinLoader.getSkin(RainbowStyle.RAINBOW);

		// These asserts run only when assertions are enabled, so with them off a missing region is
		// not caught at this point.
		assert null != overlayAtlas.findRegion("overlayreset");
		// Placed at the origin and added first, the overlay is the bottom-most layer; each later
		// background covers it where they overlap.
		Image imgBg3 = new Image(overlayAtlas.findRegion("overlayreset"));
		imgBg3.setName("imgBg3");
		imgBg3.setPosition(0, 0);
		stage.addActor(imgBg3);

		assert null != runesAtlas.findRegion("bg2");
		Image imgBg2 = new Image(runesAtlas.findRegion("bg2"));
		imgBg2.setName("imgBg2");
		imgBg2.setPosition(0, 0);
		stage.addActor(imgBg2);

		assert null != endingAtlas.findRegion("bg1");
		Image imgBg1 = new Image(endingAtlas.findRegion("bg1"));
		imgBg1.setName("imgBg1");
		imgBg1.setPosition(0, 0);
		stage.addActor(imgBg1);

		assert null != endingAtlas.findRegion("logoikigames");
		Image imgLogoikigames = new Image(endingAtlas.findRegion("logoikigames"));
		imgLogoikigames.setName("imgLogoikigames");
		imgLogoikigames.setPosition(773, 771);
		stage.addActor(imgLogoikigames);

		// The style name must be registered in the skin, since Skin.get throws when no LabelStyle
		// exists under that name.
		Label.LabelStyle lblMessageStyle = skin.get("styleendinglblMessage", Label.LabelStyle.class);
		Label lblMessage = new Label("Thanks for playing!", lblMessageStyle);
		lblMessage.setName("lblMessage");
		lblMessage.setAlignment(Align.center);
		// Packing sizes the label to its text before it is positioned, so the point 675,1013 is
		// the corner of a box exactly as large as the message.
		lblMessage.pack();
		lblMessage.setPosition(675, 1013);
		stage.addActor(lblMessage);

		assert null != endingAtlas.findRegion("ikigamescopyright");
		Image imgValretiaCopyright = new Image(endingAtlas.findRegion("ikigamescopyright"));
		imgValretiaCopyright.setName("imgValretiaCopyright");
		imgValretiaCopyright.setPosition(1667, 27);
		stage.addActor(imgValretiaCopyright);

		assert null != endingAtlas.findRegion("lightball");
		Image imgLightball = new Image(endingAtlas.findRegion("lightball"));
		imgLightball.setName("imgLightball");
		imgLightball.setPosition(1082, 207);
		stage.addActor(imgLightball);

		assert null != runesAtlas.findRegion("runa1");
		Image imgRune1 = new Image(runesAtlas.findRegion("runa1"));
		imgRune1.setName("imgRune1");
		imgRune1.setPosition(415, 63);
		stage.addActor(imgRune1);

		assert null != runesAtlas.findRegion("runa2");
		Image imgRune2 = new Image(runesAtlas.findRegion("runa2"));
		imgRune2.setName("imgRune2");
		imgRune2.setPosition(373, 25);
		stage.addActor(imgRune2);

		assert null != runesAtlas.findRegion("darkmentor");
		Image imgDarkmentor = new Image(runesAtlas.findRegion("darkmentor"));
		imgDarkmentor.setName("imgDarkmentor");
		imgDarkmentor.setPosition(501, 0);
		stage.addActor(imgDarkmentor);

		assert null != runesAtlas.findRegion("darkmentorhand");
		Image imgDarkmentorhand = new Image(runesAtlas.findRegion("darkmentorhand"));
		imgDarkmentorhand.setName("imgDarkmentorhand");
		imgDarkmentorhand.setPosition(740, 0);
		stage.addActor(imgDarkmentorhand);

		// The eight dragon images are all added visible, stacked within a few pixels of 110,332;
		// nothing here hides or animates them, so the last one added draws over the others.
		assert null != dragonAtlas.findRegion("dragon1");
		Image imgDragon1 = new Image(dragonAtlas.findRegion("dragon1"));
		imgDragon1.setName("imgDragon1");
		imgDragon1.setPosition(109, 332);
		stage.addActor(imgDragon1);

		assert null != dragonAtlas.findRegion("dragon2");
		Image imgDragon2 = new Image(dragonAtlas.findRegion("dragon2"));
		imgDragon2.setName("imgDragon2");
		imgDragon2.setPosition(111, 332);
		stage.addActor(imgDragon2);

		assert null != dragonAtlas.findRegion("dragon3");
		Image imgDragon3 = new Image(dragonAtlas.findRegion("dragon3"));
		imgDragon3.setName("imgDragon3");
		imgDragon3.setPosition(108, 331);
		stage.addActor(imgDragon3);

		assert null != dragonAtlas.findRegion("dragon4");
		Image imgDragon4 = new Image(dragonAtlas.findRegion("dragon4"));
		imgDragon4.setName("imgDragon4");
		imgDragon4.setPosition(111, 334);
		stage.addActor(imgDragon4);

		assert null != dragonAtlas.findRegion("dragon5");
		Image imgDragon5 = new Image(dragonAtlas.findRegion("dragon5"));
		imgDragon5.setName("imgDragon5");
		imgDragon5.setPosition(110, 332);
		stage.addActor(imgDragon5);

		assert null != dragonAtlas.findRegion("dragon6");
		Image imgDragon6 = new Image(dragonAtlas.findRegion("dragon6"));
		imgDragon6.setName("imgDragon6");
		imgDragon6.setPosition(110, 334);
		stage.addActor(imgDragon6);

		assert null != dragonAtlas.findRegion("dragon7");
		Image imgDragon7 = new Image(dragonAtlas.findRegion("dragon7"));
		imgDragon7.setName("imgDragon7");
		imgDragon7.setPosition(109, 332);
		stage.addActor(imgDragon7);

		assert null != dragonAtlas.findRegion("dragon8");
		Image imgDragon8 = new Image(dragonAtlas.findRegion("dragon8"));
		imgDragon8.setName("imgDragon8");
		imgDragon8.setPosition(111, 334);
		stage.addActor(imgDragon8);

		// Added last, so the logo draws above every other actor created in this constructor.
		assert null != logoAtlas.findRegion("dscaleslogo");
		Image imgLogo = new Image(logoAtlas.findRegion("dscaleslogo"));
		imgLogo.setName("imgLogo");
		imgLogo.setPosition(403, 537);
		stage.addActor(imgLogo);

	}
}
