/*
 * Handles the use of an item card on a BoardDirector. It stores the card's count for the user,
 * records the card as pending, shows that item's hint, then branches on the item type. Berserk,
 * hammer and moon-rise each play their sound and effect, then reset the pending item to NONE and
 * EMPTY. Any other type returns with the card still pending.
 */
package com.valretia.dragonscales;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.dragonscales.items.ItemCard;
import com.valretia.dragonscales.items.ItemType;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.events.EventListener;

final class ItemCardUsedCallback implements EventListener {
    final BoardDirector owner;

    ItemCardUsedCallback(BoardDirector owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(Object data) {
        ItemCard card = (ItemCard) data;
        ItemType type = card.type;
        this.owner.user.setCardCount(type, card.getCount());
        this.owner.pendingItemType = type;
        this.owner.pendingItemCard = card;
        BoardDirector.showItemMessage(this.owner, this.owner.itemHints.get(type));
        switch (type) {
            case BERSERK:
                this.owner.soundPlayer.play(RainbowSound.ItemBerserk);
                BoardDirector.playBerserkEffect(this.owner);
                this.owner.pendingItemType = ItemType.NONE;
                this.owner.pendingItemCard = ItemCard.EMPTY;
                return;
            case HAMMER:
                this.owner.hammerSfxOverlay.setVisible(true);
                this.owner.hammerSfxOverlay.toFront();
                this.owner.hammerGlowSfx.setVisible(true);
                this.owner.hammerGlowSfx.toFront();
                this.owner.hammerSfx.setVisible(true);
                this.owner.hammerSfx.toFront();
                // Centers the pivot so the scale-up below grows from the middle of the hammer.
                this.owner.hammerSfx.setOrigin(this.owner.hammerSfx.getWidth() / 2.0f, this.owner.hammerSfx.getHeight() / 2.0f);
                this.owner.hammerSfx.clearActions();
                // Hidden at half size and zero rotation, the hammer appears after 0.3 s and
                // bounces to full size over the next 0.3 s.
                this.owner.hammerSfx.addAction(Actions.sequence(Actions.hide(), Actions.scaleTo(0.5f, 0.5f), Actions.rotateTo(0.0f), Actions.delay(0.3f), Actions.show(), Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.bounceOut)));
                this.owner.hammerGlowSfx.clearActions();
                // The glow waits 0.5 s at zero alpha and turns opaque, then runs
                // RestoreSnapshotRunnable. It blinks three times at 0.6 s per blink, about 1.8 s
                // in all, and then runs HammerBlinkDoneRunnable.
                this.owner.hammerGlowSfx.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.delay(0.5f), Actions.alpha(1.0f), Actions.run(new RestoreSnapshotRunnable(this)), Actions.repeat(3, Actions.sequence(Actions.fadeOut(0.3f), Actions.fadeIn(0.3f))), Actions.run(new HammerBlinkDoneRunnable(this))));
                this.owner.soundPlayer.play(RainbowSound.ItemHammer);
                this.owner.pendingItemType = ItemType.NONE;
                this.owner.pendingItemCard = ItemCard.EMPTY;
                return;
            case MOON_RISE:
                this.owner.soundPlayer.play(RainbowSound.ItemMoonrise);
                BoardDirector.extendTimer(this.owner);
                this.owner.pendingItemType = ItemType.NONE;
                this.owner.pendingItemCard = ItemCard.EMPTY;
                this.owner.moonBarUp.toFront();
                // Places the moon bar effect at a fixed spot before replaying it.
                this.owner.moonBarUp.setPosition(1785.0f, 405.0f);
                this.owner.moonBarUp.restart();
                // Clears the low-time warning state: the shown flag is reset and the warning actor
                // is stopped and hidden.
                this.owner.timeWarningShown = false;
                this.owner.timeRunningOut.clearActions();
                this.owner.timeRunningOut.setVisible(false);
                return;
            default:
                return;
        }
    }
}
