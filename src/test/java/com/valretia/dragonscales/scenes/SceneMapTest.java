/*
 * Starts the game once for the whole class. For each test it adds a new profile from the main
 * menu, sets its first dragon's progress, switches to it as PLAY does, and waits for the map.
 * Chamber buttons are found by the names active<dragon>-<chamber>. A chamber counts as playable
 * when its button is visible, and the helper also demands that touchability matches. Every test
 * uses its own profile name because the profile must be added without error.
 */
package com.valretia.dragonscales.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.valretia.GameDriver;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.users.UserProfiles;

/** The map as the program reaches it: main menu, a player picked (GameHub.switchUser, as PLAY does), the MAP scene. */
public class SceneMapTest {
    private static GameDriver driver;

    @BeforeClass
    public static void startGame() throws Exception {
        driver = new GameDriver();
        driver.renderUntil(Scene.MAINMENU);
    }

    @AfterClass
    public static void removeHome() throws Exception {
        driver.deleteHome();
    }

    /** A new profile with the first dragon at the given progress, chosen from the main menu; returns the map shown. */
    private static SceneMap openMap(String name, int firstDragonProgress) {
        // Tests share one driver, so a test that left another scene showing is brought back to the
        // main menu first.
        if (driver.hub.sceneManager.getCurrentScene() != Scene.MAINMENU) {
            driver.hub.sceneManager.pushScene(Scene.MAINMENU);
            driver.renderUntil(Scene.MAINMENU);
        }
        assertEquals(UserProfiles.ProfileError.NONE, driver.hub.userProfiles.add(name));
        // The profile just added is taken as the last one in the list.
        User user = driver.hub.userProfiles.get(driver.hub.userProfiles.count() - 1);
        // Progress is set before switchUser, so the map is built with it.
        user.setProgress(0, firstDragonProgress);
        driver.hub.switchUser(name);
        driver.renderUntil(Scene.MAP);
        SceneMap map = driver.screen();
        assertSame(user, map.user);
        return map;
    }

    private static Actor chamber(SceneMap map, int dragon, int chamber) {
        return map.stage.getRoot().findActor(String.format("active%d-%d", dragon, chamber));
    }

    private static boolean playable(SceneMap map, int dragon, int chamber) {
        Actor button = chamber(map, dragon, chamber);
        assertEquals(button.isVisible(), button.isTouchable());
        return button.isVisible();
    }

    @Test
    public void chambersArePlayableUpToTheDragonsProgress() {
        SceneMap map = openMap("PLAYABLE", 2);
        for (int chamber = 1; chamber <= 7; chamber++) {
            // Progress 2 opens chambers 1 to 3, the ones done plus the next, while the locked
            // second dragon shows none.
            assertEquals("dragon 1 chamber " + chamber, chamber <= 3, playable(map, 1, chamber));
            assertFalse("locked dragon 2 chamber " + chamber, playable(map, 2, chamber));
        }
    }

    @Test
    public void choosingAChamberSetsLevelAndChamberAndGoesToTheBoard() {
        SceneMap map = openMap("CHOOSER", 3);
        GameDriver.click(map.stage, chamber(map, 1, 3));
        // Dragon 1, chamber 3 is stored zero-based: level 0, sublevel 2.
        assertEquals(0, map.user.getLevel());
        assertEquals(2, map.user.getSublevel());
        driver.renderUntil(Scene.BOARD);
    }

    @Test
    public void aDragonIsUnlockedWhenItsPredecessorIsDoneAndTheProfileSaved() {
        // Progress 7 finishes the first dragon, which unlocks index 1 with only its first chamber
        // open.
        SceneMap map = openMap("UNLOCKER", 7);
        assertFalse(map.user.isLockedDragon(1));
        assertTrue(map.user.isLockedDragon(2));
        assertTrue(playable(map, 2, 1));
        assertFalse(playable(map, 2, 2));
        // A fresh UserProfiles reads from disk, so the unlock must have been saved and not only
        // held in memory.
        UserProfiles saved = new UserProfiles(driver.game);
        saved.loadProfiles();
        for (int i = 0; i < saved.count(); i++) {
            if (saved.get(i).getName().equals("UNLOCKER")) {
                assertFalse(saved.get(i).isLockedDragon(1));
                return;
            }
        }
        throw new AssertionError("profile not saved");
    }
}
