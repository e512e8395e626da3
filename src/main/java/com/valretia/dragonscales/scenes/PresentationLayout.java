/*
 * Builds the presentation screen on a given stage: a full-screen blank background, a logo image
 * and a centered "presents" label. They are added in that order, so later actors draw on top of
 * earlier ones. Textures come from three atlases fetched through the hub's assets, and the label
 * style comes from the rainbow skin. It only adds named actors to the stage and keeps no other
 * behaviour.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.assets.RainbowStyle;
import com.valretia.osiki.data.Atlas;

public class PresentationLayout {
	private Stage stage;
	private Skin skin;
	private TextureAtlas presentationAtlas;
	private TextureAtlas skinsAtlas;
	private TextureAtlas commonAtlas;
	
	public PresentationLayout(final GameHub game, Stage theStage) {
		stage = theStage;
		presentationAtlas = game.assets.getAtlas(Atlas.PRESENTATION);
		skinsAtlas = game.assets.getAtlas(Atlas.SKINS);
		commonAtlas = game.assets.getAtlas(Atlas.COMMON6);
		
		skin = game.skinLoader.getSkin(RainbowStyle.RAINBOW);
		
		{
			// The asserts run only when assertions are enabled; otherwise a missing region goes
			// unchecked.
			assert(null != commonAtlas.findRegion("blankbg"));
			final Image image = new Image(commonAtlas.findRegion("blankbg"));
			image.setName("imgBg");
			image.setPosition(0, 0);
			stage.addActor(image);
		}
		
		{
			assert(null != presentationAtlas.findRegion("logoikigames"));
			final Image image = new Image(presentationAtlas.findRegion("logoikigames"));
			image.setName("imgLogoikigames");
			image.setPosition(688, 510);
			stage.addActor(image);
		}
		
		{
			// The style must be registered in the skin under this name, since Skin.get throws if
			// it is not found.
			final Label.LabelStyle style = skin.get("stylepresentationlblPresents", Label.LabelStyle.class);
			final Label label = new Label("presents", style);
			label.setName("lblPresents");
			label.setAlignment(Align.center);
			// pack sizes the label to fit its text before it is positioned at (800, 387).
			label.pack();
			label.setPosition(800, 387);
			stage.addActor(label);
		}
	}
}
