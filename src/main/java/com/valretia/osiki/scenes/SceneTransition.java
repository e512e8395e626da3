/*
 * Screen that plays a fade-out step and then a fade-in step between two scene contexts, then pops
 * itself from the scene manager. setContexts must be called before refresh. refresh builds any
 * missing screens, refreshes the target when caching allows, marks it activated and removes the
 * input processor while the transition plays. render drives the current step and moves on when
 * that step reports finished.
 */
package com.valretia.osiki.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.utils.Array;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.a.IkiApplicationListener;

public class SceneTransition extends IKIScreen
{
    protected GameHub game;
    SceneContext fromContext;
    SceneContext toContext;
    IKIScreen fromScreen;
    IKIScreen toScreen;
    Array steps;
    int stepIndex;
    final float fraction = 0.4f;
    InputProcessor savedInput;
    
    public SceneTransition(final IkiApplicationListener ikiApplicationListener) {
        super(ikiApplicationListener);
        this.savedInput = null;
        this.game = ikiApplicationListener.game;
        final Array list = new Array();
        list.add(new FadeOutTransition(this));
        list.add(new FadeInTransition(this));
        this.fromScreen = null;
        this.toScreen = null;
        this.steps = list;
        this.stepIndex = 0;
    }
    
    public final void setContexts(final SceneContext fromContext, final SceneContext toContext) {
        this.fromContext = fromContext;
        this.toContext = toContext;
    }
    
    /**
     * Each frame advances and draws the current step with both screens; once the last step
     * finishes, stepIndex equals the step count and the transition pops itself.
     */
    @Override
    public void render(final float delta) {
        ((Transition)this.steps.get(this.stepIndex)).advance(delta);
        ((Transition)this.steps.get(this.stepIndex)).render(delta, this.fromScreen, this.toScreen);
        if (((Transition)this.steps.get(this.stepIndex)).isFinished()) {
            ++this.stepIndex;
            if (this.stepIndex >= this.steps.size) {
                Gdx.app.log("SCENE-TRANSITION", "Done. Return from transition.");
                this.game.sceneManager.popScene(this);
            }
        }
    }
    
    @Override
    public void resize(final int width, final int height) {
    }
    
    @Override
    public void show() {
    }
    
    @Override
    public void hide() {
    }
    
    @Override
    public final void refresh() {
        super.refresh();
        if (null == this.fromContext.screen) {
            this.fromContext.createScreen();
        }
        if (null == this.toContext.screen) {
            this.toContext.createScreen();
        }
        this.fromScreen = this.fromContext.screen;
        this.toScreen = this.toContext.screen;
        assert this.fromScreen != null && this.toScreen != null;
        // Because the target is marked activated here, its own activate later does not refresh it
        // a second time.
        if (this.toContext.isCacheEnabled()) {
            this.toScreen.refresh();
        }
        this.toContext.markActivated();
        // With no input processor installed, no input reaches either scene during the transition.
        Gdx.input.setInputProcessor(null);
        // Resetting the index and restarting every step lets the same transition object be played
        // again.
        this.stepIndex = 0;
        for (int i = 0; i < this.steps.size; ++i) {
            ((Transition)this.steps.get(i)).restart();
        }
    }
    
    @Override
    public void pause() {
    }
    
    @Override
    public void resume() {
    }
    
    @Override
    public void dispose() {
    }
}
