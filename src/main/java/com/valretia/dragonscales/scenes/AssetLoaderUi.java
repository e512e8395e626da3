/*
 * Builds the static loading screen on a given stage. It adds a full-size background, a progress
 * bar base, a fill overlay and a centred "LOADING..." label, taken from the asset-loader atlas and
 * the rainbow skin. Each actor gets a name so a scene can later find it through the stage root, as
 * SceneAssetLoader does with the two bar images.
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

public class AssetLoaderUi {

	private Skin			skin;
	private Stage			stage;

	private TextureAtlas	assetAtlas;
	private TextureAtlas	skinsAtlas;

	/**
	 * The asset-loader atlas and the skin must already be loaded when this runs; the asserts check
	 * region lookups only when assertions are enabled.
	 */
	public AssetLoaderUi(GameHub game, Stage stage) {

		this.stage = stage;

		assetAtlas = game.assets.getAtlas(Atlas.ASSETLOADER);
		skinsAtlas = game.assets.getAtlas(Atlas.SKINS);
		skin = game.skinLoader.getSkin(RainbowStyle.RAINBOW);

		assert null != assetAtlas.findRegion("assetloaderbg");
		Image imgLoaderBg = new Image(assetAtlas.findRegion("assetloaderbg"));
		imgLoaderBg.setName("imgBg");
		imgLoaderBg.setPosition(0, 0);
		stage.addActor(imgLoaderBg);

		assert null != assetAtlas.findRegion("barbase");
		Image imgProgressBar = new Image(assetAtlas.findRegion("barbase"));
		imgProgressBar.setName("imgProgressBar");
		imgProgressBar.setPosition(588, 567);
		stage.addActor(imgProgressBar);

		assert null != assetAtlas.findRegion("bar");
		Image imgProgressBarOver = new Image(assetAtlas.findRegion("bar"));
		imgProgressBarOver.setName("imgProgressBarOverlay");
		// The overlay sits 40 units right and 23 up from the base at (588, 567), so it is drawn
		// inside the base frame.
		imgProgressBarOver.setPosition(628, 590);
		stage.addActor(imgProgressBarOver);

		Label lblLoading = new Label("LOADING...", skin.get("styleassetLoaderlblLoading", Label.LabelStyle.class));
		lblLoading.setName("lblLoading");
		lblLoading.setAlignment(Align.center);
		// pack sizes the label to its text first, so (853, 727) places the bottom-left corner of
		// the sized label.
		lblLoading.pack();
		lblLoading.setPosition(853, 727);
		stage.addActor(lblLoading);
	}
}
