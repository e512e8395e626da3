/*
 * Shows a level timer as a vertical moon bar in the HUD. The constructor takes the bar's
 * background and fill images from the hud group and wraps the fill in two cropped actors:
 * fillView, which is visible, and overlay, which is hidden; both start empty. Once registered with
 * a timer's dispatcher, onPayload stores that timer, and state changes then set the fill height
 * from the timer's remaining fraction. When the timer's interval is increased, the overlay tweens
 * from the old height to the new one before ShowTimerFill runs. onEvent removes this group from
 * its parent, and hide removes fillView and hides the background.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.dragonscales.a.ShaderHolder;
import com.valretia.osiki.actors.CroppedDrawableActor;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.HeightFractionTweenAction;

/**
 * Timer view associated with game state level timer.
 */
public class LevelTimerView extends TouchCatchGroup implements BoardEventListener {
    /**
     * Stays null until onPayload runs, so state changes arriving before registration would fail.
     */
    protected LevelTimer timer = null;
    private final ShaderHolder shaderHolder;
    public CroppedDrawableActor fillView;
    public CroppedDrawableActor overlay;
    private float lastDuration;

    @Override
    public final void onPayload(EventDispatcher payload) {
        // The dispatcher passed in must be a LevelTimer, or the cast throws.
        timer = (LevelTimer) payload;
        lastDuration = this.timer.getDuration();
    }

    @Override
    public final void onEvent() {
        remove();
    }

    public LevelTimerView(Group hud, ShaderHolder shaderHolder) {
        // The hud group must contain actors with these names, since findActor returns null
        // otherwise and the next calls would throw.
        Image bg = hud.findActor("imgMoonbarBg");
        bg.setVisible(true);
        Image imgFill = hud.findActor("imgMoonbarFill");
        fillView = new CroppedDrawableActor(imgFill);
        hud.addActor(fillView);
        imgFill.setVisible(false);
        fillView.setVisible(true);
        fillView.setHeightFraction(0f);
        bg.setPosition(1710f, 370f);
        // The fill sits at a fixed offset from the background, and the overlay later takes the
        // same position so the two bars line up exactly.
        fillView.setPosition(bg.getX() + 30f, bg.getY() + 38f);
        fillView.toFront();
        overlay = new CroppedDrawableActor(imgFill);
        hud.addActor(overlay);
        overlay.setVisible(false);
        overlay.setHeightFraction(0f);
        overlay.setPosition(fillView.getX(), fillView.getY());
        // Bringing the background to the front last draws it above both fill actors.
        bg.toFront();

        this.shaderHolder = shaderHolder;
        assert shaderHolder != null;
        // The assert only runs when assertions are enabled, so this check still logs a null holder
        // in normal runs.
        if (null == shaderHolder) {
            Gdx.app.log("LevelTimerView", "ERROR: SFX for LevelViewTimer is null.");
        }
    }

    private void refreshFill() {
        fillView.setHeightFraction(timer.getRemainingFraction());
    }

    public final void hide(Group hud) {
        fillView.remove();
        final Image bg = hud.findActor("imgMoonbarBg");
        bg.setVisible(false);
    }

    @Override
    public final void onStateChange(Enum stateChange) {
        LevelTimer.Operation operation = (LevelTimer.Operation) stateChange;
        switch (operation) {
            case INTERVAL_INCREASED:
                lastDuration = timer.getDuration();
                // The overlay keeps the old height while the hidden fillView jumps to the new
                // fraction, and that fraction becomes the tween's target.
                overlay.setHeightFraction(fillView.getHeightFraction());
                fillView.setHeightFraction(timer.getRemainingFraction());
                fillView.setVisible(false);
                // Clears any running tween so a second increase during an animation starts from
                // the overlay's current state.
                overlay.clearActions();
                overlay.addAction(Actions.sequence(
                        Actions.show(),
                        HeightFractionTweenAction.tweenTo(fillView.getHeightFraction(), Interpolation.pow2Out),
                        Actions.run(new ShowTimerFill(this))));
                break;
            case START:
                // START only activates the shader holder, and STOP changes nothing on screen.
                shaderHolder.activate();
                break;
            case STOP:
                break;
            case UPDATE:
                refreshFill();
                break;
            // END redraws the fill one last time, in the same way as UPDATE.
            case END:
                refreshFill();
                break;
        }
    }

}
