package com.valretia.dragonscales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.GameDriver;
import com.valretia.dragonscales.boards.Board;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.BoardGoal;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.dragonscales.scenes.SceneBoard;

/**
 * The tutorial chambers whose director demonstrates a new rule with the tutorial hand (2-3 cross scales, 4-1 symbol cells,
 * 7-1 groups of 4 or more): each chamber is opened as SceneMap.startLevel opens it, every mentor message is read and closed
 * with the mentor window's button, the hand's demonstration is played out on the board (locked meanwhile) and checked cell
 * by cell, and the chamber then goes on as a normal one (a chain is played on it). These scripts have no wrong tap to warn
 * about: while a message is shown the mentor window catches every click, and during a demonstration the stage takes none.
 */
public class TutorialDemonstrationDirectorsTest extends ChamberTest {
    /**
     * Looked up through the director on each call rather than kept in a field.
     */
    private static Actor mentorWindow(SceneBoard scene) {
        return director(scene).messageBox;
    }

    private static String mentorText(SceneBoard scene) {
        return ((Label) boards.actor(scene, "lblMiniDarkMentorInfo")).getText().toString();
    }

    /** The mentor window comes up (within the given seconds) with the message's text. */
    private static void assertMessageShown(SceneBoard scene, Describable message, float seconds) {
        boards.renderFor(seconds, () -> GameDriver.shown(mentorWindow(scene)));
        assertEquals(message.getLabel(), mentorText(scene));
    }

    private static void closeMessage(SceneBoard scene) {
        Actor close = boards.actor(scene, "btnMiniDarkMentorClose");
        // The click waits, for up to 2 s, until the window has no actions left, so it reaches the
        // button once the window has finished coming in.
        boards.renderFor(2, () -> mentorWindow(scene).getActions().size == 0);
        GameDriver.click(scene.stage, close);
        boards.renderFor(1, () -> !GameDriver.shown(mentorWindow(scene)));
    }

    private static Actor hitAt(SceneBoard scene, BoardCell cell) {
        // (66, 57) is the centre of the cell's hexagon in the cell's own coordinates, where the
        // player's click lands.
        Vector2 at = cell.localToStageCoordinates(new Vector2(66, 57));
        // With touchable true, the hit is null where nothing on the stage takes clicks;
        // assertBoardLocked relies on this.
        return scene.stage.hit(at.x, at.y, true);
    }

    /** A click on the board while a message is shown lands on the mentor window, not on a cell. */
    private static void assertBoardCovered(SceneBoard scene) {
        Actor hit = hitAt(scene, boards.board(scene).getPlayableCells().first());
        assertTrue(hit != null && hit.isDescendantOf(mentorWindow(scene)));
    }

    /** During a demonstration the stage takes no click at all: a tap on a free cell hits nothing. */
    private static void assertBoardLocked(SceneBoard scene, BoardCell free) {
        // The root and the board's group must both refuse touches, and a tap on a free cell must
        // hit nothing.
        assertEquals(Touchable.disabled, scene.stage.getRoot().getTouchable());
        assertFalse(boards.board(scene).getGroup().isTouchable());
        assertNull(hitAt(scene, free));
    }

    private static void assertChain(Board board, ScaleKind... kinds) {
        // The chain must be freshly dealt: position 0, so that at(i) is the i-th scale still to
        // place.
        assertEquals(0, board.getChain().getPosition());
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], board.getChain().at(i));
        }
    }

    private static void assertScale(Board board, int halfRow, int column, ScaleKind kind) {
        BoardCell cell = boards.cell(board, halfRow, column);
        // isReacting is taken to mean that the cell holds a scale.
        assertTrue(halfRow + "," + column + " holds a scale", cell.isReacting());
        assertEquals(kind, cell.getKind());
    }

    private static void assertEmpty(Board board, int halfRow, int column) {
        assertFalse(halfRow + "," + column + " is empty", boards.cell(board, halfRow, column).isReacting());
    }

    private static BoardGoal goal(Board board) {
        // Only the first goal of the target is checked.
        return board.getTarget().goals.first();
    }

    /** The demonstration's chain lands cell after cell; the tutorial hand comes in and fades out again. */
    private static void watchDemonstration(SceneBoard scene, Board board, int[][] cells) {
        Actor demoHand = boards.actor(scene, "imgDarkMentorHandTutorial");
        // The tutorial hand must show within 4 s, and then each listed cell must get its scale
        // within 3 s, in the given order.
        boards.renderFor(4, () -> GameDriver.shown(demoHand));
        for (int[] c : cells) {
            BoardCell cell = boards.cell(board, c[0], c[1]);
            boards.renderFor(3, () -> cell.isReacting());
        }
        // The hand counts as gone when it is hidden or fully transparent, because a fade-out can
        // leave it visible with alpha 0.
        boards.renderFor(3, () -> !GameDriver.shown(demoHand) || demoHand.getColor().a == 0);
    }

    /** The script's end: the tutorial is over, the board takes clicks again, the goal bars and the item deck's bars are shown. */
    private static void assertPlayGoesOn(SceneBoard scene) {
        BoardDirector director = director(scene);
        assertFalse(director.emulating);
        assertFalse(director.inBonusAttack);
        assertTrue(director.canPlace);
        assertEquals(Touchable.enabled, scene.stage.getRoot().getTouchable());
        assertTrue(boards.board(scene).getGroup().isTouchable());
        assertTrue(director.goalBarView.isVisible());
        assertFalse(scene.getUser().isLocked());
        assertTrue(director.itemsAvailable());
        assertTrue(director.itemDeckTopBar.isVisible() && director.itemDeckBotBar.isVisible() && director.itemDeckSelectMessage.isVisible());
    }

    /** One chain played as in a normal chamber: the chain's scales lie on the board (no group is made). */
    private static void playsAChain(SceneBoard scene) {
        Board board = boards.board(scene);
        int occupied = board.getOccupiedCells().size;
        // Cells are allowed only if they are untinted or tinted in the scale's kind, not covered,
        // and make a group of fewer than 3. No group is then formed, so the occupied count grows
        // by exactly the chain's size.
        List<BoardCell> path = boards.findPath(board, (c, kind) -> (!c.isTinted() || c.getTintKind() == kind)
                && !c.isCovered() && boards.groupWith(board, c, kind) < 3);
        boards.play(scene, path);
        assertEquals(occupied + board.getChain().getSize(), board.getOccupiedCells().size);
    }

    private static void assertBlinking(Board board, int[][] cells) {
        for (int[] c : cells) {
            assertTrue(c[0] + "," + c[1] + " blinks", boards.cell(board, c[0], c[1]).getActions().size > 0);
        }
    }

    @Test
    public void chamberTwoThreeShowsTheHandRemovingACrossScaleThenThePlayGoesOn() {
        SceneBoard scene = boards.openChamber("CROSS", 2, 3);
        // The exact class is required; a subclass of Director_2_3 would fail.
        assertSame(Director_2_3.class, director(scene).getClass());
        Director_2_3 director = (Director_2_3) director(scene);
        Board board = boards.board(scene);
        assertEquals("CHAMBER 2-3", director.chamberIdLabel.getText().toString());
        assertTrue(director.emulating);

        // START: the chain is dealt red, blue, pink; the intro shows a red cross scale
        assertChain(board, ScaleKind.RED, ScaleKind.BLUE, ScaleKind.PINK);
        // The message must come up within 2 s of the chamber opening.
        assertMessageShown(scene, Director_2_3.Message.CROSS_SCALES_INTRO, 2);
        assertTrue(director.crossScale.isDescendantOf(mentorWindow(scene)));
        boards.renderFor(3, () -> GameDriver.shown(director.crossScale));
        assertTrue(director.crossScale.isAltStyle());
        assertEquals(ScaleKind.RED, director.crossScale.getKind());
        assertBoardCovered(scene);
        BoardCell cross = boards.cell(board, 8, 4);
        assertTrue(cross.isAltStyle());
        assertScale(board, 8, 4, ScaleKind.RED);
        assertScale(board, 6, 4, ScaleKind.RED);
        assertEquals(0, goal(board).getCount());

        // closed: the mentor hand points at the cross scale at (8,4) and the tutorial hand plays red, blue, pink
        closeMessage(scene);
        // On close, the cross-scale picture is taken out of the mentor window.
        assertNull(director.crossScale.getParent());
        assertSame(cross, director.currentHex);
        Actor hand = boards.actor(scene, "imgDarkMentorHand");
        boards.renderFor(1, () -> GameDriver.shown(hand));
        // The mentor hand sits at cell x - 507 (within 10.5, so from x - 517.5 to x - 496.5) and
        // at cell y - 110 (within 0.5).
        assertEquals(cross.getX() - 517 + 10, hand.getX(), 10.5f);
        assertEquals(cross.getY() - 110, hand.getY(), 0.5f);
        assertBoardLocked(scene, boards.cell(board, 2, 2));
        // Only the blue and pink cells are awaited. The red's cell (7,3) loses its scale with the
        // group and is checked empty below.
        watchDemonstration(scene, board, new int[][] {{6, 2}, {5, 1}});
        assertFalse("the mentor hand faded out", hand.isVisible());
        // red on (7,3) joined the red scale (6,4) and the cross scale (8,4): one of the 4 cross scales is removed
        boards.renderFor(3, () -> goal(board).getCount() == 1);
        assertFalse(goal(board).isComplete());
        // The cross cell is waited on until empty before the rest of the board is checked, so the
        // group's removal has finished.
        boards.renderFor(3, () -> !cross.isReacting());
        assertEmpty(board, 7, 3);
        assertEmpty(board, 6, 4);
        assertScale(board, 6, 2, ScaleKind.BLUE);
        assertScale(board, 5, 1, ScaleKind.PINK);
        // The board stays locked between the demonstration and the next message.
        assertBoardLocked(scene, boards.cell(board, 2, 2));

        // _2: the example's message, then the other three cross scales blink and the play goes on
        assertMessageShown(scene, Director_2_3.Message.CROSS_SCALES_EXAMPLE, 6);
        assertBoardCovered(scene);
        assertTrue(director.emulating);
        closeMessage(scene);
        // The three remaining cross scales, all red; each must have an action running, which is
        // what blinking means here.
        int[][] crosses = {{0, 0}, {5, 7}, {1, 9}};
        assertBlinking(board, crosses);
        for (int[] c : crosses) {
            assertScale(board, c[0], c[1], ScaleKind.RED);
        }
        assertPlayGoesOn(scene);
        playsAChain(scene);
    }

    @Test
    public void chamberFourOneShowsTheHandRemovingASymbolThenThePlayGoesOn() {
        SceneBoard scene = boards.openChamber("SYMBOL", 4, 1);
        assertSame(Director_4_1.class, director(scene).getClass());
        Director_4_1 director = (Director_4_1) director(scene);
        Board board = boards.board(scene);
        assertEquals("CHAMBER 4-1", director.chamberIdLabel.getText().toString());

        // _1: the chain is dealt red, pink, green; W1 shows a symbol (covered) cell
        assertChain(board, ScaleKind.RED, ScaleKind.PINK, ScaleKind.GREEN);
        assertMessageShown(scene, Director_4_1.Message.W1, 2);
        assertTrue(director.tutorialCell.isDescendantOf(mentorWindow(scene)));
        boards.renderFor(3, () -> GameDriver.shown(director.tutorialCell));
        assertTrue(director.tutorialCell.isCovered());
        assertBoardCovered(scene);
        // the field that hid BoardDirector's board is the pointed cell now: the director's board is the chamber's
        assertSame(board, ((BoardDirector) director).board);
        // No cell is pointed at while W1 is shown; the pointed cell is set when the message is
        // closed.
        assertNull(director.pointedCell);
        BoardCell symbol = boards.cell(board, 2, 2);
        assertTrue(symbol.isCovered());
        assertScale(board, 3, 1, ScaleKind.PINK);
        assertScale(board, 4, 2, ScaleKind.PINK);

        // closed: the mentor hand points at the symbol at (2,2); the tutorial hand plays red (1,1), pink (2,2), green (3,3)
        closeMessage(scene);
        assertNull(director.tutorialCell.getParent());
        assertSame(symbol, director.pointedCell);
        Actor hand = boards.actor(scene, "imgDarkMentorHand");
        boards.renderFor(1, () -> GameDriver.shown(hand));
        assertEquals(symbol.getX() - 517 + 10, hand.getX(), 10.5f);
        assertEquals(symbol.getY() - 110, hand.getY(), 0.5f);
        assertBoardLocked(scene, boards.cell(board, 6, 6));
        // Only the red and the green are awaited. The pink on (2,2) leaves with its group and is
        // checked below.
        watchDemonstration(scene, board, new int[][] {{1, 1}, {3, 3}});
        assertFalse("the mentor hand faded out", hand.isVisible());
        // the pinks (2,2), (3,1), (4,2) make a group: the symbol of (2,2) is removed
        boards.renderFor(3, () -> goal(board).getCount() == 1);
        boards.renderFor(3, () -> !symbol.isReacting());
        // Removing the group also uncovers the symbol cell.
        assertFalse(symbol.isCovered());
        assertEmpty(board, 3, 1);
        assertEmpty(board, 4, 2);
        assertScale(board, 1, 1, ScaleKind.RED);
        assertScale(board, 3, 3, ScaleKind.GREEN);
        assertBoardLocked(scene, boards.cell(board, 6, 6));

        // _2: W2, then the three other symbols blink and the play goes on
        assertMessageShown(scene, Director_4_1.Message.W2, 6);
        assertBoardCovered(scene);
        closeMessage(scene);
        int[][] symbols = {{6, 0}, {3, 3}, {2, 4}};
        assertBlinking(board, symbols);
        for (int[] c : symbols) {
            assertTrue(boards.cell(board, c[0], c[1]).isCovered());
        }
        assertFalse(goal(board).isComplete());
        assertPlayGoesOn(scene);
        playsAChain(scene);
    }

    @Test
    public void chamberSevenOneShowsThreeGreensAreNotEnoughAndFourAreThenThePlayGoesOn() {
        SceneBoard scene = boards.openChamber("FOURS", 7, 1);
        assertSame(Director_7_1.class, director(scene).getClass());
        Director_7_1 director = (Director_7_1) director(scene);
        Board board = boards.board(scene);
        assertEquals("CHAMBER 7-1", director.chamberIdLabel.getText().toString());
        assertScale(board, 2, 4, ScaleKind.GREEN);
        assertScale(board, 3, 5, ScaleKind.GREEN);

        // _1: red, pink, green; W1
        assertChain(board, ScaleKind.RED, ScaleKind.PINK, ScaleKind.GREEN);
        assertMessageShown(scene, Director_7_1.Message.W1, 2);
        assertBoardCovered(scene);

        // first demonstration: red (4,2), pink (3,3), green (4,4): three greens together stay on the board
        closeMessage(scene);
        assertBoardLocked(scene, boards.cell(board, 6, 6));
        // All three cells are awaited, because three greens together make no group and stay.
        watchDemonstration(scene, board, new int[][] {{4, 2}, {3, 3}, {4, 4}});

        // _2: W2; the chain is dealt pink, green, blue
        assertMessageShown(scene, Director_7_1.Message.W2, 4);
        assertBoardCovered(scene);
        assertScale(board, 2, 4, ScaleKind.GREEN);
        assertScale(board, 3, 5, ScaleKind.GREEN);
        assertScale(board, 4, 4, ScaleKind.GREEN);
        assertScale(board, 4, 2, ScaleKind.RED);
        assertScale(board, 3, 3, ScaleKind.PINK);
        // The three greens together did not count towards the goal.
        assertEquals(0, goal(board).getCount());
        assertChain(board, ScaleKind.PINK, ScaleKind.GREEN, ScaleKind.BLUE);

        // second demonstration: pink (6,2), green (5,3), blue (7,3): four greens together are removed
        closeMessage(scene);
        assertBoardLocked(scene, boards.cell(board, 6, 6));
        watchDemonstration(scene, board, new int[][] {{6, 2}, {5, 3}, {7, 3}});
        // Worked number: the four greens (2,4), (3,5), (4,4) and (5,3) are removed together, so
        // the goal count goes from 0 to 4.
        boards.renderFor(3, () -> goal(board).getCount() == 4);
        // The newly placed green on (5,3) is waited on until its group's removal has finished.
        boards.renderFor(3, () -> !boards.cell(board, 5, 3).isReacting());
        assertEmpty(board, 2, 4);
        assertEmpty(board, 3, 5);
        assertEmpty(board, 4, 4);
        assertScale(board, 6, 2, ScaleKind.PINK);
        assertScale(board, 7, 3, ScaleKind.BLUE);
        assertBoardLocked(scene, boards.cell(board, 6, 6));

        // _3: W3, then the play goes on
        assertMessageShown(scene, Director_7_1.Message.W3, 6);
        assertBoardCovered(scene);
        closeMessage(scene);
        assertPlayGoesOn(scene);
        playsAChain(scene);
    }
}
