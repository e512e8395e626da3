package com.valretia.osiki.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.ArrayMap;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.Atlas;
import com.valretia.osiki.data.AtlasGroup;

/**
 * Headquarters for all of our skins: creates and caches one per {@code RainbowStyle}.
 * 
 *
 */
public class SkinLibrary {

	private ArrayMap skins = new ArrayMap();
	private boolean loaded = false;
	
	com.valretia.osiki.a.GameHub game;
	
	public SkinLibrary(IkiApplicationListener application){
		game = application.game;
	}
	

	/**
	 * Go through the {@code enum} and get a skin created for each of them.
	 */
	public final void loadAll(){
		// Runs once. Since loaded stays true, even after clearSkins later calls do nothing.
		if(loaded){ return; }
		
		for(RainbowStyle eachSkin : RainbowStyle.values()){
			// Each style's atlas must be in AtlasGroup.SKINS and already loaded. These checks run
			// only when assertions are enabled.
			assert AtlasGroup.SKINS.contains(eachSkin.getAtlas());
			assert game.assets.isLoaded(eachSkin.getAtlas());
			
			skins.put(eachSkin, createSkin(eachSkin));
		}
		loaded = true;
		Gdx.app.log("Skins", "All skins loaded!");
	}
	
	public final Skin getSkin(RainbowStyle style){
		assert loaded;
		
		Skin skin = (Skin) skins.get(style);
		// On a cache miss, e.g. after clearSkins, the skin is built on demand and cached.
		if(skin == null){
			skin = createSkin(style);
			skins.put(style, skin);
		}
		return skin;
	}
	
	private Skin createSkin(RainbowStyle style){
		String skinName = style.getSkinName();
		Atlas atlas = style.getAtlas();
		
		Gdx.app.log("Skins", "Creating skin "+skinName);
		assert game.assets.isLoaded(atlas);
		final TextureAtlas textureAtlas = game.assets.getAtlas(atlas);
		assert textureAtlas != null;
		Skin createdSkin = new Skin(Gdx.files.internal("data/skins/"+ skinName +".json"), textureAtlas);
		Gdx.app.log("Skins", "Creating skin: result of constructor is "+ createdSkin);
		// Be sure we're making the atlas texture smooth
		for(Object font : createdSkin.getAll(BitmapFont.class).values()){
			((BitmapFont) font).getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
		}
		return createdSkin;
	}
	

	/**
	 * Clears the skins cache.<br>
	 * Don't forget that you need to dispose each of them separately if desired!
	 */
	public final void clearSkins(){ skins.clear(); };
}
