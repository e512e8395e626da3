/*
 * Plays the rules of a chamber on a real Board, with no scene around it. Each test builds a board
 * through the helper, places scales with tryPlay, and checks canPlay, the groups reported, goal
 * counts and which listeners fired. The helper wires four listeners into the four arrays (moves,
 * victories, stalls, undos), so a test asserts on their sizes and contents. libGDX is started
 * headless once for the class, before any Board exists.
 */
package com.valretia.dragonscales.boards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.EnumSet;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.utils.Array;
import com.valretia.HeadlessGdx;

/** The rules of a chamber on the real Board, PlayChain and goals (cells are (half-row, column)). */
public class BoardTest {

    /**
     * Instance fields: JUnit 4 makes a new instance for each test, so every test starts with all
     * four arrays empty.
     */
    private final Array<Object> moves = new Array<Object>();
    private final Array<Object> victories = new Array<Object>();
    private final Array<Object> stalls = new Array<Object>();
    private final Array<Object> undos = new Array<Object>();

    @BeforeClass
    public static void startGdx() {
        // Started once for the whole class, before any Board or libGDX Array is built.
        HeadlessGdx.start();
    }

    /** A board whose combos are removed by its move listener, as BoardDirector.onChainPlaced does. */
    private Board board(int rows, int columns, BoardVariant variant, BoardTarget target, SlotListBuilder setup,
            ScaleTargets scales, ScaleKind... chain) {
        Board board = new Board();
        // CellMask takes columns first, the reverse of this helper's (rows, columns) order.
        board.setSize(new CellMask(columns, rows));
        board.setVariant(variant);
        board.setTarget(target);
        board.setSetup(setup);
        board.setRestrictions(scales);
        // Applying the restrictions puts the ScaleTargets' scales on their cells; with twoReds,
        // (0,2) and (1,1) start out red and occupied.
        board.applyRestrictions();
        // The chain's length is the number of kinds passed, and the kinds it may hold are BLUE to
        // MAGENTA. generateFixed then deals exactly the given kinds, in order.
        PlayChain playChain = new PlayChain(chain.length, EnumSet.range(ScaleKind.BLUE, ScaleKind.MAGENTA));
        playChain.generateFixed(new Array<ScaleKind>(chain));
        board.setChain(playChain);
        board.setOnMove(history -> {
            moves.add(history);
            // Resets each cell in the move's items, so the cells of a reported group become empty
            // again. In completedPlayReportsAGroupOfThree this shows as (1,1) no longer reacting
            // while (4,2) still is.
            for (Object cell : ((MoveHistory) history).getItems()) {
                ((BoardCell) cell).resetState();
            }
        });
        board.setOnVictory(victories::add);
        board.setOnStall(stalls::add);
        board.setOnUndo(undos::add);
        return board;
    }

    private Board board(BoardVariant variant, BoardTarget target, ScaleTargets scales) {
        // A 6x6 board with no slot setup, and the chain RED, GREEN, PINK.
        return board(6, 6, variant, target, new SlotListBuilder(), scales, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK);
    }

    private static ScaleTargets twoReds() {
        return new ScaleTargets().add(0, 2, ScaleKind.RED).add(1, 1, ScaleKind.RED);
    }

    /** Plays RED (2,2), GREEN (4,2), PINK (5,3): the red one touches (0,2) and (1,1). */
    private static void playChain(Board board) {
        // The order matters: the chain's first scale is RED, so it is the one that lands at (2,2),
        // next to the two preset reds.
        board.tryPlay(board.cellAt(2, 2));
        board.tryPlay(board.cellAt(4, 2));
        board.tryPlay(board.cellAt(5, 3));
    }

    private static BoardTarget farGoal() {
        // 100 scales of any kind is never reached in these tests, so no victory interferes with
        // what they check.
        return new BoardTarget(new CollectGoal(ScaleKind.ANY, 100));
    }

    @Test
    public void firstScaleGoesOnAnyEmptyCell() {
        Board board = board(BoardVariant.SMALL, farGoal(), new ScaleTargets());
        assertTrue(board.canPlay(board.cellAt(0, 0)));
        assertTrue(board.canPlay(board.cellAt(5, 5)));
    }

    @Test
    public void nextScaleGoesOnlyOnAHighlightedNeighbour() {
        Board board = board(BoardVariant.SMALL, farGoal(), new ScaleTargets());
        board.tryPlay(board.cellAt(2, 2));
        // One scale at (2,2) highlights its 6 neighbours. Those count as locked and playable,
        // while a cell that is not a neighbour, such as (0,0), is refused.
        assertEquals(6, board.getFlashing().size);
        assertTrue(board.cellAt(4, 2).isLocked());
        assertTrue(board.canPlay(board.cellAt(4, 2)));
        assertTrue(board.canPlay(board.cellAt(1, 3)));
        assertFalse(board.canPlay(board.cellAt(0, 0)));
    }

    @Test
    public void occupiedCellIsRefused() {
        Board board = board(BoardVariant.SMALL, farGoal(), twoReds());
        assertFalse(board.canPlay(board.cellAt(0, 2)));
        board.tryPlay(board.cellAt(2, 2));
        assertFalse(board.canPlay(board.cellAt(2, 2)));
        // Both the cell just played and the preset red at (1,1) count as occupied.
        assertFalse(board.canPlay(board.cellAt(1, 1)));
    }

    @Test
    public void cellOfAnotherColourIsRefused() {
        // (2,2) takes only BLUE. The first scale is RED, so the cell is refused; after RED goes on
        // (0,2) the next scale is BLUE, and the neighbour (2,2) accepts it.
        Board board = board(6, 6, BoardVariant.SMALL, farGoal(), new SlotListBuilder().add(2, 2, ScaleKind.BLUE),
                new ScaleTargets(), ScaleKind.RED, ScaleKind.BLUE, ScaleKind.PINK);
        assertFalse(board.canPlay(board.cellAt(2, 2)));
        board.tryPlay(board.cellAt(0, 2));
        assertTrue(board.canPlay(board.cellAt(2, 2)));
    }

    @Test
    public void highlightedNeighbourOfAnotherColourIsRefused() {
        Board board = board(6, 6, BoardVariant.SMALL, farGoal(), new SlotListBuilder().add(2, 2, ScaleKind.BLUE),
                new ScaleTargets(), ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK);
        // The next scale is GREEN, so the blue-only neighbour is neither highlighted nor playable.
        board.tryPlay(board.cellAt(0, 2));
        assertFalse(board.cellAt(2, 2).isLocked());
        assertFalse(board.canPlay(board.cellAt(2, 2)));
    }

    @Test
    public void completedPlayReportsAGroupOfThree() {
        Board board = board(BoardVariant.SMALL, farGoal(), twoReds());
        playChain(board);
        // A full chain gives one move. Its single group holds the played red and the two preset
        // reds.
        assertEquals(1, moves.size);
        Array<?> groups = ((MoveHistory) moves.get(0)).getGroups();
        assertEquals(1, groups.size);
        Array<Object> group = (Array<Object>) groups.get(0);
        assertEquals(3, group.size);
        assertTrue(group.contains(board.cellAt(0, 2), true));
        assertTrue(group.contains(board.cellAt(1, 1), true));
        assertTrue(group.contains(board.cellAt(2, 2), true));
        assertFalse(board.cellAt(1, 1).isReacting());
        assertTrue(board.cellAt(4, 2).isReacting());
    }

    @Test
    public void mediumBoardKeepsAGroupOfThree() {
        // On MEDIUM the same three reds make no reported group, and the preset red stays on the
        // board.
        Board board = board(BoardVariant.MEDIUM, farGoal(), twoReds());
        playChain(board);
        assertEquals(0, ((MoveHistory) moves.get(0)).getGroups().size);
        assertTrue(board.cellAt(1, 1).isReacting());
    }

    @Test
    public void mediumBoardReportsAGroupOfFour() {
        // A third preset red at (0,0) makes the group 4 scales, which MEDIUM does report.
        Board board = board(BoardVariant.MEDIUM, farGoal(), twoReds().add(0, 0, ScaleKind.RED));
        playChain(board);
        Array<?> groups = ((MoveHistory) moves.get(0)).getGroups();
        assertEquals(1, groups.size);
        assertEquals(4, ((Array<?>) groups.get(0)).size);
    }

    @Test
    public void collectGoalIsCountedToVictory() {
        CollectGoal goal = new CollectGoal(ScaleKind.RED, 6);
        // Four preset reds: (0,2), (1,1), (3,5) and (5,5). The first play groups (2,2) with the
        // first two for a count of 3. The refilled chain puts RED on (4,4), next to (3,5) and
        // (5,5), for a count of 6; that victory reports 2 moves and 2 groups.
        Board board = board(6, 6, BoardVariant.SMALL, new BoardTarget(goal), new SlotListBuilder(),
                twoReds().add(3, 5, ScaleKind.RED).add(5, 5, ScaleKind.RED), ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK);
        playChain(board);
        assertEquals(3, goal.getCount());
        assertFalse(goal.isComplete());
        assertEquals(0, victories.size);
        // The chain is refilled by hand so the second play is RED, GREEN, PINK again.
        board.getChain().generateFixed(new Array<ScaleKind>(new ScaleKind[] {ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK}));
        board.tryPlay(board.cellAt(4, 4));
        board.tryPlay(board.cellAt(2, 4));
        board.tryPlay(board.cellAt(0, 4));
        assertEquals(6, goal.getCount());
        assertTrue(goal.isComplete());
        assertEquals(1, victories.size);
        LevelInfo progress = (LevelInfo) victories.get(0);
        assertEquals(2, progress.moves);
        assertEquals(2, progress.groups);
    }

    @Test
    public void aChainTakenBackIsNoMove() {
        Board board = board(BoardVariant.SMALL, new BoardTarget(new CollectGoal(ScaleKind.RED, 3)), twoReds());
        // A play cancelled with cancelPlay and a play undone with undoTo are not counted. Only the
        // full chain that follows is, giving 1 move at the victory of the 3-red goal.
        board.tryPlay(board.cellAt(2, 2));
        board.cancelPlay();
        board.tryPlay(board.cellAt(2, 2));
        board.undoTo(board.cellAt(2, 2));
        playChain(board);
        assertEquals(1, ((LevelInfo) victories.get(0)).moves);
    }

    @Test
    public void captureGoalIsCountedToVictory() {
        // The captured cell (1,1) is styled differently and red before any play. RED at (2,2)
        // joins it and (0,2) into a group, which counts 1 and wins.
        CaptureGoal goal = new CaptureGoal(ScaleKind.RED).setCoordinates(1, 1);
        Board board = board(BoardVariant.SMALL, new BoardTarget(goal), new ScaleTargets().add(0, 2, ScaleKind.RED));
        assertTrue(board.cellAt(1, 1).isAltStyle());
        assertEquals(ScaleKind.RED, board.cellAt(1, 1).getKind());
        assertFalse(goal.isComplete());
        playChain(board);
        assertEquals(1, goal.getCount());
        assertTrue(goal.isComplete());
        assertEquals(1, victories.size);
    }

    @Test
    public void coverGoalIsCountedToVictory() {
        // (2,2) starts covered; the red scale that forms a group there uncovers it, which
        // completes the goal.
        CoverGoal goal = new CoverGoal().addPairs(2, 2);
        Board board = board(BoardVariant.SMALL, new BoardTarget(goal), twoReds());
        assertTrue(board.cellAt(2, 2).isCovered());
        assertFalse(goal.isComplete());
        playChain(board);
        assertEquals(1, goal.getCount());
        assertTrue(goal.isComplete());
        assertFalse(board.cellAt(2, 2).isCovered());
        assertEquals(1, victories.size);
    }

    @Test
    public void boardWithoutRoomForTheNextChainIsStalled() {
        // On a 3x3 board the chain played on the diagonal leaves the board with no moves. The
        // stall listener fires once and victory never does.
        Board board = board(3, 3, BoardVariant.SMALL, farGoal(), new SlotListBuilder(), new ScaleTargets(),
                ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK);
        board.tryPlay(board.cellAt(0, 0));
        board.tryPlay(board.cellAt(1, 1));
        board.tryPlay(board.cellAt(2, 2));
        assertTrue(board.noMovesLeft());
        assertEquals(1, stalls.size);
        assertEquals(0, victories.size);
    }

    @Test
    public void boardWithRoomDealsTheNextChain() {
        Board board = board(BoardVariant.SMALL, farGoal(), new ScaleTargets());
        // A 6x6 board has room, so no stall is reported and the chain is dealt again from its
        // start.
        playChain(board);
        assertEquals(0, stalls.size);
        assertTrue(board.getChain().atStart());
    }

    @Test
    public void hammerUndoRestoresTheBoardAndTheChain() {
        CollectGoal goal = new CollectGoal(ScaleKind.ANY, 100);
        Board board = board(BoardVariant.SMALL, new BoardTarget(goal), twoReds());
        playChain(board);
        // The chain is refilled with other kinds, so the restore below must bring back the
        // snapshot's RED, GREEN, PINK rather than keep these.
        board.getChain().generateFixed(new Array<ScaleKind>(new ScaleKind[] {ScaleKind.BLUE, ScaleKind.ORANGE, ScaleKind.MAGENTA}));
        assertTrue(board.hasUndo());

        // The restore puts back the board, the chain and the goal count as they were before the
        // play. The pink slot still records (5,3), where it was played. The undo listener receives
        // the BoardSnapshot, and no further undo remains.
        board.restoreSnapshot();

        assertEquals(ScaleKind.RED, board.cellAt(0, 2).getKind());
        assertEquals(ScaleKind.RED, board.cellAt(1, 1).getKind());
        assertFalse(board.cellAt(2, 2).isReacting());
        assertFalse(board.cellAt(4, 2).isReacting());
        assertFalse(board.cellAt(5, 3).isReacting());
        PlayChain chain = board.getChain();
        assertTrue(chain.atStart());
        assertEquals(ScaleKind.RED, chain.at(0));
        assertEquals(ScaleKind.GREEN, chain.at(1));
        assertEquals(ScaleKind.PINK, chain.at(2));
        ScaleSpec last = (ScaleSpec) chain.getSlots().get(2);
        assertEquals(5, last.row);
        assertEquals(3, last.column);
        assertEquals(0, goal.getCount());
        assertSame(undos.get(0).getClass(), BoardSnapshot.class);
        assertFalse(board.hasUndo());
    }

    @Test
    public void maskRemovesTheCellAtItsCoordinates() {
        Board board = new Board();
        // CellMask(6, 3) is 6 columns by 3 rows; set(2, 4) removes the cell (2,4), while the
        // others stay.
        board.setSize(new CellMask(6, 3).set(2, 4));
        assertNull(board.cellAt(2, 4));
        assertNotNull(board.cellAt(2, 2));
        assertNotNull(board.cellAt(1, 5));
    }
}
