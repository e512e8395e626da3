/*
 * Each test writes a profile file holding one active player, restarts the game on it, and opens
 * Options through the main menu button. Slider values are the stored volume times 100, so checks
 * divide by 100 before comparing with the players and the profile. Tests click sliders, toggles
 * and buttons. They then check the music or sound player, the current profile, and the file read
 * back from disk. The sound test swaps in a Sound proxy that records the volume each play uses.
 */
package com.valretia.dragonscales.scenes;

import static com.valretia.GameDriver.click;
import static com.valretia.GameDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.JsonWriter;
import com.badlogic.gdx.utils.ObjectMap;
import com.valretia.GameDriver;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.audio.SoundPlayer;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;

/** The options scene as the program reaches it: a returning player, main menu Options. */
public class SceneOptionsTest {
    private GameDriver driver;
    private File profiles;

    /** A player saved with music 25%, sound 60% and the windowed choice, then the program (re)started on that home as Main does. */
    @Before
    public void startWithASavedPlayer() throws Exception {
        driver = new GameDriver();
        // The first game is disposed before the file is written and start runs afterward, so the
        // player is read at startup.
        driver.game.dispose();
        profiles = new File(GameHub.getDataPath() + driver.hub.saveFileName);
        User user = new User();
        user.setName("OPAL");
        user.setActive(true);
        user.setMusicVolume(0.25f);
        user.setSoundVolume(0.6f);
        user.setFullscreen(false);
        Array<User> saved = new Array<User>();
        saved.add(user);
        Json json = new Json(JsonWriter.OutputType.json);
        // Writes an Array of User as JSON, replacing any existing file because append is false.
        Gdx.files.absolute(profiles.getPath()).writeString(json.toJson(saved, Array.class, User.class), false);
        driver.start();
    }

    @After
    public void removeHome() throws Exception {
        driver.deleteHome();
    }

    private void render(int frames) {
        for (int frame = 0; frame < frames; frame++) {
            driver.frame();
        }
    }

    /** Main menu, its Options button. */
    private SceneOptions openOptions() {
        driver.renderUntil(Scene.MAINMENU);
        SceneMainMenu menu = driver.screen();
        click(menu.stage, menu.stage.getRoot().findActor("btnOptions"));
        driver.renderUntil(Scene.OPTIONS);
        return driver.screen();
    }

    private static Actor find(SceneOptions options, String name) {
        return options.stage.getRoot().findActor(name);
    }

    private User savedPlayer() {
        // Rereads the file on each call, so assertions see what was saved rather than the
        // in-memory profile.
        Array<?> saved = new Json().fromJson(Array.class, User.class, Gdx.files.absolute(profiles.getPath()));
        return (User) saved.first();
    }

    @Test
    public void theScreenShowsTheCurrentValuesAndTheMusicVolumeStaysAfterReopeningAndARestart() {
        SceneOptions options = openOptions();
        assertEquals(25f, options.musicVolumeSlider.getValue(), 0f);
        assertEquals(60f, options.soundVolumeSlider.getValue(), 0f);
        assertTrue(options.windowedToggle.isChecked());
        assertFalse(options.fullscreenToggle.isChecked());

        Slider music = options.musicVolumeSlider;
        // A click at 80% of the width lands above 50. The exact value depends on the slider, so it
        // is read back rather than assumed.
        click(options.stage, music, music.getWidth() * 0.8f, music.getHeight() / 2);
        float volume = music.getValue() / 100f;
        assertTrue(music.getValue() > 50f);
        assertEquals(volume, driver.hub.musicPlayer.getVolume(), 0f);
        assertEquals(volume, driver.hub.userProfiles.getCurrentProfile().getMusicVolume(), 0f);

        click(options.stage, find(options, "btnGoBack"));
        driver.renderUntil(Scene.MAINMENU);
        options = openOptions();
        assertEquals(volume * 100f, options.musicVolumeSlider.getValue(), 0f);

        // A dispose and restart checks that the music volume is loaded back from the saved file.
        driver.game.dispose();
        driver.start();
        assertEquals(volume, driver.hub.musicPlayer.getVolume(), 0f);
        assertEquals(volume * 100f, openOptions().musicVolumeSlider.getValue(), 0f);
    }

    @Test
    public void theSoundSliderSetsTheVolumeThatTheTestButtonPlaysAt() throws Exception {
        List<Float> played = new ArrayList<Float>();
        // The test sound is replaced in the player's private sounds map by a proxy. The proxy
        // records the volume of each one-argument play call and returns 0 for long-returning
        // methods or null otherwise.
        Field sounds = SoundPlayer.class.getDeclaredField("sounds");
        sounds.setAccessible(true);
        @SuppressWarnings("unchecked")
        ObjectMap<String, Sound> loaded = (ObjectMap<String, Sound>) sounds.get(driver.hub.soundPlayer);
        loaded.put(RainbowSound.SoundTest.getPath(), (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(),
                new Class<?>[] {Sound.class}, (proxy, method, args) -> {
                    if (method.getName().equals("play") && args != null && args.length == 1) {
                        played.add((Float) args[0]);
                    }
                    return method.getReturnType() == long.class ? 0L : null;
                }));

        SceneOptions options = openOptions();
        Slider sound = options.soundVolumeSlider;
        // A click at 15% of the width moves the sound below its saved 60.
        click(options.stage, sound, sound.getWidth() * 0.15f, sound.getHeight() / 2);
        float volume = sound.getValue() / 100f;
        assertTrue(sound.getValue() < 60f);
        assertEquals(volume, driver.hub.soundPlayer.getVolume(), 0f);
        assertEquals(volume, driver.hub.userProfiles.getCurrentProfile().getSoundVolume(), 0f);

        click(options.stage, find(options, "btnSoundTest"));
        // Exactly one play must occur, and it must use the slider's volume.
        assertEquals(1, played.size());
        assertEquals(volume, played.get(0), 0f);
    }

    @Test
    public void fullscreenAndWindowedAreARadioPairStoredInThePlayersProfile() {
        SceneOptions options = openOptions();

        // Each toggle click must check one toggle, uncheck the other, and reach the saved file
        // immediately.
        click(options.stage, options.fullscreenToggle);
        assertTrue(options.fullscreenToggle.isChecked());
        assertFalse(options.windowedToggle.isChecked());
        assertTrue(driver.hub.userProfiles.getCurrentProfile().isFullscreen());
        assertTrue(savedPlayer().isFullscreen());

        click(options.stage, options.windowedToggle);
        assertTrue(options.windowedToggle.isChecked());
        assertFalse(options.fullscreenToggle.isChecked());
        assertFalse(driver.hub.userProfiles.getCurrentProfile().isFullscreen());
        assertFalse(savedPlayer().isFullscreen());
    }

    @Test
    public void creditsSlideUpOverAGreyOverlayAndCloseAndBackReturnsToTheMainMenu() {
        SceneOptions options = openOptions();
        assertFalse(shown(options.creditsGroup));
        assertFalse(shown(options.creditsOverlay));

        click(options.stage, find(options, "btnCredits"));
        assertTrue(shown(options.creditsOverlay));
        assertTrue(shown(options.creditsGroup));
        render(1);
        // One frame after opening, the credits group starts below -400 and slides to 0 within 30
        // more frames.
        assertTrue(options.creditsGroup.getY() < -400f);
        render(30);
        assertEquals(0f, options.creditsGroup.getY(), 0.01f);

        // Closing hides both the credits and the grey overlay without leaving Options.
        click(options.stage, find(options, "btnCloseCredits"));
        assertFalse(shown(options.creditsGroup));
        assertFalse(shown(options.creditsOverlay));

        click(options.stage, find(options, "btnGoBack"));
        driver.renderUntil(Scene.MAINMENU);
    }
}
