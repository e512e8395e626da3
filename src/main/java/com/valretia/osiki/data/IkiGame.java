package com.valretia.osiki.data;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.core.GameCore;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.scenes.SceneManager;
import com.valretia.osiki.users.AtlasLoader;

public class IkiGame 
extends IkiApplicationListener {
	public static String version = "h_fT7_22_5";
	public static AtlasLoader atlasLoader;
	
	public static Atlas commonAtlas = Atlas.COMMON11;
	public static Atlas boardAtlas = Atlas.BOARD2;

	public static String clickName = "click";
	public static String clickLabel = "Click";
	

	/** Initializes the game core, queues the atlases needed at start,
	 *  registers the scenes with the {@link SceneManager} and then
	 *  shows the splash scene.
	 *  
	 *  @see GameCore#init 
	 *  @see SceneManager */
	@Override
	public void create() {
		Gdx.app.setLogLevel( Application.LOG_NONE );
		game = new GameCore();
		
		Gdx.app.log( "IKIGAME", "HERE IN IKIGAME.CREATE()" );

		
		game.init( this );
		TextureButton.defaultSkin = game.skin;
		
		atlasLoader = new AtlasLoader( game ); 
		atlasLoader.load();
		
		Gdx.gl.glClearColor( 0, 0, 0, 1 );
		
		game.started = true;

		game.soundManager.setup();		// setup  sound values
		
		// enqueue loader atlases
		for ( Atlas atlas: Scene.ASSETLOADER.atlasGroup.atlases ){
			game.assetLoader.loadAtlas( atlas );
		}
		
		// enqueue quit atlases
		for ( Atlas atlas: Scene.QUIT.atlasGroup.atlases ){
			game.assetLoader.loadAtlas( atlas );
		}
		
		// enqueue skin atlases
		for ( Atlas atlas: AtlasGroup.SKINS.atlases ){
			game.assetLoader.loadAtlas( atlas );
		}

		// gets pushed into the already loaded atlas list
		for ( Atlas atlas: AtlasGroup.ASSETLOADER.atlases ){
			Atlas.loadedAtlases.add( atlas );
		}
		
		// gets pushed into the already loaded atlas list
		for ( Atlas atlas: AtlasGroup.QUIT.atlases ){
			Atlas.loadedAtlases.add( atlas );
		}
		
		// gets pushed into the already loaded atlas list
		for ( Atlas atlas: AtlasGroup.SKINS.atlases ){
			Atlas.loadedAtlases.add( atlas );
		}
		
		game.assetLoader.reload();
		game.musicManager.stop();

		// *** SCENE CONFIGURATION
		// register all scenes with the scene manager
		
		SceneManager scm = game.sceneManager;
		
		scm.registerLoaderScene( Scene.ASSETLOADER );
		scm.addTransitionScene( Scene.DEFAULT_TRANSITION );
		scm.registerScene( Scene.QUIT );
		scm.addScene( Scene.MAINMENU );
		if ( game.mobile ){
			scm.addScene( Scene.MAP );
		}
		scm.enableTransitions();
		scm.registerMainScene( Scene.MAP );
		
		// enqueue presentation atlases
		for ( Atlas atlas: AtlasGroup.PRESENTATION.atlases ){
			game.assetLoader.loadAtlas( atlas );
		}
		
		// enqueue mainmenu atlases
		for ( Atlas atlas: AtlasGroup.MAINMENU.atlases ){
			game.assetLoader.loadAtlas( atlas );
		}
		
		scm.showScene( Scene.SPLASH );
		
	}

	@Override
	public void pause() {
		Gdx.app.log( "IKIGAME", "PAUSE()" );
		super.pause();
		
		game.pauseGame();
	}

	@Override
	public void resume() {
		Gdx.app.log( "IKIGAME", "RESUME()" );
		game.resumed = true;
		super.resume();
		
		System.gc();
		
		game.restoreFromPause();
	}

	/** Disposes the game core before the application listener.
	 * @see GameCore#dispose() */
	@Override
	public void dispose() {
		game.dispose();
		super.dispose();
		Gdx.app.log( "IKIGAME", "Dispose() done. Application should be terminated." );
	}
	
}
