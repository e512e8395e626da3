package com.valretia.dragonscales;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.valretia.osiki.a.DesktopApplication;
import com.valretia.osiki.a.DesktopGame;
import com.valretia.osiki.a.GameHub;

/**
 * Main class to enable the game to be launched as a desktop application.
 */
public class Main {

    // Picks the tallest 16/10 display mode not above the preferred height; falls back to the desktop mode.
    private static Graphics.DisplayMode pickDisplayMode(final float preferredHeight) {
        final Graphics.DisplayMode desktopDisplayMode = LwjglApplicationConfiguration.getDesktopDisplayMode();
        // The cap keeps the chosen mode no taller than the desktop. With a 1080 desktop and 1200
        // preferred, the cap is 1080.
        final int height = (int) Math.min(desktopDisplayMode.height, preferredHeight);
        Graphics.DisplayMode targetDisplayMode = null;
        for (Graphics.DisplayMode displayMode : LwjglApplicationConfiguration.getDisplayModes()) {
            if (displayMode.height > height) {
                continue;
            }

            // We are looking only for 16/10 aspect ratio
            final boolean is16_10 = Math.abs(displayMode.width * 1.0f / displayMode.height - 1.6f) < 0.01f;
            if (!is16_10) {
                continue;
            }

            if (null == targetDisplayMode || displayMode.height > targetDisplayMode.height) {
                targetDisplayMode = displayMode;
            }
        }

        // A match under 900 tall is rejected, and the desktop mode is used even when it is not
        // 16/10.
        if (null == targetDisplayMode || targetDisplayMode.height < 900) {
            targetDisplayMode = desktopDisplayMode;
        }

        return targetDisplayMode;
    }

    /**
     * The main entry point for the desktop app. Builds the configuration and launches the game.
     */
    public static void main(final String[] args) {
        final LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "DragonScales: Chambers of The Dragon Whisperer";
        config.vSyncEnabled = true;
        config.fullscreen = true;
        config.resizable = false;
        config.width = 1920;
        config.height = 1200;
        // -1 asks the LWJGL backend to center the window.
        config.x = -1;
        config.y = -1;
        // Pick the resolution with an aspect ratio close to 16/10 and the highest available height.
        final Graphics.DisplayMode targetDisplayMode = pickDisplayMode(config.height);
        if (null != targetDisplayMode) {
            config.width = targetDisplayMode.width;
            config.height = targetDisplayMode.height;
        }
        config.addIcon("data/icons/icono128x128.png", Files.FileType.Internal);
        config.addIcon("data/icons/icono32x32.png", Files.FileType.Internal);
        config.addIcon("data/icons/icono16x16.png", Files.FileType.Internal);
        // These must be set from the final width and height, after the mode is picked and before
        // the application starts.
        GameHub.windowWidth = config.width;
        GameHub.windowHeight = config.height;

        new DesktopApplication(new DesktopGame(), config);
    }
}
