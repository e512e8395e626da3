/*
 * Replaces the desktop exit path. While the game is trapping quit requests, closing the window is
 * handed to the game's quit routine instead of ending the application loop.
 */
package com.valretia.osiki.a;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

/**
 * Customized {@link LwjglApplication} that routes exit requests through
 * the game while exits are being trapped.
 */
public final class DesktopApplication extends LwjglApplication {

    final com.valretia.osiki.data.IkiGame game;

    public DesktopApplication(final ApplicationListener listener, final LwjglApplicationConfiguration config) {
        super(listener, config);
        // Runs after the superclass constructor; a listener that is not an IkiGame makes this cast
        // throw.
        game = (com.valretia.osiki.data.IkiGame) listener;
    }

    @Override
    public final void exit() {
        if (game.isTrappingQuit()) {
            // super.exit() is skipped here, so this call alone does not end the application.
            game.quit();
        } else {
            Gdx.app.log("TERMINATE", "Desktop application is going to finish");
            super.exit();
        }
    }
}
