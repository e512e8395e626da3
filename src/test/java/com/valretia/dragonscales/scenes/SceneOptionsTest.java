package com.valretia.dragonscales.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.ObjectMap;
import com.valretia.HeadlessGdx;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.audio.SoundPlayer;
import com.valretia.osiki.data.IkiGame;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;

/** The options scene as the program reaches it: a returning player, main menu Options. */
public class SceneOptionsTest {
    private File profiles;
    private IkiGame game;
    private GameHub hub;

    /** A player saved with music 25%, sound 60% and the windowed choice, then the program started as Main does. */
    @Before
    public void startWithASavedPlayer() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("sceneoptions").toFile().getAbsolutePath());
        HeadlessGdx.start();
        Field delta = MockGraphics.class.getDeclaredField("deltaTime");
        delta.setAccessible(true);
        delta.setFloat(Gdx.graphics, 1 / 30f);
        profiles = new File(GameHub.getDataPath() + new GameHub().saveFileName);
        User user = new User();
        user.setName("OPAL");
        user.setActive(true);
        user.setMusicVolume(0.25f);
        user.setSoundVolume(0.6f);
        user.setFullscreen(false);
        Array<User> saved = new Array<User>();
        saved.add(user);
        Json json = new Json(JsonWriter.OutputType.json);
        Gdx.files.absolute(profiles.getPath()).writeString(json.toJson(saved, Array.class, User.class), false);
        start();
    }

    @After
    public void forgetThePlayer() {
        profiles.delete();
    }

    private void start() {
        game = new IkiGame();
        game.create();
        hub = game.game;
    }

    private void renderUntil(Scene scene) {
        for (int frame = 0; frame < 3000 && hub.sceneManager.getCurrentScene() != scene; frame++) {
            game.render();
            HeadlessGdx.runPosted();
        }
        assertEquals(scene, hub.sceneManager.getCurrentScene());
    }

    private void render(int frames) {
        for (int frame = 0; frame < frames; frame++) {
            game.render();
            HeadlessGdx.runPosted();
        }
    }

    private Object currentScreen() throws Exception {
        Field screen = IkiApplicationListener.class.getDeclaredField("screen");
        screen.setAccessible(true);
        return screen.get(game);
    }

    private static boolean shown(Actor actor) {
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.isVisible()) {
                return false;
            }
        }
        return actor.getStage() != null;
    }

    /** A left press and release where the player sees the actor, at a fraction of its width. */
    private static void click(Stage stage, Actor actor, float across) {
        assertTrue(actor.getName() + " shown", shown(actor));
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() * across, actor.getHeight() / 2));
        Actor hit = stage.hit(at.x, at.y, true);
        assertTrue(actor.getName() + " hit", hit != null && hit.isDescendantOf(actor));
        for (InputEvent.Type type : new InputEvent.Type[] {InputEvent.Type.touchDown, InputEvent.Type.touchUp}) {
            InputEvent event = new InputEvent();
            event.setType(type);
            event.setStage(stage);
            event.setStageX(at.x);
            event.setStageY(at.y);
            event.setButton(Input.Buttons.LEFT);
            hit.fire(event);
        }
    }

    private static void click(Stage stage, Actor actor) {
        click(stage, actor, 0.5f);
    }

    /** Main menu, its Options button. */
    private SceneOptions openOptions() throws Exception {
        renderUntil(Scene.MAINMENU);
        SceneMainMenu menu = (SceneMainMenu) currentScreen();
        click(menu.stage, menu.stage.getRoot().findActor("btnOptions"));
        renderUntil(Scene.OPTIONS);
        return (SceneOptions) currentScreen();
    }

    private static Actor find(SceneOptions options, String name) {
        return options.stage.getRoot().findActor(name);
    }

    private User savedPlayer() {
        Array<?> saved = new Json().fromJson(Array.class, User.class, Gdx.files.absolute(profiles.getPath()));
        return (User) saved.first();
    }

    @Test
    public void theScreenShowsTheCurrentValuesAndTheMusicVolumeStaysAfterReopeningAndARestart() throws Exception {
        SceneOptions options = openOptions();
        assertEquals(25f, options.musicVolumeSlider.getValue(), 0f);
        assertEquals(60f, options.soundVolumeSlider.getValue(), 0f);
        assertTrue(options.windowedToggle.isChecked());
        assertFalse(options.fullscreenToggle.isChecked());

        Slider music = options.musicVolumeSlider;
        click(options.stage, music, 0.8f);
        float volume = music.getValue() / 100f;
        assertTrue(music.getValue() > 50f);
        assertEquals(volume, hub.musicVolume.getVolume(), 0f);
        assertEquals(volume, hub.userProfiles.getCurrentProfile().getMusicVolume(), 0f);

        click(options.stage, find(options, "btnGoBack"));
        renderUntil(Scene.MAINMENU);
        options = openOptions();
        assertEquals(volume * 100f, options.musicVolumeSlider.getValue(), 0f);

        game.dispose();
        start();
        assertEquals(volume, hub.musicVolume.getVolume(), 0f);
        assertEquals(volume * 100f, openOptions().musicVolumeSlider.getValue(), 0f);
    }

    @Test
    public void theSoundSliderSetsTheVolumeThatTheTestButtonPlaysAt() throws Exception {
        List<Float> played = new ArrayList<Float>();
        Field sounds = SoundPlayer.class.getDeclaredField("sounds");
        sounds.setAccessible(true);
        @SuppressWarnings("unchecked")
        ObjectMap<String, Sound> loaded = (ObjectMap<String, Sound>) sounds.get(hub.soundVolume);
        loaded.put(RainbowSound.SoundTest.getPath(), (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(),
                new Class<?>[] {Sound.class}, (proxy, method, args) -> {
                    if (method.getName().equals("play") && args != null && args.length == 1) {
                        played.add((Float) args[0]);
                    }
                    return method.getReturnType() == long.class ? 0L : null;
                }));

        SceneOptions options = openOptions();
        Slider sound = options.soundVolumeSlider;
        click(options.stage, sound, 0.15f);
        float volume = sound.getValue() / 100f;
        assertTrue(sound.getValue() < 60f);
        assertEquals(volume, hub.soundVolume.getVolume(), 0f);
        assertEquals(volume, hub.userProfiles.getCurrentProfile().getSoundVolume(), 0f);

        click(options.stage, find(options, "btnSoundTest"));
        assertEquals(1, played.size());
        assertEquals(volume, played.get(0), 0f);
    }

    @Test
    public void fullscreenAndWindowedAreARadioPairStoredInThePlayersProfile() throws Exception {
        SceneOptions options = openOptions();

        click(options.stage, options.fullscreenToggle);
        assertTrue(options.fullscreenToggle.isChecked());
        assertFalse(options.windowedToggle.isChecked());
        assertTrue(hub.userProfiles.getCurrentProfile().isFullscreen());
        assertTrue(savedPlayer().isFullscreen());

        click(options.stage, options.windowedToggle);
        assertTrue(options.windowedToggle.isChecked());
        assertFalse(options.fullscreenToggle.isChecked());
        assertFalse(hub.userProfiles.getCurrentProfile().isFullscreen());
        assertFalse(savedPlayer().isFullscreen());
    }

    @Test
    public void creditsSlideUpOverAGreyOverlayAndCloseAndBackReturnsToTheMainMenu() throws Exception {
        SceneOptions options = openOptions();
        assertFalse(shown(options.creditsGroup));
        assertFalse(shown(options.creditsOverlay));

        click(options.stage, find(options, "btnCredits"));
        assertTrue(shown(options.creditsOverlay));
        assertTrue(shown(options.creditsGroup));
        render(1);
        assertTrue(options.creditsGroup.getY() < -400f);
        render(30);
        assertEquals(0f, options.creditsGroup.getY(), 0.01f);

        click(options.stage, find(options, "btnCloseCredits"));
        assertFalse(shown(options.creditsGroup));
        assertFalse(shown(options.creditsOverlay));

        click(options.stage, find(options, "btnGoBack"));
        renderUntil(Scene.MAINMENU);
    }
}
