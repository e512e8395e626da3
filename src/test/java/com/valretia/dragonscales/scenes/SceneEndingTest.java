/*
 * Drives two chambers to victory by simulated clicks and checks the scenes that follow. For each
 * play, win enumerates every path of idle, visible cells as long as the current chain (paths). It
 * scores each path against the goals' uncaptured cells (uncaptured, score), plays the best one,
 * and then dismisses the victory and prize windows. The first test follows the dragon-cleared
 * scene to the map and checks the next dragon's unlock. The second waits until the ending attaches
 * its input listener, then touches through to the main menu. A last test checks that smoothing a
 * two-node curve keeps its handles.
 */
package com.valretia.dragonscales.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.valretia.GameDriver;
import com.valretia.dragonscales.ChamberTest;
import com.valretia.dragonscales.boards.Board;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.BoardGoal;
import com.valretia.dragonscales.boards.PlayChain;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.e.CurveNode;
import com.valretia.osiki.e.CurveSmoother;
import com.valretia.osiki.data.User;
import com.valretia.osiki.extra.Pair;

/**
 * What SceneBoard opens after a dragon's 7th chamber is won by clicks on its cells: the dragon-cleared scene, then the map
 * with the next dragon unlocked; after dragon 8's, the ending, then the main menu.
 */
public class SceneEndingTest extends ChamberTest {
    /** The cells of the paths through empty adjacent cells that the chain can take, as lists. */
    private static void paths(Board board, PlayChain chain, List<BoardCell> path, BoardCell next, List<List<BoardCell>> found) {
        // A path stops at a missing, non-idle or hidden cell, or at one it already holds, so no
        // cell is used twice in a play.
        if (next == null || !next.isIdle() || !next.isVisible() || path.contains(next)) {
            return;
        }
        // The cell is added before the length check and removed at the end, so path always holds
        // exactly the current branch of the search.
        path.add(next);
        // A path is complete at the chain's length. It is copied because path keeps changing: a
        // chain of 3 yields one entry per distinct ordered walk of 3 cells.
        if (path.size() == chain.getSize()) {
            found.add(new ArrayList<>(path));
        } else {
            for (BoardCell n : boards.neighbours(board, next)) {
                paths(board, chain, path, n, found);
            }
        }
        // Dropping the last cell restores path for the caller's next neighbour.
        path.remove(path.size() - 1);
    }

    /** The cells of the board's capture goals not captured yet. */
    private static Set<BoardCell> uncaptured(Board board) {
        Set<BoardCell> cells = new HashSet<>();
        // Only CAPTURE goals count, and their coordinate and captured lists are read as fields by
        // name, holding Pairs passed to cellAt as (first, second).
        for (BoardGoal goal : board.getTarget().goals) {
            if (goal.getKind() == BoardGoal.Kind.CAPTURE) {
                for (Object at : (Array<?>) boards.field(goal, "coordinates")) {
                    Pair<?, ?> pair = (Pair<?, ?>) at;
                    boolean captured = false;
                    for (Object done : (Array<?>) boards.field(goal, "captured")) {
                        // A coordinate is captured if any captured pair matches both components;
                        // equals is needed because the components are boxed Integers.
                        captured |= pair.getFirst().equals(((Pair<?, ?>) done).getFirst())
                                && pair.getSecond().equals(((Pair<?, ?>) done).getSecond());
                    }
                    if (!captured) {
                        cells.add(board.cellAt((Integer) pair.getFirst(), (Integer) pair.getSecond()));
                    }
                }
            }
        }
        return cells;
    }

    /**
     * How good the chain's scales on the path are: cells of the groups of 3 it clears (cells still to capture most),
     * then for the scales it leaves, the scales of their kind next to them and the cells to capture they stand on or by.
     */
    private static int score(Board board, List<BoardCell> path, Set<BoardCell> targets) {
        // Models the board after the play: every reacting cell's kind, then the path cells
        // overwritten in order by the chain's scales.
        Map<BoardCell, ScaleKind> kinds = new HashMap<>();
        for (BoardCell cell : board.getCells()) {
            if (cell != null && cell.isReacting()) {
                kinds.put(cell, cell.getKind());
            }
        }
        for (int i = 0; i < path.size(); i++) {
            kinds.put(path.get(i), board.getChain().at(i));
        }
        int score = 0;
        Set<BoardCell> cleared = new HashSet<>();
        // Flood-fills from each path cell over same-kind neighbours, using the growing list as its
        // own queue.
        for (BoardCell start : path) {
            List<BoardCell> group = new ArrayList<>();
            group.add(start);
            for (int i = 0; i < group.size(); i++) {
                for (BoardCell n : boards.neighbours(board, group.get(i))) {
                    if (kinds.get(n) == kinds.get(start) && !group.contains(n)) {
                        group.add(n);
                    }
                }
            }
            // Groups of 3 or more clear; since cleared is a set, a group reached from several
            // starts counts once.
            if (group.size() >= 3) {
                cleared.addAll(group);
            }
        }
        // Example: a cleared group of 3 with one uncaptured cell scores 1000 + 10 + 10 = 2020, so
        // clearing a target outweighs any leftover bonus.
        for (BoardCell cell : cleared) {
            score += targets.contains(cell) ? 1000 : 10;
        }
        // Leftover scales score 100 for standing on a target, plus 50 per same-kind neighbour off
        // the path that is a target, or 1 per other such neighbour.
        for (BoardCell cell : path) {
            if (!cleared.contains(cell)) {
                score += targets.contains(cell) ? 100 : 0;
                for (BoardCell n : boards.neighbours(board, cell)) {
                    if (kinds.get(n) == kinds.get(cell) && !path.contains(n)) {
                        score += targets.contains(n) ? 50 : 1;
                    }
                }
            }
        }
        return score;
    }

    /** Plays the chamber by clicks to its goal (a bonus attack of the goal bar's dragon may complete it between plays), then OK in the victory window and in the prize message. */
    private static void win(SceneBoard scene) {
        Board board = boards.board(scene);
        // Each round waits, within renderFor's limit of 10, until the goal is met or the board
        // takes touches with no scales flying. This is because a bonus attack may finish the goal
        // while scales are still moving.
        for (int plays = 0;; plays++) {
            boards.renderFor(10, () -> board.isTargetComplete()
                    || board.getGroup().isTouchable() && !boards.scalesFlying(scene.stage.getRoot()));
            if (board.isTargetComplete()) {
                break;
            }
            // Reached only when the goal is still open, so at most 40 plays are made.
            assertTrue("won within 40 plays", plays < 40);
            List<List<BoardCell>> found = new ArrayList<>();
            for (BoardCell start : board.getPlayableCells()) {
                paths(board, board.getChain(), new ArrayList<>(), start, found);
            }
            Set<BoardCell> targets = uncaptured(board);
            List<BoardCell> best = null;
            // Starting at -1 makes the first path, whose score is never negative, win unless
            // beaten; ties keep the earlier path.
            int bestScore = -1;
            for (List<BoardCell> path : found) {
                int score = score(board, path, targets);
                if (score > bestScore) {
                    best = path;
                    bestScore = score;
                }
            }
            boards.play(scene, best);
        }

        Actor okButton = boards.actor(scene, "btnVictoryOK");
        // OK is clicked only when shown, touchable and with no running actions, so the click comes
        // after its entry animation.
        boards.renderFor(10, () -> GameDriver.shown(okButton) && okButton.isTouchable() && okButton.getActions().size == 0);
        GameDriver.click(scene.stage, okButton);
        Actor prizeButton = boards.actor(scene, "btnBigDarkMentorClose");
        // The prize window's close is clicked only once the root accepts touches again.
        boards.renderFor(5, () -> GameDriver.shown(prizeButton) && scene.stage.getRoot().isTouchable());
        GameDriver.click(scene.stage, prizeButton);
    }

    /** A touch on the stage, given as Stage.touchDown gives it: to what is hit there, else to the root. */
    private static void touch(SceneEnding ending, float x, float y) {
        InputEvent event = new InputEvent();
        event.setType(InputEvent.Type.touchDown);
        event.setStage(ending.stage);
        event.setStageX(x);
        event.setStageY(y);
        // hit with touchable true finds only touchable actors; on a miss the root gets the event,
        // so a listener on the root still hears a touch on empty space.
        Actor hit = ending.stage.hit(x, y, true);
        (hit != null ? hit : ending.stage.getRoot()).fire(event);
    }

    @Test
    public void winningChamberTwoSevenShowsTheClearedDragonThenTheMapUnlocksTheThird() throws Exception {
        // chamber 2-7: capture the green scales marked at (2,4) and (6,6) and collect 18 scales; dragon 3 is locked
        SceneBoard scene = boards.openChamber("CLEARER", 2, 7);
        MathUtils.random.setSeed(1); // the same chains and bonus attacks on every run
        User user = scene.getUser();
        assertEquals("2-7", ((Label) boards.actor(scene, "lblCurrentLevel")).getText().toString());
        assertTrue(user.isLockedDragon(2));
        win(scene);

        // Dragon indices are zero-based. Chamber 2-7 is index 1, and progress 8 is one past its
        // 7th chamber, both in memory and in the saved profile.
        driver.renderUntil(Scene.DRAGONCLEARED);
        assertEquals(8, user.getLevelProgress(1));
        assertEquals(8, boards.saved("CLEARER").getLevelProgress(1));
        SceneDragoncleared cleared = driver.screen();
        Actor dragon = cleared.stage.getRoot().findActor("imgDragon2");
        // Only dragon 2's image becomes visible, and the wait lasts until it is fully opaque.
        driver.renderUntil(() -> GameDriver.shown(dragon) && dragon.getColor().a == 1f);
        assertFalse(GameDriver.shown(cleared.stage.getRoot().findActor("imgDragon1")));
        assertFalse(GameDriver.shown(cleared.stage.getRoot().findActor("imgDragon3")));
        driver.renderUntil(() -> GameDriver.shown(cleared.effect));

        // The map shares the same User object, and index 2 is unlocked both live and in the saved
        // profile.
        driver.renderUntil(Scene.MAP);
        SceneMap map = driver.screen();
        assertSame(user, map.user);
        assertFalse(user.isLockedDragon(2));
        assertFalse(boards.saved("CLEARER").isLockedDragon(2));
    }

    @Test
    public void winningChamberEightSevenPlaysTheEndingThenATouchGoesToTheMainMenuWithTheMapSaved() throws Exception {
        // chamber 8-7: collect 30 scales with chains of 5
        SceneBoard scene = boards.openChamber("FINISHER", 8, 7);
        MathUtils.random.setSeed(1); // the same chains and bonus attacks on every run
        User user = scene.getUser();
        assertEquals("8-7", ((Label) boards.actor(scene, "lblCurrentLevel")).getText().toString());
        win(scene);

        driver.renderUntil(Scene.ENDING);
        // Progress 8 on index 7 marks the eighth dragon's last chamber done.
        assertEquals(8, user.getLevelProgress(7));
        SceneEnding ending = driver.screen();
        // While the ending plays, the saved place to resume is the ending itself.
        assertEquals(Scene.ENDING, user.getSavedWhere());
        assertNotNull(ending.inputListener);

        Set<String> texts = new HashSet<>();
        Set<Actor> flown = new HashSet<>();
        // Runs up to 3000 frames until the ending adds its listener to the root. Each frame
        // records the message text and every dragon image shown, so all eight must appear at some
        // point.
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

        // The touch reaches the root listener, which saves MAP as the resume place before the main
        // menu opens.
        touch(ending, 960, 600);
        assertEquals(Scene.MAP, user.getSavedWhere());
        driver.renderUntil(Scene.MAINMENU);
        assertEquals(Scene.MAP, user.getSavedWhere());
    }

    @Test
    public void smoothingKeepsTheHandlesOfASegmentThatNeedsNoNewNode() {
        // Smoothing this two-node curve must leave both handle x values as constructed.
        CurveNode start = new CurveNode(0, 0, 0, 0, 1, 0);
        CurveNode end = new CurveNode(3, 0, 2, 0, 0, 0);
        new CurveSmoother(new ArrayList<>(List.of(start, end))).smooth();
        assertEquals(1f, start.outHandle.x, 0f);
        assertEquals(2f, end.inHandle.x, 0f);
    }
}
