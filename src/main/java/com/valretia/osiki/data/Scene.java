/*
 * Links each screen to the class that builds it and the AtlasGroup whose textures it needs.
 * IkiGame walks atlasGroup.atlases to queue loads, and createScene builds the screen through
 * reflection.
 */
package com.valretia.osiki.data;

import java.lang.reflect.Constructor;

import com.valretia.dragonscales.scenes.SceneAssetLoader;
import com.valretia.dragonscales.scenes.SceneBoard;
import com.valretia.dragonscales.scenes.SceneBoard2;
import com.valretia.dragonscales.scenes.SceneDragoncleared;
import com.valretia.dragonscales.scenes.SceneEnding;
import com.valretia.dragonscales.scenes.SceneMainMenu;
import com.valretia.dragonscales.scenes.SceneMap;
import com.valretia.dragonscales.scenes.SceneOptions;
import com.valretia.dragonscales.scenes.ScenePlayers;
import com.valretia.dragonscales.scenes.ScenePresentation;
import com.valretia.dragonscales.scenes.SceneQuit;
import com.valretia.dragonscales.scenes.SceneSplash;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.scenes.IKIScreen;
import com.valretia.osiki.scenes.SceneTransition;

/**
 * Every new scene has to be declared here, together with
 * the {@link AtlasGroup} it needs.
 */
public enum Scene {

	// specify here your scene as... SCENE( SceneClass.class, AtlasGroup );
	NONE
	( null, AtlasGroup.NONE ),
	
	DEFAULT_TRANSITION
	( SceneTransition.class, AtlasGroup.DEFAULT_TRANSITION ),
	
	/**
	 * SPLASH has a class but uses AtlasGroup.NONE, whose only atlas is EMPTY.
	 */
	SPLASH
	( SceneSplash.class, AtlasGroup.NONE ),

	MAINMENU
	( SceneMainMenu.class, AtlasGroup.MAINMENU ),
	
	DRAGONCLEARED
	( SceneDragoncleared.class, AtlasGroup.DRAGONCLEARED),
	
	BOARD2
	( SceneBoard2.class, AtlasGroup.BOARD2 ),
	
	PRESENTATION
	( ScenePresentation.class, AtlasGroup.PRESENTATION ),
	
	MAP
	( SceneMap.class, AtlasGroup.MAP ),
	
	ENDING
	( SceneEnding.class, AtlasGroup.ENDING),
	
	PLAYERS
	( ScenePlayers.class, AtlasGroup.PLAYERS ),
	
	BOARD
	( SceneBoard.class, AtlasGroup.BOARD ),
	
	ASSETLOADER
	( SceneAssetLoader.class, AtlasGroup.ASSETLOADER ),

	QUIT
	( SceneQuit.class, AtlasGroup.QUIT ),
	
	OPTIONS
	( SceneOptions.class, AtlasGroup.OPTIONS )
	
	;
	
	public Class<?> sceneClass;
	public AtlasGroup atlasGroup;
	
	private Scene( Class<?> sceneClass, AtlasGroup atlasGroup ){
		this.sceneClass = sceneClass;
		this.atlasGroup = atlasGroup;
	}
	
	public final IKIScreen createScene( IkiApplicationListener application ){
		
		// NONE has no class, so it returns null here before any reflection is attempted.
		if ( sceneClass == null ) return null;
		
		try {
			// The class needs a public constructor taking exactly one IkiApplicationListener, and
			// it must be an IKIScreen, or the cast below fails.
			final Constructor<?> constructor = sceneClass.getConstructor( 
					new Class[]{
							IkiApplicationListener.class } ); 
			return (IKIScreen)
					constructor.newInstance( 
							new Object[] { application} ); 
		} catch (Exception e){
			System.err.println( "Could'nt create scene " + sceneClass );
			e.printStackTrace();
			assert false;
		}
		return null;
	}

	/**
	 * Static with no arguments, so the result cannot depend on a scene. It returns false on every
	 * call, and SavedSceneManager.isSavedSceneAvailable passes this value on.
	 */
	public static boolean isUnlocked() 
	{
		return false;
	}
	
}
