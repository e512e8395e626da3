package com.valretia.osiki.a;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.valretia.dragonscales.boards.LevelTimer;
import com.valretia.osiki.assets.AtlasLoader;
import com.valretia.osiki.assets.SkinLibrary;
import com.valretia.osiki.audio.MusicManager;
import com.valretia.osiki.audio.SoundPlayer;
import com.valretia.osiki.data.Languages;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.extra.Position;
import com.valretia.osiki.extra.PositionAccessor;
import com.valretia.osiki.particles.GameParticleManager;
import com.valretia.osiki.scenes.SceneManager;
import com.valretia.osiki.saves.SavedSceneManager;
import com.valretia.osiki.users.UserProfiles;

import java.io.File;

/**
 * GameHub is a centralized data structure that keeps the resources
 * and state shared between the different scenes.
 */
public class GameHub {


    public SpriteBatch batch;
    public SpriteBatch uiBatch;
    public ShapeRenderer shapeRenderer;

    public AtlasLoader assets;
    public SkinLibrary skinLoader;
    public SceneManager sceneManager;

    public UserProfiles userProfiles;
    public SavedSceneManager savedSceneManager;

    /**
     * Music player
     */
    public MusicManager musicPlayer;
    /**
     * Sound effects player
     */
    public SoundPlayer soundPlayer;

    public GameParticleManager particleManager;

    /**
     * Set when the system is Android or iOS.
     */
    public boolean mobile = false;
    public boolean ready = false;
    public boolean initializing = false;
    /**
     * When this variable is set, exit requests are routed through the
     * scene manager instead of closing the application right away.
     */
    public boolean trappingQuit = false;
    public boolean presentationSeen = false;
    public boolean itemsEnabled;
    public boolean debugEnabled = false;

    /**
     * When there is a need to mute the game (e.g. in case we lose the focus),
     * we mute the two, and record here what they were, in order to recover
     * something sane when asked
     */
    float savedMusicVolume = 1;
    float savedSoundVolume = 1;

    final float marginLarge = 40;
    final float marginSmall = 30;

    public final float designWidth = 1920;
    public final float designHeight = 1200;
    /**
     * 1/48 is about 0.0208 s per step; the slow step of 1/40 is 0.025 s.
     */
    public final float frameStep = 1 / 48f;
    public final float frameStepSlow = 1 / 40f;
    public Languages language = Languages.ENGLISH;
    /**
     * True if all volumes are supposed to be at 0
     */
    boolean volumesMuted = false;

    /**
     * Static window size, used by setWindowed when it leaves fullscreen; by default 1920 x 1200.
     */
    public static int windowWidth = 1920, windowHeight = 1200;

    /**
     * getDataPath is static and repeats ".dragonscales" and "10" as literals, so these two fields
     * must be changed together with it.
     */
    private final String dataFolder = ".dragonscales";
    /**
     * Application data subfolder.
     */
    public final String versionFolder = "10";

    public final String saveFileName = "dragonscales.iki";


    /**
     * Starts as NULL_TIMER, so pauseTimer and releaseTimer never see a null timer before a level
     * supplies one.
     */
    LevelTimer levelTimer = LevelTimer.NULL_TIMER;

    /**
     * Initialization is separated from construction, because we need to
     * do this at the beginning of the create() method, while construction
     * will be done before, in some super-early stage.
     */
    public final void init(IkiApplicationListener application) {

        // Worked out first, because the SoundPlayer below is built with this flag.
        mobile = Gdx.app.getType() == Application.ApplicationType.Android
                || Gdx.app.getType() == Application.ApplicationType.iOS;
        initializing = false;

        // The accessor must be registered before any tween on a Position starts.
        Tween.registerAccessor(Position.class, new PositionAccessor());

        // Prepare generic graphic resources
        batch = new SpriteBatch();
        uiBatch = new SpriteBatch();
        shapeRenderer = new ShapeRenderer();
        // Standard alpha blending: result = source * sourceAlpha + destination * (1 -
        // sourceAlpha). A 0.25 alpha pixel keeps 75% of what lies under it.
        Gdx.gl.glEnable(GL20.GL_BLEND);
        Gdx.gl.glBlendFunc(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);

        // Preload assets and skins
        assets = new AtlasLoader();
        skinLoader = new SkinLibrary(application);

        // Initialize scene manager
        sceneManager = new SceneManager(application);

        // Settings
        savedSceneManager = new SavedSceneManager(application);

        // Create default sound and music objects.
        soundPlayer = new SoundPlayer(mobile);
        musicPlayer = new MusicManager();

        // Particle manager
        particleManager = new GameParticleManager(application);

        // Load user profiles
        userProfiles = new UserProfiles(application);
        // Profiles must be loaded before the current one can be restored.
        userProfiles.loadProfiles();
        userProfiles.restoreCurrentProfile();
    }

    /**
	 * Dispose of all resources held by the hub.
	 *
	 */
    public final void dispose() {
        // Every field is dereferenced here, so init must have run first, or this throws
        // NullPointerException.
        particleManager.clearPools();
        sceneManager.disposeScenes();
        SavedSceneManager.reset();

        skinLoader.clearSkins();

        batch.dispose();
        uiBatch.dispose();
        shapeRenderer.dispose();
        assets.dispose();

        musicPlayer.dispose();
        soundPlayer.dispose();
        userProfiles.dispose();
    }

    /**
     * Static, so it cannot read dataFolder or versionFolder. On Linux with user.home "/home/u" it
     * returns "/home/u/.dragonscales/10/". The result always ends with a separator.
     */
    public static String getDataPath() {
        switch (Gdx.app.getType()) {
            case Desktop:
            case HeadlessDesktop: {
                String commonPath = null;
                String osName = System.getProperty("os.name").toUpperCase();
                // The name is uppercased first, so "Windows 10" and "Mac OS X" match on "WIN" and
                // "MAC".
                if (osName.contains("WIN")) {
                    // We store data in a Windows machine
                    commonPath = System.getenv("APPDATA");
                } else if (osName.contains("MAC")) {
                    // We are on a Mac!
                    commonPath = System.getProperty("user.home") + "/Library/Application Support";
                } else if (osName.contains("NUX")) {
                    // Linux
                    commonPath = System.getProperty("user.home");
                } else {
                    // I don't know, let's use the current working directory
                    commonPath = System.getProperty("user.dir");
                }

                // Append the application subfolder
                return commonPath + File.separator +
                        ".dragonscales" + File.separator + "10" + File.separator;
            }
            case Android:
            case iOS: {
                // We are using an Android or iOS device.
                // Store the data in a file in the local data directory
                if (Gdx.files.isLocalStorageAvailable()) {
                    return Gdx.files.getLocalStoragePath();
                } else {
                    return Gdx.files.getLocalStoragePath();
                }
            }
            // Any other application type falls back to the external storage path.
            default:
                return Gdx.files.getExternalStoragePath();
        }
    }

    /**
     * Only the in-memory profile is changed here; saveProfiles is not called, so the value reaches
     * disk only when something else saves.
     */
    public final void setMusicVolume(float value) {
        musicPlayer.setVolume(value);
        // Store the value in the current user's profile
        if (userProfiles.getCurrentProfile() != null) {
            userProfiles.getCurrentProfile().setMusicVolume(value);
        }
    }

    public final void setSoundVolume(float value) {
        soundPlayer.setVolume(value);
        // Store the value in the current user's profile
        if (userProfiles.getCurrentProfile() != null) {
            userProfiles.getCurrentProfile().setSoundVolume(value);
        }
    }

    /**
     * Quickly mute everything, saving the previous state, so it can be reused.
     *
     */
    public final void muteVolumes() {
        // Without this guard, a second mute would overwrite the saved volumes with the 0 set by
        // the first one.
        if (volumesMuted) {
            // Nothing to do, everything is already muted
            return;
        }
        // Sound is disabled before its volume is read and zeroed, so nothing plays in between.
        soundPlayer.setEnabled(false);
        savedSoundVolume = soundPlayer.getVolume();
        soundPlayer.setVolume(0);
        savedMusicVolume = musicPlayer.getVolume();
        musicPlayer.setVolume(0);
        volumesMuted = true;
    }

    /**
     * Quickly restore volumes, after a previous call to {@code muteVolumes}
     *
     */
    public final void restoreVolumes() {
        // Restores only what muteVolumes saved. Without a prior mute, there are no saved values to
        // return to.
        if (!volumesMuted) {
            return; // Do nothing, everything is fine
        }
        soundPlayer.setVolume(savedSoundVolume);
        soundPlayer.setEnabled(true);
        musicPlayer.setVolume(savedMusicVolume);
        volumesMuted = false;
    }

    /**
     * Play a pattern sound, useful interactively to tell the user what he is changing.
     *
     */
    public final void playTestSound() {
        soundPlayer.play(RainbowSound.SoundTest);
    }

    public final void releaseTimer() {
        levelTimer.release();
    }

    public final void pauseTimer() {
        levelTimer.hold();
    }

    /**
     * A timer set here is not put on hold, even if focus is already lost.
     */
    public final void setLevelTimer(LevelTimer value) {
        this.levelTimer = value;
    }

    /**
     * Reports the current display state, not the choice stored in the profile.
     */
    public static boolean isWindowed() {
        return !Gdx.graphics.isFullscreen();
    }

    public final void setWindowed() {
        // The choice is stored even when the platform cannot change display mode, and even when
        // the mode already matches.
        if (userProfiles.getCurrentProfile() != null) {
            // Save this choice for the current user
            Gdx.app.log("GAMEHUB", "Storing windowed choice for current user");
            userProfiles.getCurrentProfile().setFullscreen(false);
            userProfiles.saveProfiles();
        }
        if (!Gdx.graphics.supportsDisplayModeChange()) {
            return;
        }

        if (!Gdx.graphics.isFullscreen()) {
            return;
        }
        Gdx.graphics.setWindowedMode(GameHub.windowWidth, GameHub.windowHeight);
    }

    public final void setFullscreen() {
        if (userProfiles.getCurrentProfile() != null) {
            // Save this choice for the current user
            Gdx.app.log("GAMEHUB", "Storing fullscreen choice for current user");
            userProfiles.getCurrentProfile().setFullscreen(true);
            userProfiles.saveProfiles();
        }
        if (!Gdx.graphics.supportsDisplayModeChange()) {
            return;
        }

        if (Gdx.graphics.isFullscreen()) {
            return;
        }
        // Goes fullscreen at the current display mode of the monitor.
        Gdx.graphics.setFullscreenMode(Gdx.graphics.getDisplayMode());
    }

    public final void requestExit() {
        Gdx.app.log("GAMEHUB", "Request to GameHub to definitively close the game. TrappingQuit: " + trappingQuit);
        // On desktop this reaches DesktopApplication.exit, which routes the request to the game
        // while quit is trapped, so the window may stay open.
        Gdx.app.exit();
    }

    public final void switchUser(String name) {
        Gdx.app.log("GAMEHUB", "We are going to play as user " + name);
        userProfiles.selectProfile(name);
        // Assertions run only with -ea; the null check below covers runs without them, and no
        // scene is pushed.
        assert userProfiles.getCurrentProfile() != null;
        if (userProfiles.getCurrentProfile() == null) {
            // Abort loading. This is very wrong.
            return;
        }
        // Reset the mute state for the new user
        volumesMuted = false;

        // Load last user position
        Scene lastScene = userProfiles.getCurrentProfile().getSavedWhere();
        // Scene.NONE marks a profile with no saved position.
        if (lastScene == Scene.NONE) {
            // No saved scene, start from the first one
            lastScene = sceneManager.getFirstScene();
        }
        assert lastScene != Scene.NONE;
        sceneManager.pushScene(lastScene);
    }
}
