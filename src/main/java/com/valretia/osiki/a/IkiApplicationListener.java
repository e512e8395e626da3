package com.valretia.osiki.a;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.valretia.osiki.scenes.IKIScreen;

/**
 * Base application listener, called by the current platform
 * (Desktop, Android, iOS) via a specific subclass of a {@code ApplicationListener}.
 * <p></p>
 * From within this class we just propagate actions to the active {@link IKIScreen}.
 * This class is abstract, because we need specific implementation from those
 * subclasses that handle the specific aspects of the target platform.
 */
public abstract class IkiApplicationListener implements ApplicationListener {

    /**
     * The reference to the active Screen.
     */
    protected IKIScreen screen;

    /**
     * The reference to the game data structure, which keeps track of
     * all variables and preferences shared between different screens.
     */
    public GameHub game;

    /**
     * {@inheritDoc}
     */
    public void dispose() {
        // Only hides the screen; the GameHub resources are not released here.
        if (screen != null)
            screen.hide();
    }

    /**
     * {@inheritDoc}
     * <p></p>
     * Pause the game, delegating to the {@code Screen}.
     */
    public void pause() {
        if (screen != null)
            screen.pause();
    }

    /**
     * {@inheritDoc}
     * <p></p>
     * Resume the game, delegating to the {@code Screen}.
     */
    public void resume() {
        if (screen != null)
            screen.resume();
    }

    /**
     * {@inheritDoc}
     * <p></p>
     * Render the game, delegating to the {@code Screen}.
     */
    public void render() {
        // With no screen, a frame does nothing, not even a clear.
        if (screen != null)
            screen.render(Gdx.graphics.getDeltaTime());
    }

    /**
     * {@inheritDoc}
     * <p></p>
     * Resize the game, delegating to the {@code Screen}.
     */
    public void resize(int width, int height) {
        Gdx.app.log("IKIAPPLICATIONLISTENER", "RESIZE()");
        if (screen != null)
            screen.resize(width, height);
    }

    /**
     * Set the active Screen the Screen to display.
     *
     * @param screen the new Screen to activate
     */
    public final void setScreen(IKIScreen screen) {
        Gdx.app.log("IKIApplicationListener", "Calling setScreen() at IKIApplicationListener class [" + screen + "]");
        // The new screen is resized to the current window before show(), so it lays out at the
        // real size. It is shown before the old one is hidden.
        if (screen != null) {
            screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            screen.show();
        }

        // Passing null hides the current screen and leaves none, so later render, pause and resume
        // calls do nothing.
        if (this.screen != null)
            this.screen.hide();

        this.screen = screen;
    }

    /**
     * Returns whether exit requests are being trapped.
     *
     * @return the hub's trapping quit flag
     */
    public final boolean isTrappingQuit() {
        // game must be set before the first exit request is checked, or this throws
        // NullPointerException.
        return game.trappingQuit;
    }

    public final void quit() {
        Gdx.app.log("IKIApplicationListener", "quit()");
        // Does not close anything itself; the scene manager decides how to handle the quit.
        game.sceneManager.requestQuit();
    }

}
