package com.valretia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.IkiGame;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.scenes.IKIScreen;

/** Test support: the program started headless as Main starts it, its profiles under a temporary home, driven frame by frame. */
public final class GameDriver {
    public final File home;
    public IkiGame game;
    public GameHub hub;

    public GameDriver() throws IOException {
        home = Files.createTempDirectory("dragonscales").toFile();
        start();
    }

    /** (Re)starts the program on the same home. */
    public void start() {
        // Set before each start, so the profiles go under the temporary home.
        System.setProperty("user.home", home.getAbsolutePath());
        HeadlessGdx.start();
        // Reset on every start because the headless application is created only once, so an exit
        // requested in an earlier run does not carry over.
        HeadlessGdx.exitRequested = false;
        game = new IkiGame();
        game.create();
        hub = game.game;
    }

    public void deleteHome() throws IOException {
        try (Stream<Path> files = Files.walk(home.toPath())) {
            // Reverse order deletes the files before their directories, because a directory must
            // be empty to be deleted.
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    /** One frame of 1/30 s, with what was posted to the application. */
    public void frame() {
        HeadlessGdx.frame(game, 1 / 30f);
    }

    /** Renders until the scene is on top (at most 100 s of play, and at least 30 s of real time for the atlases loading meanwhile). */
    public void renderUntil(Scene scene) {
        // Gives up only when both limits have passed: 3000 frames, which is 100 s at 1/30 s, and
        // 30 s of real time.
        long deadline = System.nanoTime() + 30_000_000_000L;
        for (int frame = 0; (frame < 3000 || System.nanoTime() < deadline) && hub.sceneManager.getCurrentScene() != scene; frame++) {
            frame();
        }
        assertEquals(scene, hub.sceneManager.getCurrentScene());
    }

    /** Renders until the condition holds (at most 4 s of play). */
    public void renderUntil(BooleanSupplier condition) {
        // 120 frames at 1/30 s is 4 s of play.
        for (int frame = 0; frame < 120 && !condition.getAsBoolean(); frame++) {
            frame();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The screen the application renders. */
    @SuppressWarnings("unchecked")
    public <T extends IKIScreen> T screen() {
        try {
            // The screen field is read by reflection. The cast to T is unchecked, so a wrong type
            // fails where the caller uses it.
            Field screen = IkiApplicationListener.class.getDeclaredField("screen");
            screen.setAccessible(true);
            return (T) screen.get(game);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean shown(Actor actor) {
        // An actor is shown only when it and every ancestor are visible and it sits on a stage.
        for (Actor a = actor; a != null; a = a.getParent()) {
            if (!a.isVisible()) {
                return false;
            }
        }
        return actor.getStage() != null;
    }

    public static void click(Stage stage, Actor actor) {
        click(stage, actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /** A left click where the player sees the actor: what the stage hits there gets the press and the release. */
    public static void click(Stage stage, Actor actor, float x, float y) {
        assertTrue(actor.getName() + " shown", shown(actor));
        // The hit test runs where the player would click, so an actor covered by another fails the
        // assertion.
        Vector2 at = actor.localToStageCoordinates(new Vector2(x, y));
        Actor hit = stage.hit(at.x, at.y, true);
        assertTrue(actor.getName() + " hit", hit != null && hit.isDescendantOf(actor));
        // A press followed by a release on the hit actor; a ClickListener needs both to report a
        // click.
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
}
