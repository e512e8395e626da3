package com.valretia.dragonscales.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.HeadlessGdx;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.IkiGame;
import com.valretia.osiki.data.Scene;

/** The players scene as the program reaches it: main menu Start with no player yet, then create, choose and delete profiles. */
public class ScenePlayersTest {
    private File home;
    private IkiGame game;
    private GameHub hub;

    @Before
    public void startWithNoProfiles() throws Exception {
        home = Files.createTempDirectory("sceneplayers").toFile();
        start();
    }

    @After
    public void removeHome() throws Exception {
        try (Stream<Path> files = Files.walk(home.toPath())) {
            files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
        }
    }

    /** Starts the program as Main does; its profiles live under the temporary home. */
    private void start() throws Exception {
        System.setProperty("user.home", home.getAbsolutePath());
        HeadlessGdx.start();
        Field delta = MockGraphics.class.getDeclaredField("deltaTime");
        delta.setAccessible(true);
        delta.setFloat(Gdx.graphics, 1 / 30f);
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

    /** Renders frames until the condition holds (at most 4 seconds of play). */
    private void renderUntil(BooleanSupplier condition) {
        for (int frame = 0; frame < 120 && !condition.getAsBoolean(); frame++) {
            game.render();
            HeadlessGdx.runPosted();
        }
        assertTrue(condition.getAsBoolean());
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

    private static void click(Stage stage, Actor actor) {
        click(stage, actor, actor.getWidth() / 2, actor.getHeight() / 2);
    }

    /** A left click where the player sees the actor: what the stage hits there gets the press and the release. */
    private static void click(Stage stage, Actor actor, float x, float y) {
        assertTrue(actor.getName() + " shown", shown(actor));
        Vector2 at = actor.localToStageCoordinates(new Vector2(x, y));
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

    /** The main menu, from the start (splash, presentation) or from the map (its Main Menu button). */
    private SceneMainMenu mainMenu() throws Exception {
        if (hub.sceneManager.getCurrentScene() == Scene.MAP) {
            hub.sceneManager.pushScene(Scene.MAINMENU);
        }
        renderUntil(Scene.MAINMENU);
        return (SceneMainMenu) currentScreen();
    }

    /** Main menu Start with no player, else its "If this is not you, press here" label. */
    private ScenePlayers openPlayers() throws Exception {
        SceneMainMenu menu = mainMenu();
        click(menu.stage, menu.stage.getRoot().findActor(hub.userProfiles.getCurrentProfile() == null ? "btnStart" : "lblChangePlayer"));
        renderUntil(Scene.PLAYERS);
        return (ScenePlayers) currentScreen();
    }

    /** Clicks the name field, types the keys and presses Enter, once the name panel is up. */
    private void enterName(ScenePlayers players, String keys) {
        Actor panel = players.stage.getRoot().findActor("groupNewPlayer");
        renderUntil(() -> shown(panel) && panel.getColor().a == 1);
        click(players.stage, players.playerNameField);
        for (char key : (keys + "\r").toCharArray()) {
            players.stage.keyTyped(key);
        }
    }

    /** NEW PLAYER on the list panel, then the name. */
    private void newPlayer(ScenePlayers players, String keys) {
        click(players.stage, players.stage.getRoot().findActor("btnCreatePlayer"));
        enterName(players, keys);
    }

    private Actor find(ScenePlayers players, String name) {
        return players.stage.getRoot().findActor(name);
    }

    @Test
    public void withNoProfileTheMentorAsksForANameAndTheNewPlayerIsSavedAndPlayed() throws Exception {
        ScenePlayers players = openPlayers();
        assertFalse(shown(find(players, "groupPlayers")));
        renderUntil(() -> shown(players.darkMentorLips));

        enterName(players, "   ");
        assertEquals(0, hub.userProfiles.count());
        assertEquals(Scene.PLAYERS, hub.sceneManager.getCurrentScene());

        enterName(players, "ana 7?");
        assertEquals(1, hub.userProfiles.count());
        assertEquals("ANA7", hub.userProfiles.getCurrentProfile().getName());
        assertTrue(new File(GameHub.getDataPath() + hub.saveFileName).exists());
        renderUntil(Scene.MAP);
        assertEquals("Welcome, ANA7", ((Label) mainMenu().stage.getRoot().findActor("lblWelcome")).getText().toString());
    }

    @Test
    public void aTakenNameAsksNoReturnsToTheNameAndYesPlaysAsThatPlayer() throws Exception {
        enterName(openPlayers(), "Bob");
        renderUntil(Scene.MAP);
        ScenePlayers players = openPlayers();
        newPlayer(players, "bob");
        assertEquals(1, hub.userProfiles.count());
        assertTrue(shown(players.duplicateGroup));
        assertEquals("Name 'BOB' is already taken. Do you want to play as this user?", players.duplicateLabel.getText().toString());

        click(players.stage, find(players, "btnDuplicatedNo"));
        assertFalse(shown(players.duplicateGroup));
        enterName(players, "bob");
        click(players.stage, find(players, "btnDuplicatedYes"));
        assertEquals(1, hub.userProfiles.count());
        assertEquals("BOB", hub.userProfiles.getCurrentProfile().getName());
        renderUntil(Scene.MAP);
    }

    @Test
    public void choosingDeletingAndANewStartReadsTheProfilesBack() throws Exception {
        enterName(openPlayers(), "zed");
        renderUntil(Scene.MAP);
        for (String name : new String[] {"amy", "kim"}) {
            newPlayer(openPlayers(), name);
            renderUntil(Scene.MAP);
        }

        ScenePlayers players = openPlayers();
        assertTrue(shown(find(players, "groupPlayers")));
        assertEquals("[AMY, KIM, ZED]", players.playersList.getItems().toString());
        assertEquals("KIM", players.playersList.getSelected());
        assertTrue(shown(players.playButton));
        click(players.stage, players.playersList, 50, players.playersList.getHeight() - players.playersList.getItemHeight() / 2);
        assertEquals("AMY", players.selectedPlayer);
        click(players.stage, players.playButton);
        assertEquals("AMY", hub.userProfiles.getCurrentProfile().getName());
        renderUntil(Scene.MAP);

        players = openPlayers();
        game.render();
        click(players.stage, find(players, "ZED"));
        assertTrue(shown(players.deletePlayerGroup));
        assertEquals("You're about to delete user 'ZED'. Are you sure?", players.deleteLabel.getText().toString());
        click(players.stage, find(players, "btnDeleteNo"));
        assertEquals(3, hub.userProfiles.count());
        click(players.stage, find(players, "ZED"));
        click(players.stage, find(players, "btnDeleteYes"));
        assertEquals(2, hub.userProfiles.count());
        assertEquals("[AMY, KIM]", players.playersList.getItems().toString());
        assertTrue(shown(find(players, "groupPlayers")));
        click(players.stage, find(players, "btnCancel"));
        renderUntil(Scene.MAINMENU);

        start();
        assertEquals(2, hub.userProfiles.count());
        assertEquals("AMY", hub.userProfiles.getCurrentProfile().getName());
        assertEquals("Welcome, AMY", ((Label) mainMenu().stage.getRoot().findActor("lblWelcome")).getText().toString());
        players = openPlayers();
        assertEquals("[AMY, KIM]", players.playersList.getItems().toString());
        assertEquals("AMY", players.playersList.getSelected());
        assertNull(find(players, "ZED"));
    }
}
