/*
 * Drives the game's start on a fresh GameDriver for each test: it steps frames and records which
 * scene is current, clicks the quit dialog's buttons, and checks how the loader's cropping bar
 * sizes its source rectangle. Each test gets its own driver and home, which is deleted afterwards.
 */
package com.valretia.dragonscales;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.valretia.GameDriver;
import com.valretia.HeadlessGdx;
import com.valretia.dragonscales.scenes.SceneMainMenu;
import com.valretia.dragonscales.scenes.SceneQuit;
import com.valretia.osiki.actors.CroppedDrawableActor;
import com.valretia.osiki.data.Scene;

/** The start as Main joins it: splash, loader, "presents", main menu; and the quit dialog. */
public class GameStartTest {
    private GameDriver driver;

    @Before
    public void start() throws Exception {
        driver = new GameDriver();
    }

    @After
    public void removeHome() throws Exception {
        driver.deleteHome();
    }

    @Test
    public void theStartShowsTheLoaderThenThePresentationThenTheMainMenu() {
        List<Scene> seen = new ArrayList<>();
        seen.add(driver.hub.sceneManager.getCurrentScene());
        // The 3000-frame cap ends a start that never reaches the main menu, so the test fails on
        // the list instead of looping forever.
        for (int frame = 0; frame < 3000 && driver.hub.sceneManager.getCurrentScene() != Scene.MAINMENU; frame++) {
            driver.frame();
            Scene scene = driver.hub.sceneManager.getCurrentScene();
            // Only a change of scene is recorded, and the transition scene between two scenes is
            // skipped, so each scene shows up once in order.
            if (scene != seen.get(seen.size() - 1) && scene != Scene.DEFAULT_TRANSITION) {
                seen.add(scene);
            }
        }
        assertEquals(List.of(Scene.SPLASH, Scene.ASSETLOADER, Scene.PRESENTATION, Scene.MAINMENU), seen);
        assertTrue(driver.hub.presentationSeen);
        assertTrue(driver.screen() instanceof SceneMainMenu);
    }

    @Test
    public void aCloseRequestAsksNoReturnsToTheMenuAndYesEndsTheApplication() {
        driver.renderUntil(Scene.MAINMENU);
        SceneMainMenu menu = driver.screen();
        assertTrue(driver.game.isTrappingQuit());
        driver.game.quit(); // what DesktopApplication.exit does while quitting is trapped
        driver.renderUntil(Scene.QUIT);
        SceneQuit quit = driver.screen();
        // Choosing No must bring back the same menu instance and must not ask the application to
        // exit.
        GameDriver.click(quit.stage, quit.stage.getRoot().findActor("btnNo"));
        driver.renderUntil(Scene.MAINMENU);
        assertEquals(menu, driver.screen());
        assertFalse(HeadlessGdx.exitRequested);

        // The second route to the dialog is the menu's own quit button; Yes there sets the
        // headless exit flag.
        GameDriver.click(menu.stage, menu.stage.getRoot().findActor("btnQuit"));
        driver.renderUntil(Scene.QUIT);
        quit = driver.screen();
        GameDriver.click(quit.stage, quit.stage.getRoot().findActor("btnYes"));
        assertTrue(HeadlessGdx.exitRequested);
    }

    @Test
    public void theLoadersBarCropsItsRegionInTheRegionsOwnPixels() {
        // The region is 40x20 texture pixels while the image is drawn at 80x10, so the crop must
        // follow the region: half of 40 gives 20 wide and the full 20 high, not half of 80.
        Image image = new Image(new TextureRegion(new Texture(new Pixmap(40, 20, Pixmap.Format.RGBA8888))));
        image.setSize(80, 10);
        CroppedDrawableActor bar = new CroppedDrawableActor(image);
        bar.setWidthFraction(0.5f);
        int[] source = new int[2];
        // The batch records the source width and height given to this draw overload instead of
        // drawing.
        bar.draw(new SpriteBatch() {
            @Override
            public void draw(Texture texture, float x, float y, float width, float height, int srcX, int srcY, int srcWidth,
                    int srcHeight, boolean flipX, boolean flipY) {
                source[0] = srcWidth;
                source[1] = srcHeight;
            }
        }, 1);
        assertArrayEquals(new int[] {20, 20}, source);
    }
}
