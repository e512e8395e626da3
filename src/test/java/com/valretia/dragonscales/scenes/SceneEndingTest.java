package com.valretia.dragonscales.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.valretia.GameDriver;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.users.UserProfiles;

/** What SceneBoard opens after a dragon's 7th chamber: the dragon-cleared scene, then the map; after dragon 8's, the ending, then the main menu. */
public class SceneEndingTest {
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

    /** A new player chosen as PLAY does, at the given dragon (0-based); the map is shown. */
    private static User play(String name, int dragon) {
        assertEquals(UserProfiles.ProfileError.NONE, driver.hub.userProfiles.add(name));
        driver.hub.switchUser(name);
        driver.renderUntil(Scene.MAP);
        User user = driver.hub.userProfiles.getCurrentProfile();
        user.setLevel(dragon);
        return user;
    }

    /** A touch on the stage, given as Stage.touchDown gives it: to what is hit there, else to the root. */
    private static void touch(SceneEnding ending, float x, float y) {
        InputEvent event = new InputEvent();
        event.setType(InputEvent.Type.touchDown);
        event.setStage(ending.stage);
        event.setStageX(x);
        event.setStageY(y);
        Actor hit = ending.stage.hit(x, y, true);
        (hit != null ? hit : ending.stage.getRoot()).fire(event);
    }

    @Test
    public void aClearedDragonIsShownThenTheMap() {
        play("CLEARER", 2);
        driver.hub.sceneManager.pushScene(Scene.DRAGONCLEARED);
        driver.renderUntil(Scene.DRAGONCLEARED);
        SceneDragoncleared cleared = driver.screen();
        Actor dragon = cleared.stage.getRoot().findActor("imgDragon3");
        driver.renderUntil(() -> GameDriver.shown(dragon) && dragon.getColor().a == 1f);
        assertFalse(GameDriver.shown(cleared.stage.getRoot().findActor("imgDragon1")));
        driver.renderUntil(() -> GameDriver.shown(cleared.effect));
        driver.renderUntil(Scene.MAP);
    }

    @Test
    public void theEndingPlaysThenATouchGoesToTheMainMenuWithTheMapSaved() {
        User user = play("FINISHER", 7);
        driver.hub.sceneManager.pushScene(Scene.ENDING);
        driver.renderUntil(Scene.ENDING);
        SceneEnding ending = driver.screen();
        assertEquals(Scene.ENDING, user.getSavedWhere());

        Set<String> texts = new HashSet<>();
        Set<Actor> flown = new HashSet<>();
        for (int frame = 0; frame < 3000 && !ending.stage.getRoot().getListeners().contains(ending.inputListener, true); frame++) {
            driver.frame();
            texts.add(ending.message.getText().toString());
            for (Actor dragon : ending.dragonImages) {
                if (GameDriver.shown(dragon)) {
                    flown.add(dragon);
                }
            }
        }
        assertTrue(ending.stage.getRoot().getListeners().contains(ending.inputListener, true));
        assertTrue(texts.contains("Congratulations!\nThe journey has reached its end...\nAnd light pervades everything, again."));
        assertTrue(texts.stream().anyMatch(text -> text.endsWith("Maybe brighter than the Dark Mentor's mind???")));
        assertEquals(8, flown.size());
        assertTrue(GameDriver.shown(ending.bg1Image));

        touch(ending, 960, 600);
        assertEquals(Scene.MAP, user.getSavedWhere());
        driver.renderUntil(Scene.MAINMENU);
        assertEquals(Scene.MAP, user.getSavedWhere());
    }
}
