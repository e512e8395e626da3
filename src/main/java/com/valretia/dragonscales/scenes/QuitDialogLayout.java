/*
 * Builds the quit confirmation dialog on a given stage: a background, then the window image, then
 * yes and no buttons. They are stacked in that order, so each draws over the ones before it.
 * Images and buttons come from three atlases loaded through the hub's assets. The buttons are
 * given names and positions but no listeners here.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.data.Atlas;

public class QuitDialogLayout {
	private Stage stage;
	private TextureAtlas windowAtlas;
	private TextureAtlas backgroundAtlas;
	private TextureAtlas buttonAtlas;
	
	public QuitDialogLayout(final GameHub game, Stage theStage) {
		stage = theStage;
		windowAtlas = game.assets.getAtlas(Atlas.QUIT);
		backgroundAtlas = game.assets.getAtlas(Atlas.COMMON8);
		buttonAtlas = game.assets.getAtlas(Atlas.COMMON3);
		
		{
			assert(null != backgroundAtlas.findRegion("background"));
			final Image image = new Image(backgroundAtlas.findRegion("background"));
			image.setName("imgBg");
			image.setPosition(0, 0);
			stage.addActor(image);
		}
		
		{
			assert(null != windowAtlas.findRegion("quitwindows"));
			final Image image = new Image(windowAtlas.findRegion("quitwindows"));
			image.setName("imgWindow");
			// The window sits at (468, 501), and both buttons are placed at y 558 over it.
			image.setPosition(468, 501);
			stage.addActor(image);
		}	

		{
			// Both the inactive and the active region are checked, because both names are passed
			// to TextureButton.
			assert(null != buttonAtlas.findRegion("deletebuttonyesinactive"));
			assert(null != buttonAtlas.findRegion("deletebuttonyesactive"));
			final TextureButton button = new TextureButton("btnYes", "deletebuttonyesinactive", "deletebuttonyesactive", buttonAtlas);
			button.setName("btnYes");
			button.setPosition(605, 558);
			button.pack();
			stage.addActor(button);
		}
		
		{
			assert(null != buttonAtlas.findRegion("deletebuttonnoinactive"));
			assert(null != buttonAtlas.findRegion("deletebuttonnoactive"));
			final TextureButton button = new TextureButton("btnNo", "deletebuttonnoinactive", "deletebuttonnoactive", buttonAtlas);
			button.setName("btnNo");
			// The no button mirrors the yes button at x 1056 instead of 605.
			button.setPosition(1056, 558);
			button.pack();
			stage.addActor(button);
		}
	}
}
