package com.valretia.osiki.a;

import com.badlogic.gdx.Gdx;

import org.lwjgl.opengl.Display;

/**
 * Desktop game that mutes audio and pauses the level timer while
 * the window is out of focus.
 */
public final class DesktopGame extends com.valretia.osiki.data.IkiGame {

    /**
     * Holds the focus state seen on the previous frame, so muting and restoring run once per focus
     * change instead of on every frame.
     */
    boolean wasActive = false;

    @Override
    public final void create() {
        super.create();

        // If the window starts unfocused, nothing is muted; the first focus gain then finds
        // nothing muted and restoreVolumes returns.
        wasActive = Display.isActive();
        if (!Display.isCreated()) {
            // This is bad!
            Gdx.app.log("IKIDesktopGame", "Display creation error. Aborting execution.");
            Gdx.app.exit();
        }
    }

    @Override
    public final void render() {
        // An unfocused window skips drawing, but the focus checks below still run on every frame.
        if (Display.isActive()) {
            // Render only while focused
            super.render();
        }

        if (!Display.isActive() && wasActive) {
            // We lost focus, mute everything and pause the timer
            game.muteVolumes();
            game.pauseTimer();
            wasActive = false;
            Gdx.app.log("RainbowGameDesktop", "Focus lost, pausing sound");
        }
        if (Display.isActive() && !wasActive) {
            // We gained focus, restore everything

            game.restoreVolumes();
            game.releaseTimer();
            wasActive = true;
            Gdx.app.log("RainbowGameDesktop", "Focus gained, resuming audio");
        }
    }
}
