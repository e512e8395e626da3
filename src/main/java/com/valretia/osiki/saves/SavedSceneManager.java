package com.valretia.osiki.saves;

import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;

/**
 * Manager in charge of keeping track of game saves.
 */
public class SavedSceneManager {
	
	protected GameHub game = null;
	
	public SavedSceneManager( IkiApplicationListener application ){
		// Captures the hub at construction. Later changes to application.game are not seen here.
		this.game = application.game;
	}
	
	public static void reset(){
		
	}
	
	/** loads the last saved scene. */ 
	public final void loadSavedScene( final User currentUserData ) {
		// currentUserData must be non-null, and whatever scene it reports is pushed as is.
		game.sceneManager.pushScene( currentUserData.getSavedWhere() );
	}

	/** true if there is a saved scene that can be loaded. */
	public static boolean isSavedSceneAvailable( final User currentUserData ) {
		
		final Scene savedWhere = 
				currentUserData.getSavedWhere();
		// The result comes only from Scene.isUnlocked(), which always returns false.
		return Scene.isUnlocked();
	}

}
