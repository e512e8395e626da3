/*
 * Builds the whole players screen in its constructor: it fetches five texture atlases and a skin
 * from the game hub, then creates images, labels, buttons, a text field and a scrolling list at
 * fixed pixel positions and adds them to the given stage. Related widgets are bundled into four
 * named TouchCatchGroup containers (new player, delete, duplicated name and player list), so each
 * can be found with findActor. The stage draws actors in the order they were added, so the
 * background goes in first and the keyboard key last. No listeners are attached here.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;
import com.valretia.osiki.actors.HoverlessTextButton;
import com.valretia.osiki.actors.RainbowAnimation;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.assets.RainbowStyle;
import com.valretia.osiki.data.Atlas;
import com.valretia.osiki.extra.Animation;

public class PlayersSceneLayout {

	/**
	 * Stage that the constructor fills; it is stored but read only inside the constructor.
	 */
	private Stage stage;
	private Skin skin;
	/**
	 * Atlases fetched once from the asset store; each region below is looked up by name in one of
	 * them.
	 */
	private TextureAtlas playersAtlas,  skinsAtlas, common8Atlas, common10Atlas, common3Atlas;
	
	/**
	 * Built in the constructor but never added to the stage, so it is reachable only through this
	 * public field.
	 */
	public RainbowAnimation mouthAnimation;
	
	/**
	 * All five atlases and the skin are fetched before any actor is built, because every later
	 * step reads regions or styles from them.
	 */
	public PlayersSceneLayout(GameHub game, Stage stage) {
		this.stage = stage;
		
		//load the atlas files...
		playersAtlas = game.assets.getAtlas(Atlas.PLAYERS);
		skinsAtlas = game.assets.getAtlas(Atlas.SKINS);
		common8Atlas = game.assets.getAtlas(Atlas.COMMON8);
		common10Atlas = game.assets.getAtlas(Atlas.COMMON10);
		common3Atlas = game.assets.getAtlas(Atlas.COMMON3);
		skin = game.skinLoader.getSkin(RainbowStyle.RAINBOW);
		
		//background
		assert(null != common8Atlas.findRegion("background"));
		Image imgBg = new Image(common8Atlas.findRegion("background"));
		imgBg.setName("imgBg");
		imgBg.setPosition(0,0);
		// Added first, so every later actor draws over the background and, being later in the
		// child order, is hit-tested before it.
		stage.addActor(imgBg);
		
		//dark mentor
		assert(null != playersAtlas.findRegion("darkmentor"));
		Image imgDarkMentor = new Image(playersAtlas.findRegion("darkmentor"));
		imgDarkMentor.setName("imgDarkMentor");
		// Sits at x 241 on the bottom edge, and is added before the windows so they cover it where
		// they overlap.
		imgDarkMentor.setPosition(241, 0);
		stage.addActor(imgDarkMentor);
		
		//////
		//NEW PLAYER WINDOW///////////////////////////////////////////////////////////////////////////
		//////
		
		//new player window background
		assert(null != playersAtlas.findRegion("newplayerwindow"));
		Image imgNewPlayerWindowBg = new Image(playersAtlas.findRegion("newplayerwindow"));
		imgNewPlayerWindowBg.setName("imgWindowBg");
		// These coordinates are in groupNewPlayer's space, because the image becomes a child of
		// that group below instead of going on the stage directly.
		imgNewPlayerWindowBg.setPosition(458, 442);
		
		//ok new player button
		assert(null != playersAtlas.findRegion("playerbuttonokinactive"));
		assert(null != playersAtlas.findRegion("playerbuttonokactive"));
		// The arguments are a name, the inactive region, the active region and the atlas that
		// holds them, matching the two regions asserted just above.
		TextureButton btnOkNewPlayer = new TextureButton("btnOkNewPlayer",
				"playerbuttonokinactive",
				"playerbuttonokactive",
				playersAtlas);
		btnOkNewPlayer.setName("btnOkNewPlayer");
		btnOkNewPlayer.setPosition(604,502);
		// pack() sizes the button to its preferred size and changes only width and height, so the
		// bottom-left corner stays at 604,502.
		btnOkNewPlayer.pack();
		
		//cancel new player button
		assert(null != playersAtlas.findRegion("playerbuttoncancelinactive"));
		assert(null != playersAtlas.findRegion("playerbuttoncancelactive"));
		TextureButton btnCancelNewPlayer = new TextureButton("btnCancelNewPlayer",
				"playerbuttoncancelinactive", 
				"playerbuttoncancelactive", 
				playersAtlas);
		btnCancelNewPlayer.setName("btnCancelNewPlayer");
		btnCancelNewPlayer.setPosition(1055, 504);
		btnCancelNewPlayer.pack();
		
		//please enter your name label
		Label lblEnterName = new Label("PLEASE ENTER YOUR NAME", skin.get("styleplayerslblEntername", Label.LabelStyle.class));
		lblEnterName.setName("lblEntername");
		lblEnterName.setAlignment(Align.center);
		// pack() runs before setPosition so the label's size comes from its text; setPosition then
		// puts its bottom-left corner at 780,773.
		lblEnterName.pack();
		lblEnterName.setPosition(780, 773);
		
		//text field
		assert(null != skinsAtlas.findRegion("players-textbox"));
		// The field gets an explicit 669 by 85 size instead of pack(), so its box does not depend
		// on the starting text.
		TextField edtPlayerName = new TextField("The Novice\ufffds Name", skin.get("styleplayersedtPlayerName",TextField.TextFieldStyle.class));
		edtPlayerName.setName("edtPlayerName");
		edtPlayerName.setX(625);
		edtPlayerName.setY(648);
		edtPlayerName.setWidth(669);
		edtPlayerName.setHeight(85);
		
		/////////////////
		//GROUP NEW PLAYER
		///////////////
		
		TouchCatchGroup groupNewPlayer = new TouchCatchGroup();
		groupNewPlayer.setName("groupNewPlayer");
		groupNewPlayer.addActor(imgNewPlayerWindowBg);
		groupNewPlayer.addActor(btnOkNewPlayer);
		groupNewPlayer.addActor(btnCancelNewPlayer);
		groupNewPlayer.addActor(lblEnterName);
		groupNewPlayer.addActor(edtPlayerName);
		
		// Added after the dark mentor, so this dialog draws above both background images.
		stage.addActor(groupNewPlayer);
		
		////
		//////////
		//RAINBOW
		////////// 
		////
		
		assert(null != playersAtlas.findRegion("animMouth"));
		// findRegions gathers every region named animMouth, and that set becomes the animation's
		// frames.
		Animation mouthFrames = new Animation(0.1f, playersAtlas.findRegions("animMouth"));
		mouthAnimation = new RainbowAnimation(mouthFrames, (byte) 0);
		
		float[] offsetX = {0, 0, 0, 0};
		float[] offsetY = {0, 0, 0, 0};
		mouthAnimation.setXOffsets(offsetX);
		mouthAnimation.setYOffsets(offsetY);
		
		////
		//////////
		//DELETE PLAYER
		//////////
		////
		
		//delete player window
		assert(null != common10Atlas.findRegion("windowdelete"));
		// Taken from common10Atlas; at 458,443 it sits one pixel above the new player window's
		// 458,442.
		Image imgDeleteWindow = new Image(common10Atlas.findRegion("windowdelete"));
		imgDeleteWindow.setName("imgDeleteBg");
		imgDeleteWindow.setPosition(458, 443);
		
		//delete no button
		assert(null != common3Atlas.findRegion("deletebuttonnoinactive"));
		assert(null != common3Atlas.findRegion("deletebuttonnoactive"));
		// The delete buttons come from common3Atlas, with No on the right at x 1056 and Yes on the
		// left at x 605.
		TextureButton btnDeleteNo = new TextureButton("btnDeleteNo",
				"deletebuttonnoinactive", 
				"deletebuttonnoactive", 
				common3Atlas);
		btnDeleteNo.setName("btnDeleteNo");
		btnDeleteNo.setPosition(1056, 504);
		btnDeleteNo.pack();
		
		//delete yes button
		assert(null != common3Atlas.findRegion("deletebuttonyesinactive"));
		assert(null != common3Atlas.findRegion("deletebuttonyesactive"));
		TextureButton btnDeleteYes = new TextureButton("btnDeleteYes",
				"deletebuttonyesinactive", 
				"deletebuttonyesactive", 
				common3Atlas);
		btnDeleteYes.setName("btnDeleteYes");
		btnDeleteYes.setPosition(605, 504);
		btnDeleteYes.pack();
		
		//delete text
		Label lblDeleteText = new Label("YOU ARE ABOUT TO DELETE USER \ufffdXKLIBUR\ufffd. ARE YOU SURE?", 
				skin.get("styleplayerslblEntername", Label.LabelStyle.class));
		lblDeleteText.setName("lblDeleteText");
		lblDeleteText.setAlignment(Align.center);
		lblDeleteText.pack();
		lblDeleteText.setPosition(561, 719);
		
		//////////
		//group delete player
		//////////
		
		TouchCatchGroup groupDeletePlayer = new TouchCatchGroup();
		groupDeletePlayer.setName("groupDeletePlayer");
		groupDeletePlayer.addActor(imgDeleteWindow);
		groupDeletePlayer.addActor(btnDeleteNo);
		groupDeletePlayer.addActor(btnDeleteYes);
		groupDeletePlayer.addActor(lblDeleteText);
		
		// Added after groupNewPlayer, so where the two windows overlap this one draws on top and
		// takes touches first.
		stage.addActor(groupDeletePlayer);
		
		////
		//////////
		//PLAYER DUPLICATED
		//////////
		////
		
		//duplicated player window
		assert(null != common10Atlas.findRegion("windowdelete"));
		// The duplicated dialog reuses the delete window region, and its buttons below reuse the
		// delete button regions at the same positions; apart from names, only the message and its
		// x (500 instead of 561) differ between the two dialogs.
		Image imgDuplicatedWindow = new Image(common10Atlas.findRegion("windowdelete"));
		imgDuplicatedWindow.setName("imgDuplicatedBg");
		imgDuplicatedWindow.setPosition(458, 443);
		
		//duplicated no button
		assert(null != common3Atlas.findRegion("deletebuttonnoinactive"));
		assert(null != common3Atlas.findRegion("deletebuttonnoactive"));
		TextureButton btnDuplicatedNo = new TextureButton("btnDuplicatedNo",
				"deletebuttonnoinactive", 
				"deletebuttonnoactive", 
				common3Atlas);
		btnDuplicatedNo.setName("btnDuplicatedNo");
		btnDuplicatedNo.setPosition(1056, 504);
		btnDuplicatedNo.pack();
		
		//duplicated yes button
		assert(null != common3Atlas.findRegion("deletebuttonyesinactive"));
		assert(null != common3Atlas.findRegion("deletebuttonyesactive"));
		TextureButton btnDuplicatedYes = new TextureButton("btnDuplicatedYes",
				"deletebuttonyesinactive", 
				"deletebuttonyesactive", 
				common3Atlas);
		btnDuplicatedYes.setName("btnDuplicatedYes");
		btnDuplicatedYes.setPosition(605, 504);
		btnDuplicatedYes.pack();
		
		//duplicated text
		Label lblDuplicatedText = new Label("Name \ufffdXKLIBUR\ufffd is already taken. Do you want to play as this user?", 
				skin.get("styleplayerslblEntername", Label.LabelStyle.class));
		lblDuplicatedText.setName("lblDuplicatedText");
		lblDuplicatedText.setAlignment(Align.center);
		lblDuplicatedText.pack();
		lblDuplicatedText.setPosition(500, 719);
		
		//////////
		//group duplicated player
		//////////
		
		TouchCatchGroup groupDuplicatedPlayer = new TouchCatchGroup();
		groupDuplicatedPlayer.setName("groupDuplicatedPlayer");
		groupDuplicatedPlayer.addActor(imgDuplicatedWindow);
		groupDuplicatedPlayer.addActor(btnDuplicatedNo);
		groupDuplicatedPlayer.addActor(btnDuplicatedYes);
		groupDuplicatedPlayer.addActor(lblDuplicatedText);
		
		// Added after the delete group; both share the position 458,443, so this one draws over
		// it.
		stage.addActor(groupDuplicatedPlayer);
		
		////
		//////////
		//PLAYERS
		//////////
		////
		
		//player list window
		assert(null != playersAtlas.findRegion("plaerswindow"));
		Image imgPlayersWindowBg = new Image(playersAtlas.findRegion("plaerswindow"));
		imgPlayersWindowBg.setName("imgPlayerListBg");
		imgPlayersWindowBg.setPosition(364, 292);
		
		//who are you label
		Label lblWhoAreYou = new Label("WHO ARE YOU?", skin.get("styleplayerslblEntername", Label.LabelStyle.class));
		lblWhoAreYou.setName("lblWhoareyou");
		lblWhoAreYou.setAlignment(Align.center);
		lblWhoAreYou.pack();
		lblWhoAreYou.setPosition(857, 896);
		
		//create new player button
		assert(null != playersAtlas.findRegion("newplayerinactive"));
		assert(null != playersAtlas.findRegion("newplayeractive"));
		// At y 139 this button lies below the window image, which starts at y 292, yet it still
		// moves and hides with groupPlayers because it is a child of that group.
		TextureButton btnCreatePlayer = new TextureButton("btnCreatePlayer", 
				"newplayerinactive",
				"newplayeractive",
				playersAtlas);
		btnCreatePlayer.setName("btnCreatePlayer");
		btnCreatePlayer.setPosition(492, 139);
		btnCreatePlayer.pack();
		
		//PLAY button
		assert(null != playersAtlas.findRegion("playersplayinactive"));
		assert(null != playersAtlas.findRegion("playersplayactive"));
		TextureButton btnPlay = new TextureButton("btnPlay", 
				"playersplayinactive", 
				"playersplayactive", 
				playersAtlas);
		btnPlay.setName("btnPlay");
		btnPlay.setPosition(823, 339);
		btnPlay.pack();
		
		//CANCEL button
		assert(null != playersAtlas.findRegion("cancelplayersinactive"));
		assert(null != playersAtlas.findRegion("cancelplayersactive"));
		TextureButton btnCancel = new TextureButton("btnCancel", 
				"cancelplayersinactive", 
				"cancelplayersactive", 
				playersAtlas);
		btnCancel.setName("btnCancel");
		btnCancel.setPosition(1152, 138);
		btnCancel.pack();
		
		//players list
		List<String> lstPlayers = new List<String>(skin.get("styleplayerslstPlayers",  List.ListStyle.class));
		lstPlayers.setName("lstPlayers");
		
		//players scroll pane
		assert(null != skinsAtlas.findRegion("players-scrollbg"));
		// The ScrollPane wraps lstPlayers as its widget; setFadeScrollBars(false) keeps the scroll
		// bars visible instead of fading them out when idle.
		ScrollPane scrollPlayers = new ScrollPane(lstPlayers, skin.get("styleplayersscrollPlayers",ScrollPane.ScrollPaneStyle.class));
		scrollPlayers.setName("scrollPlayers");
		scrollPlayers.setFadeScrollBars(false);
		scrollPlayers.setX(720);
		scrollPlayers.setY(531);
		// Gives a 60 by 50 viewport at 720,531; content larger than that scrolls inside these
		// bounds.
		scrollPlayers.setWidth(60);
		scrollPlayers.setHeight(50);
		
		//delete player button
		assert(null != playersAtlas.findRegion("pconfirmuttonexitinactive"));
		assert(null != playersAtlas.findRegion("pconfirmbuttonexitactive"));
		TextureButton btnDeletePlayer = new TextureButton("btnDeletePlayer", 
				"pconfirmuttonexitinactive",
				"pconfirmbuttonexitactive",
				playersAtlas);
		// No listener is attached in this class, so setName is what allows this button to be found
		// with findActor and given behaviour.
		btnDeletePlayer.setName("btnDeletePlayer");
		btnDeletePlayer.setPosition(1260, 776);
		btnDeletePlayer.pack();
		
		//////////
		//GROUP PLAYERS
		//////////
		
		TouchCatchGroup groupPlayers = new TouchCatchGroup();
		// groupPlayers is added after the three dialog groups, so the player list window draws
		// over them and is hit-tested before them where they overlap.
		groupPlayers.setName("groupPlayers");
		groupPlayers.addActor(imgPlayersWindowBg);
		groupPlayers.addActor(lblWhoAreYou);
		groupPlayers.addActor(btnCreatePlayer);
		groupPlayers.addActor(btnPlay);
		groupPlayers.addActor(btnCancel);
		groupPlayers.addActor(lstPlayers);
		groupPlayers.addActor(scrollPlayers);
		groupPlayers.addActor(btnDeletePlayer);
		
		stage.addActor(groupPlayers);
		
		//keyboard background
		assert(null != playersAtlas.findRegion("backgroundkeyboard"));
		// The keyboard background and key go straight onto the stage rather than into a group, and
		// come last, so they draw over every window.
		Image imgKeyboardBg = new Image(playersAtlas.findRegion("backgroundkeyboard"));
		imgKeyboardBg.setName("imgKeyBg");
		imgKeyboardBg.setPosition(413, 1);
		
		stage.addActor(imgKeyboardBg);
		
		//keyboard button
		assert(null != skinsAtlas.findRegion("players-keyinactive"));
		assert(null != skinsAtlas.findRegion("players-keyactive"));
		// The key gets an explicit 105 by 97 size instead of pack(), and setText then sets its
		// label to A.
		HoverlessTextButton txtbtnKey = new HoverlessTextButton("txtbtnKey", skin.get("styleplayerstxtbtnKey",TextButton.TextButtonStyle.class));
		txtbtnKey.setName("txtbtnKey");
		txtbtnKey.setPosition(1362,321);
		txtbtnKey.setWidth(105);
		txtbtnKey.setHeight(97);
		txtbtnKey.setText("A");
		
		stage.addActor(txtbtnKey);
	}

}
