/*
 * Lists the atlases a screen needs, starting with its own atlas and followed by shared common and
 * skin atlases. Scene links each constant to one group, and IkiGame loops over atlases to queue
 * loads.
 */
package com.valretia.osiki.data;

/** See {@link Scene}. */
public enum AtlasGroup {
	
	NONE
	( Atlas.EMPTY ),
	
	DEFAULT_LOADER
	( Atlas.DEFAULT_LOADER ),
	
	DEFAULT_TRANSITION
	( Atlas.DEFAULT_TRANSITION ),
	
	SPLASH
	( Atlas.EMPTY ),
	
	SKINS
	( Atlas.SKINS ),
	
	MAINMENU
	( Atlas.MAINMENU, Atlas.SKINS, Atlas.COMMON11, Atlas.COMMON9 ),
	
	DRAGONCLEARED
	( Atlas.DRAGONCLEARED, Atlas.COMMON11, Atlas.COMMON1, Atlas.COMMON5 ),
	
	BOARD2
	( Atlas.BOARD2, Atlas.SKINS, Atlas.COMMON6 ),
	
	PRESENTATION
	( Atlas.PRESENTATION, Atlas.SKINS, Atlas.COMMON6 ),
	
	MAP
	( Atlas.MAP, Atlas.SKINS, Atlas.COMMON11, Atlas.COMMON8, Atlas.COMMON1 ),
	
	ENDING		
	( Atlas.ENDING, Atlas.SKINS, Atlas.COMMON7, Atlas.COMMON1, Atlas.COMMON9, Atlas.COMMON5 ),

	PLAYERS		
	( Atlas.PLAYERS, Atlas.SKINS, Atlas.COMMON8, Atlas.COMMON10, Atlas.COMMON3 ),
	
	BOARD		
	( Atlas.BOARD, Atlas.SKINS, Atlas.COMMON7, Atlas.COMMON11, Atlas.COMMON2, 
	  Atlas.BOARD2, Atlas.SKINS, Atlas.COMMON6 ),
	
	ASSETLOADER		
	( Atlas.ASSETLOADER, Atlas.SKINS ),
	
	QUIT		
	( Atlas.QUIT, Atlas.COMMON8, Atlas.COMMON3 ),
	
	OPTIONS		
	( Atlas.OPTIONS, Atlas.SKINS, Atlas.COMMON8, Atlas.COMMON4 );
	
	public Atlas[] atlases;
	
	AtlasGroup( Atlas ...atlases ){
		this.atlases = atlases;
	}

	/**
	 * Compares by identity, which is exact for enum constants. It returns at the first match, so
	 * an atlas listed twice, as SKINS is in BOARD, gives the same answer.
	 */
	public final boolean contains(final Atlas atlas) {
		for ( Atlas contained: atlases ){
			if ( contained == atlas ) return true;
		}
		return false;
	}
}
