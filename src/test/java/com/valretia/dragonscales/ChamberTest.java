package com.valretia.dragonscales;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import com.valretia.GameDriver;
import com.valretia.dragonscales.scenes.SceneBoard;
import com.valretia.osiki.data.Scene;

/** Test support for the tests that play chambers: one game per test class, started to the main menu under a temporary home. */
public abstract class ChamberTest {
    protected static GameDriver driver;
    protected static BoardDriver boards;

    @BeforeClass
    public static void startGame() throws Exception {
        // The game is started fresh for the class and rendered to the main menu before any test
        // opens a chamber.
        driver = new GameDriver();
        boards = new BoardDriver(driver);
        driver.renderUntil(Scene.MAINMENU);
    }

    @AfterClass
    public static void removeHome() throws Exception {
        driver.deleteHome();
    }

    /** The chamber's director (SceneBoard's controller). */
    @SuppressWarnings("unchecked")
    protected static <T extends BoardDirector> T director(SceneBoard scene) {
        // The cast is unchecked, so a caller asking for the wrong director type gets a
        // ClassCastException where it uses the result, not here.
        return (T) boards.field(scene, "boardController");
    }
}
