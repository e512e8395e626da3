/*
 * Builds the map screen by creating images, labels and texture buttons from the game's atlases and
 * rainbow skin, adding each one straight to the given stage. All the work happens in the
 * constructor, which places every actor at a fixed position, so actors added later draw over
 * earlier ones. Each actor is named after its variable, so other code can find it on the stage by
 * name. Region checks are plain assert statements, which run only when the JVM enables assertions.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.assets.RainbowStyle;
import com.valretia.osiki.data.Atlas;

/**
 * There are no methods besides the constructor, so each new instance adds a complete second set of
 * these actors to the stage it is given.
 */
public class MapLayout {
	/**
	 * The stage passed to the constructor, which receives every actor.
	 */
	private Stage stage;
	/**
	 * Rainbow skin from the game's skin loader; label styles are read from it by name.
	 */
	private Skin skin;
	/**
	 * Source of the info bar, level-selection, button, white card, chain and hand regions.
	 */
	private TextureAtlas mapAtlas;
	private TextureAtlas skinsAtlas;
	/**
	 * Supplies only the lucecita region here.
	 */
	private TextureAtlas common11Atlas;
	private TextureAtlas common8Atlas;
	/**
	 * Supplies the dragon1 to dragon8 regions.
	 */
	private TextureAtlas common1Atlas;
	
	/**
	 * The map and common atlases and the rainbow skin must already be loaded, because their
	 * regions and styles are read right away.
	 */
	public MapLayout(GameHub game, Stage parent) {
		this.stage = parent;
		
		mapAtlas = game.assets.getAtlas(Atlas.MAP);
		skinsAtlas = game.assets.getAtlas(Atlas.SKINS);
		common11Atlas = game.assets.getAtlas(Atlas.COMMON11);
		common8Atlas = game.assets.getAtlas(Atlas.COMMON8);
		common1Atlas = game.assets.getAtlas(Atlas.COMMON1);
		
		// Skin.get throws if a style name is absent, so each label style name used below must
		// exist in this skin.
		skin = game.skinLoader.getSkin(RainbowStyle.RAINBOW);
		
		// Each assert guards only when assertions are enabled; with them off, a missing region is
		// handed to the Image as null.
		assert(null != common8Atlas.findRegion("background"));
		Image imgBg = new Image(common8Atlas.findRegion("background"));
		imgBg.setName("imgBg");
		// Added first at the origin, so it is drawn beneath every actor added after it.
		imgBg.setPosition(0, 0);
		parent.addActor(imgBg);
		
		assert(null != mapAtlas.findRegion("infobar"));
		Image imgInfoBar = new Image(mapAtlas.findRegion("infobar"));
		imgInfoBar.setName("imgInfoBar");
		// Positions set each actor's bottom-left corner in stage units, measured rightward and
		// upward from the stage's bottom-left corner.
		imgInfoBar.setPosition(331f, 1030f);
		parent.addActor(imgInfoBar);
		
		Label lblPlayerTitle = new Label("THE GAME MASTER", skin.get("stylemaplblPlayerTitle", LabelStyle.class));
		lblPlayerTitle.setName("lblPlayerTitle");
		lblPlayerTitle.setAlignment(Align.center);
		// pack sizes the label to its text, so centre alignment has no visible effect unless the
		// label is later resized.
		lblPlayerTitle.pack();
		lblPlayerTitle.setPosition(859f, 1148f);
		parent.addActor(lblPlayerTitle);
		
		// All four labels are placed between y 1077 and 1148, above the info bar's bottom edge at
		// y 1030.
		Label lblPlayerScore = new Label("SCORE: 1024000", skin.get("stylemaplblPlayerScore", LabelStyle.class));
		lblPlayerScore.setName("lblPlayerScore");
		lblPlayerScore.setAlignment(Align.center);
		lblPlayerScore.pack();
		lblPlayerScore.setPosition(826f, 1080f);
		parent.addActor(lblPlayerScore);
		
		// The progress and name labels reuse the score label's style; only the title has its own
		// style.
		Label lblPlayerProgress = new Label("PROGRESS: 17%", skin.get("stylemaplblPlayerScore", LabelStyle.class));
		lblPlayerProgress.setName("lblPlayerProgress");
		lblPlayerProgress.setAlignment(Align.center);
		lblPlayerProgress.pack();
		lblPlayerProgress.setPosition(1242f, 1082f);
		parent.addActor(lblPlayerProgress);
		
		Label lblPlayerName = new Label("XKLIBURTOPILJN", skin.get("stylemaplblPlayerScore", LabelStyle.class));
		lblPlayerName.setName("lblPlayerName");
		lblPlayerName.setAlignment(Align.center);
		lblPlayerName.pack();
		lblPlayerName.setPosition(421f, 1077f);
		parent.addActor(lblPlayerName);
		
		assert(null != mapAtlas.findRegion("polygonempty7copy"));
		Image imgLevelSelectionEmpty = new Image(mapAtlas.findRegion("polygonempty7copy"));
		imgLevelSelectionEmpty.setName("imgLevelSelectionEmpty");
		imgLevelSelectionEmpty.setPosition(747f, 180f);
		parent.addActor(imgLevelSelectionEmpty);
		
		assert(null != mapAtlas.findRegion("levelselectiongreen"));
		Image imgLevelSelectionGreen = new Image(mapAtlas.findRegion("levelselectiongreen"));
		imgLevelSelectionGreen.setName("imgLevelSelectionGreen");
		imgLevelSelectionGreen.setPosition(1052f, 181f);
		parent.addActor(imgLevelSelectionGreen);
		
		assert(null != mapAtlas.findRegion("levelselectiongreenover"));
		Image imgLevelSelectionGreenOver = new Image(mapAtlas.findRegion("levelselectiongreenover"));
		imgLevelSelectionGreenOver.setName("imgLevelSelectionGreenOver");
		imgLevelSelectionGreenOver.setPosition(0, 1156f);
		parent.addActor(imgLevelSelectionGreenOver);
		
		assert(null != mapAtlas.findRegion("buttongotoleftinactive"));
		assert(null != mapAtlas.findRegion("buttongotoleftactive"));
		// TextureButton takes a name, the inactive and active region names and the atlas; both
		// regions are asserted just above.
		TextureButton btnGoLeft = new TextureButton("btnGoLeft", "buttongotoleftinactive", "buttongotoleftactive", mapAtlas);
		btnGoLeft.setName("btnGoLeft");
		btnGoLeft.setPosition(195f, 556f);
		btnGoLeft.pack();
		parent.addActor(btnGoLeft);
		
		assert(null != mapAtlas.findRegion("buttongotorightinactive"));
		assert(null != mapAtlas.findRegion("buttongotorightactive"));
		TextureButton btnGoRight = new TextureButton("btnGoRight", "buttongotorightinactive", "buttongotorightactive", mapAtlas);
		btnGoRight.setName("btnGoRight");
		// Same y as btnGoLeft (556), so the two arrows line up, at x 195 and 1595.
		btnGoRight.setPosition(1595f, 556f);
		btnGoRight.pack();
		parent.addActor(btnGoRight);
		
		assert(null != mapAtlas.findRegion("buttonmainmenuinactive"));
		assert(null != mapAtlas.findRegion("buttonmainmenuactive"));
		TextureButton btnMainMenu = new TextureButton("btnMainMenu", "buttonmainmenuinactive", "buttonmainmenuactive", mapAtlas);
		btnMainMenu.setName("btnMainMenu");
		btnMainMenu.setPosition(600f, 29f);
		btnMainMenu.pack();
		parent.addActor(btnMainMenu);
		
		assert(null != mapAtlas.findRegion("buttonexitgameinactive"));
		assert(null != mapAtlas.findRegion("buttonexitgameactive"));
		TextureButton btnExitGame = new TextureButton("btnExitGame", "buttonexitgameinactive", "buttonexitgameactive", mapAtlas);
		btnExitGame.setName("btnExitGame");
		btnExitGame.setPosition(1040f, 29f);
		btnExitGame.pack();
		parent.addActor(btnExitGame);
		
		assert(null != common1Atlas.findRegion("dragon1"));
		// Odd-numbered dragons sit near (423, 245) and even-numbered ones near (1110, 245), within
		// two units of each other. Nothing here hides any of them, so in each spot the later
		// dragon draws over the earlier ones, with dragon7 and dragon8 on top.
		Image imgDragon1 = new Image(common1Atlas.findRegion("dragon1"));
		imgDragon1.setName("imgDragon1");
		imgDragon1.setPosition(423f, 245f);
		parent.addActor(imgDragon1);
		
		assert(null != common1Atlas.findRegion("dragon2"));
		Image imgDragon2 = new Image(common1Atlas.findRegion("dragon2"));
		imgDragon2.setName("imgDragon2");
		imgDragon2.setPosition(1110f, 244f);
		parent.addActor(imgDragon2);
		
		assert(null != common1Atlas.findRegion("dragon3"));
		Image imgDragon3 = new Image(common1Atlas.findRegion("dragon3"));
		imgDragon3.setName("imgDragon3");
		imgDragon3.setPosition(422f, 244f);
		parent.addActor(imgDragon3);
		
		assert(null != common1Atlas.findRegion("dragon4"));
		Image imgDragon4 = new Image(common1Atlas.findRegion("dragon4"));
		imgDragon4.setName("imgDragon4");
		imgDragon4.setPosition(1110f, 246f);
		parent.addActor(imgDragon4);
		
		assert(null != common1Atlas.findRegion("dragon5"));
		Image imgDragon5 = new Image(common1Atlas.findRegion("dragon5"));
		imgDragon5.setName("imgDragon5");
		imgDragon5.setPosition(424f, 245f);
		parent.addActor(imgDragon5);
		
		assert(null != common1Atlas.findRegion("dragon6"));
		Image imgDragon6 = new Image(common1Atlas.findRegion("dragon6"));
		imgDragon6.setName("imgDragon6");
		imgDragon6.setPosition(1109f, 246f);
		parent.addActor(imgDragon6);
		
		assert(null != common1Atlas.findRegion("dragon7"));
		Image imgDragon7 = new Image(common1Atlas.findRegion("dragon7"));
		imgDragon7.setName("imgDragon7");
		imgDragon7.setPosition(423f, 245f);
		parent.addActor(imgDragon7);
		
		assert(null != common1Atlas.findRegion("dragon8"));
		Image imgDragon8 = new Image(common1Atlas.findRegion("dragon8"));
		imgDragon8.setName("imgDragon8");
		imgDragon8.setPosition(1110f, 246f);
		parent.addActor(imgDragon8);
		
		assert(null != mapAtlas.findRegion("tarjetablanca"));
		// Added after the dragons, so wherever it overlaps them it is drawn on top.
		Image imgWhiteCard = new Image(mapAtlas.findRegion("tarjetablanca"));
		imgWhiteCard.setName("imgWhiteCard");
		imgWhiteCard.setPosition(1034f, 168f);
		parent.addActor(imgWhiteCard);
		
		assert(null != mapAtlas.findRegion("chain"));
		// Nine chain images follow, all from mapAtlas, with corners spread over x 1101 to 1304 and
		// y 239 to 803.
		Image imgChain = new Image(mapAtlas.findRegion("chain"));
		imgChain.setName("imgChain");
		imgChain.setPosition(1102f, 239f);
		parent.addActor(imgChain);
		
		assert(null != mapAtlas.findRegion("chain1"));
		Image imgChain1 = new Image(mapAtlas.findRegion("chain1"));
		imgChain1.setName("imgChain1");
		imgChain1.setPosition(1101f, 423f);
		parent.addActor(imgChain1);
		
		assert(null != mapAtlas.findRegion("chain2"));
		Image imgChain2 = new Image(mapAtlas.findRegion("chain2"));
		imgChain2.setName("imgChain2");
		imgChain2.setPosition(1289f, 290f);
		parent.addActor(imgChain2);
		
		assert(null != mapAtlas.findRegion("chain3"));
		Image imgChain3 = new Image(mapAtlas.findRegion("chain3"));
		imgChain3.setName("imgChain3");
		imgChain3.setPosition(1107f, 239f);
		parent.addActor(imgChain3);
		
		assert(null != mapAtlas.findRegion("chain4"));
		Image imgChain4 = new Image(mapAtlas.findRegion("chain4"));
		imgChain4.setName("imgChain4");
		imgChain4.setPosition(1102f, 803f);
		parent.addActor(imgChain4);
		
		assert(null != mapAtlas.findRegion("chain5"));
		Image imgChain5 = new Image(mapAtlas.findRegion("chain5"));
		imgChain5.setName("imgChain5");
		imgChain5.setPosition(1304f, 436f);
		parent.addActor(imgChain5);
		
		assert(null != mapAtlas.findRegion("chain6"));
		Image imgChain6 = new Image(mapAtlas.findRegion("chain6"));
		imgChain6.setName("imgChain6");
		imgChain6.setPosition(1299f, 635f);
		parent.addActor(imgChain6);
		
		assert(null != mapAtlas.findRegion("chain7"));
		Image imgChain7 = new Image(mapAtlas.findRegion("chain7"));
		imgChain7.setName("imgChain7");
		imgChain7.setPosition(1102f, 647f);
		parent.addActor(imgChain7);
		
		assert(null != mapAtlas.findRegion("chain8"));
		Image imgChain8 = new Image(mapAtlas.findRegion("chain8"));
		imgChain8.setName("imgChain8");
		imgChain8.setPosition(1289f, 794f);
		parent.addActor(imgChain8);
		
		assert(null != mapAtlas.findRegion("darkmentorhand"));
		// Added after the chains and dragons, so it is drawn over them where they overlap.
		Image imgDarkMentorHand = new Image(mapAtlas.findRegion("darkmentorhand"));
		imgDarkMentorHand.setName("imgDarkMentorHand");
		imgDarkMentorHand.setPosition(971f, 590f);
		parent.addActor(imgDarkMentorHand);
		
		assert(null != common11Atlas.findRegion("lucecita"));
		// The only region taken from common11Atlas; as the last actor added, it draws above every
		// other actor this constructor creates.
		Image imgLucecita = new Image(common11Atlas.findRegion("lucecita"));
		imgLucecita.setName("imgLucecita");
		imgLucecita.setPosition(0, 1174f);
		parent.addActor(imgLucecita);
	}
}
