/*
 * Runs an in-game item store popup built from actors already loaded into the stage and found by
 * name, with one StoreItemView per item except NONE and SLOT. show moves the store under a
 * caller's group, wires the confirm-dialog buttons and scales the popup in; hide unwires those
 * buttons, moves the store back to the stage root and notifies the callback, so the two calls must
 * alternate. showConfirm records pendingItem and selectedCard and hides the visible store children
 * into hiddenActors. buyPendingItem and the listener classes then act on that shared state, and
 * hideConfirm restores the hidden children.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ArrayMap;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.data.User;
import com.valretia.osiki.scenes.IKIStageScreen;

import java.util.Iterator;

// Inboard item buy window
public class InboardStoreWindow {
    final Stage stage;
    final Actor titleSlotImage;
    final Actor imageSlot;
    private final com.valretia.dragonscales.BoardDirector owner;
    private final SelectItemsWindow selectWindow;
    private final Group itemGroup;
    /**
     * Root of the popup; show makes it a child of the caller's group and hide returns it to the
     * stage root.
     */
    final com.valretia.osiki.actors.TouchCatchGroup storeGroup;
    /**
     * showConfirm makes the confirm dialog a child of storeGroup; hideConfirm and removeItemViews
     * move it back to the stage root.
     */
    final com.valretia.osiki.actors.TouchCatchGroup confirmWindow;
    final com.valretia.osiki.actors.TouchCatchGroup buyGoldWindow;
    final User user;
    final Label itemCostLabel;
    final Label itemInfoLabel;
    final Label goldCounterLabel;
    /**
     * Maps each SelectItemsWindow.Item except NONE and SLOT to its StoreItemView; filled once by
     * initItemViews.
     */
    final ArrayMap itemViews = new ArrayMap();
    /**
     * Receives this window when hide runs; a no-op until show supplies a callback.
     */
    private com.valretia.osiki.events.EventListener callback = com.valretia.osiki.events.EventListener.NOOP;
    /**
     * Item awaiting confirmation; null until the first showConfirm, then reset to NONE after a
     * purchase or a decline.
     */
    SelectItemsWindow.Item pendingItem;
    final Image overlayImage;
    final com.valretia.osiki.audio.SoundPlayer soundPlayer;
    /**
     * Listeners live in fields so the same instances can be removed later. buyGoldListener is an
     * IdleTouchListener, so the confirm dialog's buy-gold button only reaches the empty
     * onCloseCopyTouched.
     */
    InputListener confirmYesListener = new InboardStoreBuyListener(this);
    InputListener confirmNoListener = new ConfirmNoListener(this);
    InputListener confirmCloseListener = new ConfirmNoListener(this);
    InputListener buyGoldListener = new IdleTouchListener(this);
    final InputListener closeListener = new InboardStoreHideListener(this);
    final InputListener idleTouchListener = new IdleTouchListener(this);
    InputListener buyGoldBuyListener = new InboardStoreRefreshListener(this);
    InputListener buyGoldCloseListener = new HideBuyGoldListener(this);
    private com.valretia.osiki.actors.TextureButton buyGoldCloseButton;
    private com.valretia.osiki.actors.TextureButton buyGoldBuyButton;
    private com.valretia.osiki.actors.TextureButton closeButton;
    private com.valretia.osiki.actors.TextureButton closeCopyButton;
    private Label buyGoldInfoLabel;
    private com.valretia.osiki.actors.TextureButton buyGoldExitButton;
    /**
     * Store children that showConfirm hid; hideConfirm shows them again, and each showConfirm
     * clears the list first.
     */
    final Array hiddenActors = new Array();
    /**
     * Read by show and showConfirm; when false, the second close button and the buy-gold option
     * are hidden.
     */
    boolean buyEnabled = true;
    /**
     * Card whose count buyPendingItem refreshes after a purchase.
     */
    StoreItemView selectedCard;

    public InboardStoreWindow(com.valretia.dragonscales.BoardDirector owner, Stage stage, User user, SelectItemsWindow selectWindow, com.valretia.osiki.audio.SoundPlayer soundPlayer) {
        this.owner = owner;
        this.stage = stage;
        // findActor returns null for an unknown name, so a missing actor makes the following
        // setter calls throw NullPointerException.
        storeGroup = (com.valretia.osiki.actors.TouchCatchGroup) stage.getRoot().findActor("groupInboardStoreGroup");
        this.user = user;
        this.selectWindow = selectWindow;
        itemGroup = new Group();
        this.soundPlayer = soundPlayer;

        confirmWindow = (com.valretia.osiki.actors.TouchCatchGroup) stage.getRoot().findActor("groupConfirmWindow");
        itemCostLabel = stage.getRoot().findActor("lblConfirmBuyItemCost");
        // Fixed positions replace the loaded layout; right alignment keeps the cost flush with the
        // label's right edge.
        itemCostLabel.setPosition(1238, 722);
        itemCostLabel.setAlignment(Align.right);

        // Every confirm title and picture starts hidden; showConfirm later shows only the pending
        // item's confirmTitle and confirmPicture.
        stage.getRoot().findActor("imgConfirmBuyTitleDragonMeteor").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyTitleDragonSlash").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyTitleSlot").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyTitleMoonrise").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyTitleGodsWrath").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyTitleBerserk").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyTitlePowerBlast").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyTitleTheAvenger").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyTitleCelestialAxe").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyTitleSacredHammer").setVisible(false);

        stage.getRoot().findActor("imgConfirmBuyImageRay").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyImageTheAvenger").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyImageMoonrise").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyImageDragnMeteor").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyImagePowerBlast").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyImageDragonSlash").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyImageHammer").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyImageSlot").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyImageBerserk").setVisible(false);
        stage.getRoot().findActor("imgConfirmBuyImageCelestialAxe").setVisible(false);

        itemInfoLabel = stage.getRoot().findActor("lblConfirmBuyItemInfo");
        itemInfoLabel.setAlignment(Align.center);
        itemInfoLabel.setWrap(true);
        itemInfoLabel.setPosition(948.0F, 832.0F);
        itemInfoLabel.setWidth(450);
        titleSlotImage = stage.getRoot().findActor("imgConfirmBuyTitleSlot");
        imageSlot = stage.getRoot().findActor("imgConfirmBuyImageSlot");

        goldCounterLabel = stage.getRoot().findActor("lblInboardStoreGoldCounter");
        goldCounterLabel.setAlignment(Align.right);
        goldCounterLabel.setPosition(1571.0F, 902.0F);
        stage.getRoot().findActor("imgInboardStoreGoldCounterBg").setPosition(1425, 885);
        // Also calls owner.updateCoinsLabel, so the owner must already accept that call while this
        // constructor runs.
        refreshCoins();

        closeButton = (com.valretia.osiki.actors.TextureButton) stage.getRoot().findActor("btnInboardStoreClose");
        // Removing before adding keeps this listener from being attached twice to the same button.
        closeButton.removeListener(closeListener);
        closeButton.addListener(closeListener);

        com.valretia.osiki.actors.TextureButton exitButton = (com.valretia.osiki.actors.TextureButton) stage.getRoot().findActor("btnInboardStoreExit");
        exitButton.removeListener(closeListener);
        exitButton.addListener(closeListener);
        exitButton.setPosition(1705, 951);

        closeCopyButton = (com.valretia.osiki.actors.TextureButton) stage.getRoot().findActor("btnInboardStoreClosecopy");
        closeCopyButton.removeListener(idleTouchListener);
        closeCopyButton.addListener(idleTouchListener);

        buyGoldWindow = (com.valretia.osiki.actors.TouchCatchGroup) stage.getRoot().findActor("groupBuyMoreGoldWindow");
        buyGoldInfoLabel = stage.getRoot().findActor("lblBuyMoreGoldInfo");
        buyGoldInfoLabel.setWrap(true);
        buyGoldInfoLabel.setWidth(840);
        buyGoldExitButton = (com.valretia.osiki.actors.TextureButton) stage.getRoot().findActor("btnBuyMoreGoldExit");
        buyGoldCloseButton = (com.valretia.osiki.actors.TextureButton) stage.getRoot().findActor("btnBuyMoreGoldClose");
        buyGoldBuyButton = (com.valretia.osiki.actors.TextureButton) stage.getRoot().findActor("btnBuyMoreGoldBuy");

        // Uses a clone, so the shared imgScreenOverlay actor is left in place; with touch disabled
        // the overlay never takes input.
        overlayImage = (Image) IKIStageScreen.cloneActor((Image) stage.getRoot().findActor("imgScreenOverlay"));
        overlayImage.setName("overlayBuyItemsInBoard");
        overlayImage.setVisible(false);
        overlayImage.setTouchable(Touchable.disabled);
        stage.getRoot().findActor("imgInboardStoreFrame").setVisible(false);
        stage.getRoot().findActor("btnInboardStoreBuy").setVisible(false);
        stage.getRoot().findActor("lblInboardStoreItemCost").setVisible(false);
        stage.getRoot().findActor("lblInboardStoreItemCounter").setVisible(false);

        initItemViews();
    }

    /**
     * Hides the store frame, buy button and item cost and counter labels, then builds a view for
     * each Item except NONE and SLOT inside itemGroup, which is attached to storeGroup only after
     * all views exist. The asserts run only with assertions enabled.
     */
    private void initItemViews() {
        Actor frame = stage.getRoot().findActor("imgInboardStoreFrame");
        assert null != frame;
        frame.setVisible(false);
        Actor buyButton = stage.getRoot().findActor("btnInboardStoreBuy");
        assert null != buyButton;
        buyButton.setVisible(false);
        Actor costLabel = stage.getRoot().findActor("lblInboardStoreItemCost");
        assert null != costLabel;
        costLabel.setVisible(false);
        Actor counterLabel = stage.getRoot().findActor("lblInboardStoreItemCounter");
        assert null != counterLabel;
        counterLabel.setVisible(false);

        for (SelectItemsWindow.Item item : SelectItemsWindow.Item.values()) {
            if (item != SelectItemsWindow.Item.NONE &&
                    item != SelectItemsWindow.Item.SLOT) {
                StoreItemView view = new StoreItemView(this, this, itemGroup, item);
                itemViews.put(item, view);
            }

        }
        storeGroup.addActor(itemGroup);
    }

    /**
     * Writes the user's coin count as a plain decimal, e.g. 1250 shows as "1250", then has the
     * owner update its own coin label.
     */
    final void refreshCoins() {
        goldCounterLabel.setText(String.format("%d", user.getCoins()));
        owner.updateCoinsLabel();
    }

    /**
     * Undoes showConfirm: shows the actors in hiddenActors, hides the dialog and moves it to the
     * stage root, where addActor also detaches it from storeGroup. It then hides the pending
     * item's title and picture, so pendingItem must still be set when it is called.
     */
    final void hideConfirm() {
        for (Object actor : hiddenActors) {
            Actor a = ((Actor) actor);
            a.setVisible(true);

        }
        confirmWindow.setVisible(false);
        stage.addActor(confirmWindow);

        assert pendingItem != null;
        assert null != pendingItem.confirmTitle;
        pendingItem.confirmTitle.setVisible(false);
        pendingItem.confirmPicture.setVisible(false);
    }

    /**
     * Walks selectWindow.selectedItems in order, skips NONE and gives each chosen item's view the
     * next slot index with its card count. For example, the selections [A, NONE, B] put A in slot
     * 0 and B in slot 1.
     */
    void refreshItemCounts() {
        int i = 0;
        for (int j = 0; j < selectWindow.selectedItems.size; ++j) {
            SelectItemsWindow.Item item = (SelectItemsWindow.Item) selectWindow.selectedItems.get(j);
            if (SelectItemsWindow.Item.NONE != item) {
                int count = user.getCardCount(item.itemType);
                final StoreItemView view = (StoreItemView) itemViews.get(item);
                view.showSlot(i, count);
                i += 1;
            }
        }
    }

    public final void show(Group group, com.valretia.osiki.events.EventListener callback) {
        this.callback = callback;
        Actor yesButton = stage.getRoot().findActor("btnConfirmBuyYes");

        assert yesButton != null;
        Actor noButton = stage.getRoot().findActor("btnConfirmBuyNo");
        assert noButton != null;
        Actor exitButton = stage.getRoot().findActor("btnConfirmExit");
        assert exitButton != null;
        Actor closeButton = stage.getRoot().findActor("btnConfirmBuyClose");
        assert closeButton != null;
        Actor buyGoldButton = stage.getRoot().findActor("btnConfirmBuyBuyGold");
        assert buyGoldButton != null;
        // These five listeners are added without a prior removal, so each show must be followed by
        // hide, which removes them, before show runs again.
        yesButton.addListener(confirmYesListener);
        noButton.addListener(confirmNoListener);
        exitButton.addListener(confirmNoListener);
        closeButton.addListener(confirmCloseListener);
        buyGoldButton.addListener(buyGoldListener);
        // The buy-gold window's buttons are removed and then re-added, so repeated shows leave one
        // listener each; hide does not remove them.
        buyGoldBuyButton.removeListener(buyGoldBuyListener);
        buyGoldCloseButton.removeListener(buyGoldCloseListener);
        buyGoldExitButton.removeListener(buyGoldCloseListener);
        buyGoldBuyButton.addListener(buyGoldBuyListener);
        buyGoldCloseButton.addListener(buyGoldCloseListener);
        buyGoldExitButton.addListener(buyGoldCloseListener);
        // With buying disabled, one close button stays at x 815; otherwise the close button moves
        // 180 left to x 635 and the second button sits at x 984.
        if (!buyEnabled) {
            closeCopyButton.setVisible(false);
            this.closeButton.setPosition(815f, 265f);
        } else {
            this.closeButton.setPosition(815 - 180f, 265f);
            closeCopyButton.setPosition(984f, 265f);
            closeCopyButton.setVisible(true);
        }
        refreshCoins();
        // The overlay goes behind everything else in storeGroup and stays hidden here; hide
        // removes it again.
        storeGroup.addActor(overlayImage);
        overlayImage.toBack();
        overlayImage.setVisible(false);
        // addActor detaches storeGroup from its current parent, usually the stage root, before
        // adding it here.
        group.addActor(storeGroup);
        storeGroup.setVisible(true);
        // Clearing first stops a scale animation from an earlier show from continuing.
        storeGroup.clearActions();
        // The scale pivot; the popup grows from the point (960, 600) in its own coordinates.
        final float originX = 960F;
        final float originY = 600F;
        storeGroup.setOrigin(originX, originY);
        // Hides the group, sets it to half size and shows it, then grows it to full size over 0.3
        // s with a pow2Out ease, and finally runs ShowLabelRunnable.
        storeGroup.addAction(
                Actions.sequence(
                        Actions.hide(),
                        Actions.scaleTo(1 / 2F, 1 / 2F),
                        Actions.show(),
                        Actions.scaleTo(1.0F, 1.0F, 0.3F, Interpolation.pow2Out),
                        Actions.run(new ShowLabelRunnable(this))));
        storeGroup.enableTouchCatch();
        storeGroup.toFront();
        // Raise the item views above the other store children, then place them in slots for the
        // current selection.
        itemGroup.toFront();
        refreshItemCounts();
    }

    public final boolean isVisible() {
        return storeGroup.isVisible();
    }

    /**
     * Hides the store, removes the confirm-dialog listeners that show added, returns storeGroup to
     * the stage root and removes the overlay. The callback runs last, after this state is settled.
     */
    public final void hide() {
        storeGroup.setVisible(false);
        Actor noButton = stage.getRoot().findActor("btnConfirmBuyNo");
        Actor yesButton = stage.getRoot().findActor("btnConfirmBuyYes");
        Actor exitButton = stage.getRoot().findActor("btnConfirmExit");
        Actor closeButton = stage.getRoot().findActor("btnConfirmBuyClose");
        assert null != closeButton;
        Actor buyGoldButton = stage.getRoot().findActor("btnConfirmBuyBuyGold");
        assert null != buyGoldButton;
        yesButton.removeListener(confirmYesListener);
        noButton.removeListener(confirmNoListener);
        exitButton.removeListener(confirmNoListener);
        closeButton.removeListener(confirmCloseListener);
        buyGoldButton.removeListener(buyGoldListener);
        stage.addActor(storeGroup);
        overlayImage.setVisible(false);
        overlayImage.remove();
        callback.onEvent(this);
    }

    /**
     * Detaches each view's listener, removes itemGroup from storeGroup and moves confirmWindow
     * back to the stage root; unlike hideConfirm, it leaves visibility unchanged.
     */
    public final void removeItemViews() {
        Iterator iter = itemViews.values().iterator();

        while (iter.hasNext()) {
            final StoreItemView view = (StoreItemView) iter.next();
            view.detachListener();
        }
        itemGroup.remove();
        confirmWindow.remove();
        stage.addActor(confirmWindow);
    }

    /**
     * Takes effect at the next show or showConfirm, which read the flag.
     */
    public final void setBuyEnabled(boolean enabled) {
        this.buyEnabled = enabled;
    }

    // Opens the buy confirmation for the given card, hiding the rest of the store
    void showConfirm(StoreItemView view) {
        selectedCard = view;
        pendingItem = view.item;
        // Equal counts as affordable: 100 coins for an item costing 100 allows the purchase.
        boolean canAfford = user.getCoins() >= pendingItem.cost;
        pendingItem.confirmTitle.setVisible(true);
        pendingItem.confirmPicture.setVisible(true);
        itemInfoLabel.setText(pendingItem.message);
        itemCostLabel.setText(String.format("%d", pendingItem.cost));
        Actor yesButton = stage.getRoot().findActor("btnConfirmBuyYes");
        Actor noButton = stage.getRoot().findActor("btnConfirmBuyNo");
        Actor confirmCloseButton = stage.getRoot().findActor("btnConfirmBuyClose");
        Actor buyGoldButton = stage.getRoot().findActor("btnConfirmBuyBuyGold");
        Label questionLabel = stage.getRoot().findActor("lblConfirmBuyItemQuestion");
        questionLabel.setPosition(1081.0F, 645.0F);
        if (canAfford) {
            questionLabel.setText("Are you sure?");
        } else {
            soundPlayer.play(RainbowSound.BuyItemNoMoney);
            questionLabel.setText("Sorry, you don't have enough gold coins.");
        }
        // An affordable item shows yes and no; otherwise close and buy-gold are shown instead.
        yesButton.setVisible(canAfford);
        noButton.setVisible(canAfford);
        confirmCloseButton.setVisible(!canAfford);
        buyGoldButton.setVisible(!canAfford);
        // With buying disabled, buy-gold is hidden and close moves to x 1070; otherwise close sits
        // at x 1197.
        if (!canAfford) {
            if (!buyEnabled) {
                buyGoldButton.setVisible(false);
                confirmCloseButton.setPosition(1070.0F, 548.0F);
            } else {
                confirmCloseButton.setPosition(1197.0F, 548.0F);
            }
        }
        // Records and hides every visible child except the overlay, so hideConfirm restores
        // exactly these; children that were already hidden stay hidden.
        hiddenActors.clear();
        for (Actor child : storeGroup.getChildren()) {
            if (child != overlayImage && child.isVisible()) {
                hiddenActors.add(child);
                child.setVisible(false);
            }
        }
        // Added after the snapshot, so the dialog is not among the children just hidden.
        storeGroup.addActor(confirmWindow);
        confirmWindow.enableTouchCatch();
        confirmWindow.toFront();
        confirmWindow.clearActions();
        // Starts hidden and transparent at y -200, then over 0.2 s slides up 100 to y -100 while
        // fading in.
        confirmWindow.addAction(Actions.sequence(Actions.hide(), Actions.moveTo(0.0F, -200.0F), Actions.alpha(0.0F),
                Actions.show(), Actions.parallel(Actions.moveBy(0.0F, 100.0F, 0.2F), Actions.fadeIn(0.2F))));
    }

    /**
     * With a pending item set and at least itemType.cost coins, adds cardsPerPurchase cards, marks
     * the type available, refreshes the card, deducts the cost and plays the processed sound. For
     * example, 250 coins and a cost of 100 leave 150. The dialog closes and pendingItem resets
     * either way.
     */
    void buyPendingItem() {
        if (SelectItemsWindow.Item.NONE != pendingItem) {
            ItemType itemType = pendingItem.itemType;
            assert ItemType.NONE != itemType;
            if (user.getCoins() >= itemType.cost) {
                int count = user.getCardCount(itemType);
                user.setCardCount(itemType, count + ItemType.cardsPerPurchase());
                user.setAvailable(itemType, true);
                selectedCard.updateCardCount(user);
                // Deducted before refreshCoins, so both coin labels show the new total.
                user.setCoins(user.getCoins() - itemType.cost);
                refreshCoins();
                soundPlayer.play(RainbowSound.BuyItemProcessed);
            }
            hideConfirm();
            pendingItem = SelectItemsWindow.Item.NONE;
        }
    }

    // Intentionally does nothing
    static void onCloseCopyTouched() {
    }

    /**
     * addActor moves the window from its current parent back to the stage root.
     */
    void hideBuyGoldWindow() {
        buyGoldWindow.setVisible(false);
        stage.addActor(buyGoldWindow);
    }
}
