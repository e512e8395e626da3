package com.valretia.dragonscales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.BooleanSupplier;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.valretia.GameDriver;
import com.valretia.dragonscales.boards.Board;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.PlayChain;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.dragonscales.scenes.SceneBoard;
import com.valretia.dragonscales.scenes.SceneMap;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.users.UserProfiles;

/** Test support: a chamber opened from the map as a player does, its board played by clicks on its cells. */
public final class BoardDriver {
    public final GameDriver driver;

    public BoardDriver(GameDriver driver) {
        this.driver = driver;
    }

    /**
     * Walks up the superclasses because the field may be declared in a parent. Throws if no class
     * has it.
     */
    public Object field(Object owner, String name) {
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

    public Board board(SceneBoard scene) {
        // Reaches the board through the scene's private boardController field.
        return (Board) field(field(scene, "boardController"), "board");
    }

    public Actor actor(SceneBoard scene, String name) {
        Actor actor = scene.stage.getRoot().findActor(name);
        assertNotNull(name, actor);
        return actor;
    }

    /** Renders at most the given seconds of play until the condition holds. */
    public void renderFor(float seconds, BooleanSupplier condition) {
        // Runs 30 frames per second of play, so 3 s allows 90 frames.
        for (int frame = 0; frame < seconds * 30 && !condition.getAsBoolean(); frame++) {
            driver.frame();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** A new player whose first dragon is open up to the chamber, picked as PLAY does; the chamber is chosen on the map. */
    public SceneBoard openChamber(String name, int chamber) {
        // Pushes the main menu first unless it is already on top.
        if (driver.hub.sceneManager.getCurrentScene() != Scene.MAINMENU) {
            driver.hub.sceneManager.pushScene(Scene.MAINMENU);
            driver.renderUntil(Scene.MAINMENU);
        }
        assertEquals(UserProfiles.ProfileError.NONE, driver.hub.userProfiles.add(name));
        User user = driver.hub.userProfiles.get(driver.hub.userProfiles.count() - 1);
        // Progress is chamber - 1, so chamber 3 stores 2.
        user.setProgress(0, chamber - 1);
        driver.hub.switchUser(name);
        driver.renderUntil(Scene.MAP);
        SceneMap map = driver.screen();
        // The chamber buttons of the first dragon are named active1-N.
        GameDriver.click(map.stage, map.stage.getRoot().findActor(String.format("active1-%d", chamber)));
        driver.renderUntil(Scene.BOARD);
        SceneBoard scene = driver.screen();
        assertSame(user, scene.getUser());
        awaitPlay(scene);
        return scene;
    }

    /** A new player whose dragons are open up to the chamber, which is started as SceneMap.startLevel starts it. */
    public SceneBoard openChamber(String name, int dragon, int chamber) {
        assertEquals(UserProfiles.ProfileError.NONE, driver.hub.userProfiles.add(name));
        User user = driver.hub.userProfiles.get(driver.hub.userProfiles.count() - 1);
        for (int d = 0; d < dragon; d++) {
            user.unlockDragon(d);
            // Every dragon before the last gets 7; the last gets chamber - 1.
            user.setProgress(d, d < dragon - 1 ? 7 : chamber - 1);
        }
        driver.hub.switchUser(name);
        driver.renderUntil(Scene.MAP);
        // Level and sublevel are zero-based and set only once the map shows.
        user.setLevel(dragon - 1);
        user.setSublevel(chamber - 1);
        driver.hub.sceneManager.pushScene(Scene.BOARD);
        driver.renderUntil(Scene.BOARD);
        SceneBoard scene = driver.screen();
        awaitPlay(scene);
        return scene;
    }

    /** The fade-in overlay ends and the chamber intro shows the board. */
    public void awaitPlay(SceneBoard scene) {
        // Waits in order for the rendering flag (3 s), the end of the overlay (3 s), then a shown,
        // touchable board group (6 s).
        renderFor(3, () -> (Boolean) field(scene, "boardRendering"));
        renderFor(3, () -> !(Boolean) field(scene, "overlayActive"));
        renderFor(6, () -> GameDriver.shown(board(scene).getGroup()) && board(scene).getGroup().isTouchable());
    }

    public BoardCell cell(Board board, int halfRow, int column) {
        return board.cellAt(halfRow, column);
    }

    public List<BoardCell> neighbours(Board board, BoardCell cell) {
        int r = cell.row, c = cell.column;
        // Neighbours on the half-row grid are the same column two half-rows up or down, and the
        // adjacent columns one half-row up or down. Cells off the board are skipped.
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
    public int groupWith(Board board, BoardCell cell, ScaleKind kind) {
        List<BoardCell> group = new ArrayList<>();
        group.add(cell);
        for (int i = 0; i < group.size(); i++) {
            for (BoardCell n : neighbours(board, group.get(i))) {
                // Grows the group breadth-first over reacting cells of the kind. The start cell
                // always counts, so the size is at least 1.
                if (n.isReacting() && n.getKind() == kind && !group.contains(n)) {
                    group.add(n);
                }
            }
        }
        return group.size();
    }

    /** A path of empty adjacent cells for the chain, each cell accepted by the rule for the scale put there. */
    public List<BoardCell> findPath(Board board, BiPredicate<BoardCell, ScaleKind> rule) {
        PlayChain chain = board.getChain();
        for (BoardCell start : board.getPlayableCells()) {
            List<BoardCell> path = new ArrayList<>();
            if (extend(board, chain, rule, path, start)) {
                return path;
            }
        }
        // Returns null when no playable start gives a path as long as the chain; play() asserts on
        // that.
        return null;
    }

    boolean extend(Board board, PlayChain chain, BiPredicate<BoardCell, ScaleKind> rule, List<BoardCell> path,
            BoardCell next) {
        // Rejects cells that are busy, hidden or already in the path, and those the rule refuses
        // for the chain's scale at this step.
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
        // Backtracks, so path holds only the accepted prefix when this returns false.
        path.remove(path.size() - 1);
        return false;
    }

    /** Whether a scale of a cleared group (a/GoalCaptureEffect's cells) still flies over the board. */
    public boolean scalesFlying(Group group) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) {
                continue;
            }
            // A visible BoardCell of width 0 counts as a flying scale. Groups are searched
            // recursively.
            if (actor instanceof BoardCell && actor.getWidth() == 0 || actor instanceof Group && scalesFlying((Group) actor)) {
                return true;
            }
        }
        return false;
    }

    /** A click at the centre of the cell's hexagon, once the board takes clicks; returns when the flying scale has landed there. */
    public void tap(SceneBoard scene, BoardCell cell) {
        Board board = board(scene);
        // Waits up to 10 s until the board takes clicks and no scale is flying.
        renderFor(10, () -> board.getGroup().isTouchable() && !scalesFlying(scene.stage.getRoot()));
        PlayChain chain = board.getChain();
        int position = chain.getPosition();
        // 66, 57 is the hexagon centre in the cell's own coordinates.
        GameDriver.click(scene.stage, cell, 66, 57);
        // The tap is done once the chain position moves on.
        renderFor(2, () -> chain.getPosition() != position);
    }

    public void play(SceneBoard scene, List<BoardCell> path) {
        assertNotNull("a path for the chain", path);
        for (BoardCell cell : path) {
            tap(scene, cell);
        }
    }

    public User saved(String name) {
        // A fresh UserProfiles reads the file, so this sees only what was saved.
        UserProfiles saved = new UserProfiles(driver.game);
        saved.loadProfiles();
        for (int i = 0; i < saved.count(); i++) {
            if (saved.get(i).getName().equals(name)) {
                return saved.get(i);
            }
        }
        throw new AssertionError("profile not saved");
    }

    public boolean windowShown(SceneBoard scene, String name) {
        return GameDriver.shown(actor(scene, name));
    }
}
