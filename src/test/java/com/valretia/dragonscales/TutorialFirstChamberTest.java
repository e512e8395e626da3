package com.valretia.dragonscales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.GameDriver;
import com.valretia.dragonscales.Director_1_1.Message;
import com.valretia.dragonscales.boards.Board;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.Describable;
import com.valretia.dragonscales.boards.PlayChain;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.dragonscales.scenes.SceneBoard;
import com.valretia.dragonscales.scenes.SceneMap;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.users.UserProfiles;

/**
 * Chamber 1-1 of a new player, chosen on the map: the mentor's welcome after the intro, the tutorial hand's demonstration,
 * the first plays guided cell by cell (with the warnings for a tap on the tray, a wrong cell and an occupied cell)
 * to "That's all", whose closing goes on to chamber 1-2. Cells are (half-row, column), as Board.cellAt takes them.
 */
public class TutorialFirstChamberTest extends ChamberTest {
    /** A new player picks chamber 1-1 on the map; returns once the board screen has faded in (the board is not playable yet). */
    private static SceneBoard openFirstChamber(String name) {
        // A new profile is added last, so the user is read at index count - 1.
        assertEquals(UserProfiles.ProfileError.NONE, driver.hub.userProfiles.add(name));
        User user = driver.hub.userProfiles.get(driver.hub.userProfiles.count() - 1);
        // Progress 1 on the first dragon means that only chamber 1-1 is open.
        assertEquals(1, user.getLevelProgress(0));
        driver.hub.switchUser(name);
        driver.renderUntil(Scene.MAP);
        SceneMap map = driver.screen();
        GameDriver.click(map.stage, map.stage.getRoot().findActor("active1-1"));
        driver.renderUntil(Scene.BOARD);
        SceneBoard scene = driver.screen();
        assertSame(user, scene.getUser());
        // Both waits last up to 3 s: first the board renders, then the overlay is gone. Only then
        // is the board screen considered faded in.
        boards.renderFor(3, () -> (Boolean) boards.field(scene, "boardRendering"));
        boards.renderFor(3, () -> !(Boolean) boards.field(scene, "overlayActive"));
        return scene;
    }

    private static String shownText(SceneBoard scene) {
        return ((Label) boards.actor(scene, "lblMiniDarkMentorInfo")).getText().toString();
    }

    /** The mentor window comes up, within the given seconds, with the message's text. */
    private static void assertMessageShown(SceneBoard scene, float seconds, Describable message) {
        boards.renderFor(seconds, () -> GameDriver.shown(director(scene).messageBox));
        assertEquals(message.getLabel(), shownText(scene));
    }

    private static void closeMessage(SceneBoard scene) {
        Actor close = boards.actor(scene, "btnMiniDarkMentorClose");
        boards.renderFor(2, () -> director(scene).messageBox.getActions().size == 0);
        GameDriver.click(scene.stage, close);
        boards.renderFor(1, () -> !GameDriver.shown(director(scene).messageBox));
    }

    /** What the player's click at the centre of the cell's hexagon lands on. */
    private static Actor hitAt(SceneBoard scene, BoardCell cell) {
        Vector2 at = cell.localToStageCoordinates(new Vector2(66, 57));
        return scene.stage.hit(at.x, at.y, true);
    }

    /** The mentor hand points at the cell (once it has shown up) and the board takes the click. */
    private static void assertPointedAt(SceneBoard scene, BoardCell cell) {
        Director_1_1 director = director(scene);
        Board board = boards.board(scene);
        // The hand must be shown and the board must take clicks, both within 3 s.
        boards.renderFor(3, () -> GameDriver.shown(director.mentorHand) && board.getGroup().isTouchable());
        assertSame(cell, director.pointedCell);
        // The hand is drawn 110 below the pointed cell's y.
        assertEquals(cell.getY() - 110f, director.mentorHand.getY(), 0.01f);
    }

    /** A click on a cell that is not the pointed one: no scale is placed, the warning comes up; closing it points the hand again. */
    private static void wrongTap(SceneBoard scene, BoardCell cell, Describable warning) {
        Board board = boards.board(scene);
        // The explicit type argument is needed because a chained field access gives director() no
        // target type; without it, T would infer as BoardDirector.
        BoardCell pointed = ChamberTest.<Director_1_1>director(scene).pointedCell;
        int occupied = board.getOccupiedCells().size;
        int position = board.getChain().getPosition();
        // The click goes to (66, 57), the centre of the hexagon in the cell's coordinates.
        GameDriver.click(scene.stage, cell, 66, 57);
        assertMessageShown(scene, 1, warning);
        assertFalse(ChamberTest.<Director_1_1>director(scene).mentorHand.isVisible());
        // A wrong tap places nothing: the occupied count and the chain's position are unchanged.
        assertEquals(occupied, board.getOccupiedCells().size);
        assertEquals(position, board.getChain().getPosition());
        closeMessage(scene);
        // Closing the warning must point the hand at the same cell as before.
        assertPointedAt(scene, pointed);
    }

    private static void assertChain(PlayChain chain, ScaleKind... kinds) {
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(kinds[i], chain.at(i));
        }
    }

    private static void assertPlaced(Board board, int halfRow, int column, ScaleKind kind) {
        BoardCell cell = boards.cell(board, halfRow, column);
        assertTrue(cell.isReacting());
        assertEquals(kind, cell.getKind());
    }

    @Test
    public void aNewPlayersFirstChamberWelcomesDemonstratesAndGuidesTheFirstPlayToThatsAll() {
        SceneBoard scene = openFirstChamber("NOVICE");
        Director_1_1 director = director(scene);
        assertSame(Director_1_1.class, director.getClass());
        Board board = boards.board(scene);
        PlayChain chain = board.getChain();
        User user = scene.getUser();

        // the intro: no reset button, the tray slides in, the arrows show, the board fades in; then the welcome
        assertFalse(boards.actor(scene, "btnResetButton").isVisible());
        assertFalse(board.getGroup().isTouchable());
        boards.renderFor(8, () -> GameDriver.shown(director.firstArrow));
        boards.renderFor(5, () -> GameDriver.shown(director.secondArrow) && GameDriver.shown(board.getGroup()));
        assertFalse(GameDriver.shown(director.messageBox));
        assertMessageShown(scene, 6, Message.W1);
        // While the welcome is shown, a click on the board lands on the mentor window.
        assertTrue(hitAt(scene, boards.cell(board, 2, 2)).isDescendantOf(director.messageBox));
        assertTrue(GameDriver.shown(director.playChainView));
        assertChain(chain, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK);
        assertEquals(0, board.getOccupiedCells().size);

        // the demonstration: the tutorial hand places red, green and pink on (2,2), (4,2), (5,3)
        closeMessage(scene);
        boards.renderFor(4, () -> GameDriver.shown(director.demoHand));
        assertFalse(board.getGroup().isTouchable());
        // The demonstration must place its three scales within 5 s.
        boards.renderFor(5, () -> board.getOccupiedCells().size == 3);
        assertPlaced(board, 2, 2, ScaleKind.RED);
        assertPlaced(board, 4, 2, ScaleKind.GREEN);
        assertPlaced(board, 5, 3, ScaleKind.PINK);
        assertMessageShown(scene, 3, Message.W10);
        assertFalse(director.demoHand.isVisible());
        // After the demonstration the chain is dealt again, pink, red, blue, for the guided play.
        assertChain(chain, ScaleKind.PINK, ScaleKind.RED, ScaleKind.BLUE);

        // the first play, guided: (2,4), (1,5), (0,4), with the warnings on the way
        closeMessage(scene);
        assertPointedAt(scene, boards.cell(board, 2, 4));
        // A click on the touch area over the tray gives W2 and places nothing.
        GameDriver.click(scene.stage, director.touchArea);
        assertMessageShown(scene, 1, Message.W2);
        closeMessage(scene);
        assertPointedAt(scene, boards.cell(board, 2, 4));
        // (0,0) is a free cell that is not the pointed one, so it gives W4. (2,2) holds the
        // demonstration's red, so it gives W5.
        wrongTap(scene, boards.cell(board, 0, 0), Message.W4);
        wrongTap(scene, boards.cell(board, 2, 2), Message.W5);
        boards.tap(scene, boards.cell(board, 2, 4));
        assertPlaced(board, 2, 4, ScaleKind.PINK);
        assertPointedAt(scene, boards.cell(board, 1, 5));
        wrongTap(scene, boards.cell(board, 3, 5), Message.W4);
        boards.tap(scene, boards.cell(board, 1, 5));
        assertPlaced(board, 1, 5, ScaleKind.RED);
        assertPointedAt(scene, boards.cell(board, 0, 4));
        boards.tap(scene, boards.cell(board, 0, 4));
        assertPlaced(board, 0, 4, ScaleKind.BLUE);
        // After the chain's last scale, the board stops taking clicks until W6 is shown.
        assertFalse(board.getGroup().isTouchable());

        // three more scales: green, pink, red on (3,3), (4,4), (5,5); the pink ones make a group of 3
        assertMessageShown(scene, 3, Message.W6);
        assertChain(chain, ScaleKind.GREEN, ScaleKind.PINK, ScaleKind.RED);
        assertFalse(board.isTargetComplete());
        closeMessage(scene);
        assertPointedAt(scene, boards.cell(board, 3, 3));
        wrongTap(scene, boards.cell(board, 5, 3), Message.W5);
        boards.tap(scene, boards.cell(board, 3, 3));
        assertPointedAt(scene, boards.cell(board, 4, 4));
        boards.tap(scene, boards.cell(board, 4, 4));
        assertPointedAt(scene, boards.cell(board, 5, 5));
        wrongTap(scene, boards.cell(board, 1, 3), Message.W4);
        boards.tap(scene, boards.cell(board, 5, 5));
        assertTrue(board.isTargetComplete());

        // "That's all", without the victory window; closing it goes on to chamber 1-2
        assertMessageShown(scene, 6, Message.W11);
        // Chamber 1-1 ends with W11 and no victory window.
        assertFalse(boards.windowShown(scene, "groupVictoryWindowGroup"));
        assertFalse(director.playChainView.isVisible());
        closeMessage(scene);
        // The overlay comes on for the move to 1-2, and by then the progress has been raised in
        // memory and in the saved profile.
        boards.renderFor(3, () -> (Boolean) boards.field(scene, "overlayActive"));
        assertEquals(1, user.getSublevel());
        assertEquals(2, user.getLevelProgress(0));
        assertEquals(2, boards.saved("NOVICE").getLevelProgress(0));
        boards.renderFor(3, () -> (Boolean) boards.field(scene, "boardRendering"));
        boards.renderFor(3, () -> !(Boolean) boards.field(scene, "overlayActive"));
        // Chamber 1-2 gets a new Board object in the same board screen.
        assertNotSame(board, boards.board(scene));
        assertEquals("1-2", ((Label) boards.actor(scene, "lblCurrentLevel")).getText().toString());
    }
}
