/*
 * Builds the options screen by adding actors straight onto the given stage, all inside the
 * constructor. It takes four texture atlases from the hub's assets and the RAINBOW skin from its
 * skin loader. It then adds, in draw order, a full background, the options window, back, credits
 * and sound-test buttons, sound and music volume sliders with their labels, two display radio
 * buttons with labels, and last a credits popup group. Every actor gets a name, so code holding
 * the stage can look it up by name with findActor.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Slider.SliderStyle;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.AtlasButton;
import com.valretia.osiki.assets.RainbowStyle;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.data.Atlas;

public class OptionsLayout 
{
	/**
	 * Every region check below is a Java assert, so it runs only when the JVM has assertions
	 * turned on with -ea; without it, lookups are not checked before the actors are built.
	 */
	public OptionsLayout(GameHub game,  Stage stage)
	{
		this.stage = stage;
		
		optionsAtlas = game.assets.getAtlas(Atlas.OPTIONS);
		skinsAtlas = game.assets.getAtlas(Atlas.SKINS);
		common8Atlas = game.assets.getAtlas(Atlas.COMMON8);
		common4Atlas = game.assets.getAtlas(Atlas.COMMON4);
		skin = game.skinLoader.getSkin(RainbowStyle.RAINBOW);
		
		assert(null != common8Atlas.findRegion("background"));
		// Scene2d draws a stage's children in the order they were added, so this background, added
		// first, sits under every later actor.
		Image imgBg = new Image(common8Atlas.findRegion("background"));
		imgBg.setName("imgBg");
		// Stage coordinates start at the bottom-left corner with y growing upward, so 0,0 pins the
		// background to that corner.
		imgBg.setPosition(0,0);
		stage.addActor(imgBg);

		assert(null != optionsAtlas.findRegion("windowoptions"));
		Image imgWindow = new Image(optionsAtlas.findRegion("windowoptions"));
		imgWindow.setName("imgWindow");
		imgWindow.setPosition(490,208);
		stage.addActor(imgWindow);

		assert(null != optionsAtlas.findRegion("optionsbuttonbackinactive"));
		assert(null != optionsAtlas.findRegion("optionsbuttonbackactive"));
		AtlasButton btnGoBack = new AtlasButton("btnGoBack", "optionsbuttonbackinactive", "optionsbuttonbackactive", optionsAtlas);
		btnGoBack.setName("btnGoBack");
		btnGoBack.setPosition(824, 63);
		// pack() sets the button's size to its preferred size, which the AtlasButton settles only
		// after it is built.
		btnGoBack.pack();
		stage.addActor(btnGoBack);

		assert(null != optionsAtlas.findRegion("buttoncreditsinactive"));
		assert(null != optionsAtlas.findRegion("buttoncreditsactive"));
		AtlasButton btnCredits = new AtlasButton("btnCredits", "buttoncreditsinactive", "buttoncreditsactive", optionsAtlas);
		btnCredits.setName("btnCredits");
		btnCredits.setPosition(837, 289);
		btnCredits.pack();
		stage.addActor(btnCredits);

		assert(null != optionsAtlas.findRegion("buttontestinactive"));
		assert(null != optionsAtlas.findRegion("buttontestactive"));
		AtlasButton btnSoundTest = new AtlasButton("btnSoundTest", "buttontestinactive", "buttontestactive", optionsAtlas);
		btnSoundTest.setName("btnSoundTest");
		btnSoundTest.setPosition(1108, 445);
		btnSoundTest.pack();
		stage.addActor(btnSoundTest);

		assert(null != skinsAtlas.findRegion("options-soundbar"));
		// Skin.get hands back the style object the skin stores, not a copy, so any change made to
		// it here also reaches every other widget that uses this style.
		SliderStyle styleoptionssliderSound = skin.get("styleoptionssliderSoundVolume", SliderStyle.class);
		// Range 0 to 100 with step 1 and vertical false gives a horizontal slider that holds whole
		// values only, for example 37, never 37.5.
		Slider sliderSoundVolume = new Slider(0, 100, 1, false, styleoptionssliderSound);
		sliderSoundVolume.setName("sliderSoundVolume");
		sliderSoundVolume.setX(702);
		sliderSoundVolume.setY(458);
		// The track runs from x 702 to 702 + 393 = 1095, while the music slider below is 573 wide
		// and ends at 1275.
		sliderSoundVolume.setWidth(393);
		sliderSoundVolume.setHeight(47);
		// The change is made on the shared skin style, so the knob is drawn at least 75 wide on
		// any slider using this style, not only this one.
		styleoptionssliderSound.knob.setMinWidth(75);
		stage.addActor(sliderSoundVolume);

		assert(null != skinsAtlas.findRegion("options-musicbar"));
		SliderStyle styleoptionssliderMusic = skin.get("styleoptionssliderMusicVolume", SliderStyle.class);
		Slider sliderMusicVolume = new Slider(0, 100, 1, false, styleoptionssliderMusic);
		sliderMusicVolume.setName("sliderMusicVolume");
		sliderMusicVolume.setX(702);
		sliderMusicVolume.setY(648);
		sliderMusicVolume.setWidth(573);
		sliderMusicVolume.setHeight(47);
		styleoptionssliderMusic.knob.setMinWidth(75);
		stage.addActor(sliderMusicVolume);

		assert(null != optionsAtlas.findRegion("soundvolume"));
		Image imgSoundVolume = new Image(optionsAtlas.findRegion("soundvolume"));
		imgSoundVolume.setName("imgSoundVolume");
		imgSoundVolume.setPosition(820,538);
		stage.addActor(imgSoundVolume);

		assert(null != optionsAtlas.findRegion("musicvolume"));
		Image imgMusicVolume = new Image(optionsAtlas.findRegion("musicvolume"));
		imgMusicVolume.setName("imgMusicVolume");
		imgMusicVolume.setPosition(824,736);
		stage.addActor(imgMusicVolume);

		assert(null != common4Atlas.findRegion("togglefsradiobuttoninactive"));
		assert(null != common4Atlas.findRegion("togglefsradiobuttonactive"));
		// Both display radio buttons are made from the same two common4 regions; only their names
		// tell them apart.
		AtlasButton toggleWindowed = new AtlasButton("toggleWindowed", "togglefsradiobuttoninactive", "togglefsradiobuttonactive", common4Atlas);
		toggleWindowed.setName("toggleWindowed");
		toggleWindowed.setPosition(1156, 814);
		toggleWindowed.pack();
		stage.addActor(toggleWindowed);


		assert(null != common4Atlas.findRegion("togglefsradiobuttoninactive"));
		assert(null != common4Atlas.findRegion("togglefsradiobuttonactive"));
		AtlasButton toggleFullscreen = new AtlasButton("toggleFullscreen", "togglefsradiobuttoninactive", "togglefsradiobuttonactive", common4Atlas);
		toggleFullscreen.setName("toggleFullscreen");
		toggleFullscreen.setPosition(1156, 814);
		toggleFullscreen.pack();
		stage.addActor(toggleFullscreen);


		assert(null != optionsAtlas.findRegion("fullscreen"));
		Image imgFullscreen = new Image(optionsAtlas.findRegion("fullscreen"));
		imgFullscreen.setName("imgFullscreen");
		imgFullscreen.setPosition(1109,903);
		stage.addActor(imgFullscreen);

		assert(null != optionsAtlas.findRegion("windows"));
		Image imgWindowed = new Image(optionsAtlas.findRegion("windows"));
		imgWindowed.setName("imgWindowed");
		imgWindowed.setPosition(686,901);
		stage.addActor(imgWindowed);

		assert(null != optionsAtlas.findRegion("display"));
		Image imgDisplay = new Image(optionsAtlas.findRegion("display"));
		imgDisplay.setName("imgDisplay");
		imgDisplay.setPosition(893,954);
		stage.addActor(imgDisplay);


		// Credits popup: its parts go into one group that is added to the stage as a whole
		assert(null != optionsAtlas.findRegion("creditswindow"));
		// This image and the next two are added to the group, not the stage. Their positions are
		// therefore relative to the group, which stays at its default 0,0, so they match stage
		// coordinates.
		Image imgCreditsBg = new Image(optionsAtlas.findRegion("creditswindow"));
		imgCreditsBg.setName("imgCreditsBg");
		imgCreditsBg.setPosition(599,48);

		assert(null != optionsAtlas.findRegion("buttonbackinactivecopy"));
		assert(null != optionsAtlas.findRegion("buttonbackactivecopy"));
		AtlasButton btnCloseCredits = new AtlasButton("btnCloseCredits", "buttonbackinactivecopy", "buttonbackactivecopy", optionsAtlas);
		btnCloseCredits.setName("btnCloseCredits");
		btnCloseCredits.setPosition(830, 104);
		btnCloseCredits.pack();

		assert(null != optionsAtlas.findRegion("creditsbody"));
		Image imgCredits = new Image(optionsAtlas.findRegion("creditsbody"));
		imgCredits.setName("imgCredits");
		imgCredits.setPosition(719, 222);

		TouchCatchGroup groupCredits = new TouchCatchGroup();
		groupCredits.setName("groupCredits");
		groupCredits.addActor(imgCreditsBg);
		groupCredits.addActor(btnCloseCredits);
		groupCredits.addActor(imgCredits);
		// Added last, the whole credits group is drawn over every other actor this constructor
		// places on the stage.
		stage.addActor(groupCredits);

	}
	
	/**
	 * Set only in the constructor and kept on the instance after the layout is built.
	 */
	private Stage stage;
	private Skin skin;
	private TextureAtlas optionsAtlas;
	private TextureAtlas skinsAtlas;
	private TextureAtlas common8Atlas;
	private TextureAtlas common4Atlas;
	
}
