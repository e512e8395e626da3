/*
 * Runs each tutorial chamber that opens with a single mentor message and checks two paths. If the
 * chamber's dragon has progress below the chamber, the message comes up, covers the board and is
 * closed with its button. If the chamber is already beaten, no message appears. Either way the
 * test ends by playing one chain. Every test builds a new profile through open, which needs the
 * game at the main menu that restartGame leaves it in. The shared driver and boards helpers come
 * from ChamberTest and carry the game between the calls. The last argument of open decides the
 * path: chamber - 1 means not beaten, anything higher means beaten.
 */
package com.valretia.dragonscales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.GameDriver;
import com.valretia.dragonscales.boards.Board;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.LevelTimer;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.dragonscales.scenes.SceneBoard;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.users.UserProfiles;

/**
 * The tutorial chambers whose director shows one mentor message before the play (1-4, 1-5, 1-7, 2-6, 5-1, 6-1, 8-1):
 * each chamber is started as SceneMap.startLevel starts it, its message is read and closed with the mentor window's button,
 * and the chamber then goes on as a normal one (a chain is played on it). None of these scripts has a wrong tap to warn about:
 * while the message is shown the mentor window catches every click.
 */
public class TutorialIntroDirectorsTest extends ChamberTest {
    /** Each chamber in a game of its own. */
    @Before
    public void restartGame() {
        // Restarting before each test means the profile added by open, and the scenes pushed for
        // it, start from a fresh main menu, so no test depends on what an earlier one left behind.
        driver.start();
        driver.renderUntil(Scene.MAINMENU);
    }

    /** As BoardDriver.openChamber(name, dragon, chamber), with the progress of the chamber's dragon given (chamber - 1: not beaten yet). */
    private static SceneBoard open(String name, int dragon, int chamber, int progress) {
        assertEquals(UserProfiles.ProfileError.NONE, driver.hub.userProfiles.add(name));
        User user = driver.hub.userProfiles.get(driver.hub.userProfiles.count() - 1);
        // Unlocks dragons 0 to dragon - 1. Every dragon before the chamber's own gets progress 7,
        // and the chamber's dragon gets the given progress; for example open("FOURA", 5, 1, 0)
        // unlocks dragons 0-4, sets 0-3 to 7 and dragon 4 to 0.
        for (int d = 0; d < dragon; d++) {
            user.unlockDragon(d);
            user.setProgress(d, d < dragon - 1 ? 7 : progress);
        }
        driver.hub.switchUser(name);
        // The user is switched and the map reached first; only then are the zero-based level and
        // sublevel set, just before the board scene is pushed.
        driver.renderUntil(Scene.MAP);
        user.setLevel(dragon - 1);
        user.setSublevel(chamber - 1);
        driver.hub.sceneManager.pushScene(Scene.BOARD);
        driver.renderUntil(Scene.BOARD);
        SceneBoard scene = driver.screen();
        boards.awaitPlay(scene);
        return scene;
    }

    private static Actor mentorWindow(SceneBoard scene) {
        return director(scene).messageBox;
    }

    /** The mentor window comes up with the message's text. */
    private static void assertMessageShown(SceneBoard scene, Describable message) {
        // Renders frames, within the budget 2 given to renderFor, until the window counts as
        // shown; only then is the label text compared with the message's own label.
        boards.renderFor(2, () -> GameDriver.shown(mentorWindow(scene)));
        assertEquals(message.getLabel(), ((Label) boards.actor(scene, "lblMiniDarkMentorInfo")).getText().toString());
    }

    /** A second of play shows no mentor window. */
    private static void assertNoMessage(SceneBoard scene) {
        // Checks every frame rather than only the last one, so a window that shows up for a few
        // frames and then goes away also fails.
        for (int frame = 0; frame < 30; frame++) {
            driver.frame();
            assertFalse(GameDriver.shown(mentorWindow(scene)));
        }
    }

    private static void closeMessage(SceneBoard scene) {
        Actor close = boards.actor(scene, "btnMiniDarkMentorClose");
        // Waits until the window has no running actions, so the click reaches the close button
        // where it rests. The next wait then confirms that the click really hid the window.
        boards.renderFor(2, () -> mentorWindow(scene).getActions().size == 0);
        GameDriver.click(scene.stage, close);
        boards.renderFor(1, () -> !GameDriver.shown(mentorWindow(scene)));
    }

    /** A click on the board while the message is shown lands on the mentor window, not on a cell. */
    private static void assertBoardCovered(SceneBoard scene) {
        Board board = boards.board(scene);
        // Any playable cell serves; the point (66, 57) in the cell's own coordinates is the same
        // spot the guided tests click to hit a cell's hexagon.
        BoardCell cell = board.getPlayableCells().first();
        Vector2 at = cell.localToStageCoordinates(new Vector2(66, 57));
        Actor hit = scene.stage.hit(at.x, at.y, true);
        // A null hit, or a hit on a cell or on anything outside the mentor window, fails the test.
        assertTrue(hit != null && hit.isDescendantOf(mentorWindow(scene)));
    }

    /** One chain played as in a normal chamber: the chain's scales lie on the board (no group of 3 is made). */
    private static void playsAChain(SceneBoard scene) {
        Board board = boards.board(scene);
        int occupied = board.getOccupiedCells().size;
        // A cell is accepted only if it is untinted or tinted with the scale's own kind, and only
        // if placing that kind there makes a group smaller than 3. So no group is removed, and the
        // occupied count grows by exactly the chain size, which the next assertion checks.
        List<BoardCell> path = boards.findPath(board, (c, kind) -> (!c.isTinted() || c.getTintKind() == kind)
                && boards.groupWith(board, c, kind) < 3);
        boards.play(scene, path);
        assertEquals(occupied + board.getChain().getSize(), board.getOccupiedCells().size);
    }

    private static boolean itemBarsShown(BoardDirector director) {
        // All three parts of the item deck must be visible; any one of them hidden counts as not
        // shown.
        return director.itemDeckTopBar.isVisible() && director.itemDeckBotBar.isVisible() && director.itemDeckSelectMessage.isVisible();
    }

    /** The item selection window (its deck bars come into the stage when it opens). */
    private static boolean itemSelectionShown(SceneBoard scene) {
        // findActor returns null while the selection window is not on the stage, hence the null
        // check before asking whether the bar is shown.
        Actor bar = scene.stage.getRoot().findActor("selectItemsWindowDeckTopBar");
        return bar != null && GameDriver.shown(bar);
    }

    @Test
    public void chamberOneFourShowsTheMoonBarChallengeWithTheHandOnTheMoonBar() {
        // Dragon 1, chamber 4, progress 3 = chamber - 1, so the chamber is not beaten yet and its
        // message is expected.
        SceneBoard scene = open("MOONA", 1, 4, 3);
        BoardDirector director = director(scene);
        assertSame(Director_1_4.class, director.getClass());
        LevelTimer timer = director.levelTimer;
        // The level timer must already run while the message is up; the assertion after closing
        // checks that it is still running.
        boards.renderFor(1, timer::isRunning);
        assertMessageShown(scene, Director_1_4.Message.FAST_LEARNER_PRIZE);
        assertBoardCovered(scene);
        Actor hand = boards.actor(scene, "imgDarkMentorHand");
        Actor moonBar = boards.actor(scene, "imgMoonbarBg");
        boards.renderFor(4, () -> GameDriver.shown(hand));
        // The hand is placed 250 units above the moon bar's y, within a tolerance of 1.
        assertEquals(moonBar.getY() + 250, hand.getY(), 1f);
        float moonBarY = moonBar.getY();
        float fillY = director.levelTimerView.fillView.getY();

        closeMessage(scene);
        assertFalse(hand.isVisible());
        boards.renderFor(1, () -> moonBar.getActions().size == 0);
        // Once the moon bar's actions end, the bar and the timer fill have both moved down by the
        // same 132 from where they stood under the message.
        assertEquals(moonBarY - 132, moonBar.getY(), 0.01f);
        assertEquals(fillY - 132, director.levelTimerView.fillView.getY(), 0.01f);
        assertTrue(timer.isRunning());
        playsAChain(scene);
        assertFalse("items come with chamber 1-5", itemBarsShown(director));
    }

    @Test
    public void chamberOneFourAlreadyBeatenSkipsItsMessage() {
        // Progress 5 is above chamber - 1 = 3, so chamber 1-4 counts as beaten.
        SceneBoard scene = open("MOONB", 1, 4, 5);
        BoardDirector director = director(scene);
        assertSame(Director_1_4.class, director.getClass());
        Actor moonBar = boards.actor(scene, "imgMoonbarBg");
        float moonBarY = moonBar.getY();
        assertNoMessage(scene);
        assertTrue(director.levelTimer.isRunning());
        Actor hand = boards.actor(scene, "imgDarkMentorHand");
        // For 120 frames the hand must never show, and afterwards the moon bar must sit where it
        // started.
        for (int frame = 0; frame < 120; frame++) {
            driver.frame();
            assertFalse(GameDriver.shown(hand));
        }
        assertEquals(moonBarY, moonBar.getY(), 0.01f);
        playsAChain(scene);
    }

    @Test
    public void chamberOneFiveUnlocksTheItemsAndOpensTheItemSelection() {
        // Progress 4 = chamber - 1, so chamber 1-5 is not beaten yet. The user stays locked until
        // its message is closed.
        SceneBoard scene = open("SLASHA", 1, 5, 4);
        BoardDirector director = director(scene);
        assertSame(Director_1_5.class, director.getClass());
        User user = scene.getUser();
        assertTrue(user.isLocked());
        assertMessageShown(scene, Director_1_5.Message.DRAGON_SLASH_REWARD);
        assertBoardCovered(scene);
        assertFalse(itemSelectionShown(scene));

        closeMessage(scene);
        assertFalse(user.isLocked());
        assertTrue(director.itemsAvailable());
        // Closing the message unlocks the user and opens the item selection. The arrow is awaited
        // until its actions end, so its entry animation is over.
        boards.renderFor(1, () -> itemSelectionShown(scene));
        Actor arrow = boards.actor(scene, "imgArrowTutorialDoneItems");
        boards.renderFor(3, () -> GameDriver.shown(arrow) && arrow.getActions().size == 0);

        // The store's play button closes the selection; the item bars must then show on the board.
        GameDriver.click(scene.stage, boards.actor(scene, "btnStorePlay"));
        boards.renderFor(3, () -> !itemSelectionShown(scene) && itemBarsShown(director));
        playsAChain(scene);
    }

    @Test
    public void chamberOneFiveAlreadyBeatenSkipsItsMessageAndShowsTheItemBars() {
        // With progress 5 the chamber is beaten: the user is already unlocked, the item bars show
        // at once and the tutorial arrow does not.
        SceneBoard scene = open("SLASHB", 1, 5, 5);
        BoardDirector director = director(scene);
        assertSame(Director_1_5.class, director.getClass());
        assertNoMessage(scene);
        assertFalse(scene.getUser().isLocked());
        assertTrue(itemBarsShown(director));
        assertFalse(GameDriver.shown(boards.actor(scene, "imgArrowTutorialDoneItems")));
        playsAChain(scene);
    }

    @Test
    public void chamberOneSevenAnnouncesTheLastChamberOfTheFirstDragon() {
        SceneBoard scene = open("LASTA", 1, 7, 6);
        BoardDirector director = director(scene);
        assertSame(Director_1_7.class, director.getClass());
        assertMessageShown(scene, Director_1_7.Message.LAST_LEVEL);
        assertBoardCovered(scene);
        // emulating is true only while the message is shown, and is false again once it is closed.
        assertTrue(director.emulating);

        closeMessage(scene);
        assertFalse(director.emulating);
        assertFalse(scene.getUser().isLocked());
        assertTrue(itemBarsShown(director));
        playsAChain(scene);
    }

    @Test
    public void chamberOneSevenAlreadyBeatenSkipsItsMessage() {
        SceneBoard scene = open("LASTB", 1, 7, 7);
        BoardDirector director = director(scene);
        assertSame(Director_1_7.class, director.getClass());
        assertNoMessage(scene);
        assertFalse(director.emulating);
        assertTrue(itemBarsShown(director));
        playsAChain(scene);
    }

    @Test
    public void chamberTwoSixShowsABlueOnlyCellInItsMessage() {
        // Progress 5 = chamber - 1 for chamber 6, so the message is shown.
        SceneBoard scene = open("BLUEA", 2, 6, 5);
        Director_2_6 director = (Director_2_6) director(scene);
        assertMessageShown(scene, Director_2_6.Message.BLUE_ONLY_CELLS);
        assertBoardCovered(scene);
        BoardCell picture = director.hexScale;
        // The picture is a BoardCell placed inside the window's content and tinted blue, like the
        // board's cell (2, 2). On closing, it is hidden and taken out of the content.
        assertSame(director.messageBox.content, picture.getParent());
        assertEquals(ScaleKind.BLUE, picture.getTintKind());
        boards.renderFor(3, () -> GameDriver.shown(picture));
        Board board = boards.board(scene);
        assertEquals(ScaleKind.BLUE, boards.cell(board, 2, 2).getTintKind());

        closeMessage(scene);
        assertFalse(picture.isVisible());
        assertNotSame(director.messageBox.content, picture.getParent());
        playsAChain(scene);
    }

    @Test
    public void chamberFiveOneAsksForFourScalesPerPlay() {
        // Progress 0 for chamber 1 of dragon 5 means not beaten. The chain size is read only after
        // the message is closed.
        SceneBoard scene = open("FOURA", 5, 1, 0);
        assertSame(Director_5_1.class, director(scene).getClass());
        assertMessageShown(scene, Director_5_1.Message.W1);
        assertBoardCovered(scene);
        closeMessage(scene);
        assertEquals(4, boards.board(scene).getChain().getSize());
        playsAChain(scene);
    }

    @Test
    public void chamberSixOneWarnsTheMoonBarRestartsTheChamber() {
        // Only the message and one chain are checked here; no board change is asserted.
        SceneBoard scene = open("SIXA", 6, 1, 0);
        BoardDirector director = director(scene);
        assertSame(Director_6_1.class, director.getClass());
        assertMessageShown(scene, Director_6_1.Message.W1);
        assertBoardCovered(scene);
        closeMessage(scene);
        playsAChain(scene);
    }

    @Test
    public void chamberEightOneAsksForFiveScalesPerPlay() {
        SceneBoard scene = open("FIVEA", 8, 1, 0);
        assertSame(Director_8_1.class, director(scene).getClass());
        assertMessageShown(scene, Director_8_1.Message.W1);
        assertBoardCovered(scene);
        closeMessage(scene);
        // Chamber 8-1 deals chains of 5 scales, as the chain size read after closing shows.
        assertEquals(5, boards.board(scene).getChain().getSize());
        playsAChain(scene);
    }
}
