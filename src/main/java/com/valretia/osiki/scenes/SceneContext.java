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
    public IkiApplicationListener context;
    public IKIScreen screen;
    InputProcessor previousInput;
    boolean activated;
    boolean cacheEnabled;
    
    public SceneContext() {
        super();
        this.screen = null;
        this.scene = Scene.NONE;
        this.context = null;
        this.screen = null;
        this.previousInput = null;
        this.activated = false;
        this.cacheEnabled = true;
    }
    
    public final void bind(final Scene scene, final IkiApplicationListener context) {
        this.scene = scene;
        this.context = context;
        this.screen = null;
        this.previousInput = null;
        this.activated = false;
        this.cacheEnabled = true;
    }
    
    public final void createScreen() {
        if (this.screen != null) {
            return;
        }
        this.screen = this.scene.createScene(this.context);
    }
    
    public final boolean areAtlasesLoaded() {
        final SceneContext sceneContext = this;
        final Atlas[] items = sceneContext.scene.atlasGroup.atlases;
        for (int length = items.length, i = 0; i < length; ++i) {
            final Atlas atlas = items[i];
            if (!sceneContext.context.game.assets.isLoaded(atlas)) {
                Gdx.app.log(new StringBuilder("SceneContext[").append(sceneContext.scene).append("]").toString(), new StringBuilder("Atlas not loaded: ").append(atlas.path).toString());
                return false;
            }
        }
        return true;
    }
    
    public final void activate(final SceneManager sceneManager) {
        assert this.areAtlasesLoaded();
        final SceneContext sceneContext = this;
        Gdx.input.setInputProcessor(sceneContext.previousInput);
        sceneContext.previousInput = null;
        sceneContext.createScreen();
        if (sceneManager.registeredScenes.contains(sceneContext.scene)) {
            sceneContext.loadAtlases(sceneManager);
        }
        if (!sceneContext.activated) {
            sceneContext.activated = true;
            if (sceneContext.cacheEnabled) {
                sceneContext.screen.refresh();
            }
        }
    }
    
    // Unloads the loaded atlases that this scene does not need and that are not kept.
    private void loadAtlases(final SceneManager sceneManager) {
        assert sceneManager.registeredScenes.contains(this.scene);
        sceneManager.updateLoadedAtlases();
        final Atlas[] values;
        for (int length = (values = Atlas.values()).length, i = 0; i < length; ++i) {
            final Atlas atlas = values[i];
            if (!this.scene.atlasGroup.contains(atlas) && !Atlas.loadedAtlases.contains(atlas)) {
                if (!sceneManager.loadedAtlases.get(atlas.ordinal())) {
                    sceneManager.releaseScenesForAtlas(atlas);
                    if (this.context.game.assets.isLoaded(atlas)) {
                        this.context.game.assets.unloadAtlas(atlas);
                    }
                }
            }
        }
    }
    
    public final void saveInputProcessor() {
        final SceneContext sceneContext = this;
        sceneContext.previousInput = Gdx.input.getInputProcessor();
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
    
    public final void requestAtlases() {
        final SceneContext sceneContext = this;
        final Atlas[] items = sceneContext.scene.atlasGroup.atlases;
        for (int length = items.length, i = 0; i < length; ++i) {
            final Atlas atlas = items[i];
            Gdx.app.log(new StringBuilder("SceneContext[").append(sceneContext.scene).append("]").toString(), new StringBuilder("Request loading atlas: ").append(atlas.path).toString());
            sceneContext.context.game.assets.loadAtlas(atlas);
        }
    }
    
    @Override
    public void reset() {
        this.scene = Scene.NONE;
        this.context = null;
        if (this.screen != null) {
            this.screen.dispose();
        }
        this.screen = null;
        this.previousInput = null;
        this.activated = false;
        this.cacheEnabled = true;
    }
}
