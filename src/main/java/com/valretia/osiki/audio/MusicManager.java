package com.valretia.osiki.audio;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import com.valretia.osiki.data.RainbowMusic;

/**
 * Manager in charge of loading and playing music at any time.
 * 
 * <p>	Each track is loaded through {@link Gdx#audio} as a
 * {@link Music} instance. The music instance plays automatically and its treated as an
 * <b>infinite loop</b>.
 * 
 * <p> To hard stop the loop, use {@link #stop()}.
 */
public class MusicManager implements Disposable {

	/** the music instance currently loaded. */
	private Music currentMusic;
	
	/** true if there is a {@link Music} playing. */
	private boolean playing = false;
	
	
	/** current volume, inside the range [0,1]. */
	private float volume = 1.0f;
	
	
	public TweenManager tm		
	 = new TweenManager();
	private Tween tween = null;
	
	
	public boolean enabled
	= false;
	
	private boolean paused = false;
	private boolean locked = false;
	
	private boolean musicEnabled = true;	// when false, play() does nothing

	public RainbowMusic currentTrack = RainbowMusic.NONE;
	/** constructor */
	public MusicManager(){
		
	}
	
	public final void play( final RainbowMusic track ){
		if ( musicEnabled == false ) return;	// music has been locked
		
		// A request for the track that is already playing returns early, so its loop keeps going
		// instead of restarting. A paused or stopped instance of the same track is reloaded.
		if ( currentMusic != null ){
			if ( currentMusic.isPlaying() == true ){
				if ( track.name().equals( currentTrack.name() ) ){
					return;
				}
			}
		}
		
		Gdx.app.log( "MUSIC", "Playing music: " + track.name() );
		// stop() disposes the previous Music before a new one is created, so only one instance is
		// held at a time.
		stop();		// we stop current music
		assert Gdx.files.internal( track.getPath() ).exists();
		final FileHandle handle = Gdx.files.internal( track.getPath() );
		currentMusic = Gdx.audio.newMusic( handle );
		// The new instance picks up the stored volume, so setVolume calls made while nothing was
		// loaded still take effect.
		currentMusic.setVolume( volume );
		currentMusic.setLooping( true );
		currentMusic.play();
		
		playing = true;
		
		currentTrack = track;
	}
	
	/**
	 * Can be called with nothing loaded; then it only clears the reference and the playing flag.
	 */
	public final void stop(){
		if ( currentMusic != null ){
			Gdx.app.log( "MUSIC", "Stopping current music" );
			currentMusic.stop();
			currentMusic.dispose();
		}
		currentMusic = null;
		playing = false;
	}

	public final void setVolume( final float volume ){
		if ( volume < 0 || volume > 1 ) 
			throw new IllegalArgumentException("The volume must be inside the range: [0,1]");
		
		this.volume = volume;
		// The value is stored even with no music loaded, and play() applies it to the next track.
		if ( currentMusic != null ) currentMusic.setVolume(volume);
	}
	
	public final float getVolume( ){
		return volume;
	}
	
	public final void playMusic( final RainbowMusic track ){

		play ( track );
	}

	public void dispose() {
		Gdx.app.log( "MUSIC", "Disposing music manager" );
		stop();
	}

}
