/*
 * Plain profile bean. Every setter stores its argument unchecked, so null names or scenes and
 * volumes outside 0 to 1 are kept as given.
 */
package com.valretia.osiki.users;

import com.valretia.osiki.data.Scene;

/**
 * Profile data common to every game: name, saved position and audio/display choices.
 */
public class BaseUser {
    private String name = "";
    /**
     * Starts false; nothing in this class changes it except setActive.
     */
    private boolean active = false;
    /**
     * Starts at Scene.NONE until a position is saved.
     */
    private Scene savedWhere = Scene.NONE;
    /**
     * Both volumes start at full scale, 1f.
     */
    private float musicVolume = 1f;
    private float soundVolume = 1f;
    /**
     * New profiles default to fullscreen.
     */
    private boolean fullscreen = true;

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(final boolean active) {
        this.active = active;
    }

    public Scene getSavedWhere() {
        return savedWhere;
    }

    public void setSavedWhere(final Scene savedWhere) {
        this.savedWhere = savedWhere;
    }

    public float getMusicVolume() {
        return musicVolume;
    }

    public void setMusicVolume(final float musicVolume) {
        this.musicVolume = musicVolume;
    }

    public float getSoundVolume() {
        return soundVolume;
    }

    public void setSoundVolume(final float soundVolume) {
        this.soundVolume = soundVolume;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setFullscreen(final boolean fullscreen) {
        this.fullscreen = fullscreen;
    }
}
