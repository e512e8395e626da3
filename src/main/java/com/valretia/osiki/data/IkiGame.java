package com.valretia.osiki.data;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.assets.AtlasLoader;
import com.valretia.osiki.scenes.SceneManager;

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
	 *  @see GameHub#init 
	 *  @see SceneManager */
	@Override
	public void create() {
		// With LOG_NONE, every Gdx.app.log call prints nothing, including the ones in this method
		// and in MusicManager.
		Gdx.app.setLogLevel( Application.LOG_NONE );
		game = new GameHub();
		
		Gdx.app.log( "IKIGAME", "HERE IN IKIGAME.CREATE()" );

		
		game.init( this );
		// Read after game.init, so buttons share the hub's sound player.
		TextureButton.sharedSoundPlayer = game.soundPlayer;
		
		atlasLoader = game.assets; 
		
		Gdx.gl.glClearColor( 0, 0, 0, 1 );
		
		game.ready = true;

		game.soundPlayer.setup();		// setup  sound values
		
		// enqueue loader atlases
		for ( Atlas atlas: Scene.ASSETLOADER.atlasGroup.atlases ){
			game.assets.loadAtlas( atlas );
		}
		
		// enqueue quit atlases
		for ( Atlas atlas: Scene.QUIT.atlasGroup.atlases ){
			game.assets.loadAtlas( atlas );
		}
		
		// enqueue skin atlases
		for ( Atlas atlas: AtlasGroup.SKINS.atlases ){
			game.assets.loadAtlas( atlas );
		}

		// gets pushed into the already loaded atlas list
		for ( Atlas atlas: AtlasGroup.ASSETLOADER.atlases ){
			// ASSETLOADER, QUIT and SKINS are recorded here, before finishLoading runs. SKINS
			// comes from both the ASSETLOADER group and the SKINS loop.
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
		
		// Runs before skinLoader.loadAll and before any scene is registered.
		game.assets.finishLoading();
		game.skinLoader.loadAll();
		game.musicPlayer.stop();

		// *** SCENE CONFIGURATION
		// register all scenes with the scene manager
		
		SceneManager scm = game.sceneManager;
		
		scm.registerLoaderScene( Scene.ASSETLOADER );
		scm.addTransitionScene( Scene.DEFAULT_TRANSITION );
		scm.registerScene( Scene.QUIT );
		scm.registerScene( Scene.MAINMENU );
		// MAP is registered only on mobile, but it is made the main scene on every platform.
		if ( game.mobile ){
			scm.registerScene( Scene.MAP );
		}
		scm.enableTransitions();
		scm.registerMainScene( Scene.MAP );
		game.trappingQuit = true;
		
		// enqueue presentation atlases
		for ( Atlas atlas: AtlasGroup.PRESENTATION.atlases ){
			game.assets.loadAtlas( atlas );
		}
		
		// enqueue mainmenu atlases
		for ( Atlas atlas: AtlasGroup.MAINMENU.atlases ){
			game.assets.loadAtlas( atlas );
		}
		
		// SPLASH uses AtlasGroup.NONE, so it needs no atlas from the queues above.
		scm.pushScene( Scene.SPLASH );
		
	}

	@Override
	public void pause() {
		Gdx.app.log( "IKIGAME", "PAUSE()" );
		super.pause();
		
		// pause mutes and stops the timer. resume restores both in the same order.
		game.muteVolumes();
		game.pauseTimer();
	}

	@Override
	public void resume() {
		Gdx.app.log( "IKIGAME", "RESUME()" );
		super.resume();
		
		System.gc();
		
		game.restoreVolumes();
		game.releaseTimer();
	}

	/** Disposes the game core before the application listener.
	 * @see GameHub#dispose() */
	@Override
	public void dispose() {
		game.dispose();
		super.dispose();
		Gdx.app.log( "IKIGAME", "Dispose() done. Application should be terminated." );
	}
	
}
