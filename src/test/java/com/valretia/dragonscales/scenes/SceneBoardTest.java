package com.valretia.dragonscales.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.GameDriver;
import com.valretia.dragonscales.BoardDriver;
import com.valretia.dragonscales.boards.Board;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.LevelConfiguration;
import com.valretia.dragonscales.boards.LevelConfigurationGroup;
import com.valretia.dragonscales.boards.LevelTimer;
import com.valretia.dragonscales.boards.PlayChain;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.users.UserProfiles;

/**
 * The level screen as the map opens it: a chamber's LevelConfiguration played by clicks on the board's cells
 * to a victory, to a time-up defeat and to a stall (cells are (half-row, column), as Board.cellAt takes them).
 */
public class SceneBoardTest {
    private static GameDriver driver;
    private static BoardDriver boards;

    @BeforeClass
    public static void startGame() throws Exception {
        driver = new GameDriver();
        boards = new BoardDriver(driver);
        driver.renderUntil(Scene.MAINMENU);
    }

    @AfterClass
    public static void removeHome() throws Exception {
        driver.deleteHome();
    }

    @Test
    public void chambersComeFromTheirLevelConfiguration() {
        assertSame(LevelConfiguration._1_2, LevelConfigurationGroup.getConfiguration(0, 1));
        assertSame(LevelConfiguration._8_7, LevelConfigurationGroup.getConfiguration(7, 6));
    }

    @Test
    public void aBlueGroupWinsChamberTwoSavesProgressAndCoinsAndOpensChamberThree() {
        SceneBoard scene = boards.openChamber("WINNER", 2);
        User user = scene.getUser();
        assertEquals(0, user.getLevel());
        assertEquals(1, user.getSublevel());
        assertEquals("1-2", ((Label) boards.actor(scene, "lblCurrentLevel")).getText().toString());
        int coins = user.getCoins();
        Board board = boards.board(scene);
        // chamber 1-2: collect 3 blue scales; two blue ones lie at (1,1) and (2,0)
        assertEquals(ScaleKind.BLUE, boards.cell(board, 1, 1).getKind());
        assertEquals(ScaleKind.BLUE, boards.cell(board, 2, 0).getKind());

        for (int plays = 0; !board.isTargetComplete(); plays++) {
            assertTrue("won within 12 plays", plays < 12);
            List<BoardCell> nextToBlue = boards.neighbours(board, boards.cell(board, 1, 1));
            nextToBlue.addAll(boards.neighbours(board, boards.cell(board, 2, 0)));
            List<BoardCell> path = boards.findPath(board, (c, kind) -> kind == ScaleKind.BLUE ? nextToBlue.contains(c) : !nextToBlue.contains(c));
            if (path == null) {
                path = boards.findPath(board, (c, kind) -> kind != ScaleKind.BLUE || nextToBlue.contains(c));
            }
            boards.play(scene, path);
        }

        Actor okButton = boards.actor(scene, "btnVictoryOK");
        boards.renderFor(10, () -> GameDriver.shown(okButton) && okButton.isTouchable() && okButton.getActions().size == 0);
        assertTrue(boards.windowShown(scene, "groupVictoryWindowGroup"));
        assertTrue(user.getCoins() > coins);

        GameDriver.click(scene.stage, okButton);
        boards.renderFor(3, () -> scene.overlayActive);
        assertEquals(2, user.getSublevel());
        assertEquals(3, user.getLevelProgress(0));
        User savedUser = boards.saved("WINNER");
        assertEquals(3, savedUser.getLevelProgress(0));
        assertEquals(2, savedUser.getSublevel());
        assertEquals(user.getCoins(), savedUser.getCoins());
        assertEquals(user.getScore(), savedUser.getScore());

        assertSame(scene, driver.screen());
        assertEquals(Scene.BOARD, driver.hub.sceneManager.getCurrentScene());
        assertNotSame(board, boards.board(scene));
        boards.awaitPlay(scene);
        assertEquals("1-3", ((Label) boards.actor(scene, "lblCurrentLevel")).getText().toString());
        assertFalse(boards.windowShown(scene, "groupVictoryWindowGroup"));
        assertEquals(0, boards.board(scene).getOccupiedCells().size);
    }

    @Test
    public void theMoonTimerRunsOutToTheDefeatWindowRetryReplaysExitGoesToTheMap() {
        SceneBoard scene = boards.openChamber("LOSER", 4);
        Board board = boards.board(scene);
        LevelTimer timer = (LevelTimer) boards.field(scene.boardController, "levelTimer");
        assertNotSame(LevelTimer.NULL_TIMER, timer);
        assertEquals(150f, timer.getDuration(), 0f);
        boards.renderFor(3, timer::isRunning);

        boards.play(scene, boards.findPath(board, (c, kind) -> true));
        assertEquals(3, board.getOccupiedCells().size);
        assertFalse(boards.windowShown(scene, "groupLoseWindowGroup"));

        timer.duration = 0.001f; // the 150 seconds of the moon bar spent (the timer counts wall-clock time)
        boards.renderFor(2, () -> boards.windowShown(scene, "groupLoseWindowGroup"));
        assertTrue(timer.isFinished());

        GameDriver.click(scene.stage, boards.actor(scene, "btnLoseRetry"));
        boards.renderFor(3, () -> scene.overlayActive);
        boards.awaitPlay(scene);
        Board again = boards.board(scene);
        assertNotSame(board, again);
        assertEquals(0, again.getOccupiedCells().size);
        assertFalse(boards.windowShown(scene, "groupLoseWindowGroup"));
        LevelTimer second = (LevelTimer) boards.field(scene.boardController, "levelTimer");
        boards.renderFor(3, second::isRunning);
        assertEquals(4, scene.getUser().getLevelProgress(0));

        boards.play(scene, boards.findPath(again, (c, kind) -> true));
        second.duration = 0.001f;
        boards.renderFor(2, () -> boards.windowShown(scene, "groupLoseWindowGroup"));
        GameDriver.click(scene.stage, boards.actor(scene, "btnLoseExit"));
        driver.renderUntil(Scene.MAP);
        assertEquals(4, scene.getUser().getLevelProgress(0));
    }

    @Test
    public void aFullBoardStallsAndAsksToResetYesReloadsTheChamber() {
        // chamber 1-6: collect 9 red and 9 blue scales on an empty board of 7 half-rows by 9 columns
        SceneBoard scene = boards.openChamber("STALLER", 6);
        Board board = boards.board(scene);
        assertEquals(0, board.getOccupiedCells().size);
        Actor prompt = boards.actor(scene, "groupWindowBoardConfirmation");
        for (int plays = 0; !GameDriver.shown(prompt); plays++) {
            assertTrue("stalled within 25 plays", plays < 25);
            List<BoardCell> path = boards.findPath(board, (c, kind) -> boards.groupWith(board, c, kind) < 3);
            if (path == null) {
                path = boards.findPath(board, (c, kind) -> true);
            }
            boards.play(scene, path);
            boards.renderFor(10, () -> board.getGroup().isTouchable() && !boards.scalesFlying(scene.stage.getRoot()) || GameDriver.shown(prompt));
        }
        assertTrue(board.noMovesLeft());
        assertFalse(board.isTargetComplete());
        assertTrue(((Label) boards.actor(scene, "lblWindowBoardConfirmationMessage")).getText().toString().startsWith("Board locked!"));

        GameDriver.click(scene.stage, boards.actor(scene, "btnWindowBoardConfirmationYes"));
        boards.renderFor(3, () -> scene.overlayActive);
        boards.awaitPlay(scene);
        Board again = boards.board(scene);
        assertNotSame(board, again);
        assertEquals(0, again.getOccupiedCells().size);
        assertFalse(GameDriver.shown(prompt));
        assertEquals(5, scene.getUser().getSublevel());
    }

    @Test
    public void exitAsksAndYesLeavesTheChamberForTheMap() {
        SceneBoard scene = boards.openChamber("LEAVER", 2);
        Actor prompt = boards.actor(scene, "groupWindowBoardConfirmation");
        GameDriver.click(scene.stage, boards.actor(scene, "btnExit"));
        boards.renderFor(2, () -> GameDriver.shown(prompt));
        assertEquals("Are you sure you want to leave this board?",
                ((Label) boards.actor(scene, "lblWindowBoardConfirmationMessage")).getText().toString());
        GameDriver.click(scene.stage, boards.actor(scene, "btnWindowBoardConfirmationYes"));
        driver.renderUntil(Scene.MAP);
        assertEquals(2, scene.getUser().getLevelProgress(0));
    }

    @Test
    public void resetAsksAndYesReloadsTheChamber() {
        SceneBoard scene = boards.openChamber("RESETTER", 2);
        Board board = boards.board(scene);
        List<BoardCell> path = boards.findPath(board, (c, kind) -> boards.groupWith(board, c, kind) < 3);
        boards.play(scene, path);
        assertEquals(5, board.getOccupiedCells().size);
        Actor prompt = boards.actor(scene, "groupWindowBoardConfirmation");
        boards.renderFor(2, () -> boards.actor(scene, "btnResetButton").isTouchable());
        GameDriver.click(scene.stage, boards.actor(scene, "btnResetButton"));
        boards.renderFor(2, () -> GameDriver.shown(prompt));
        assertEquals("Are you sure you want to reset this board?",
                ((Label) boards.actor(scene, "lblWindowBoardConfirmationMessage")).getText().toString());
        GameDriver.click(scene.stage, boards.actor(scene, "btnWindowBoardConfirmationYes"));
        boards.renderFor(3, () -> scene.overlayActive);
        boards.awaitPlay(scene);
        assertNotSame(board, boards.board(scene));
        assertEquals(2, boards.board(scene).getOccupiedCells().size);
        assertFalse(GameDriver.shown(prompt));
    }
}
