/*
 * Caches one libGDX Sound per distinct sound path and plays it at a shared volume. setup must run
 * before play, and dispose frees every cached sound.
 */
package com.valretia.osiki.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.valretia.osiki.data.RainbowSound;

/**
 * Loads every {@link RainbowSound} once and plays them at the current volume.
 */
public class SoundPlayer implements Disposable {

	/**
	 * Keyed by path rather than by constant, so constants sharing a path share one Sound and setup
	 * loads it once.
	 */
	private final ObjectMap<String, Sound> sounds = new ObjectMap<String, Sound>();
	private final boolean mobile;
	private float volume = 1.0f;
	private boolean enabled = true;

	public SoundPlayer( final boolean mobile ){
		this.mobile = mobile;
	}

	public final void setup(){
		for ( RainbowSound sound: RainbowSound.values() ){
			if ( sounds.containsKey( sound.getPath() ) ) continue;
			sounds.put( sound.getPath(), Gdx.audio.newSound( Gdx.files.internal( sound.getPath() ) ) );
		}
	}

	public final long play( final RainbowSound sound ){
		final Sound loaded = sounds.get( sound.getPath() );
		// Returns -1 without playing when sound is disabled or when setup has not loaded this
		// path. Otherwise it returns the id from Sound.play.
		if ( !enabled || loaded == null ) return -1;
		return loaded.play( volume );
	}

	public final void setVolume( final float volume ){
		this.volume = volume;
	}

	public final float getVolume(){
		return volume;
	}

	public final void setEnabled( final boolean enabled ){
		this.enabled = enabled;
	}

	public void dispose(){
		for ( Sound sound: sounds.values() ){
			sound.dispose();
		}
		// Emptying the map lets a later setup load every sound again.
		sounds.clear();
	}
}
