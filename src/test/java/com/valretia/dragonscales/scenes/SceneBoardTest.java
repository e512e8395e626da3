/*
 * Opens chambers the way the map does, plays them by clicks on board cells, and checks the outcome
 * of each ending along with the prompts and the goal bar. Each play picks cells with
 * boards.findPath and a rule on cell and kind, plays the path, and waits for the board to settle
 * before the next play. A reload keeps the same SceneBoard but brings a new Board, so after each
 * one the tests wait for the overlay and for play before reading the board again. Progress is
 * checked both on the user in memory and on the saved copy.
 */
package com.valretia.dragonscales.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.GameDriver;
import com.valretia.dragonscales.ChamberTest;
import com.valretia.dragonscales.boards.Board;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.GoalBoard;
import com.valretia.dragonscales.boards.LevelConfiguration;
import com.valretia.dragonscales.boards.LevelConfigurationGroup;
import com.valretia.dragonscales.boards.LevelTimer;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;

/**
 * The level screen as the map opens it: a chamber's LevelConfiguration played by clicks on the board's cells
 * to a victory, to a time-up defeat and to a stall (cells are (half-row, column), as Board.cellAt takes them).
 */
public class SceneBoardTest extends ChamberTest {
    @Test
    public void chambersComeFromTheirLevelConfiguration() {
        // getConfiguration takes zero-based dragon and chamber indices: (0, 1) is chamber 1-2 and
        // (7, 6) is chamber 8-7.
        assertSame(LevelConfiguration._1_2, LevelConfigurationGroup.getConfiguration(0, 1));
        assertSame(LevelConfiguration._8_7, LevelConfigurationGroup.getConfiguration(7, 6));
    }

    @Test
    public void blueGroupsWinChamberTwoFourSaveProgressAndCoinsAndOpenChamberTwoFive() {
        SceneBoard scene = boards.openChamber("WINNER", 2, 4);
        MathUtils.random.setSeed(1); // the next chains and the dragon's bonus attacks the same on every run
        User user = scene.getUser();
        // The user's level and sublevel are zero-based: chamber 2-4 is level 1, sublevel 3.
        assertEquals(1, user.getLevel());
        assertEquals(3, user.getSublevel());
        assertEquals("2-4", ((Label) boards.actor(scene, "lblCurrentLevel")).getText().toString());
        int coins = user.getCoins();
        Board board = boards.board(scene);
        // chamber 2-4: capture the 4 blue scales lying at (2,2), (6,2), (2,6) and (6,6); a blue one at (4,2) or (4,6) joins two of them
        List<BoardCell> nextToBlue = new ArrayList<>();
        for (int[] at : new int[][] {{2, 2}, {6, 2}, {2, 6}, {6, 6}}) {
            BoardCell target = boards.cell(board, at[0], at[1]);
            assertEquals(ScaleKind.BLUE, target.getKind());
            // Every neighbour of a target blue is collected, since a blue scale placed there joins
            // it.
            nextToBlue.addAll(boards.neighbours(board, target));
        }
        List<BoardCell> bridges = new ArrayList<>();
        bridges.add(boards.cell(board, 4, 2));
        bridges.add(boards.cell(board, 4, 6));

        for (int plays = 0; !board.isTargetComplete(); plays++) {
            // 12 plays bound the loop, so a rule that never wins fails instead of running on.
            assertTrue("won within 12 plays", plays < 12);
            boards.renderFor(10, () -> board.getGroup().isTouchable() && !boards.scalesFlying(scene.stage.getRoot()));
            // First choice: blue only on a bridge and no other kind on a bridge, so a bridge can
            // join two targets into a group.
            List<BoardCell> path = boards.findPath(board, (c, kind) -> kind == ScaleKind.BLUE ? bridges.contains(c) : !bridges.contains(c));
            if (path == null) {
                // Failing that, blue next to any target blue, while other kinds still stay off the
                // bridges.
                path = boards.findPath(board, (c, kind) -> kind == ScaleKind.BLUE ? nextToBlue.contains(c) : !bridges.contains(c));
            }
            if (path == null) {
                // Last resort: any path that keeps kinds other than blue off the bridges.
                path = boards.findPath(board, (c, kind) -> kind == ScaleKind.BLUE || !bridges.contains(c));
            }
            boards.play(scene, path);
        }

        Actor okButton = boards.actor(scene, "btnVictoryOK");
        boards.renderFor(10, () -> GameDriver.shown(okButton) && okButton.isTouchable() && okButton.getActions().size == 0);
        assertTrue(boards.windowShown(scene, "groupVictoryWindowGroup"));
        // A victory adds coins to the amount held before play.
        assertTrue(user.getCoins() > coins);

        GameDriver.click(scene.stage, okButton);
        // The next chamber loads under the overlay, and play resumes only once it ends.
        boards.renderFor(3, () -> scene.overlayActive);
        assertEquals(4, user.getSublevel());
        // Progress 5 on dragon index 1 opens chamber 2-5, and the sublevel moves to 4 to point at
        // it.
        assertEquals(5, user.getLevelProgress(1));
        User savedUser = boards.saved("WINNER");
        assertEquals(5, savedUser.getLevelProgress(1));
        assertEquals(4, savedUser.getSublevel());
        assertEquals(user.getCoins(), savedUser.getCoins());
        assertEquals(user.getScore(), savedUser.getScore());

        assertSame(scene, driver.screen());
        assertEquals(Scene.BOARD, driver.hub.sceneManager.getCurrentScene());
        // The same scene stays current with a new Board, chamber 2-5, which starts empty.
        assertNotSame(board, boards.board(scene));
        boards.awaitPlay(scene);
        assertEquals("2-5", ((Label) boards.actor(scene, "lblCurrentLevel")).getText().toString());
        assertFalse(boards.windowShown(scene, "groupVictoryWindowGroup"));
        assertEquals(0, boards.board(scene).getOccupiedCells().size);
    }

    @Test
    public void theMoonTimerRunsOutToTheDefeatWindowRetryReplaysExitGoesToTheMap() {
        // chamber 6-2: collect 9 red and 9 blue scales on an empty board before the moon's 180 seconds run out
        SceneBoard scene = boards.openChamber("LOSER", 6, 2);
        Board board = boards.board(scene);
        // The timer is a field of the board controller; a chamber with a moon bar holds a real
        // timer rather than LevelTimer.NULL_TIMER.
        LevelTimer timer = (LevelTimer) boards.field(scene.boardController, "levelTimer");
        assertNotSame(LevelTimer.NULL_TIMER, timer);
        assertEquals(180f, timer.getDuration(), 0f);
        boards.renderFor(3, timer::isRunning);

        // One play places 3 scales, far short of 9 red and 9 blue, so only the time running out
        // can end the chamber.
        boards.play(scene, boards.findPath(board, (c, kind) -> true));
        assertEquals(3, board.getOccupiedCells().size);
        assertFalse(boards.windowShown(scene, "groupLoseWindowGroup"));

        timer.duration = 0.001f; // the 180 seconds of the moon bar spent (the timer counts wall-clock time)
        // The defeat window opens on a later tick, once the elapsed time passes the shortened
        // duration.
        boards.renderFor(2, () -> boards.windowShown(scene, "groupLoseWindowGroup"));
        assertTrue(timer.isFinished());

        GameDriver.click(scene.stage, boards.actor(scene, "btnLoseRetry"));
        boards.renderFor(3, () -> scene.overlayActive);
        boards.awaitPlay(scene);
        Board again = boards.board(scene);
        assertNotSame(board, again);
        assertEquals(0, again.getOccupiedCells().size);
        assertFalse(boards.windowShown(scene, "groupLoseWindowGroup"));
        // The timer is read again for the replayed chamber instead of reusing the first reference.
        LevelTimer second = (LevelTimer) boards.field(scene.boardController, "levelTimer");
        boards.renderFor(3, second::isRunning);
        // A defeat leaves progress unchanged: dragon index 5 stays at 2, both after Retry and
        // after Exit.
        assertEquals(2, scene.getUser().getLevelProgress(5));

        boards.play(scene, boards.findPath(again, (c, kind) -> true));
        second.duration = 0.001f;
        boards.renderFor(2, () -> boards.windowShown(scene, "groupLoseWindowGroup"));
        GameDriver.click(scene.stage, boards.actor(scene, "btnLoseExit"));
        driver.renderUntil(Scene.MAP);
        assertEquals(2, scene.getUser().getLevelProgress(5));
    }

    @Test
    public void aFullBoardStallsAndAsksToResetYesReloadsTheChamber() {
        // chamber 1-6: collect 9 red and 9 blue scales on an empty board of 7 half-rows by 9 columns
        SceneBoard scene = boards.openChamber("STALLER", 6);
        Board board = boards.board(scene);
        assertEquals(0, board.getOccupiedCells().size);
        Actor prompt = boards.actor(scene, "groupWindowBoardConfirmation");
        // Groupless paths come first so the board fills up, and any path is the fallback when none
        // is left; 25 plays bound the loop.
        for (int plays = 0; !GameDriver.shown(prompt); plays++) {
            assertTrue("stalled within 25 plays", plays < 25);
            List<BoardCell> path = boards.findPath(board, (c, kind) -> boards.groupWith(board, c, kind) < 3);
            if (path == null) {
                path = boards.findPath(board, (c, kind) -> true);
            }
            boards.play(scene, path);
            // The wait ends as soon as the prompt shows, so a stall does not wait for the board to
            // become touchable.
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
        // Sublevel 5 is chamber 1-6 counted from zero, so the reload keeps the user on the same
        // chamber.
        assertEquals(5, scene.getUser().getSublevel());
    }

    @Test
    public void theGoalBarLaysOutANewTargetFromItsStart() {
        SceneBoard scene = boards.openChamber("GOALS", 6);
        GoalBoard goals = (GoalBoard) boards.field(director(scene), "goalBarView");
        // Laying out the same target twice must put the first child at the same x, so each layout
        // starts at the bar's start instead of after the earlier one.
        goals.onPayload(boards.board(scene).getTarget());
        float x = goals.getChildren().first().getX();
        goals.onPayload(boards.board(scene).getTarget());
        assertEquals(x, goals.getChildren().first().getX(), 0f);
    }

    @Test
    public void exitAsksAndYesLeavesTheChamberForTheMap() {
        SceneBoard scene = boards.openChamber("LEAVER", 6);
        Actor prompt = boards.actor(scene, "groupWindowBoardConfirmation");
        GameDriver.click(scene.stage, boards.actor(scene, "btnExit"));
        boards.renderFor(2, () -> GameDriver.shown(prompt));
        assertEquals("Are you sure you want to leave this board?",
                ((Label) boards.actor(scene, "lblWindowBoardConfirmationMessage")).getText().toString());
        GameDriver.click(scene.stage, boards.actor(scene, "btnWindowBoardConfirmationYes"));
        driver.renderUntil(Scene.MAP);
        // Leaving does not change progress: dragon index 0 stays at 6.
        assertEquals(6, scene.getUser().getLevelProgress(0));
    }

    @Test
    public void resetAsksAndYesReloadsTheChamber() {
        // chamber 2-4: the 4 blue scales to capture lie on the board from the start
        SceneBoard scene = boards.openChamber("RESETTER", 2, 4);
        Board board = boards.board(scene);
        // Chamber 2-4 starts with 4 scales and a groupless play adds 3, making 4 + 3 = 7; the
        // reset must bring back the 4.
        assertEquals(4, board.getOccupiedCells().size);
        List<BoardCell> path = boards.findPath(board, (c, kind) -> boards.groupWith(board, c, kind) < 3);
        boards.play(scene, path);
        assertEquals(7, board.getOccupiedCells().size);
        Actor prompt = boards.actor(scene, "groupWindowBoardConfirmation");
        // The reset button is clicked only once it is touchable again after the play.
        boards.renderFor(2, () -> boards.actor(scene, "btnResetButton").isTouchable());
        GameDriver.click(scene.stage, boards.actor(scene, "btnResetButton"));
        boards.renderFor(2, () -> GameDriver.shown(prompt));
        assertEquals("Are you sure you want to reset this board?",
                ((Label) boards.actor(scene, "lblWindowBoardConfirmationMessage")).getText().toString());
        GameDriver.click(scene.stage, boards.actor(scene, "btnWindowBoardConfirmationYes"));
        boards.renderFor(3, () -> scene.overlayActive);
        boards.awaitPlay(scene);
        assertNotSame(board, boards.board(scene));
        assertEquals(4, boards.board(scene).getOccupiedCells().size);
        assertFalse(GameDriver.shown(prompt));
    }
}
