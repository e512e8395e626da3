/*
 * Base screen that holds the application listener and its game hub and supplies empty lifecycle
 * hooks for subclasses. resume and refresh both re-run resize with the current window size from
 * Gdx.graphics, and refresh then calls the onRefresh hook.
 */
package com.valretia.osiki.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.User;

public class IKIScreen implements Screen
{
    protected IkiApplicationListener app;
    public GameHub hub;
    
    /**
     * With assertions on, this throws AssertionError; with them off, app and hub stay null, so
     * getUser would throw NullPointerException.
     */
    public IKIScreen() {
        super();
        this.app = null;
        assert false;
    }
    
    public IKIScreen(final IkiApplicationListener app) {
        super();
        this.app = app;
        this.hub = app.game;
    }
    
    public final IkiApplicationListener getApp() {
        return this.app;
    }
    
    /**
     * Asserts that a current profile exists; with assertions off, a null profile is returned as
     * is.
     */
    public final User getUser() {
        final User user = this.hub.userProfiles.getCurrentProfile();
        assert user != null;
        return user;
    }
    
    @Override
    public void render(final float delta) {
    }
    
    public void resize(final int width, final int height) {
    }
    
    public void show() {
    }
    
    public void hide() {
    }
    
    public void pause() {
    }
    
    public void resume() {
        this.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }
    
    public void dispose() {
    }
    
    public void refresh() {
        this.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.onRefresh();
    }
    
    public void onRefresh() {
    }
    
    public void onLoaded() {
    }
    
    public void onReset() {
    }
}
