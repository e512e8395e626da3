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

    @BeforeClass
    public static void startGame() throws Exception {
        driver = new GameDriver();
        driver.renderUntil(Scene.MAINMENU);
    }

    @AfterClass
    public static void removeHome() throws Exception {
        driver.deleteHome();
    }

    private static Object field(Object owner, String name) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    private static Board board(SceneBoard scene) {
        return (Board) field(scene.boardController, "board");
    }

    private static Actor actor(SceneBoard scene, String name) {
        Actor actor = scene.stage.getRoot().findActor(name);
        assertNotNull(name, actor);
        return actor;
    }

    /** Renders at most the given seconds of play until the condition holds. */
    private static void renderFor(float seconds, BooleanSupplier condition) {
        for (int frame = 0; frame < seconds * 30 && !condition.getAsBoolean(); frame++) {
            driver.frame();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A new player whose first dragon is open up to the chamber, picked as PLAY does; the chamber is chosen on the map. */
    private static SceneBoard openChamber(String name, int chamber) {
        if (driver.hub.sceneManager.getCurrentScene() != Scene.MAINMENU) {
            driver.hub.sceneManager.pushScene(Scene.MAINMENU);
            driver.renderUntil(Scene.MAINMENU);
        }
        assertEquals(UserProfiles.ProfileError.NONE, driver.hub.userProfiles.add(name));
        User user = driver.hub.userProfiles.get(driver.hub.userProfiles.count() - 1);
        user.setProgress(0, chamber - 1);
        driver.hub.switchUser(name);
        driver.renderUntil(Scene.MAP);
        SceneMap map = driver.screen();
        GameDriver.click(map.stage, map.stage.getRoot().findActor(String.format("active1-%d", chamber)));
        driver.renderUntil(Scene.BOARD);
        SceneBoard scene = driver.screen();
        assertSame(user, scene.getUser());
        awaitPlay(scene);
        return scene;
    }

    /** The fade-in overlay ends and the chamber intro shows the board. */
    private static void awaitPlay(SceneBoard scene) {
        renderFor(3, () -> scene.boardRendering);
        renderFor(3, () -> !scene.overlayActive);
        renderFor(6, () -> GameDriver.shown(board(scene).getGroup()) && board(scene).getGroup().isTouchable());
    }

    private static BoardCell cell(Board board, int halfRow, int column) {
        return board.cellAt(halfRow, column);
    }

    private static List<BoardCell> neighbours(Board board, BoardCell cell) {
        int r = cell.column, c = cell.row;
        int[][] at = {{r - 2, c}, {r - 1, c + 1}, {r + 1, c + 1}, {r + 2, c}, {r - 1, c - 1}, {r + 1, c - 1}};
        List<BoardCell> result = new ArrayList<>();
        for (int[] rc : at) {
            BoardCell n = board.cellAt(rc[0], rc[1]);
            if (n != null) {
                result.add(n);
            }
        }
        return result;
    }

    /** Size of the group of scales of the kind the cell would join if a scale of that kind were put there. */
    private static int groupWith(Board board, BoardCell cell, ScaleKind kind) {
        List<BoardCell> group = new ArrayList<>();
        group.add(cell);
        for (int i = 0; i < group.size(); i++) {
            for (BoardCell n : neighbours(board, group.get(i))) {
                if (n.isReacting() && n.getKind() == kind && !group.contains(n)) {
                    group.add(n);
                }
            }
        }
        return group.size();
    }

    /** A path of empty adjacent cells for the chain, each cell accepted by the rule for the scale put there. */
    private static List<BoardCell> findPath(Board board, BiPredicate<BoardCell, ScaleKind> rule) {
        PlayChain chain = board.getChain();
        for (BoardCell start : board.getPlayableCells()) {
            List<BoardCell> path = new ArrayList<>();
            if (extend(board, chain, rule, path, start)) {
                return path;
            }
        }
        return null;
    }

    private static boolean extend(Board board, PlayChain chain, BiPredicate<BoardCell, ScaleKind> rule, List<BoardCell> path,
            BoardCell next) {
        if (!next.isIdle() || !next.isVisible() || path.contains(next) || !rule.test(next, chain.at(path.size()))) {
            return false;
        }
        path.add(next);
        if (path.size() == chain.getSize()) {
            return true;
        }
        for (BoardCell n : neighbours(board, next)) {
            if (extend(board, chain, rule, path, n)) {
                return true;
            }
        }
        path.remove(path.size() - 1);
        return false;
    }

    /** Whether a scale of a cleared group (a/GoalCaptureEffect's cells) still flies over the board. */
    private static boolean scalesFlying(Group group) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) {
                continue;
            }
            if (actor instanceof BoardCell && actor.getWidth() == 0 || actor instanceof Group && scalesFlying((Group) actor)) {
                return true;
            }
        }
        return false;
    }

    /** A click at the centre of the cell's hexagon, once the board takes clicks; returns when the flying scale has landed there. */
    private static void tap(SceneBoard scene, BoardCell cell) {
        Board board = board(scene);
        renderFor(10, () -> board.getGroup().isTouchable() && !scalesFlying(scene.stage.getRoot()));
        PlayChain chain = board.getChain();
        int position = chain.getPosition();
        GameDriver.click(scene.stage, cell, 66, 57);
        renderFor(2, () -> chain.getPosition() != position);
    }

    private static void play(SceneBoard scene, List<BoardCell> path) {
        assertNotNull("a path for the chain", path);
        for (BoardCell cell : path) {
            tap(scene, cell);
        }
    }

    private static User saved(String name) {
        UserProfiles saved = new UserProfiles(driver.game);
        saved.loadProfiles();
        for (int i = 0; i < saved.count(); i++) {
            if (saved.get(i).getName().equals(name)) {
                return saved.get(i);
            }
        }
        throw new AssertionError("profile not saved");
    }

    private static boolean windowShown(SceneBoard scene, String name) {
        return GameDriver.shown(actor(scene, name));
    }

    @Test
    public void chambersComeFromTheirLevelConfiguration() {
        assertSame(LevelConfiguration._1_2, LevelConfigurationGroup.getConfiguration(0, 1));
        assertSame(LevelConfiguration._8_7, LevelConfigurationGroup.getConfiguration(7, 6));
    }

    @Test
    public void aBlueGroupWinsChamberTwoSavesProgressAndCoinsAndOpensChamberThree() {
        SceneBoard scene = openChamber("WINNER", 2);
        User user = scene.getUser();
        assertEquals(0, user.getLevel());
        assertEquals(1, user.getSublevel());
        assertEquals("1-2", ((Label) actor(scene, "lblCurrentLevel")).getText().toString());
        int coins = user.getCoins();
        Board board = board(scene);
        // chamber 1-2: collect 3 blue scales; two blue ones lie at (1,1) and (2,0)
        assertEquals(ScaleKind.BLUE, cell(board, 1, 1).getKind());
        assertEquals(ScaleKind.BLUE, cell(board, 2, 0).getKind());

        for (int plays = 0; !board.isTargetComplete(); plays++) {
            assertTrue("won within 12 plays", plays < 12);
            List<BoardCell> nextToBlue = neighbours(board, cell(board, 1, 1));
            nextToBlue.addAll(neighbours(board, cell(board, 2, 0)));
            List<BoardCell> path = findPath(board, (c, kind) -> kind == ScaleKind.BLUE ? nextToBlue.contains(c) : !nextToBlue.contains(c));
            if (path == null) {
                path = findPath(board, (c, kind) -> kind != ScaleKind.BLUE || nextToBlue.contains(c));
            }
            play(scene, path);
        }

        Actor okButton = actor(scene, "btnVictoryOK");
        renderFor(10, () -> GameDriver.shown(okButton) && okButton.isTouchable() && okButton.getActions().size == 0);
        assertTrue(windowShown(scene, "groupVictoryWindowGroup"));
        assertTrue(user.getCoins() > coins);

        GameDriver.click(scene.stage, okButton);
        renderFor(3, () -> scene.overlayActive);
        assertEquals(2, user.getSublevel());
        assertEquals(3, user.getLevelProgress(0));
        User savedUser = saved("WINNER");
        assertEquals(3, savedUser.getLevelProgress(0));
        assertEquals(2, savedUser.getSublevel());
        assertEquals(user.getCoins(), savedUser.getCoins());
        assertEquals(user.getScore(), savedUser.getScore());

        assertSame(scene, driver.screen());
        assertEquals(Scene.BOARD, driver.hub.sceneManager.getCurrentScene());
        assertNotSame(board, board(scene));
        awaitPlay(scene);
        assertEquals("1-3", ((Label) actor(scene, "lblCurrentLevel")).getText().toString());
        assertFalse(windowShown(scene, "groupVictoryWindowGroup"));
        assertEquals(0, board(scene).getOccupiedCells().size);
    }

    @Test
    public void theMoonTimerRunsOutToTheDefeatWindowRetryReplaysExitGoesToTheMap() {
        SceneBoard scene = openChamber("LOSER", 4);
        Board board = board(scene);
        LevelTimer timer = (LevelTimer) field(scene.boardController, "levelTimer");
        assertNotSame(LevelTimer.NULL_TIMER, timer);
        assertEquals(150f, timer.getDuration(), 0f);
        renderFor(3, timer::isRunning);

        play(scene, findPath(board, (c, kind) -> true));
        assertEquals(3, board.getOccupiedCells().size);
        assertFalse(windowShown(scene, "groupLoseWindowGroup"));

        timer.duration = 0.001f; // the 150 seconds of the moon bar spent (the timer counts wall-clock time)
        renderFor(2, () -> windowShown(scene, "groupLoseWindowGroup"));
        assertTrue(timer.isFinished());

        GameDriver.click(scene.stage, actor(scene, "btnLoseRetry"));
        renderFor(3, () -> scene.overlayActive);
        awaitPlay(scene);
        Board again = board(scene);
        assertNotSame(board, again);
        assertEquals(0, again.getOccupiedCells().size);
        assertFalse(windowShown(scene, "groupLoseWindowGroup"));
        LevelTimer second = (LevelTimer) field(scene.boardController, "levelTimer");
        renderFor(3, second::isRunning);
        assertEquals(4, scene.getUser().getLevelProgress(0));

        play(scene, findPath(again, (c, kind) -> true));
        second.duration = 0.001f;
        renderFor(2, () -> windowShown(scene, "groupLoseWindowGroup"));
        GameDriver.click(scene.stage, actor(scene, "btnLoseExit"));
        driver.renderUntil(Scene.MAP);
        assertEquals(4, scene.getUser().getLevelProgress(0));
    }

    @Test
    public void aFullBoardStallsAndAsksToResetYesReloadsTheChamber() {
        // chamber 1-6: collect 9 red and 9 blue scales on an empty board of 7 half-rows by 9 columns
        SceneBoard scene = openChamber("STALLER", 6);
        Board board = board(scene);
        assertEquals(0, board.getOccupiedCells().size);
        Actor prompt = actor(scene, "groupWindowBoardConfirmation");
        for (int plays = 0; !GameDriver.shown(prompt); plays++) {
            assertTrue("stalled within 25 plays", plays < 25);
            List<BoardCell> path = findPath(board, (c, kind) -> groupWith(board, c, kind) < 3);
            if (path == null) {
                path = findPath(board, (c, kind) -> true);
            }
            play(scene, path);
            renderFor(10, () -> board.getGroup().isTouchable() && !scalesFlying(scene.stage.getRoot()) || GameDriver.shown(prompt));
        }
        assertTrue(board.noMovesLeft());
        assertFalse(board.isTargetComplete());
        assertTrue(((Label) actor(scene, "lblWindowBoardConfirmationMessage")).getText().toString().startsWith("Board locked!"));

        GameDriver.click(scene.stage, actor(scene, "btnWindowBoardConfirmationYes"));
        renderFor(3, () -> scene.overlayActive);
        awaitPlay(scene);
        Board again = board(scene);
        assertNotSame(board, again);
        assertEquals(0, again.getOccupiedCells().size);
        assertFalse(GameDriver.shown(prompt));
        assertEquals(5, scene.getUser().getSublevel());
    }

    @Test
    public void exitAsksAndYesLeavesTheChamberForTheMap() {
        SceneBoard scene = openChamber("LEAVER", 2);
        Actor prompt = actor(scene, "groupWindowBoardConfirmation");
        GameDriver.click(scene.stage, actor(scene, "btnExit"));
        renderFor(2, () -> GameDriver.shown(prompt));
        assertEquals("Are you sure you want to leave this board?",
                ((Label) actor(scene, "lblWindowBoardConfirmationMessage")).getText().toString());
        GameDriver.click(scene.stage, actor(scene, "btnWindowBoardConfirmationYes"));
        driver.renderUntil(Scene.MAP);
        assertEquals(2, scene.getUser().getLevelProgress(0));
    }

    @Test
    public void resetAsksAndYesReloadsTheChamber() {
        SceneBoard scene = openChamber("RESETTER", 2);
        Board board = board(scene);
        List<BoardCell> path = findPath(board, (c, kind) -> groupWith(board, c, kind) < 3);
        play(scene, path);
        assertEquals(5, board.getOccupiedCells().size);
        Actor prompt = actor(scene, "groupWindowBoardConfirmation");
        renderFor(2, () -> actor(scene, "btnResetButton").isTouchable());
        GameDriver.click(scene.stage, actor(scene, "btnResetButton"));
        renderFor(2, () -> GameDriver.shown(prompt));
        assertEquals("Are you sure you want to reset this board?",
                ((Label) actor(scene, "lblWindowBoardConfirmationMessage")).getText().toString());
        GameDriver.click(scene.stage, actor(scene, "btnWindowBoardConfirmationYes"));
        renderFor(3, () -> scene.overlayActive);
        awaitPlay(scene);
        assertNotSame(board, board(scene));
        assertEquals(2, board(scene).getOccupiedCells().size);
        assertFalse(GameDriver.shown(prompt));
    }
}
