/*
 * Plays chambers through clicks on the stage and checks what items do to the user's card counts
 * and coins, the deck, the board's cells and the moon timer. The helpers build on one another:
 * open unlocks and replays a chamber, choose fills the deck through the select window, fill places
 * groupless chains, and tapCard and use drive the use bar. Each click first renders until its
 * target is shown and reachable. The director's deck, pending item and timer are read by field
 * name. One test builds a Board directly and calls useItem with no scene at all.
 */
package com.valretia.dragonscales.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.valretia.GameDriver;
import com.valretia.dragonscales.ChamberTest;
import com.valretia.dragonscales.boards.Board;
import com.valretia.dragonscales.boards.BoardCell;
import com.valretia.dragonscales.boards.BoardTarget;
import com.valretia.dragonscales.boards.BoardVariant;
import com.valretia.dragonscales.boards.CellMask;
import com.valretia.dragonscales.boards.CollectGoal;
import com.valretia.dragonscales.boards.LevelTimer;
import com.valretia.dragonscales.boards.PlayChain;
import com.valretia.dragonscales.boards.ScaleKind;
import com.valretia.dragonscales.boards.ScaleTargets;
import com.valretia.dragonscales.boards.SlotListBuilder;
import com.valretia.dragonscales.scenes.SceneBoard;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.events.EventListener;

/**
 * The items of a chamber as the player meets them: the select window under the board, the deck of cards, the use bar,
 * the in-board store and the first-victory prize (chambers without a tutorial director: 1-6, 6-2 with a moon bar, 7-7).
 */
public class ItemsTest extends ChamberTest {
    /** The chamber opened for a new player, replayed (as Retry does) once the player's items are unlocked. */
    private SceneBoard open(String name, int dragon, int chamber) {
        // setLocked(false) changes the user after the scene was built for it, so refresh replays
        // the chamber with that user before awaitPlay waits for play to begin.
        SceneBoard scene = boards.openChamber(name, dragon, chamber);
        scene.getUser().setLocked(false);
        scene.refresh();
        boards.awaitPlay(scene);
        return scene;
    }

    /**
     * The deck, pending and timer helpers read the director's fields by their names through
     * boards.field, so renaming a field breaks them at run time, not at compile time.
     */
    private BoardItemDeck deck(SceneBoard scene) {
        return (BoardItemDeck) boards.field(director(scene), "itemDeck");
    }

    private ItemType pending(SceneBoard scene) {
        // pendingItemType holds the item whose target cell is awaited; the tests expect
        // ItemType.NONE once the item has fired, was declined or was cancelled.
        return (ItemType) boards.field(director(scene), "pendingItemType");
    }

    private LevelTimer timer(SceneBoard scene) {
        return (LevelTimer) boards.field(director(scene), "levelTimer");
    }

    private String text(SceneBoard scene, String name) {
        return ((Label) boards.actor(scene, name)).getText().toString();
    }

    /** Whether a click at the centre of the actor reaches it. */
    private static boolean clickable(SceneBoard scene, Actor actor) {
        // The centre is taken in the actor's own unscaled coordinates, and localToStageCoordinates
        // applies the transforms of the actor and all its parents.
        Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // hit with touchable true skips untouchable actors and returns the topmost one, so any
        // window drawn over the actor makes this false; isDescendantOf also accepts the actor
        // itself.
        Actor hit = scene.stage.hit(at.x, at.y, true);
        return hit != null && hit.isDescendantOf(actor);
    }

    private void click(SceneBoard scene, Actor actor) {
        // Waiting until the actor is both shown and reachable keeps a click from landing during a
        // fade-in or under a window that is still closing; 2 is the bound given to renderFor.
        boards.renderFor(2, () -> GameDriver.shown(actor) && clickable(scene, actor));
        GameDriver.click(scene.stage, actor);
    }

    private void click(SceneBoard scene, String name) {
        click(scene, boards.actor(scene, name));
    }

    private void openSelectWindow(SceneBoard scene) {
        click(scene, "imgItemDeckSelectMessageClickArea");
        Actor window = boards.actor(scene, "groupSelectItem");
        // The window counts as open only once its actions are done, so the pick buttons are never
        // clicked mid-animation.
        boards.renderFor(2, () -> GameDriver.shown(window) && window.getActions().size == 0);
    }

    /** Opens the select window from the strip under the board, picks the rows and closes it with PLAY. */
    private void choose(SceneBoard scene, String... rows) {
        openSelectWindow(scene);
        for (String row : rows) {
            // Each row name builds the name of a pick button, e.g. DragonMeteor gives
            // btnDragonMeteorPick; rows fill deck slots in the order given, and the later tests
            // read slots 0 and 1 back that way.
            click(scene, "btn" + row + "Pick");
        }
        click(scene, "btnStorePlay");
        // Waiting for the window to hide keeps the next click on the board or the deck from
        // hitting it.
        boards.renderFor(2, () -> !boards.windowShown(scene, "groupSelectItem"));
    }

    /** Taps the icon of the deck card; returns the text of the use bar it opens. */
    private String tapCard(SceneBoard scene, int slot) {
        ItemCardActor card = ((BoardItemDeckView) boards.field(director(scene), "itemDeckView")).getCardView(slot);
        boards.renderFor(2, () -> GameDriver.shown(card) && card.getActions().size == 0);
        // Child 1 of the card view is its icon, which the empty-card test also relies on; the
        // click offsets are half of its scaled size.
        Actor icon = card.getChildren().get(1);
        GameDriver.click(scene.stage, icon, icon.getWidth() * icon.getScaleX() / 2, icon.getHeight() * icon.getScaleY() / 2);
        // The use bar opens for every tap, usable or not; its label carries either the prompt to
        // use the item or the reason it cannot be used.
        boards.renderFor(2, () -> boards.windowShown(scene, "groupGroupUseItemBar"));
        return text(scene, "lblUseItem");
    }

    /** Taps the deck card and answers YES to "Do you want to use this item?". */
    private void use(SceneBoard scene, int slot) {
        // Any other ending, such as the empty-board or zero-count reasons the reader test shows,
        // means the item cannot be used, so this assertion stops the test before YES is clicked.
        assertTrue(tapCard(scene, slot).endsWith(" Do you want to use this item?"));
        click(scene, "btnUseItemYes");
    }

    /** Plays chains that form no group until the board holds at least the given number of scales. */
    private void fill(SceneBoard scene, int scales) {
        Board board = boards.board(scene);
        // Requiring groupWith below 3 for every cell keeps each placed scale from joining 3 of its
        // kind, so nothing clears and the count only grows. In chamber 1-6 a play adds 3 scales,
        // so fill(scene, 9) on the empty board takes 3 plays. The count can overshoot a target
        // that is not a multiple of a play's size.
        while (board.getOccupiedCells().size < scales) {
            boards.play(scene, boards.findPath(board, (c, kind) -> boards.groupWith(board, c, kind) < 3));
        }
        // Scales fly and the board is untouchable for a while after a play; waiting for both to
        // settle lets the next click or count see the final board.
        boards.renderFor(10, () -> board.getGroup().isTouchable() && !boards.scalesFlying(scene.stage.getRoot()));
    }

    private static Set<BoardCell> occupied(Board board) {
        // getOccupiedCells is a libgdx Array; copying it into a HashSet lets the tests take the
        // difference of two snapshots with removeAll, whatever the order.
        Set<BoardCell> cells = new HashSet<>();
        for (BoardCell cell : board.getOccupiedCells()) {
            cells.add(cell);
        }
        return cells;
    }

    /** Steps between two cells (cells are (half-row, column); a neighbour is 2 half-rows or 1 half-row and 1 column away). */
    private static int distance(BoardCell a, BoardCell b) {
        int halfRows = Math.abs(a.row - b.row);
        int columns = Math.abs(a.column - b.column);
        // Each diagonal step covers 1 half-row and 1 column, and each pair of half-rows left over
        // costs one more step. From (4,4) to (6,4) this gives 0 + 2/2 = 1, to (5,5) it gives 1 + 0
        // = 1, and to (4,6) it gives 2 + max(0, -1) = 2. Neighbour steps keep row plus column at
        // the same parity, so the halving is exact.
        return columns + Math.max(0, (halfRows - columns) / 2);
    }

    // The select window: buying items and slots, picking items for the deck.

    @Test
    public void theSelectWindowBuysWithEnoughCoinsAndRefusesWithout() {
        SceneBoard scene = open("BUYER", 1, 6);
        User user = scene.getUser();
        // Each Dragon Meteor costs 100, so two buys leave 250 - 200 = 50 and a third is refused.
        assertEquals(250, user.getCoins());
        openSelectWindow(scene);
        for (int bought = 1; bought <= 2; bought++) {
            click(scene, "imgDragonMeteorSelectionBg");
            assertEquals("Are you sure?", text(scene, "lblConfirmBuyItemQuestion"));
            click(scene, "btnConfirmBuyYes");
            assertEquals(bought, user.getCardCount(ItemType.SLAYER));
            assertEquals(250 - bought * 100, user.getCoins());
            assertFalse(boards.windowShown(scene, "groupConfirmWindow"));
        }
        assertEquals("x2", text(scene, "lblDragonMeteorCounter"));

        click(scene, "imgDragonMeteorSelectionBg");
        assertEquals("Sorry, you don't have enough gold coins.", text(scene, "lblConfirmBuyItemQuestion"));
        // When coins are short, only Close is left: neither YES nor the buy-gold button is shown.
        assertFalse(boards.windowShown(scene, "btnConfirmBuyYes"));
        assertFalse(boards.windowShown(scene, "btnConfirmBuyBuyGold"));
        click(scene, "btnConfirmBuyClose");
        assertEquals(2, user.getCardCount(ItemType.SLAYER));
        assertEquals(50, user.getCoins());
        click(scene, "btnStorePlay");
    }

    @Test
    public void aLockedSlotAndAPickWithoutAFreeSlotOfferANewSlotThatOpens() {
        SceneBoard scene = open("SLOTTER", 1, 6);
        User user = scene.getUser();
        // 1200 coins pay for two slots at 500 each: 1200, then 700, then 200.
        user.setCoins(1200);
        openSelectWindow(scene); // closed with nothing picked, then opened again
        click(scene, "btnStorePlay");
        boards.renderFor(2, () -> !boards.windowShown(scene, "groupSelectItem"));
        openSelectWindow(scene);
        // A new player owns 2 slots, so slot index 2, the third, is offered for purchase and is
        // not free.
        assertEquals(2, user.getSlots());
        assertFalse(boards.windowShown(scene, "freeSlot2"));

        click(scene, "buySlot2");
        assertTrue(boards.windowShown(scene, "imgConfirmBuyTitleSlot"));
        assertEquals("500", text(scene, "lblConfirmBuyItemCost"));
        click(scene, "btnConfirmBuyYes");
        assertEquals(3, user.getSlots());
        assertEquals(700, user.getCoins());
        assertTrue(boards.windowShown(scene, "freeSlot2"));
        assertFalse(boards.windowShown(scene, "buySlot2"));

        // With 3 slots the fourth pick finds no free slot and raises the offer to buy one; after
        // the purchase Moonrise must be picked again and lands in slot index 3.
        click(scene, "btnDragonMeteorPick");
        click(scene, "btnBerserkPick");
        click(scene, "btnSacredHammerPick");
        click(scene, "btnMoonrisePick");
        assertEquals("You need more slots to pick this item. Would you like to buy a new slot?",
                text(scene, "lblWindowBoardConfirmationMessageclonedSelectItemsWindow"));
        // YES on the offer leads to the same purchase confirmation as buySlot2, at the same 500
        // coins.
        click(scene, "btnWindowBoardConfirmationYesclonedSelectItemsWindow");
        click(scene, "btnConfirmBuyYes");
        assertEquals(4, user.getSlots());
        assertEquals(200, user.getCoins());
        assertTrue(boards.windowShown(scene, "freeSlot3"));
        click(scene, "btnMoonrisePick");
        click(scene, "btnStorePlay");
        boards.renderFor(2, () -> !boards.windowShown(scene, "groupSelectItem"));
        assertEquals(ItemType.MOON_RISE, deck(scene).getCard(3).type);
        assertEquals(4, deck(scene).getSlotCount());
    }

    @Test
    public void aPickedItemBecomesADeckCardEvenWithTheFirstSlotEmptiedAndTheTimerWaits() {
        SceneBoard scene = open("PICKER", 6, 2);
        // Only Berserk is given cards, so its deck card must show 4.
        scene.getUser().setCardCount(ItemType.BERSERK, 4);
        LevelTimer timer = timer(scene);
        // Chamber 6-2 has a moon timer; it must already run so that opening the window can be seen
        // to pause it.
        boards.renderFor(3, timer::isRunning);
        openSelectWindow(scene);
        assertFalse(timer.isRunning());
        click(scene, "btnDragonMeteorPick");
        click(scene, "btnBerserkPick");
        // Clicking the filled top slot of the window's deck removes Dragon Meteor and leaves slot
        // 0 empty before Berserk; the deck must still start with Berserk.
        click(scene, "imgStoreSlotDragonMeteorSelectItemsWindowDeckTop");
        click(scene, "btnStorePlay");
        boards.renderFor(2, () -> !boards.windowShown(scene, "groupSelectItem"));
        assertTrue(timer.isRunning());
        assertEquals(ItemType.BERSERK, deck(scene).getCard(0).type);
        assertEquals(4, deck(scene).getCard(0).getCount());
        assertEquals("4", text(scene, "labelForBoardCardBERSERK"));
    }

    @Test
    public void anEmptyCardShowsNeitherIconNorCount() {
        SceneBoard scene = open("EMPTY", 1, 6);
        // The card view is built straight from the director's card views with a no-op listener;
        // registering it on an empty card must hide its icon and count.
        ItemCardActor view = new ItemCardActor((ItemCardViews) boards.field(boards.field(director(scene), "itemDeckView"), "cardViews"),
                EventListener.NOOP);
        ItemCard.createEmpty().addListener(view);
        assertFalse(view.getChildren().get(1).isVisible()); // the icon
        assertFalse(view.getChildren().get(3).isVisible()); // the count
    }

    // Board.useItem: what each kind clears.

    /** A board of 9 half-rows by 9 columns with a scale on every cell. */
    private static Board knownBoard() {
        Board board = new Board();
        board.setSize(new CellMask(9, 9));
        board.setVariant(BoardVariant.SMALL);
        // A goal of 1000 scales is more than the 81 cells of the mask can hold, so no single item
        // can complete the board.
        board.setTarget(new BoardTarget(new CollectGoal(ScaleKind.ANY, 1000)));
        board.setSetup(new SlotListBuilder());
        board.setRestrictions(new ScaleTargets());
        board.applyRestrictions();
        board.setChain(new PlayChain(3, EnumSet.of(ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK)));
        board.setOnStall(EventListener.NOOP);
        ScaleKind[] kinds = {ScaleKind.BLUE, ScaleKind.RED, ScaleKind.GREEN, ScaleKind.PINK};
        for (BoardCell cell : board.getPlayableCells()) {
            // (row + 2 * column) % 4 gives neighbours different kinds, because a step of 2
            // half-rows changes the sum by 2 and a diagonal step changes it by an odd amount. For
            // (4,4) this is 12 % 4 = 0, BLUE, and for its neighbour (6,4) it is 14 % 4 = 2, GREEN.
            // So no scales of one kind touch, and nothing clears before an item is used.
            cell.startReaction(kinds[(cell.row + 2 * cell.column) % 4]);
        }
        return board;
    }

    @Test
    public void eachKindClearsItsCellsOfAKnownBoard() {
        for (ItemType type : new ItemType[] {ItemType.SLAYER, ItemType.SUPER_SLAYER, ItemType.HORIZONTAL_SLASH,
                ItemType.VERTICAL_SLASH, ItemType.CROSS_SLASH, ItemType.RAY, ItemType.BERSERK}) {
            Board board = knownBoard();
            // (4,4) is the centre of the 9 by 9 mask, so the 2-step ring fits inside: 1 + 6 = 7
            // cells for Slayer and 1 + 6 + 12 = 19 for Super Slayer, which the size check below
            // confirms.
            BoardCell target = board.cellAt(4, 4);
            Set<BoardCell> cleared = occupied(board);
            // Berserk takes no target; every other type is aimed at the centre cell.
            board.useItem(type, type == ItemType.BERSERK ? null : target);
            // The cells occupied before the call but not after it are the cleared ones.
            cleared.removeAll(occupied(board));
            Set<BoardCell> expected = new HashSet<>();
            for (BoardCell cell : board.getPlayableCells()) {
                boolean halfRow = cell.row == target.row;
                boolean column = cell.column == target.column;
                // && binds tighter than ||, so each clause pairs one type with its area. Berserk's
                // area is every playable cell, and Ray has no clause because its random strikes
                // are checked only by count.
                if (type == ItemType.SLAYER && distance(cell, target) <= 1 || type == ItemType.SUPER_SLAYER && distance(cell, target) <= 2
                        || type == ItemType.HORIZONTAL_SLASH && halfRow || type == ItemType.VERTICAL_SLASH && column
                        || type == ItemType.CROSS_SLASH && (halfRow || column) || type == ItemType.BERSERK) {
                    expected.add(cell);
                }
            }
            if (type == ItemType.RAY) {
                assertTrue(cleared.contains(target));
                // Ray's strikes are random, so only bounds are checked: more than 7 cells, and at
                // most 7 + 35 = 42.
                assertTrue("the cell and up to 5 strikes of 7 cells", cleared.size() > 7 && cleared.size() <= 7 + 5 * 7);
            } else {
                assertEquals(type.title, expected, cleared);
            }
            if (type == ItemType.SLAYER || type == ItemType.SUPER_SLAYER) {
                assertEquals(type == ItemType.SLAYER ? 7 : 19, cleared.size());
            }
        }
    }

    // The deck during play: the use bar, targeted items, instant items.

    @Test
    public void aDeckCardShowsItsCountAndTellsWhyItCannotBeUsed() {
        SceneBoard scene = open("READER", 1, 6);
        // Slayer gets 3 cards and Sacred Hammer none, so the two deck cards show the two reasons
        // an item cannot be used.
        scene.getUser().setCardCount(ItemType.SLAYER, 3);
        choose(scene, "DragonMeteor", "SacredHammer");
        assertEquals("3", text(scene, "labelForBoardCardSLAYER"));
        // On an empty board the meteor card is inactive and its bar gives that reason, while the
        // Sacred Hammer's text names the zero count instead.
        assertFalse(deck(scene).getCard(0).isActive());
        assertEquals("Attacks an area of the board. However, this item has no effect at the moment because the board is empty!",
                tapCard(scene, 0));
        assertFalse(boards.windowShown(scene, "btnUseItemYes"));
        click(scene, "btnUseItemClose");
        assertEquals("Undo last play. However, your item count is zero! You might want to buy more items.", tapCard(scene, 1));
        click(scene, "btnUseItemClose");

        // Three groupless scales give the meteor something to hit, which makes its card active.
        fill(scene, 3);
        assertTrue(deck(scene).getCard(0).isActive());
        assertEquals("Attacks an area of the board. Do you want to use this item?", tapCard(scene, 0));
        click(scene, "btnUseItemNo");
        // NO leaves both the count and the pending item untouched.
        assertEquals(3, scene.getUser().getCardCount(ItemType.SLAYER));
        assertEquals(ItemType.NONE, pending(scene));
    }

    @Test
    public void dragonMeteorFromTheDeckWaitsForACellAndClearsItAndItsNeighbours() {
        SceneBoard scene = open("METEOR", 1, 6);
        User user = scene.getUser();
        // Two cards leave one after use; the count drops as soon as YES is pressed, before any
        // cell is chosen.
        user.setCardCount(ItemType.SLAYER, 2);
        Board board = boards.board(scene);
        fill(scene, 9);
        choose(scene, "DragonMeteor");
        use(scene, 0);
        assertEquals(1, user.getCardCount(ItemType.SLAYER));
        assertEquals(1, deck(scene).getCard(0).getCount());
        assertEquals(ItemType.SLAYER, pending(scene));
        assertEquals("Select a cell on the board to attack the area...", text(scene, "lblUseItem"));
        boards.renderFor(1, () -> boards.windowShown(scene, "btnUseItemCancel"));

        // The expected set keeps only the occupied cells within one step of the target, because
        // empty neighbours have nothing to clear.
        BoardCell target = board.getOccupiedCells().first();
        Set<BoardCell> expected = occupied(board);
        expected.removeIf(cell -> distance(cell, target) > 1);
        Set<BoardCell> cleared = occupied(board);
        GameDriver.click(scene.stage, target, 66, 57);
        // Waiting until the target stops reacting lets the clear finish before the difference is
        // taken.
        boards.renderFor(2, () -> !target.isReacting());
        cleared.removeAll(occupied(board));
        assertEquals(expected, cleared);
        assertEquals(ItemType.NONE, pending(scene));
        assertFalse(boards.windowShown(scene, "groupGroupUseItemBar"));
    }

    /** The item placements waiting in the actions of the actor. */
    private static int placements(Actor actor) {
        int count = 0;
        for (Action action : actor.getActions()) {
            // Only one level is scanned: an action is checked by itself, or through its direct
            // steps if it is a SequenceAction. A step counts when it is a RunnableAction whose
            // runnable's simple class name ends in PlacementTask; deeper nesting is not searched.
            for (Action step : action instanceof SequenceAction ? ((SequenceAction) action).getActions() : Array.with(action)) {
                if (step instanceof RunnableAction
                        && ((RunnableAction) step).getRunnable().getClass().getSimpleName().endsWith("PlacementTask")) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void cancelRefundsATargetedItemAndGodsWrathStrikesOnce() {
        SceneBoard scene = open("WRATH", 1, 6);
        User user = scene.getUser();
        user.setCardCount(ItemType.RAY, 2);
        // A single Dragon Slash card makes the refund visible as 0 back to 1.
        user.setCardCount(ItemType.HORIZONTAL_SLASH, 1);
        Board board = boards.board(scene);
        fill(scene, 12);
        choose(scene, "GodsWrath", "DragonSlash");

        use(scene, 1);
        // Use takes the card at once, before a cell is chosen.
        assertEquals(0, user.getCardCount(ItemType.HORIZONTAL_SLASH));
        click(scene, "btnUseItemCancel");
        assertEquals(ItemType.NONE, pending(scene));
        assertEquals(1, user.getCardCount(ItemType.HORIZONTAL_SLASH));
        assertEquals(1, deck(scene).getCard(1).getCount());
        int scales = board.getOccupiedCells().size;
        // After the cancel, a click on the board plays a normal chain of 3 new scales with nothing
        // cleared, because no item is waiting for a cell.
        boards.play(scene, boards.findPath(board, (c, kind) -> boards.groupWith(board, c, kind) < 3));
        assertEquals(scales + 3, board.getOccupiedCells().size);

        use(scene, 0);
        BoardCell target = board.getOccupiedCells().first();
        Set<BoardCell> cleared = occupied(board);
        GameDriver.click(scene.stage, target, 66, 57);
        // Right after the click exactly one placement is queued on the board group, which is what
        // makes God's Wrath strike once per use.
        assertEquals(1, placements(board.getGroup()));
        boards.renderFor(3, () -> !target.isReacting() && board.getGroup().getActions().size == 0);
        cleared.removeAll(occupied(board));
        // The strikes are random, so only bounds are checked: more than 1 cleared cell and no more
        // than the 42 of the known-board check.
        assertTrue(cleared.size() > 1 && cleared.size() <= 7 + 5 * 7);
        assertEquals(1, user.getCardCount(ItemType.RAY));
    }

    @Test
    public void theSacredHammerUndoesTheLastPlay() {
        SceneBoard scene = open("HAMMERER", 1, 6);
        User user = scene.getUser();
        user.setCardCount(ItemType.HAMMER, 1);
        Board board = boards.board(scene);
        choose(scene, "SacredHammer");
        // With no play made there is nothing to undo, so the hammer starts inactive.
        assertFalse(deck(scene).getCard(0).isActive());
        fill(scene, 3);
        // The snapshot after the first play is what undoing the second play must restore.
        Set<BoardCell> firstPlay = occupied(board);
        fill(scene, 6);
        assertTrue(deck(scene).getCard(0).isActive());

        use(scene, 0);
        assertEquals(0, user.getCardCount(ItemType.HAMMER));
        // The board is compared only once the hammer's overlay is gone.
        boards.renderFor(3, () -> !boards.windowShown(scene, "hammerItemSFXOverlay"));
        assertEquals(firstPlay, occupied(board));
        assertTrue(board.getChain().atStart());
        assertEquals(0, deck(scene).getCard(0).getCount());
    }

    @Test
    public void moonriseAddsFifteenSecondsToTheMoonBar() {
        SceneBoard scene = open("MOONER", 6, 2);
        scene.getUser().setCardCount(ItemType.MOON_RISE, 1);
        LevelTimer timer = timer(scene);
        choose(scene, "Moonrise");
        boards.renderFor(3, timer::isRunning);
        // The remaining seconds are the duration times the fraction left; for example, 180 s with
        // 0.9 left gives 162, and Moonrise must then bring it to about 177.
        float remaining = timer.getDuration() * timer.getRemainingFraction();

        use(scene, 0);
        assertEquals(0, scene.getUser().getCardCount(ItemType.MOON_RISE));
        assertTrue(timer.isRunning());
        // The 1-second tolerance covers the wall-clock time spent between the two reads.
        assertEquals(remaining + 15, timer.getDuration() * timer.getRemainingFraction(), 1f);
        assertTrue(GameDriver.shown(boards.actor(scene, "moonbarup")));
    }

    // The in-board store.

    @Test
    public void theInBoardStoreSpendsCoinsOnDeckItemsAndRefreshesTheDeck() {
        SceneBoard scene = open("SHOPPER", 6, 2);
        User user = scene.getUser();
        LevelTimer timer = timer(scene);
        choose(scene, "DragonMeteor");
        assertEquals(0, deck(scene).getCard(0).getCount());
        click(scene, "btnBuyGold");
        // The store window and its Dragon Meteor card are reached through fields, and the card's
        // buy button must be reachable before the first click.
        InboardStoreWindow store = (InboardStoreWindow) boards.field(director(scene), "inboardStore");
        StoreItemView card = (StoreItemView) store.itemViews.get(SelectItemsWindow.Item.SLAYER);
        boards.renderFor(2, () -> store.isVisible() && clickable(scene, card.buyButton));
        // The open store pauses the moon timer, and closing it resumes the timer.
        assertFalse(timer.isRunning());
        assertEquals("250", text(scene, "lblInboardStoreGoldCounter"));

        for (int bought = 1; bought <= 2; bought++) {
            click(scene, card.buyButton);
            assertEquals("Are you sure?", text(scene, "lblConfirmBuyItemQuestion"));
            click(scene, "btnConfirmBuyYes");
            assertEquals(bought, user.getCardCount(ItemType.SLAYER));
            // The store card's counter has a space after the x, unlike the select window's x2.
            assertEquals("x " + bought, card.counterLabel.getText().toString());
        }
        assertEquals(50, user.getCoins());
        assertEquals("50", text(scene, "lblInboardStoreGoldCounter"));
        // After the purchases, three places show the same 50 coins: the user, the store's counter
        // and the board's lblCoins.
        assertEquals("x 50", text(scene, "lblCoins"));
        click(scene, card.buyButton);
        assertEquals("Sorry, you don't have enough gold coins.", text(scene, "lblConfirmBuyItemQuestion"));
        assertFalse(GameDriver.shown(boards.actor(scene, "btnConfirmBuyBuyGold")));
        click(scene, "btnConfirmBuyClose");
        assertEquals(2, user.getCardCount(ItemType.SLAYER));

        click(scene, "btnInboardStoreClose");
        assertFalse(store.isVisible());
        assertTrue(timer.isRunning());
        // Closing the store refreshes the deck, so the card that showed 0 now shows the 2 bought.
        assertEquals(2, deck(scene).getCard(0).getCount());
    }

    // The first-victory prize (chamber 7-7: collect 24 scales, prize 2 God's Wrath), won with Berserk.

    private void winWithBerserk(SceneBoard scene) {
        // Berserk clears every playable cell, as the known-board check shows, so filling 24 scales
        // and then using it collects the 24 the chamber asks for.
        choose(scene, "Berserk");
        fill(scene, 24);
        use(scene, 0);
        Actor okButton = boards.actor(scene, "btnVictoryOK");
        // OK is clicked only once it is shown, touchable and done with its actions.
        boards.renderFor(10, () -> GameDriver.shown(okButton) && okButton.isTouchable() && okButton.getActions().size == 0);
        GameDriver.click(scene.stage, okButton);
    }

    @Test
    public void theFirstVictoryOfAChamberAddsItsPrizeOnce() {
        SceneBoard scene = open("WINNER", 7, 7);
        User user = scene.getUser();
        // Two Berserk cards allow one for each of the two wins.
        user.setCardCount(ItemType.BERSERK, 2);
        winWithBerserk(scene);
        click(scene, "btnBigDarkMentorClose");
        Object bigMessage = boards.field(director(scene), "messageBoxBig");
        assertEquals("You've played quite well. Enjoy this prize: God's Wrath. Attacks random areas. Use it wisely.",
                boards.field(boards.field(bigMessage, "label"), "text"));
        driver.renderUntil(Scene.DRAGONCLEARED);
        assertEquals(2, user.getCardCount(ItemType.RAY));
        // The saved user holds the prize and the one Berserk left, so both were saved with the
        // victory.
        assertEquals(2, boards.saved("WINNER").getCardCount(ItemType.RAY));
        assertEquals(1, boards.saved("WINNER").getCardCount(ItemType.BERSERK));

        // Level and sublevel are zero-based, so 6 and 6 put the user back on chamber 7-7 before
        // the board scene is pushed again.
        user.setLevel(6);
        user.setSublevel(6);
        driver.hub.sceneManager.pushScene(Scene.BOARD);
        driver.renderUntil(Scene.BOARD);
        boards.awaitPlay(scene);
        winWithBerserk(scene);
        driver.renderUntil(Scene.DRAGONCLEARED);
        // A second win of the same chamber spends the second Berserk but keeps God's Wrath at 2,
        // so the prize is added only once.
        assertEquals(2, user.getCardCount(ItemType.RAY));
        assertEquals(0, user.getCardCount(ItemType.BERSERK));
    }
}
