/*
 * Names each texture atlas file by its path. AtlasGroup bundles these constants per scene, and the
 * static loadedAtlases list records which ones are treated as already loaded.
 */
package com.valretia.osiki.data;

import java.util.ArrayList;

/**
 * Every atlas has to be created in this enum to be used with the
 * {@link Scene} enum. Define here the name and path of each 
 * texture atlas.
 * 
 */
public enum Atlas {

	/**
	 * EMPTY, DEFAULT_TRANSITION and MAIN hold an empty path, so they point at no file. EMPTY is
	 * the entry for groups with nothing to load, such as NONE and SPLASH.
	 */
	EMPTY( "" ),
	
	DEFAULT_LOADER
		( "textures/assetLoader/pack.atlas" ),

	DEFAULT_TRANSITION
		( "" ),
		
	MAIN
		( "" ),

	ASSETLOADER			
		( "textures/assetloader/pack.atlas" ),
	SKINS
		( "textures/skins/pack.atlas" ),
	BOARD2
		( "textures/board2/pack.atlas" ),
	COMMON6
		( "textures/common6/pack.atlas" ),
	BOARD
		( "textures/board/pack.atlas" ),
	COMMON7
		( "textures/common7/pack.atlas" ),
	COMMON11
		( "textures/common11/pack.atlas" ),
	COMMON2
		( "textures/common2/pack.atlas" ),
	DRAGONCLEARED
		( "textures/dragoncleared/pack.atlas" ),
	COMMON1
		( "textures/common1/pack.atlas" ),
	COMMON5
		( "textures/common5/pack.atlas" ),
	ENDING
		( "textures/ending/pack.atlas" ),
	COMMON9
		( "textures/common9/pack.atlas" ),
	MAINMENU
		( "textures/mainmenu/pack.atlas" ),
	MAP
		( "textures/map/pack.atlas" ),
	COMMON8
		( "textures/common8/pack.atlas" ),
	OPTIONS
		( "textures/options/pack.atlas" ),
	COMMON4
		( "textures/common4/pack.atlas" ),
	PLAYERS
		( "textures/players/pack.atlas" ),
	COMMON10
		( "textures/common10/pack.atlas" ),
	COMMON3
		( "textures/common3/pack.atlas" ),
	PRESENTATION
		( "textures/presentation/pack.atlas" ),
	QUIT
		( "textures/quit/pack.atlas" )
	;
	
	public String path;
	
	/**
	 * One list shared by all constants and declared without a type, so it accepts any object.
	 * IkiGame adds the loader, quit and skin atlases here at start-up.
	 */
	public static ArrayList loadedAtlases = new ArrayList();

	Atlas( String path ) {
		this.path = path;
	}
	
}
