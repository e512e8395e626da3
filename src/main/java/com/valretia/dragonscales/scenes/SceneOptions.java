package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.valretia.osiki.actors.ColorOverlay;
import com.valretia.osiki.actors.LayoutGroup;
import com.valretia.osiki.actors.ToggleButton;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.app.IkiGame;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.scenes.IKIStageScreen;

public class SceneOptions extends IKIStageScreen {

    public Screen    screen;
    Slider musicVolumeSlider;
    Slider soundVolumeSlider;
    ToggleButton windowedToggle;
    ToggleButton fullscreenToggle;
    LayoutGroup creditsGroup;
    final ColorOverlay creditsOverlay;
    float soundVolumeMax;
    float musicVolumeMax;

    public SceneOptions(IkiApplicationListener application) {
        super(application);
        screen = null;

        new OptionsScene(data.layout, stage);
        creditsGroup = (LayoutGroup) stage.getRoot().findActor("groupCredits");
        creditsGroup.findActor("btnCloseCredits").addListener(new CloseCreditsListener(this));
        creditsGroup.setVisible(false);
        stage.getRoot().findActor("btnGoBack").addListener(new OptionsClickListener(this));
        musicVolumeSlider = (Slider) stage.getRoot().findActor("sliderMusicVolume");
        musicVolumeMax = musicVolumeSlider.getMaxValue();
        musicVolumeSlider.addListener(new MusicVolumeListener(this));
        soundVolumeSlider = (Slider) stage.getRoot().findActor("sliderSoundVolume");
        soundVolumeMax = soundVolumeSlider.getMaxValue();
        soundVolumeSlider.addListener(new OptionsVolumeListener(this));
        windowedToggle = (ToggleButton) stage.getRoot().findActor("toggleWindowed");
        fullscreenToggle = (ToggleButton) stage.getRoot().findActor("toggleFullscreen");

        windowedToggle.addListener(new WindowedToggleListener(this));
        fullscreenToggle.addListener(new FullscreenToggleListener(this));

        stage.getRoot().findActor("btnSoundTest").addListener(new SoundTestListener(this));
        stage.getRoot().findActor("btnCredits").addListener(new CreditsButtonListener(this));

        // Toggle layout hacks
        windowedToggle.translate(-445f, 0f);
        if (game.mobile) {
            windowedToggle.setVisible(false);
            fullscreenToggle.setVisible(false);
            stage.getRoot().findActor("imgDisplay").setVisible(false);
            stage.getRoot().findActor("imgWindowed").setVisible(false);
            stage.getRoot().findActor("imgFullscreen").setVisible(false);

            stage.getRoot().findActor("imgMusicVolume").translate(0f, 120f);
            stage.getRoot().findActor("imgSoundVolume").translate(0f, 120f);
            stage.getRoot().findActor("btnSoundTest").translate(0f, 120f);
            stage.getRoot().findActor("sliderSoundVolume").translate(0f, 120f);
            stage.getRoot().findActor("sliderMusicVolume").translate(0f, 120f);
            stage.getRoot().findActor("btnCredits").translate(0f, 120f);
        }

        super.onLoaded();
        creditsOverlay = new ColorOverlay(game.shapeRenderer, new Color(0.2f, 0.2f, 0.2f, 0.8f));
        stage.addActor(creditsOverlay);
        creditsOverlay.setVisible(false);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        stage.draw();
    }

    @Override
    public final void refresh() {
        super.refresh();
        windowedToggle.setChecked(IkiGame.isWindowed());
        fullscreenToggle.setChecked(!IkiGame.isWindowed());
        musicVolumeSlider.setValue(game.musicVolume.get() * musicVolumeMax);
        soundVolumeSlider.setValue(game.sounds.getVolume() * soundVolumeMax);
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
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
        super.hide();
    }

    void hideCredits() {
        creditsGroup.setVisible(false);
        creditsOverlay.setVisible(false);
    }

    void goBack() {
        game.sceneManager.switchTo(Scene.MAINMENU);
    }

    // Dims the screen and slides the credits panel up from below
    void showCredits() {
        creditsOverlay.toFront();
        creditsOverlay.setVisible(true);
        creditsGroup.clearActions();
        creditsGroup.setY(0f);
        creditsGroup.toFront();
        creditsGroup.restore();
        creditsGroup.setVisible(true);
        creditsGroup.addAction(Actions.sequence(Actions.moveBy(0f, -500f),
                Actions.moveBy(0f, 500f, 0.5f, Interpolation.circleOut)));
    }

}
