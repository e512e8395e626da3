package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.valretia.osiki.actors.RainbowAnimation;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.assets.RainbowStyle;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.data.Atlas;
import com.valretia.osiki.extra.Animation;

public class MainMenuBuilder {

	private Stage stage;
	private Skin skin;
	private TextureAtlas mainMenuAtlas, skinsAtlas, common11Atlas, common9Atlas;
	
	public RainbowAnimation logoshineAnimation, eyelidAnimation;
	
	/**
	 * Expects the MAINMENU, SKINS, COMMON11 and COMMON9 atlases and the RAINBOW skin to be
	 * available already; a null atlas throws a NullPointerException at its first findRegion call.
	 */
	public MainMenuBuilder(GameHub game, Stage stage) {
		this.stage = stage;
		mainMenuAtlas = game.assets.getAtlas(Atlas.MAINMENU);
		skinsAtlas = game.assets.getAtlas(Atlas.SKINS);
		common11Atlas = game.assets.getAtlas(Atlas.COMMON11);
		common9Atlas = game.assets.getAtlas(Atlas.COMMON9);
		skin = game.skinLoader.getSkin(RainbowStyle.RAINBOW);
		
		Image imgBg;
		// These asserts run only when the JVM has assertions enabled. Without them a missing
		// region is not caught here, and findRegion's null goes straight into the constructor.
		assert null != mainMenuAtlas.findRegion("background");
		stage.addActor(imgBg = new Image( mainMenuAtlas.findRegion("background") ));
		imgBg.setName("imgBg");
		imgBg.setPosition(0, 0);
		
		Image imgValretiaCopyright;
		assert null != mainMenuAtlas.findRegion("ikigamescopyright");
		stage.addActor(imgValretiaCopyright = new Image( mainMenuAtlas.findRegion("ikigamescopyright") ));
		imgValretiaCopyright.setName("imgValretiaCopyright");
		imgValretiaCopyright.setPosition(1667, 27);
		
		TextureButton btnStart;
		assert null != mainMenuAtlas.findRegion("startbuttoninactive");
		assert null != mainMenuAtlas.findRegion("startbuttonactive");
		// The two region names passed here are the ones asserted above. pack() sizes the button to
		// its content and keeps the position just set.
		stage.addActor( btnStart = new TextureButton("btnStart", "startbuttoninactive", "startbuttonactive", mainMenuAtlas) );
		btnStart.setName("btnStart");
		btnStart.setPosition(700, 398);
		btnStart.pack();
		
		TextureButton btnOptions;
		assert null != mainMenuAtlas.findRegion("optionsbuttoninactive");
		assert null != mainMenuAtlas.findRegion("optionsbuttonaactive");
		stage.addActor( btnOptions = new TextureButton("btnOptions","optionsbuttoninactive", "optionsbuttonaactive", mainMenuAtlas) );
		btnOptions.setName("btnOptions");
		btnOptions.setPosition(702, 238);
		btnOptions.pack();
		
		TextureButton btnQuit;
		assert null != mainMenuAtlas.findRegion("quitbuttoninactive");
		assert null != mainMenuAtlas.findRegion("quitbuttonactive");
		stage.addActor( btnQuit = new TextureButton("btnQuit","quitbuttoninactive","quitbuttonactive", mainMenuAtlas) );
		btnQuit.setName("btnQuit");
		btnQuit.setPosition(700, 79);
		btnQuit.pack();
		
		assert null != mainMenuAtlas.findRegion("animEyelid");
		// findRegions collects every region named animEyelid, while the assert only checks that at
		// least one exists.
		Animation animEyelidANIM = new Animation(0.1f, mainMenuAtlas.findRegions("animEyelid"));
		eyelidAnimation = new RainbowAnimation(animEyelidANIM, (byte) 0);
		// All seven x offsets are 0; only the first and last y offsets are 32.
		eyelidAnimation.setXOffsets(new float[]{ 0f, 0f, 0f, 0f, 0f, 0f, 0f });
		eyelidAnimation.setYOffsets(new float[]{ 32f, 0f, 0f, 0f, 0f, 0f, 32f });
		
		assert null != mainMenuAtlas.findRegion("animLogoshine");
		Animation animLogoshineANIM = new Animation(0.1f, mainMenuAtlas.findRegions("animLogoshine"));
		logoshineAnimation = new RainbowAnimation(animLogoshineANIM, (byte) 0);
		logoshineAnimation.setXOffsets(new float[]{ -784f, -783f, -580f, -404f, 0f });
		logoshineAnimation.setYOffsets(new float[]{ 38f, 6f, 1f, 0f, 2f });
		
		// The logo comes from COMMON9 rather than the main menu atlas. It is added after the
		// buttons, so it draws over them wherever they overlap.
		Image imgLogo;
		assert null != common9Atlas.findRegion("dscaleslogo");
		stage.addActor(imgLogo = new Image( common9Atlas.findRegion("dscaleslogo") ));
		imgLogo.setName("imgLogo");
		imgLogo.setPosition(439, 737);
				
		Label lblChangePlayer;
		// Each label is packed to fit its text before setPosition, so the position sets the
		// bottom-left corner of the packed box. Center alignment only places the text within that
		// box.
		stage.addActor(lblChangePlayer = new Label("If this is not you, press here ", 
				skin.get("stylemainMenulblChangePlayer", Label.LabelStyle.class)));
		lblChangePlayer.setName("lblChangePlayer");
		lblChangePlayer.setAlignment(Align.center);
		lblChangePlayer.pack();
		lblChangePlayer.setPosition(782, 558);
		
		Label lblWelcome;
		// The welcome text is fixed; nothing in this constructor puts a player's name into it.
		stage.addActor(lblWelcome = new Label("WELCOME, PLAYERONE", 
				skin.get("stylemainMenulblWelcome", Label.LabelStyle.class)));
		lblWelcome.setName("lblWelcome");
		lblWelcome.setAlignment(Align.center);
		lblWelcome.pack();
		lblWelcome.setPosition(753, 588);
		
		Image imgHd;
		assert null != mainMenuAtlas.findRegion("hdcopy");
		stage.addActor(imgHd = new Image( mainMenuAtlas.findRegion("hdcopy") ));
		// The actor name is imgHD, unlike the variable's case, and name lookups must match it
		// exactly.
		imgHd.setName("imgHD");
		imgHd.setPosition(1348, 931);
		
		// lucecita is added last, so it draws above every other actor this builder adds.
		Image imgLucecita;
		assert null != common11Atlas.findRegion("lucecita");
		stage.addActor(imgLucecita = new Image( common11Atlas.findRegion("lucecita") ));
		imgLucecita.setName("imgLucecita");
		imgLucecita.setPosition(0, 1174);
	}

}
