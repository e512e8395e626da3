package com.valretia.osiki.actors;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

// This button uses a texture atlas - much like the Skins approach
public class AtlasButton extends Button{

	// There is always a style to configure how Button is displayed
	private final Skin skin = new Skin();
	private final ButtonStyle style;
	private TextureAtlas atlas = null;

	/**
	 * Lets the public constructors hand one fresh ButtonStyle to super and keep that same
	 * instance, so setting its fields later changes this button.
	 */
	private AtlasButton(ButtonStyle style) {
		super(style);
		this.style = style;
	}
	
	public AtlasButton(String name, String defaultImageName, String downImageName, TextureAtlas atlas){
		this(new ButtonStyle());
		setName(name);
		assert atlas != null;
		this.atlas = atlas;
		// Names passed to getDrawable must be regions of this atlas; Skin throws on a name it does
		// not hold.
		skin.addRegions(atlas);
		
		style.up = skin.getDrawable(defaultImageName);
		style.down = skin.getDrawable(downImageName);
		// Hover and checked reuse the down image, so they look the same as pressed.
		style.over = skin.getDrawable(downImageName);
		style.checked = skin.getDrawable(downImageName);
	}

	public final TextureAtlas getAtlas(){ return atlas; }

	
	/**
	 * @param atlas Needed to add frames from the atlas to the {@code Skin}.
	 */
	public AtlasButton(String name, Drawable defaultImage, Drawable downImage, TextureAtlas atlas){
		this(new ButtonStyle());
		setName(name);
		assert atlas != null;
		this.atlas = atlas;
		skin.addRegions(atlas);
		
		style.up = defaultImage;
		style.down = downImage;
		style.over = downImage;
		style.checked = downImage;
	}
}
