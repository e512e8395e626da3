package com.valretia.osiki.data;

/**
 * Every new track has to be declared here to be used by the {@link Scene}'s.
 */
public enum RainbowMusic {
	// specify here your music tracks as... TRACK( "TrackListed.ogg" ), the "music/" folder is prepended
	NONE 	( "IntroDefinitivo.ogg" ),
	MAINMENU	( "IntroDefinitivo.ogg" ),
	BOARD	( "Piano.ogg" ),
	ENDING	( "final.ogg" ),
	;
	
	private final String path;
	
    /**
     * Instance initializers run before the constructor body, so "IntroDefinitivo.ogg" is stored as
     * "music/IntroDefinitivo.ogg".
     */
    private final String prefix = "music/";
		
	RainbowMusic( String path ){
		this.path = prefix + path;
	}
	
	public final String getPath(){
		return path;
	}
	
	/**
	 * The default is MAINMENU, not NONE, although both use the same file.
	 */
	public static RainbowMusic getDefault(){
		return MAINMENU;
	}
}
