/*
 * Tests the players scene through a GameDriver, from an empty start with no player, through
 * creating, choosing and deleting profiles. Each test reaches the main menu and opens the players
 * scene with its Start button or its change-player label. It types names as key events, clicks
 * list rows and dialog buttons, and checks the profile store, the save file and which scene is
 * current. All helpers share the driver field. The last test calls start on the driver again to
 * check that the saved profiles and the current player come back.
 */
package com.valretia.dragonscales.scenes;

import static com.valretia.GameDriver.click;
import static com.valretia.GameDriver.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.valretia.GameDriver;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.assets.RainbowStyle;
import com.valretia.osiki.data.Scene;

/** The players scene as the program reaches it: main menu Start with no player yet, then create, choose and delete profiles. */
public class ScenePlayersTest {
    /**
     * Made new before each test, and its home is deleted after each one, so one test's profiles
     * never reach another.
     */
    private GameDriver driver;

    @Before
    public void startWithNoProfiles() throws Exception {
        driver = new GameDriver();
    }

    @After
    public void removeHome() throws Exception {
        driver.deleteHome();
    }

    /** The main menu, from the start (splash, presentation) or from the map (its Main Menu button). */
    private SceneMainMenu mainMenu() {
        // The menu is pushed only when the map is current; from any other scene, rendering alone
        // is expected to reach it.
        if (driver.hub.sceneManager.getCurrentScene() == Scene.MAP) {
            driver.hub.sceneManager.pushScene(Scene.MAINMENU);
        }
        driver.renderUntil(Scene.MAINMENU);
        return driver.screen();
    }

    /** Main menu Start with no player, else its "If this is not you, press here" label. */
    private ScenePlayers openPlayers() {
        SceneMainMenu menu = mainMenu();
        // Actors are looked up by name, so the choice between the two depends on whether a current
        // profile exists when the menu is shown.
        click(menu.stage, menu.stage.getRoot().findActor(driver.hub.userProfiles.getCurrentProfile() == null ? "btnStart" : "lblChangePlayer"));
        driver.renderUntil(Scene.PLAYERS);
        return driver.screen();
    }

    /** Clicks the name field, types the keys and presses Enter, once the name panel is up. */
    private void enterName(ScenePlayers players, String keys) {
        Actor panel = players.stage.getRoot().findActor("groupNewPlayer");
        // Waiting for alpha 1 means the panel has finished fading in before its field is clicked.
        driver.renderUntil(() -> shown(panel) && panel.getColor().a == 1);
        click(players.stage, players.playerNameField);
        // The appended carriage return acts as Enter and submits the name, so "bob" sends b, o, b
        // and then the return to the focused stage.
        for (char key : (keys + "\r").toCharArray()) {
            players.stage.keyTyped(key);
        }
    }

    /** NEW PLAYER on the list panel, then the name. */
    private void newPlayer(ScenePlayers players, String keys) {
        click(players.stage, players.stage.getRoot().findActor("btnCreatePlayer"));
        enterName(players, keys);
    }

    private static Actor find(ScenePlayers players, String name) {
        return players.stage.getRoot().findActor(name);
    }

    @Test
    public void withNoProfileTheMentorAsksForANameAndTheNewPlayerIsSavedAndPlayed() {
        ScenePlayers players = openPlayers();
        assertFalse(shown(find(players, "groupPlayers")));
        // With no profile, the players list stays hidden and the mentor's lips appear in its
        // place.
        driver.renderUntil(() -> shown(players.darkMentorLips));
        // the keys take the down look on hover in a copy of their skin style, not in the style itself
        assertNull(players.hub.skinLoader.getSkin(RainbowStyle.RAINBOW).get("styleplayerstxtbtnKey", TextButtonStyle.class).over);

        // A name of only spaces creates no profile, and the scene stays on PLAYERS.
        enterName(players, "   ");
        assertEquals(0, driver.hub.userProfiles.count());
        assertEquals(Scene.PLAYERS, driver.hub.sceneManager.getCurrentScene());

        // The name is stored as "ANA7", upper-cased with the space and the question mark gone, and
        // the save file is written under the data path.
        enterName(players, "ana 7?");
        assertEquals(1, driver.hub.userProfiles.count());
        assertEquals("ANA7", driver.hub.userProfiles.getCurrentProfile().getName());
        assertTrue(new File(GameHub.getDataPath() + driver.hub.saveFileName).exists());
        driver.renderUntil(Scene.MAP);
        assertEquals("Welcome, ANA7", ((Label) mainMenu().stage.getRoot().findActor("lblWelcome")).getText().toString());
    }

    @Test
    public void aTakenNameAsksNoReturnsToTheNameAndYesPlaysAsThatPlayer() {
        enterName(openPlayers(), "Bob");
        driver.renderUntil(Scene.MAP);
        ScenePlayers players = openPlayers();
        // "bob" matches the stored "BOB" after upper-casing, so no second profile is added and the
        // duplicate dialog opens.
        newPlayer(players, "bob");
        assertEquals(1, driver.hub.userProfiles.count());
        assertTrue(shown(players.duplicateGroup));
        assertEquals("Name 'BOB' is already taken. Do you want to play as this user?", players.duplicateLabel.getText().toString());

        // No hides the dialog and leaves the name entry open, so entering the same name again
        // brings the dialog back for Yes.
        click(players.stage, find(players, "btnDuplicatedNo"));
        assertFalse(shown(players.duplicateGroup));
        enterName(players, "bob");
        click(players.stage, find(players, "btnDuplicatedYes"));
        assertEquals(1, driver.hub.userProfiles.count());
        assertEquals("BOB", driver.hub.userProfiles.getCurrentProfile().getName());
        driver.renderUntil(Scene.MAP);
    }

    @Test
    public void choosingDeletingAndANewStartReadsTheProfilesBack() {
        enterName(openPlayers(), "zed");
        driver.renderUntil(Scene.MAP);
        // A profile already exists, so each further name goes through the NEW PLAYER button.
        for (String name : new String[] {"amy", "kim"}) {
            newPlayer(openPlayers(), name);
            driver.renderUntil(Scene.MAP);
        }

        ScenePlayers players = openPlayers();
        assertTrue(shown(find(players, "groupPlayers")));
        // The list is in alphabetical order, and the most recently created player is selected.
        assertEquals("[AMY, KIM, ZED]", players.playersList.getItems().toString());
        assertEquals("KIM", players.playersList.getSelected());
        assertTrue(shown(players.playButton));
        // Stage y runs upward, so height minus half an item height, at x 50, falls in the middle
        // of the top row, which holds AMY.
        click(players.stage, players.playersList, 50, players.playersList.getHeight() - players.playersList.getItemHeight() / 2);
        assertEquals("AMY", players.selectedPlayer);
        click(players.stage, players.playButton);
        assertEquals("AMY", driver.hub.userProfiles.getCurrentProfile().getName());
        driver.renderUntil(Scene.MAP);

        players = openPlayers();
        driver.frame();
        // Clicking the actor named after a profile opens the delete confirmation for that profile.
        click(players.stage, find(players, "ZED"));
        assertTrue(shown(players.deletePlayerGroup));
        assertEquals("You're about to delete user 'ZED'. Are you sure?", players.deleteLabel.getText().toString());
        click(players.stage, find(players, "btnDeleteNo"));
        // No deletes nothing, while Yes removes ZED from both the store and the list, and the list
        // stays shown.
        assertEquals(3, driver.hub.userProfiles.count());
        click(players.stage, find(players, "ZED"));
        click(players.stage, find(players, "btnDeleteYes"));
        assertEquals(2, driver.hub.userProfiles.count());
        assertEquals("[AMY, KIM]", players.playersList.getItems().toString());
        assertTrue(shown(find(players, "groupPlayers")));
        // Cancel leaves the players scene and returns to the main menu.
        click(players.stage, find(players, "btnCancel"));
        driver.renderUntil(Scene.MAINMENU);

        driver.start();
        assertEquals(2, driver.hub.userProfiles.count());
        assertEquals("AMY", driver.hub.userProfiles.getCurrentProfile().getName());
        assertEquals("Welcome, AMY", ((Label) mainMenu().stage.getRoot().findActor("lblWelcome")).getText().toString());
        players = openPlayers();
        assertEquals("[AMY, KIM]", players.playersList.getItems().toString());
        // AMY, the player chosen last, is current after the restart and preselected in the list.
        assertEquals("AMY", players.playersList.getSelected());
        assertNull(find(players, "ZED"));
    }
}
