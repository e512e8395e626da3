package com.valretia.osiki.assets;

import com.valretia.osiki.data.Atlas;

/**
 * A composite of the {@code .json} 
 * and the {@code atlas}'s filename.
 */
public enum RainbowStyle {
	/**
	 * The skin name selects data/skins/<name>.json, and that atlas must be loaded before the skin
	 * is built.
	 */
	RAINBOW("DragonScales", Atlas.SKINS);
	
	private final String skinName;
	private RainbowStyle(String skinName, Atlas atlas){
		this.skinName = skinName;
		this.atlas = atlas;
	}
	public final String getSkinName(){ return skinName; }
	private final Atlas atlas;
	public final Atlas getAtlas(){ return atlas; }
}
