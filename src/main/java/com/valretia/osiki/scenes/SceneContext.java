/*
 * Tracks one scene's lifecycle: the scene, the application, a lazily built screen, a saved input
 * processor, and flags for activation and caching. activate asserts areAtlasesLoaded, so the
 * atlases from requestAtlases must finish loading before it is called. It then restores input,
 * builds the screen, unloads atlases no longer wanted and refreshes the screen the first time.
 * reset disposes the screen and returns every field to its constructor default for pooling.
 */
package com.valretia.osiki.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Pool.Poolable;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.Atlas;
import com.valretia.osiki.data.Scene;

public class SceneContext implements Poolable
{
    public Scene scene;
    public IkiApplicationListener application;
    public IKIScreen screen;
    InputProcessor previousInput;
    boolean activated;
    boolean cacheEnabled;
    
    public SceneContext() {
        super();
        this.screen = null;
        this.scene = Scene.NONE;
        this.application = null;
        this.screen = null;
        this.previousInput = null;
        this.activated = false;
        this.cacheEnabled = true;
    }
    
    /**
     * Sets the scene and application and returns the other fields to their constructor defaults.
     */
    public final void bind(final Scene scene, final IkiApplicationListener application) {
        this.scene = scene;
        this.application = application;
        this.screen = null;
        this.previousInput = null;
        this.activated = false;
        this.cacheEnabled = true;
    }
    
    /**
     * The screen is built once from the scene and kept until reset, so repeated calls reuse the
     * same instance.
     */
    public final void createScreen() {
        if (this.screen != null) {
            return;
        }
        this.screen = this.scene.createScene(this.application);
    }
    
    /**
     * Checks each atlas of the scene's group with the asset manager and logs only the first
     * missing one before returning false; an empty group yields true.
     */
    public final boolean areAtlasesLoaded() {
        final Atlas[] items = this.scene.atlasGroup.atlases;
        for (int length = items.length, i = 0; i < length; ++i) {
            final Atlas atlas = items[i];
            if (!this.application.game.assets.isLoaded(atlas)) {
                Gdx.app.log(new StringBuilder("SceneContext[").append(this.scene).append("]").toString(), new StringBuilder("Atlas not loaded: ").append(atlas.path).toString());
                return false;
            }
        }
        return true;
    }
    
    /**
     * Input is restored before the screen is built, and the atlas sweep runs only for scenes in
     * registeredScenes. The screen is refreshed only on the first activation after bind, reset or
     * markInactive, and only while caching is enabled. With caching disabled the context still
     * becomes activated, so later activations skip the refresh too.
     */
    public final void activate(final SceneManager sceneManager) {
        assert this.areAtlasesLoaded();
        // The saved processor may be null, which leaves the game with no input processor until
        // another is set.
        Gdx.input.setInputProcessor(this.previousInput);
        this.previousInput = null;
        this.createScreen();
        if (sceneManager.registeredScenes.contains(this.scene)) {
            this.unloadUnusedAtlases(sceneManager);
        }
        if (!this.activated) {
            this.activated = true;
            if (this.cacheEnabled) {
                this.screen.refresh();
            }
        }
    }
    
    // Unloads the loaded atlases that this scene does not need and that are not kept.
    private void unloadUnusedAtlases(final SceneManager sceneManager) {
        assert sceneManager.registeredScenes.contains(this.scene);
        sceneManager.updateLoadedAtlases();
        final Atlas[] values;
        // An atlas is unloaded only if this scene does not use it, it is not in the static
        // Atlas.loadedAtlases set, and its flag at its ordinal in the manager's loadedAtlases is
        // clear; releaseScenesForAtlas runs before the unload.
        for (int length = (values = Atlas.values()).length, i = 0; i < length; ++i) {
            final Atlas atlas = values[i];
            if (!this.scene.atlasGroup.contains(atlas) && !Atlas.loadedAtlases.contains(atlas)) {
                if (!sceneManager.loadedAtlases.get(atlas.ordinal())) {
                    sceneManager.releaseScenesForAtlas(atlas);
                    if (this.application.game.assets.isLoaded(atlas)) {
                        this.application.game.assets.unloadAtlas(atlas);
                    }
                }
            }
        }
    }
    
    /**
     * Captures whatever processor is installed now; the next activate puts it back and clears the
     * saved copy.
     */
    public final void saveInputProcessor() {
        this.previousInput = Gdx.input.getInputProcessor();
    }
    
    public final void markActivated() {
        this.activated = true;
    }
    
    public final void markInactive() {
        this.activated = false;
    }
    
    public final boolean isCacheEnabled() {
        return this.cacheEnabled;
    }
    
    public final void enableCache() {
        this.cacheEnabled = true;
    }
    
    public final void disableCache() {
        this.cacheEnabled = false;
    }
    
    /**
     * Asks the asset manager to load each atlas in the scene's group and logs each request;
     * areAtlasesLoaded reports when all of them are in.
     */
    public final void requestAtlases() {
        final Atlas[] items = this.scene.atlasGroup.atlases;
        for (int length = items.length, i = 0; i < length; ++i) {
            final Atlas atlas = items[i];
            Gdx.app.log(new StringBuilder("SceneContext[").append(this.scene).append("]").toString(), new StringBuilder("Request loading atlas: ").append(atlas.path).toString());
            this.application.game.assets.loadAtlas(atlas);
        }
    }
    
    @Override
    public void reset() {
        this.scene = Scene.NONE;
        this.application = null;
        if (this.screen != null) {
            this.screen.dispose();
        }
        this.screen = null;
        this.previousInput = null;
        this.activated = false;
        this.cacheEnabled = true;
    }
}
