/*
 * Builds the options screen from OptionsLayout, then looks up its named actors and attaches
 * listeners for going back, music and sound volume, windowed or fullscreen display, a sound test
 * and a credits panel. refresh copies the current display mode and the audio players' volumes into
 * the toggles and sliders. showCredits and hideCredits switch a dimming overlay and the credits
 * group together. On mobile the display controls are hidden and the remaining controls move up.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.valretia.osiki.actors.ColorRectActor;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.AtlasButton;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.scenes.IKIStageScreen;

public class SceneOptions extends IKIStageScreen {

    public Screen    screen;
    Slider musicVolumeSlider;
    Slider soundVolumeSlider;
    AtlasButton windowedToggle;
    AtlasButton fullscreenToggle;
    TouchCatchGroup creditsGroup;
    final ColorRectActor creditsOverlay;
    float soundVolumeMax;
    float musicVolumeMax;

    public SceneOptions(IkiApplicationListener application) {
        super(application);
        screen = null;

        // The layout must be built into the stage first, because every findActor lookup below
        // reads actors it created, and libGDX returns null for a name it cannot find.
        new OptionsLayout(hub, stage);
        creditsGroup = stage.getRoot().findActor("groupCredits");
        creditsGroup.findActor("btnCloseCredits").addListener(new CloseCreditsListener(this));
        creditsGroup.setVisible(false);
        stage.getRoot().findActor("btnGoBack").addListener(new OptionsGoBackListener(this));
        musicVolumeSlider = stage.getRoot().findActor("sliderMusicVolume");
        // Each slider's maximum is cached once so refresh can turn a player's volume into slider
        // units.
        musicVolumeMax = musicVolumeSlider.getMaxValue();
        musicVolumeSlider.addListener(new OptionsMusicListener(this));
        soundVolumeSlider = stage.getRoot().findActor("sliderSoundVolume");
        soundVolumeMax = soundVolumeSlider.getMaxValue();
        soundVolumeSlider.addListener(new OptionsSoundListener(this));
        windowedToggle = stage.getRoot().findActor("toggleWindowed");
        fullscreenToggle = stage.getRoot().findActor("toggleFullscreen");

        windowedToggle.addListener(new WindowedToggleListener(this));
        fullscreenToggle.addListener(new FullscreenToggleListener(this));

        stage.getRoot().findActor("btnSoundTest").addListener(new SoundTestListener(this));
        stage.getRoot().findActor("btnCredits").addListener(new CreditsButtonListener(this));

        // Toggle layout hacks
        windowedToggle.moveBy(-445f, 0f);
        // On mobile the display-mode toggles and their images are hidden, and the volume images,
        // both sliders, the sound test and the credits button each move up 120 units to close the
        // gap.
        if (hub.mobile) {
            windowedToggle.setVisible(false);
            fullscreenToggle.setVisible(false);
            stage.getRoot().findActor("imgDisplay").setVisible(false);
            stage.getRoot().findActor("imgWindowed").setVisible(false);
            stage.getRoot().findActor("imgFullscreen").setVisible(false);

            stage.getRoot().findActor("imgMusicVolume").moveBy(0f, 120f);
            stage.getRoot().findActor("imgSoundVolume").moveBy(0f, 120f);
            stage.getRoot().findActor("btnSoundTest").moveBy(0f, 120f);
            stage.getRoot().findActor("sliderSoundVolume").moveBy(0f, 120f);
            stage.getRoot().findActor("sliderMusicVolume").moveBy(0f, 120f);
            stage.getRoot().findActor("btnCredits").moveBy(0f, 120f);
        }

        super.onLoaded();
        // A grey rectangle at 0.8 alpha, added after the layout so it starts above the layout
        // actors in draw order; it stays hidden until showCredits.
        creditsOverlay = new ColorRectActor(hub.shapeRenderer, new Color(0.2f, 0.2f, 0.2f, 0.8f));
        stage.addActor(creditsOverlay);
        creditsOverlay.setVisible(false);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The step is capped at 1/30 s, so after a 0.2 s stall the actions advance only about
        // 0.033 s instead of jumping ahead; the frame time is read from Gdx.graphics.
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        stage.draw();
    }

    @Override
    public final void refresh() {
        super.refresh();
        // Both toggles are set from the same isWindowed value, so exactly one of them is checked.
        windowedToggle.setChecked(GameHub.isWindowed());
        fullscreenToggle.setChecked(!GameHub.isWindowed());
        // The volume times the cached maximum gives the slider position; for example, a volume of
        // 0.5 on a slider whose maximum is 10 sets it to 5.
        musicVolumeSlider.setValue(hub.musicPlayer.getVolume() * musicVolumeMax);
        soundVolumeSlider.setValue(hub.soundPlayer.getVolume() * soundVolumeMax);
    }

    @Override
    public final void onLoaded() {
        super.onLoaded();
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
    }

    @Override
    public void show() {
        super.show();
        // Input is routed to this stage each time the screen is shown, so its buttons and sliders
        // receive touches.
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
        super.hide();
    }

    void hideCredits() {
        // The panel and its dimming overlay are hidden together, undoing showCredits.
        creditsGroup.setVisible(false);
        creditsOverlay.setVisible(false);
    }

    void goBack() {
        hub.sceneManager.pushScene(Scene.MAINMENU);
    }

    // Dims the screen and slides the credits panel up from below
    void showCredits() {
        // The overlay is brought to the front first and the group after it, so the panel draws
        // above the dimming.
        creditsOverlay.toFront();
        creditsOverlay.setVisible(true);
        // Clearing pending actions and resetting Y to 0 makes every opening start from the same
        // place, even if a previous slide was still running.
        creditsGroup.clearActions();
        creditsGroup.setY(0f);
        creditsGroup.toFront();
        creditsGroup.restore();
        creditsGroup.setVisible(true);
        // The group jumps 500 units down at once, then slides back to Y 0 over 0.5 s with a
        // circle-out ease.
        creditsGroup.addAction(Actions.sequence(Actions.moveBy(0f, -500f),
                Actions.moveBy(0f, 500f, 0.5f, Interpolation.circleOut)));
    }

}
