/*
 * Drives the pre-game item picker: a row of up to five slots that owned items are placed into,
 * plus a confirm panel for buying items or extra slots with the user's coins. The constructor
 * looks up actors by name on the stage, clones templates for the slots, count tabs, deck bars,
 * overlay and confirmation prompt, and binds every Item constant to this window. show() then
 * reparents and animates these actors in, and hide() moves them back to the stage root, removes
 * every actor recorded in shownActors and calls the close callback. Picking goes through
 * selectItem and deselectItem, which keep selectedItems, the slot images and each Item's selected
 * flag in step. Buying goes through showConfirmBuy, then confirmBuy or cancelBuy, all keyed on
 * selectedItem.
 */
package com.valretia.dragonscales.items;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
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
import com.valretia.dragonscales.boards.ConfirmPrompt;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.events.EventListener;
import com.valretia.osiki.data.User;
import com.valretia.osiki.scenes.IKIStageScreen;

public class SelectItemsWindow {

    // item seçme bileşenlerini içeren grup
    private final TouchCatchGroup selectGroup;
    // group satın alma onayi için olan bileşenleri
    private final TouchCatchGroup confirmGroup;
    // ekran örtüsü
    private Image overlayImage;

    // sahnedeki asıl üst ve alt deste çubukları
    private Image topBarImage;
    private Image botBarImage;
    // pencere açılırken kaydırılan kopyaları
    private Image deckTopBar;
    private Image deckBotBar;

    // pencere kapanınca sahneden kaldırılan actor'lar
    private final Array shownActors = new Array();
    // bulunduğu sahne
    final Stage stage;
    // play butonunu dinliyoruz
    final InputListener playListener = new HideWindowListener(this);
    final InputListener closeListener = new SelectItemsTouchListener(this);
    // satın alınmamış slotlara dokunma dinleyicisi
    final InputListener buySlotTouchListener = new BuySlotTouchListener(this);
    // slot sayısı
    final int slotCount = 5;
    // açık slot resimleri
    final Array freeSlotImages = new Array(slotCount);
    // satın alınmamış slot resimleri
    final Array buySlotImages = new Array(slotCount);
    /**
     * Per-slot clones of the count tab and its label, indexed like the slot arrays; selectItem
     * fills the label with the user's card count for the item.
     */
    final Array costTabImages = new Array(slotCount);
    final Array costLabels = new Array(slotCount);

    // seçim slotlarını tutan array
    public final Array selectedItems = new Array(slotCount);
    // hiçbir itemi seçmedik

    Item selectedItem = Item.NONE;
    // altın satın alma butonu gösterilsin mi
    private boolean buyEnabled = true;
    final User user;
    final Label costLabel;
    final Label infoLabel;
    final Label questionLabel;
    final Actor titleSlotActor;
    final Actor imageSlotActor;
    private TextureButton playButton;
    /**
     * Called with this window as its argument at the very end of hide().
     */
    private final EventListener closeCallback;
    final ConfirmPrompt confirmPrompt;
    /**
     * Private clone of the screen overlay that confirmPrompt uses as its backdrop; it starts
     * hidden and ignores touches.
     */
    private final Image msgBoxOverlay;
    private final TouchCatchGroup clonedWindow;

    /**
     * Every actor looked up by name below must exist on the stage, since findActor returns null
     * for a missing name and the next call on it throws.
     */
    public SelectItemsWindow(final Stage stage, final User user, final EventListener closeCallback) {

        this.stage = stage;
        this.user = user;
        this.closeCallback = closeCallback;

        selectGroup = stage.getRoot().findActor("groupSelectItem");
        // This position only lasts until show(), whose action sequence moves the group to (0,
        // -800) and then up by 800, ending at (0, 0).
        selectGroup.setPosition(50, 40);

        topBarImage = stage.getRoot().findActor("imgItemDeckTopBar");
        botBarImage = stage.getRoot().findActor("imgItemDeckBotBar");
        // The original bars stay where they are; show() hides them and slides these clones
        // instead.
        deckTopBar = (Image)IKIStageScreen.cloneActor(topBarImage);
        deckTopBar.setName("selectItemsWindowDeckTopBar");
        deckBotBar = (Image)IKIStageScreen.cloneActor(botBarImage);
        deckBotBar.setName("selectItemsWindowDeckBotBar");

        // mesaj kutusu için ekran örtüsünün kopyası
        overlayImage = stage.getRoot().findActor("imgScreenOverlay");
        msgBoxOverlay = (Image)IKIStageScreen.cloneActor(overlayImage);
        msgBoxOverlay.setName("overlayForInternalMsgBox");
        msgBoxOverlay.setVisible(false);
        msgBoxOverlay.setTouchable(Touchable.disabled);

        // Recorded so hide() detaches it; show() re-adds it, together with clonedWindow, once
        // hide() has emptied the list.
        selectGroup.addActor(msgBoxOverlay);
        shownActors.add(msgBoxOverlay);
        // dükkan arka planı dokunmaları almasın
        Actor screenOverlay = stage.getRoot().findActor("imgStoreBg");
        screenOverlay.setTouchable(Touchable.disabled);

        // Reparented between the stage root and selectGroup by showConfirmBuy and hideConfirm.
        confirmGroup = stage.getRoot().findActor("groupConfirmWindow");


        costLabel = stage.getRoot().findActor("lblConfirmBuyItemCost");
        costLabel.setPosition(1238, 722);
        costLabel.setAlignment(Align.right);
        questionLabel = stage.getRoot().findActor("lblConfirmBuyItemQuestion");
        questionLabel.setPosition(1081, 645);

        // bütün başlık ve resimleri gizliyoruz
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

        // önceki dinleyicileri kaldırıyoruz
        Actor yesButton = stage.getRoot().findActor("btnConfirmBuyYes");
        Actor noButton = stage.getRoot().findActor("btnConfirmBuyNo");
        Actor exitButton = stage.getRoot().findActor("btnConfirmExit");
        Actor closeButton = stage.getRoot().findActor("btnConfirmBuyClose");
        Actor buyGoldButton = stage.getRoot().findActor("btnConfirmBuyBuyGold");

        // Instance field initializers, including the listener fields declared further down, have
        // already run at this point, so none of these arguments is null.
        yesButton.removeListener(confirmYesListener);
        noButton.removeListener(confirmNoListener);
        exitButton.removeListener(confirmNoListener);
        closeButton.removeListener(closeConfirmListener);
        buyGoldButton.removeListener(buyGoldListener);

        infoLabel = stage.getRoot().findActor("lblConfirmBuyItemInfo");
        infoLabel.setAlignment(Align.center);
        infoLabel.setWrap(true);
        infoLabel.setPosition(948, 832);
        infoLabel.setWidth(450);

        // slot satın alma başlığı ve resmi
        titleSlotActor = stage.getRoot().findActor("imgConfirmBuyTitleSlot");
        imageSlotActor = stage.getRoot().findActor("imgConfirmBuyImageSlot");

        // play butonu pencereyi kapatıyor
        playButton = stage.getRoot().findActor("btnStorePlay");
        // Removing before adding keeps this same listener instance from being attached twice to
        // the play button.
        playButton.removeListener(playListener);
        playButton.addListener(playListener);

        // onay penceresini kopyalıyoruz
        clonedWindow = (TouchCatchGroup) IKIStageScreen.cloneActor((TouchCatchGroup) stage.getRoot()
                .findActor("groupWindowBoardConfirmation"));

        // kopyadaki isimler asıllarıyla çakışmasın diye
        for(Actor actor:clonedWindow.getChildren()){
            actor.setName(actor.getName() + "clonedSelectItemsWindow");
        }
        // These lookups must use the same suffix the loop appended, or findActor returns null for
        // the cloned children.
        confirmPrompt = new ConfirmPrompt(
                clonedWindow,
                clonedWindow.findActor("btnWindowBoardConfirmationYes" + "clonedSelectItemsWindow"),
                clonedWindow.findActor("btnWindowBoardConfirmationNo" + "clonedSelectItemsWindow"),
                clonedWindow.findActor("lblWindowBoardConfirmationMessage" + "clonedSelectItemsWindow"),
                msgBoxOverlay
        );

        selectGroup.addActor(clonedWindow);
        shownActors.add(clonedWindow);

        // satın alabileceğimiz nesneleri hazırlıyoruz
        for (Item item : Item.values())
            item.setup(stage.getRoot(), user, this);

        // The slot arrays must be filled before updateSlotVisibility, which indexes buySlotImages
        // and freeSlotImages from 0 to 4.
        setupSlots();

        updateSlotVisibility();

        // başta bütün slotlar boş
        selectedItems.clear();
        // Five NONE entries make selectItem, clearSlots and unlockSlot, which loop up to
        // selectedItems.size, see five slots.
        for (int i = 0; i < slotCount; i++) {
            selectedItems.add(Item.NONE);
        }
    }

    // slot resimlerini yalnızca bir kez oluşturuyoruz
    private void setupSlots() {

        if (0 < freeSlotImages.size) {
            return;
        }

        // The templates are hidden so that only their per-slot clones are seen.
        Actor emptySlotImage = stage.getRoot().findActor("imgStoreEmptySlot");
        emptySlotImage.setVisible(false);
        Image cardDisplaySlot = stage.getRoot().findActor("imgCardEmptySlot");
        cardDisplaySlot.setVisible(false);
        Image disabledCardDisplaySlot = stage.getRoot().findActor("imgCardUnpurchasedSlot");
        disabledCardDisplaySlot.setVisible(false);

        Image costTabImage = stage.getRoot().findActor("imgCardSlotCounterTab");

        Label costLabel = stage.getRoot().findActor("lblCardItemCount");

        // her slot için kopyaları oluşturuyoruz
        for (int i = 0; i < slotCount; i++) {

            // Count tab and label clones are children of the stage root rather than selectGroup,
            // so they do not move with the group's slide animation.
            Image costBackground = (Image) IKIStageScreen.cloneActor(costTabImage);
            costBackground.setName(String.format("costTabSlot%d", i));
            costBackground.setVisible(false);
            costTabImages.add(costBackground);
            shownActors.add(costBackground);
            stage.addActor(costBackground);

            Label costLabelForSlot = (Label) IKIStageScreen.cloneActor(costLabel);
            costLabelForSlot.setName(String.format("costLabelSlot%d", i));
            costLabelForSlot.setVisible(false);
            costLabels.add(costLabelForSlot);
            shownActors.add(costLabelForSlot);
            stage.addActor(costLabelForSlot);

            Image emptySlot = (Image) IKIStageScreen.cloneActor(cardDisplaySlot);
            emptySlot.setName(String.format("freeSlot%d", i));
            freeSlotImages.add(emptySlot);

            Image buySlot = (Image) IKIStageScreen.cloneActor(disabledCardDisplaySlot);
            buySlot.setName(String.format("buySlot%d", i));
            buySlotImages.add(buySlot);

            selectGroup.addActor(emptySlot);
            shownActors.add(emptySlot);
            selectGroup.addActor(buySlot);
            shownActors.add(buySlot);

            // Slots sit 180 apart starting at x 215, so slot 0 is at 215 and slot 4 at 215 + 4 *
            // 180 = 935, all at y 18; the buy image sits 17 higher.
            emptySlot.setPosition(215 + i * 180, 18);
            buySlot.setPosition(emptySlot.getX(), emptySlot.getY() + 17);
            // Bringing the buy image forward last keeps it drawn above the free slot image beneath
            // it.
            emptySlot.toFront();
            buySlot.toFront();

            buySlot.addListener(buySlotTouchListener);
        }
    }

    /**
     * Shows the first N slots as free and the rest as purchasable, where N is the user's slot
     * count clamped to 2..5; for example, getSlots() = 3 frees slots 0-2 and shows buy images on
     * 3-4, while 0 acts like 2 and 9 like 5.
     */
    private void updateSlotVisibility(){
        int slotCount = MathUtils.clamp(user.getSlots() , 2 , 5);
        for (int i = 0 ; i < 5 ; i++){
            final boolean isPurchased = i < slotCount;
            ((Image) buySlotImages.get(i)).setVisible(!isPurchased);
            ((Image) freeSlotImages.get(i)).setVisible(isPurchased);
        }
    }

    /**
     * Attached to the confirm panel's buttons in show() and detached again in hide().
     */
    InputListener confirmYesListener = new SelectItemsConfirmListener(this);
    InputListener confirmNoListener = new SelectItemsCancelListener(this);
    InputListener closeConfirmListener = new SelectItemsCloseListener(this);
    InputListener buyGoldListener = new BuyGoldTouchListener(this);
    InputListener moreGoldBuyListener = new MoreGoldBuyListener(this);
    InputListener moreGoldCloseListener = new SelectItemsHideConfirmListener(this);

    /**
     * Passed to confirmPrompt as the accept callback when selectItem finds no free slot but at
     * least one locked one.
     */
    final EventListener buySlotListener = new BuySlotCallback(this);

    /**
     * Writes the user's coin total into the stage's lblCoins label as text such as "x 1200";
     * confirmBuy calls it after each charge.
     */
    final void refreshCoins() {
        ((Label)stage.getRoot()
                .findActor("lblCoins"))
                .setText(String.format("x %d", user.getCoins()));
    }

    /**
     * Expects selectedItem not to be NONE, because NONE never gets confirmTitle or confirmPicture
     * from setup and both stay null.
     */
    final void showConfirmBuy() {

        // Equal counts are enough: 500 coins against a cost of 500 counts as affordable.
        boolean affordable = user.getCoins() >= selectedItem.cost;

        selectedItem.confirmTitle.setVisible(true);
        selectedItem.confirmPicture.setVisible(true);

        infoLabel.setText(selectedItem.message);
        costLabel.setText(String.format("%d", selectedItem.cost));

        Actor yesButton = stage.getRoot().findActor("btnConfirmBuyYes");
        Actor noButton = stage.getRoot().findActor("btnConfirmBuyNo");
        Actor closeButton = stage.getRoot().findActor("btnConfirmBuyClose");
        Actor buyGoldButton = stage.getRoot().findActor("btnConfirmBuyBuyGold");

        if (affordable) {
            questionLabel.setText("Are you sure?");
        } else {
            questionLabel.setText("Sorry, you don't have enough gold coins.");
        }

        // Only one pair of buttons shows: yes and no when affordable, close and buy-gold
        // otherwise.
        yesButton.setVisible(affordable);
        noButton.setVisible(affordable);
        closeButton.setVisible(!affordable);
        buyGoldButton.setVisible(!affordable);

        // With gold buying turned off, the lone close button moves left to x 1070; otherwise it
        // sits at 1197 beside the buy-gold button.
        if(!affordable){
            if(!buyEnabled){
                buyGoldButton.setVisible(false);
                closeButton.setPosition(1070,548);
            }else{
                closeButton.setPosition(1197,548);
            }
        }
        // Reparenting into selectGroup puts the panel on top within the window; hideConfirm moves
        // it back to the stage root.
        selectGroup.addActor(confirmGroup);
        confirmGroup.setVisible(true);
        confirmGroup.enableTouchCatch();
        confirmGroup.toFront();
    }

    /**
     * Must run before selectedItem is reset to NONE, because it hides the current item's confirm
     * title and picture, which are null for NONE.
     */
    final void hideConfirm() {
        confirmGroup.setVisible(false);
        stage.addActor(confirmGroup);
        selectedItem.confirmTitle.setVisible(false);
        selectedItem.confirmPicture.setVisible(false);
    }

    /**
     * Routes a tap on a locked slot through the same confirm panel used for items, with SLOT as
     * the pending purchase.
     */
    final void selectSlot() {
        selectedItem = Item.SLOT;
        // aldığını onayla oyun soruyor
        showConfirmBuy();
    }

    /**
     * Undoes hide(): reparents the overlay and selectGroup under targetGroup, attaches the confirm
     * button listeners, slides the deck bar clones and the window in, and records every actor that
     * hide() must later detach.
     */
    public final void show(Group targetGroup) {

        targetGroup.addActor(overlayImage);

        Actor yesButton = stage.getRoot().findActor("btnConfirmBuyYes");
        Actor noButton = stage.getRoot().findActor("btnConfirmBuyNo");
        Actor exitButton = stage.getRoot().findActor("btnConfirmExit");
        Actor closeButton = stage.getRoot().findActor("btnConfirmBuyClose");
        Actor buyGoldButton = stage.getRoot().findActor("btnConfirmBuyBuyGold");

        yesButton.addListener(confirmYesListener);
        noButton.addListener(confirmNoListener);
        exitButton.addListener(confirmNoListener);
        closeButton.addListener(closeConfirmListener);
        buyGoldButton.addListener(buyGoldListener);

        overlayImage.toFront();
        // The overlay starts hidden and becomes visible only when this sequence reaches its last
        // step.
        overlayImage.addAction(Actions.sequence(
                Actions.hide(), Actions.delay(0), Actions.show()
        ));

        stage.addActor(deckTopBar);
        shownActors.add(deckTopBar);
        stage.addActor(deckBotBar);
        shownActors.add(deckBotBar);
        // Each show starts the clones at the originals' current place and slides them 310 to the
        // left over 0.3 s while the originals stay hidden.
        deckTopBar.setPosition(topBarImage.getX(), topBarImage.getY());
        deckBotBar.setPosition(botBarImage.getX(), botBarImage.getY());
        topBarImage.setVisible(false);
        botBarImage.setVisible(false);
        deckTopBar.clearActions();
        deckTopBar.toFront();
        deckTopBar.addAction(Actions.sequence(
                Actions.show(),
                Actions.moveBy(-310.0f, 0.0f, 0.3f)
        ));
        deckBotBar.clearActions();
        deckBotBar.toFront();
        deckBotBar.addAction(Actions.sequence(
                Actions.show(),
                Actions.moveBy(-310.0f, 0.0f, 0.3f)
        ));

        targetGroup.addActor(selectGroup);

        // hide() onay penceresini ve örtüsünü de kaldırıyor, geri ekliyoruz
        if (!shownActors.contains(clonedWindow, true)) {
            selectGroup.addActor(msgBoxOverlay);
            shownActors.add(msgBoxOverlay);
            selectGroup.addActor(clonedWindow);
            shownActors.add(clonedWindow);
        }

        // dokunmaları ayarlıyoruz
        selectGroup.enableTouchCatch();
        selectGroup.toFront();
        selectGroup.clearActions();
        // Ends at (0, 0), because moveTo puts the group at y -800 and moveBy adds 800 over 0.2 s;
        // the show step also undoes the setVisible(false) from hide().
        selectGroup.addAction(Actions.sequence(
                // pencere aşağıdan kayarak geliyor, sonunda dokunmalar açılıyor
                Actions.delay(0.0f),
                Actions.delay(0.2f),
                Actions.hide(),
                Actions.alpha(1.0f),
                Actions.moveTo(0.0f, -800.0f),
                Actions.show(),
                Actions.moveBy(0.0f, 800.0f, 0.2f, Interpolation.circleOut),
                Actions.run(new EnableRootTouchRunnable(this))
        ));

        // hide() removed the count tabs and labels from the stage, so they are re-added on every
        // show; the contains check stops a first show from listing them a second time after
        // setupSlots.
        for (int i = 0; i < slotCount; i++) {
            Image costTabImage = (Image) costTabImages.get(i);
            if (!shownActors.contains(costTabImage, true)) {
                shownActors.add(costTabImage);
            }
            stage.addActor(costTabImage);
            Label costLabel = (Label) costLabels.get(i);
            if (!shownActors.contains(costLabel, true)) {
                shownActors.add(costLabel);
            }
            stage.addActor(costLabel);
            Image freeSlot = (Image) freeSlotImages.get(i);
            Image buySlot = (Image) buySlotImages.get(i);
            selectGroup.addActor(freeSlot);
            shownActors.add(freeSlot);
            selectGroup.addActor(buySlot);
            shownActors.add(buySlot);
        }
    }

    /**
     * Moves the overlay and selectGroup back to the stage root first, so selectGroup, which is
     * never tracked in shownActors, stays on the stage but hidden.
     */
    public final void hide() {

        selectGroup.setVisible(false);

        stage.addActor(overlayImage);
        stage.addActor(selectGroup);

        Actor yesButton = stage.getRoot().findActor("btnConfirmBuyYes");
        Actor noButton = stage.getRoot().findActor("btnConfirmBuyNo");
        Actor exitButton = stage.getRoot().findActor("btnConfirmExit");
        Actor closeButton = stage.getRoot().findActor("btnConfirmBuyClose");
        Actor buyGoldButton = stage.getRoot().findActor("btnConfirmBuyBuyGold");

        yesButton.removeListener(confirmYesListener);
        noButton.removeListener(confirmNoListener);
        exitButton.removeListener(confirmNoListener);
        closeButton.removeListener(closeConfirmListener);
        buyGoldButton.removeListener(buyGoldListener);

        // altın satın alma penceresinin dinleyicileri
        Actor overlayExitButton = stage.getRoot().findActor("btnBuyMoreGoldExit");
        Actor overlayCloseButton = stage.getRoot().findActor("btnBuyMoreGoldClose");
        Actor overlayBuyButton = stage.getRoot().findActor("btnBuyMoreGoldBuy");
        overlayBuyButton.removeListener(moreGoldBuyListener);
        overlayCloseButton.removeListener(moreGoldCloseListener);
        overlayExitButton.removeListener(moreGoldCloseListener);

        overlayImage.setVisible(false);

        // Detaches the deck bar clones, count tabs and labels, slot images, msgBoxOverlay and
        // clonedWindow; Item deckTop clones are not tracked and stay in selectGroup.
        for (Object actor : shownActors) {
            ((Actor) actor).remove();
        }

        // The empty list is what makes the next show() re-add clonedWindow and msgBoxOverlay.
        shownActors.clear();

        closeCallback.onEvent(this);

    }

    // pencereyi tamamen temizliyoruz
    public final void dispose() {

        // Unlike hide(), this also unbinds the play button and releases each Item's listeners and
        // deckTop clone, and it never calls closeCallback.
        TextureButton playButton = stage.getRoot().findActor("btnStorePlay");
        // Checked only when assertions are enabled.
        assert playButton != null;
        playButton.removeListener(playListener);

        for (Item item : Item.values())
            item.release();

        for (Object actor : shownActors) {
            ((Actor) actor).remove();
        }

        shownActors.clear();
    }

    /**
     * Read by showConfirmBuy only when the user cannot afford the pending purchase.
     */
    public final void setBuyEnabled(boolean enabled) {
        buyEnabled = enabled;
    }

    /**
     * Hides all slot visuals and every placed item's deckTop but leaves selectedItems and the
     * items' selected flags as they are; empty entries hold NONE, whose deckTop is null, hence the
     * check.
     */
    public final void clearSlots() {
        for (int i = 0; i < selectedItems.size; i++) {
            Image emptySlot = (Image) freeSlotImages.get(i);
            Image buySlot = (Image) buySlotImages.get(i);
            Image costTabImage = (Image) costTabImages.get(i);
            Label costLabelForSlot = (Label) costLabels.get(i);
            emptySlot.setVisible(false);
            buySlot.setVisible(false);
            costTabImage.setVisible(false);
            costLabelForSlot.setVisible(false);
            Item selectedItemForSlot = (Item)selectedItems.get(i);
            if (selectedItemForSlot != null && selectedItemForSlot.deckTop != null) {
                ((Item) selectedItems.get(i)).deckTop.setVisible(false);
            }
        }
    }

    // ilk kilitli slotu açıyoruz
    static void unlockSlot(SelectItemsWindow window) {
        // Picks the lowest index whose buy image is visible and does nothing if none is; the
        // user's stored slot count is raised separately in confirmBuy.
        for (int i = 0; i < window.selectedItems.size; i++) {
            Image buySlot = (Image) window.buySlotImages.get(i);
            if (buySlot.isVisible()) {
                buySlot.setVisible(false);
                ((Image) window.freeSlotImages.get(i)).setVisible(true);
                return;
            }
        }
    }

    // itemi ilk boş ve açık slota koyuyoruz
    static void selectItem(SelectItemsWindow window, Item item) {
        // Scans for the lowest index whose entry is NONE and whose free slot is visible; for
        // example, with slots 0-2 open and slot 0 taken, the item goes into slot 1.
        boolean placed = false;
        int i = 0;
        while (i < window.selectedItems.size) {
            Image freeSlot = (Image) window.freeSlotImages.get(i);
            if (window.selectedItems.get(i) != Item.NONE || !freeSlot.isVisible()) {
                i++;
                continue;
            }
            // The entry, the selected flag and the row's marker and badge change together, and
            // deselectItem undoes all of them.
            window.selectedItems.set(i, item);
            item.selected = true;
            placed = true;
            item.selectionMarker.setVisible(true);
            item.selectionBadge.setVisible(true);
            // The clone is placed at the slot's corner plus (24, 32) and pops in from scale 0.5 to
            // 0.7 over 0.2 s.
            item.deckTop.setPosition(freeSlot.getX() + 24.0f, freeSlot.getY() + 32.0f);
            item.deckTop.toFront();
            item.deckTop.clearActions();
            item.deckTop.addAction(Actions.sequence(Actions.hide(), Actions.scaleTo(0.5f, 0.5f), Actions.show(),
                    Actions.scaleTo(0.7f, 0.7f, 0.2f, Interpolation.bounceOut)));
            Image costTabImage = (Image) window.costTabImages.get(i);
            Label countLabel = (Label) window.costLabels.get(i);
            costTabImage.toFront();
            costTabImage.setPosition(freeSlot.getX() + 74.0f, freeSlot.getY() + 104.0f);
            costTabImage.setVisible(true);
            countLabel.toFront();
            countLabel.setPosition(freeSlot.getX() + 113.0f, freeSlot.getY() + 107.0f);
            // The tab shows how many cards of this type the user owns.
            int cardCount = window.user.getCardCount(item.itemType);
            countLabel.setAlignment(Align.right);
            String countText = String.format("%d", cardCount);
            // uzun sayılar sekmeye sığsın diye küçültülüyor
            float fontScale = 1.0f;
            // Four or more digits, as in 1000, drop the scale to 0.7, while 999 keeps 1.0.
            if (countText.length() > 3) {
                fontScale = 0.7f;
            }
            countLabel.setFontScale(fontScale);
            countLabel.setText(countText);
            countLabel.setVisible(true);
            break;
        }
        if (!placed) {
            // boş slot yoksa ve kilitli slot varsa yeni slot satın almayı öneriyoruz
            boolean hasLockedSlot = false;
            for (int j = 0; j < window.selectedItems.size; j++) {
                if (!((Image) window.freeSlotImages.get(j)).isVisible()) {
                    hasLockedSlot = true;
                    break;
                }
            }
            // When every slot is open and already filled, nothing happens and the item stays
            // unselected.
            if (hasLockedSlot) {
                window.confirmPrompt.show("You need more slots to pick this item. Would you like to buy a new slot?",
                        window.buySlotListener, EventListener.NOOP);
            }
        }
    }

    // itemi slotundan çıkarıyoruz
    static void deselectItem(SelectItemsWindow window, Item item) {
        // Frees the first slot holding this item; if no slot holds it, nothing changes, not even
        // its selected flag.
        for (int i = 0; i < window.selectedItems.size; i++) {
            if (window.selectedItems.get(i) == item) {
                window.selectedItems.set(i, Item.NONE);
                item.selected = false;
                item.deckTop.clearActions();
                // The clone is not hidden but shrunk to zero over 0.2 s; selectItem resets its
                // scale when it is placed again.
                item.deckTop.addAction(Actions.sequence(Actions.scaleTo(0.0f, 0.0f, 0.2f)));
                item.selectionMarker.setVisible(false);
                item.selectionBadge.setVisible(false);
                Image costTabImage = (Image) window.costTabImages.get(i);
                Label countLabel = (Label) window.costLabels.get(i);
                costTabImage.setVisible(false);
                countLabel.setVisible(false);
                return;
            }
        }
    }

    static void buyMoreGold() {}

    // onaylanan satın almayı yapıyoruz
    static void confirmBuy(SelectItemsWindow window) {
        // Nothing happens while no purchase is pending.
        if (Item.NONE != window.selectedItem) {
            // A slot purchase opens the first locked slot through onPurchased, charges the coins
            // and raises the stored slot count by one, capped at 5, so 4 becomes 5 and 5 stays 5.
            if (Item.SLOT == window.selectedItem) {
                // yeni slotun fiyatı 500 altın
                if (window.user.getCoins() >= Item.SLOT.cost) {
                    window.selectedItem.onPurchased(window.user);
                    window.user.setCoins(window.user.getCoins() - Item.SLOT.cost);
                    window.refreshCoins();
                    int slots = MathUtils.clamp(window.user.getSlots() + 1, 2, 5);
                    window.user.setSlots(slots);
                }
                // The panel closes and the selection resets whether or not the purchase went
                // through.
                window.hideConfirm();
                window.selectedItem = Item.NONE;
                return;
            }
            ItemType itemType = window.selectedItem.itemType;
            assert ItemType.NONE != itemType;
            // Coins are checked against the ItemType cost, which the Item copied as its own cost
            // in its short constructor.
            if (window.user.getCoins() >= itemType.cost) {
                int cardCount = window.user.getCardCount(itemType);
                // The card count is raised before onPurchased so the row's counter reads the new
                // total.
                window.user.setCardCount(itemType, cardCount + ItemType.cardsPerPurchase());
                window.user.setAvailable(itemType, true);
                window.selectedItem.onPurchased(window.user);
                window.user.setCoins(window.user.getCoins() - itemType.cost);
                window.refreshCoins();
            }
            window.hideConfirm();
            window.selectedItem = Item.NONE;
        }
    }

    /**
     * Closes the panel without buying and clears the pending purchase; the order matters for the
     * same reason as in confirmBuy.
     */
    static void cancelBuy(SelectItemsWindow window) {
        window.hideConfirm();
        window.selectedItem = Item.NONE;
    }

    static void buyGold() {}

    // satın alınabilen ve seçilebilen nesneler
    public enum Item {
        /**
         * The constants are shared by every SelectItemsWindow: setup() rebinds window, clears
         * selected and replaces deckTop, so the most recently constructed window owns them; NONE
         * and SLOT have no row, so their row actors stay null, and NONE also has no confirm
         * actors.
         */
        NONE(ItemType.NONE, null, null, null, null),
        SLAYER(ItemType.SLAYER, "DragonMeteor", "imgStoreSlotDragonMeteor", "imgConfirmBuyTitleDragonMeteor", "imgConfirmBuyImageDragnMeteor"),
        SUPER_SLAYER(ItemType.SUPER_SLAYER, "PowerBlast", "imgStoreSlotPowerBlast", "imgConfirmBuyTitlePowerBlast", "imgConfirmBuyImagePowerBlast"),
        HORIZONTAL_SLASH(ItemType.HORIZONTAL_SLASH, "DragonSlash", "imgStoreSlotDragonSlash", "imgConfirmBuyTitleDragonSlash", "imgConfirmBuyImageDragonSlash"),
        VERTICAL_SLASH(ItemType.VERTICAL_SLASH, "CelestialAxe", "imgStoreSlotAxe", "imgConfirmBuyTitleCelestialAxe", "imgConfirmBuyImageCelestialAxe"),
        CROSS_SLASH(ItemType.CROSS_SLASH, "TheAvenger", "imgStoreSlotTrident", "imgConfirmBuyTitleTheAvenger", "imgConfirmBuyImageTheAvenger"),
        RAY(ItemType.RAY, "GodsWrath", "imgStoreSlotRay", "imgConfirmBuyTitleGodsWrath", "imgConfirmBuyImageRay"),
        BERSERK(ItemType.BERSERK, "Berserk", "imgStoreSlotBerserk", "imgConfirmBuyTitleBerserk", "imgConfirmBuyImageBerserk"),
        HAMMER(ItemType.HAMMER, "SacredHammer", "imgStoreSlotHammer", "imgConfirmBuyTitleSacredHammer", "imgConfirmBuyImageHammer"),
        MOON_RISE(ItemType.MOON_RISE, "Moonrise", "imgStoreSlotMoonrise", "imgConfirmBuyTitleMoonrise", "imgConfirmBuyImageMoonrise"),
        /**
         * Uses ItemType.NONE but carries its own cost and message instead of the ItemType's.
         */
        SLOT(ItemType.NONE, null, null, "imgConfirmBuyTitleSlot", "imgConfirmBuyImageSlot", 500,
                "A new slot lets you take one more item into the chamber.");

        public final ItemType itemType;
        public final String imageName;
        final String rowName;
        final String titleName;
        final String pictureName;
        final int cost;
        final String message;

        // onay penceresinin başlığı ve resmi
        Actor confirmTitle;
        Actor confirmPicture;
        // seçildiğinde gösterilenler
        Actor selectionMarker;
        Actor selectionBadge;
        // slotta gösterilen kopya resim
        public Image deckTop;
        boolean selected;

        SelectItemsWindow window;
        Label counterLabel;
        Actor pickButton;
        Actor rowBackground;
        /**
         * Each constant owns one instance of each listener, so the remove-then-add in setup never
         * stacks copies on the same actor.
         */
        final InputListener selectListener = new ItemSelectListener(this);
        final InputListener buyListener = new BuyItemListener(this);
        final InputListener deselectListener = new ItemDeselectListener(this);

        /**
         * The short form takes the price and the description text from the ItemType.
         */
        Item(ItemType itemType, String rowName, String imageName, String titleName, String pictureName) {
            this(itemType, rowName, imageName, titleName, pictureName, itemType.cost, itemType.info);
        }

        Item(ItemType itemType, String rowName, String imageName, String titleName, String pictureName, int cost,
             String message) {
            this.itemType = itemType;
            this.rowName = rowName;
            this.imageName = imageName;
            this.titleName = titleName;
            this.pictureName = pictureName;
            this.cost = cost;
            this.message = message;
        }

        /**
         * Finds the row's actors by names built from rowName; for example, rowName "Berserk" gives
         * imgBerserkSelectionBgPicked, imgBerserkPickDisabled, lblBerserkCost, lblBerserkCounter,
         * btnBerserkPick and imgBerserkSelectionBg.
         */
        final void setup(Group root, User user, SelectItemsWindow window) {
            this.window = window;
            selected = false;
            // NONE stops here; SLOT goes on to fetch its confirm actors and stops at the next
            // check.
            if (titleName == null) {
                return;
            }
            confirmTitle = root.findActor(titleName);
            confirmPicture = root.findActor(pictureName);
            if (rowName == null) {
                return;
            }
            selectionMarker = root.findActor("img" + rowName + "SelectionBgPicked");
            selectionMarker.setVisible(false);
            selectionMarker.setTouchable(Touchable.disabled);
            selectionBadge = root.findActor("img" + rowName + "PickDisabled");
            selectionBadge.setVisible(false);
            ((Label) root.findActor("lbl" + rowName + "Cost")).setText(String.format("COST: %d", cost));
            counterLabel = root.findActor("lbl" + rowName + "Counter");
            counterLabel.setText(String.format("x%d", user.getCardCount(itemType)));
            pickButton = root.findActor("btn" + rowName + "Pick");
            pickButton.removeListener(selectListener);
            pickButton.addListener(selectListener);
            rowBackground = root.findActor("img" + rowName + "SelectionBg");
            rowBackground.removeListener(buyListener);
            rowBackground.addListener(buyListener);
            // A clone of the row image, added to selectGroup but not to shownActors, so only
            // release() removes it.
            deckTop = (Image) IKIStageScreen.cloneActor(root.findActor(imageName));
            deckTop.setName(imageName + "SelectItemsWindowDeckTop");
            deckTop.setVisible(false);
            deckTop.addListener(deselectListener);
            window.selectGroup.addActor(deckTop);
        }

        /**
         * The null checks cover NONE and SLOT, whose row actors and deckTop are never set.
         */
        final void release() {
            if (pickButton != null) {
                pickButton.removeListener(selectListener);
            }
            if (rowBackground != null) {
                rowBackground.removeListener(buyListener);
            }
            if (deckTop != null) {
                deckTop.removeListener(deselectListener);
                deckTop.remove();
            }
        }

        /**
         * SLOT opens a slot image; other items refresh the row counter from the card count that
         * confirmBuy has already raised.
         */
        final void onPurchased(User user) {
            if (SLOT == this) {
                unlockSlot(window);
                return;
            }
            counterLabel.setText(String.format("x%d", user.getCardCount(itemType)));
        }

        /**
         * Makes this the pending purchase and opens the confirm panel, where confirmBuy or
         * cancelBuy later resets it to NONE.
         */
        final void buy(ItemType type) {
            window.selectedItem = this;
            window.showConfirmBuy();
        }

        /**
         * Goes by the selected flag; selectItem leaves it false when no slot is free, so the next
         * toggle tries to select again.
         */
        final void toggle(ItemType type) {
            if (selected) {
                deselectItem(window, this);
            } else {
                selectItem(window, this);
            }
        }

        /**
         * Takes the item out of its slot through the same path as a toggle on a selected item.
         */
        final void deActivateItem(ItemType type) {
            deselectItem(window, this);
        }
    }
}
