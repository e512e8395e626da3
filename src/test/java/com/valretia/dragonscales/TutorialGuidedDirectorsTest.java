package com.valretia.dragonscales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.GameDriver;
import com.valretia.dragonscales.boards.Board;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.PlayChain;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.dragonscales.scenes.SceneBoard;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.users.UserProfiles;

/**
 * The guided tutorial chambers 1-2 (placing scales on adjacent cells, forming a combination) and 1-3 (cancelling scales):
 * each chamber is opened as the map opens it and played by clicks where the player sees things (cells, the mentor window's
 * button, the tray), step by step: the mentor message after each step, the hand on the pointed cell, and the warnings after a
 * wrong cell (W4 / W3), an occupied cell (W5) and a click on the tray (W2). Cells are (half-row, column), as Board.cellAt takes them.
 */
public class TutorialGuidedDirectorsTest extends ChamberTest {
    /** A new player whose first dragon is open up to the chamber, started as SceneMap.startLevel starts it. */
    private static SceneBoard open(String name, int chamber) {
        assertEquals(UserProfiles.ProfileError.NONE, driver.hub.userProfiles.add(name));
        User user = driver.hub.userProfiles.get(driver.hub.userProfiles.count() - 1);
        // The first dragon is opened up to the chamber; for example, chamber 2 gives
        // setProgress(0, 1).
        user.unlockDragon(0);
        user.setProgress(0, chamber - 1);
        driver.hub.switchUser(name);
        driver.renderUntil(Scene.MAP);
        // The level and the zero-based sublevel are set and the board scene is pushed directly,
        // without a click on the map. Chamber 2 is sublevel 1.
        user.setLevel(0);
        user.setSublevel(chamber - 1);
        driver.hub.sceneManager.pushScene(Scene.BOARD);
        driver.renderUntil(Scene.BOARD);
        SceneBoard scene = driver.screen();
        // Both waits last up to 3 s: the board renders, then the overlay is gone.
        boards.renderFor(3, () -> (Boolean) boards.field(scene, "boardRendering"));
        boards.renderFor(3, () -> !(Boolean) boards.field(scene, "overlayActive"));
        return scene;
    }

    private static Actor mentorWindow(SceneBoard scene) {
        return director(scene).messageBox;
    }

    /** The mentor window comes up with the message's text. */
    private static void assertMessageShown(SceneBoard scene, Describable message) {
        // Every message here may take up to 8 s to come up.
        boards.renderFor(8, () -> GameDriver.shown(mentorWindow(scene)));
        assertEquals(message.getLabel(), ((Label) boards.actor(scene, "lblMiniDarkMentorInfo")).getText().toString());
    }

    private static void closeMessage(SceneBoard scene) {
        Actor close = boards.actor(scene, "btnMiniDarkMentorClose");
        boards.renderFor(2, () -> mentorWindow(scene).getActions().size == 0);
        GameDriver.click(scene.stage, close);
        boards.renderFor(1, () -> !GameDriver.shown(mentorWindow(scene)));
    }

    /** A click on the cell that places no scale: waits until the board takes clicks, then clicks the cell's hexagon. */
    private static void click(SceneBoard scene, BoardCell cell) {
        Board board = boards.board(scene);
        // The click waits, for up to 10 s, until the board takes clicks and no scale is flying, so
        // it is not lost on a locked board.
        boards.renderFor(10, () -> board.getGroup().isTouchable() && !boards.scalesFlying(scene.stage.getRoot()));
        int position = board.getChain().getPosition();
        boolean occupied = cell.isReacting();
        GameDriver.click(scene.stage, cell, 66, 57);
        // One frame is rendered so the click is handled. Then the chain's position and the cell's
        // occupancy must be unchanged.
        driver.frame();
        assertEquals(position, board.getChain().getPosition());
        assertEquals(occupied, cell.isReacting());
    }

    /** A click on the tray of the scales to place: what the player hits there is the tutorial's tapping surface. */
    private static void clickTray(SceneBoard scene, Actor tappingSurface) {
        Actor hex = boards.actor(scene, "playChainViewHex2");
        Vector2 at = hex.localToStageCoordinates(new Vector2(hex.getWidth() / 2, hex.getHeight() / 2));
        // The tray's middle hex is covered by the tapping surface: the hit at its centre must be
        // exactly that actor.
        assertSame(tappingSurface, scene.stage.hit(at.x, at.y, true));
        GameDriver.click(scene.stage, tappingSurface);
    }

    /**
     * The pointed cell is checked at once. Then the hand has up to 3 s to show; its position is
     * not checked here.
     */
    private static void assertHandAt(Actor hand, BoardCell pointed, BoardCell cell) {
        assertSame(cell, pointed);
        boards.renderFor(3, () -> GameDriver.shown(hand));
    }

    private static void assertChain(PlayChain chain, ScaleKind... kinds) {
        assertEquals(0, chain.getPosition());
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], chain.at(i));
        }
    }

    @Test
    public void chamberOneTwoGuidesTheFirstChainOnThePointedCells() {
        SceneBoard scene = open("GUIDEA", 2);
        firstChainOfChamberOneTwo(scene);
    }

    @Test
    public void chamberOneTwoGuidesTheSecondChainToACombinationWithTheBlueScales() {
        SceneBoard scene = open("GUIDEB", 2);
        Board board = boards.board(scene);
        firstChainOfChamberOneTwo(scene);
        Director_1_2 director = (Director_1_2) director(scene);
        PlayChain chain = board.getChain();
        Actor hand = boards.actor(scene, "imgDarkMentorHand");
        // (4,2) and (5,1) are free when the second chain starts.
        assertFalse(boards.cell(board, 4, 2).isReacting());
        assertFalse(boards.cell(board, 5, 1).isReacting());

        // guided: (3,3), (4,2); a valid third cell away from the blue scales gets W9 and the phase starts again
        click(scene, boards.cell(board, 1, 1));
        assertMessageShown(scene, Director_1_2.Message.W5);
        closeMessage(scene);
        boards.tap(scene, boards.cell(board, 3, 3));
        assertHandAt(hand, director.pointedCell, boards.cell(board, 4, 2));
        // (0,4) is not adjacent to the last scale, so it gives W3.
        click(scene, boards.cell(board, 0, 4));
        assertMessageShown(scene, Director_1_2.Message.W3);
        closeMessage(scene);
        boards.tap(scene, boards.cell(board, 4, 2));
        assertHandAt(hand, director.pointedCell, boards.cell(board, 3, 1));
        // (5,3) is a valid third cell away from the blue scales. It gives W9, and the phase starts
        // again: both placed scales are removed and the chain goes back to position 0.
        click(scene, boards.cell(board, 5, 3));
        assertMessageShown(scene, Director_1_2.Message.W9);
        closeMessage(scene);
        assertFalse(boards.cell(board, 3, 3).isReacting());
        assertFalse(boards.cell(board, 4, 2).isReacting());
        assertChain(chain, ScaleKind.PINK, ScaleKind.RED, ScaleKind.BLUE);
        assertHandAt(hand, director.pointedCell, boards.cell(board, 3, 3));

        // the guided play: the blue scale joins the two blue ones and the chamber is won as a normal one
        boards.tap(scene, boards.cell(board, 3, 3));
        boards.tap(scene, boards.cell(board, 4, 2));
        boards.tap(scene, boards.cell(board, 3, 1));
        assertTrue(board.isTargetComplete());
        Actor okButton = boards.actor(scene, "btnVictoryOK");
        // The OK button is clicked only once it is shown, takes touches and has no actions left;
        // this is awaited for up to 10 s.
        boards.renderFor(10, () -> GameDriver.shown(okButton) && okButton.isTouchable() && okButton.getActions().size == 0);
        assertFalse(hand.isVisible());
        GameDriver.click(scene.stage, okButton);
        boards.renderFor(3, () -> (Boolean) boards.field(scene, "overlayActive"));
        // Winning chamber 1-2 raises the progress to 3 and the zero-based sublevel to 2.
        assertEquals(3, scene.getUser().getLevelProgress(0));
        assertEquals(2, scene.getUser().getSublevel());
    }

    /** Chamber 1-2 from W1 to the end of its first chain (RED, GREEN, PINK on (0,2), (2,2), (4,2)), W6 and the second chain dealt. */
    private static void firstChainOfChamberOneTwo(SceneBoard scene) {
        assertSame(Director_1_2.class, director(scene).getClass());
        Director_1_2 director = (Director_1_2) director(scene);
        Board board = boards.board(scene);
        PlayChain chain = board.getChain();
        Actor hand = boards.actor(scene, "imgDarkMentorHand");

        // W1 with the picture of three scales, the tray hidden until it is closed
        assertMessageShown(scene, Director_1_2.Message.W1);
        assertTrue(GameDriver.shown(director.playChainGroup));
        assertTrue(director.playChainGroup.isDescendantOf(mentorWindow(scene)));
        assertFalse(director.playChainView.isVisible());
        closeMessage(scene);
        // On close, the three-scale picture is taken out of the mentor window, and the tray is
        // shown.
        assertNull(director.playChainGroup.getParent());
        assertTrue(GameDriver.shown(director.playChainView));
        assertChain(chain, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK);
        assertHandAt(hand, director.pointedCell, boards.cell(board, 0, 2));

        // a wrong cell, an occupied cell, the tray: each warns, and the hand points again at (0,2)
        click(scene, boards.cell(board, 2, 2));
        assertMessageShown(scene, Director_1_2.Message.W4);
        assertFalse(hand.isVisible());
        closeMessage(scene);
        assertHandAt(hand, director.pointedCell, boards.cell(board, 0, 2));
        click(scene, boards.cell(board, 1, 1));
        assertMessageShown(scene, Director_1_2.Message.W5);
        closeMessage(scene);
        clickTray(scene, director.tappingSurface);
        assertMessageShown(scene, Director_1_2.Message.W2);
        closeMessage(scene);
        assertHandAt(hand, director.pointedCell, boards.cell(board, 0, 2));

        // (0,2): W3 explains the adjacent cells with the highlighted-cell picture, then the hand points at (2,2)
        boards.tap(scene, boards.cell(board, 0, 2));
        assertEquals(ScaleKind.RED, boards.cell(board, 0, 2).getKind());
        assertMessageShown(scene, Director_1_2.Message.W3);
        assertTrue(GameDriver.shown(director.highlightedHexagon));
        closeMessage(scene);
        assertHandAt(hand, director.pointedCell, boards.cell(board, 2, 2));
        click(scene, boards.cell(board, 1, 3));
        assertMessageShown(scene, Director_1_2.Message.W3);
        closeMessage(scene);
        // (0,2) already holds the red, so it gives W5 rather than W3.
        click(scene, boards.cell(board, 0, 2));
        assertMessageShown(scene, Director_1_2.Message.W5);
        closeMessage(scene);
        assertHandAt(hand, director.pointedCell, boards.cell(board, 2, 2));

        boards.tap(scene, boards.cell(board, 2, 2));
        assertEquals(ScaleKind.GREEN, boards.cell(board, 2, 2).getKind());
        assertHandAt(hand, director.pointedCell, boards.cell(board, 4, 2));
        click(scene, boards.cell(board, 3, 3));
        assertMessageShown(scene, Director_1_2.Message.W3);
        closeMessage(scene);
        click(scene, boards.cell(board, 2, 2));
        assertMessageShown(scene, Director_1_2.Message.W5);
        closeMessage(scene);
        boards.tap(scene, boards.cell(board, 4, 2));

        // W6, then the chain for the blue scales and the hand on (3,3)
        assertMessageShown(scene, Director_1_2.Message.W6);
        closeMessage(scene);
        assertChain(chain, ScaleKind.PINK, ScaleKind.RED, ScaleKind.BLUE);
        assertHandAt(hand, director.pointedCell, boards.cell(board, 3, 3));
    }

    @Test
    public void chamberOneThreeDemonstratesCancellingThenLetsThePlayerCancel() {
        SceneBoard scene = open("CANCEL", 3);
        assertSame(Director_1_3.class, director(scene).getClass());
        Director_1_3 director = (Director_1_3) director(scene);
        Board board = boards.board(scene);
        PlayChain chain = board.getChain();
        BoardCell first = boards.cell(board, 2, 2);
        BoardCell second = boards.cell(board, 3, 3);

        // W1 with its three pictures: a blue scale, the yellow border, the particles under it
        assertMessageShown(scene, Director_1_3.Message.W1);
        assertFalse(director.playChainView.isVisible());
        // Each of the three pictures sits in the mentor window and must show within 4 s.
        for (Actor picture : new Actor[] {director.demoScale, director.selectedHexagon, director.hexUnderEffect}) {
            assertTrue(picture.isDescendantOf(mentorWindow(scene)));
            boards.renderFor(4, () -> GameDriver.shown(picture));
        }
        closeMessage(scene);
        assertNull(director.demoScale.getParent());
        assertTrue(GameDriver.shown(director.playChainView));

        // the demonstration hand places two scales, then W6 with the board raised above the mentor window
        List<ScaleKind> placed = new ArrayList<>();
        // The kinds at chain indices 0 and 1 are the two scales that the demonstration places on
        // (2,2) and (3,3).
        placed.add(chain.at(0));
        placed.add(chain.at(1));
        assertFalse(board.getGroup().isTouchable());
        assertMessageShown(scene, Director_1_3.Message.W6);
        assertEquals(placed.get(0), first.getKind());
        assertEquals(placed.get(1), second.getKind());
        assertEquals(2, chain.getPosition());
        // Once the board's actions are done, it stands 115 above boardY while W6 is shown. After
        // the close it must be back at boardY within 1 s.
        boards.renderFor(1, () -> board.getGroup().getActions().size == 0);
        assertEquals(director.boardY + 115, board.getGroup().getY(), 0.01f);
        closeMessage(scene);
        boards.renderFor(1, () -> board.getGroup().getY() == director.boardY);

        // the board back in place, the hand taps them again: both are cancelled and fly back to the tray, then W7 with the pictures again
        assertMessageShown(scene, Director_1_3.Message.W7);
        assertFalse(first.isReacting());
        assertFalse(second.isReacting());
        // Both cancelled scales are back on the tray, so the chain returns to position 0.
        assertEquals(0, chain.getPosition());
        assertTrue(GameDriver.shown(director.demoScale));
        closeMessage(scene);

        // free play: a wrong cell and the tray warn; a just-placed scale is cancelled by a click on it
        boards.tap(scene, first);
        click(scene, boards.cell(board, 5, 5));
        assertMessageShown(scene, Director_1_3.Message.W3);
        assertTrue(GameDriver.shown(director.highlightedHexagon));
        closeMessage(scene);
        clickTray(scene, director.tappingSurface);
        assertMessageShown(scene, Director_1_3.Message.W2);
        closeMessage(scene);
        // The first tap places a scale on the second cell and the second tap cancels it, taking
        // the position from 2 to 1. Then the first cell's scale is cancelled, taking it to 0.
        boards.tap(scene, second);
        boards.tap(scene, second);
        assertFalse(second.isReacting());
        assertEquals(1, chain.getPosition());
        boards.tap(scene, first);
        assertFalse(first.isReacting());
        assertEquals(0, chain.getPosition());

        // the chamber goes on as a normal one: chains are played to the victory; a scale of a finished chain is an occupied cell
        boolean warned = false;
        // The chamber must be won within 12 plays.
        for (int plays = 0; !board.isTargetComplete(); plays++) {
            assertTrue("won within 12 plays", plays < 12);
            boards.play(scene, bestPath(board));
            // The W5 check runs once only, after a play that did not win, because the victory
            // window would take the screen.
            if (!warned && !board.isTargetComplete()) {
                // This cell holds a scale of a finished chain, so the click must warn instead of
                // cancelling it.
                BoardCell old = board.getOccupiedCells().first();
                click(scene, old);
                assertMessageShown(scene, Director_1_3.Message.W5);
                closeMessage(scene);
                warned = true;
            }
        }
        assertTrue(warned);
        Actor okButton = boards.actor(scene, "btnVictoryOK");
        boards.renderFor(10, () -> GameDriver.shown(okButton) && okButton.isTouchable() && okButton.getActions().size == 0);
        GameDriver.click(scene.stage, okButton);
        boards.renderFor(3, () -> (Boolean) boards.field(scene, "overlayActive"));
        // Winning chamber 1-3 raises the first dragon's progress to 4.
        assertEquals(4, scene.getUser().getLevelProgress(0));
    }

    /** Of all chains of adjacent empty cells, one whose scales make the most groups (then join the most scales of their kind). */
    private static List<BoardCell> bestPath(Board board) {
        // Every path through cells that are idle and visible, of the chain's length, is collected
        // from every playable start.
        List<List<BoardCell>> paths = new ArrayList<>();
        for (BoardCell start : board.getPlayableCells()) {
            extend(board, new ArrayList<>(), start, paths);
        }
        List<BoardCell> best = null;
        int bestScore = -1;
        for (List<BoardCell> path : paths) {
            int score = 0;
            for (int i = 0; i < path.size(); i++) {
                // The i-th scale of the chain goes on the path's i-th cell.
                int group = boards.groupWith(board, path.get(i), board.getChain().at(i));
                // A group of 3 or more scores 100 and a smaller group scores its size. For
                // example, one group of 3 (100) beats two groups of 2 (2 + 2 = 4).
                score += group >= 3 ? 100 : group;
            }
            // On a tie, the first path found is kept. If no path of the chain's length exists,
            // null is returned.
            if (score > bestScore) {
                best = path;
                bestScore = score;
            }
        }
        return best;
    }

    private static void extend(Board board, List<BoardCell> path, BoardCell next, List<List<BoardCell>> paths) {
        // Cells that are not idle, are hidden, or are already on the path end the branch, so every
        // path has distinct cells.
        if (!next.isIdle() || !next.isVisible() || path.contains(next)) {
            return;
        }
        path.add(next);
        // A path is complete once it is as long as the chain. It is copied because the same list
        // keeps being extended.
        if (path.size() == board.getChain().getSize()) {
            paths.add(new ArrayList<>(path));
        } else {
            for (BoardCell n : boards.neighbours(board, next)) {
                extend(board, path, n, paths);
            }
        }
        // The last cell is removed on return, so the caller's path is back as it was for the next
        // neighbour.
        path.remove(path.size() - 1);
    }
}
