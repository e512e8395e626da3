package com.valretia.dragonscales;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.valretia.dragonscales.items.ItemCard;
import com.valretia.dragonscales.items.ItemType;
import com.valretia.osiki.callback.Callback;
import com.valretia.osiki.data.RainbowSound;

final class ItemCardUsedCallback implements Callback {
    final LevelScreen owner;

    ItemCardUsedCallback(LevelScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object data) {
        ItemCard card = (ItemCard) data;
        ItemType type = card.type;
        this.owner.itemDeck.setCardCount(type, card.getCount());
        this.owner.activeItemType = type;
        this.owner.pendingItemCard = card;
        LevelScreen.access$900(this.owner, (String) this.owner.itemHints.get(type));
        switch (type) {
            case BERSERK:
                this.owner.sounds.play(RainbowSound.ItemBerserk);
                LevelScreen.access$1000(this.owner);
                this.owner.activeItemType = ItemType.NONE;
                this.owner.pendingItemCard = ItemCard.NONE;
                return;
            case HAMMER:
                this.owner.hammerOverlay.setVisible(true);
                this.owner.hammerOverlay.toFront();
                this.owner.hammerGlowSfx.setVisible(true);
                this.owner.hammerGlowSfx.toFront();
                this.owner.hammerSfx.setVisible(true);
                this.owner.hammerSfx.toFront();
                this.owner.hammerSfx.setOrigin(this.owner.hammerSfx.getWidth() / 2.0f, this.owner.hammerSfx.getHeight() / 2.0f);
                this.owner.hammerSfx.clearActions();
                this.owner.hammerSfx.addAction(Actions.sequence(Actions.hide(), Actions.scaleTo(0.5f, 0.5f), Actions.rotateTo(0.0f), Actions.delay(0.3f), Actions.show(), Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.bounceOut)));
                this.owner.hammerGlowSfx.clearActions();
                this.owner.hammerGlowSfx.addAction(Actions.sequence(Actions.alpha(0.0f), Actions.delay(0.5f), Actions.alpha(1.0f), Actions.run(new LibSignalRunnable(this)), Actions.repeat(3, Actions.sequence(Actions.fadeOut(0.3f), Actions.fadeIn(0.3f))), Actions.run(new HammerBlinkDoneRunnable(this))));
                this.owner.sounds.play(RainbowSound.ItemHammer);
                this.owner.activeItemType = ItemType.NONE;
                this.owner.pendingItemCard = ItemCard.NONE;
                return;
            case MOON_RISE:
                this.owner.sounds.play(RainbowSound.ItemMoonrise);
                LevelScreen.access$1100(this.owner);
                this.owner.activeItemType = ItemType.NONE;
                this.owner.pendingItemCard = ItemCard.NONE;
                this.owner.moonRiseEffect.toFront();
                this.owner.moonRiseEffect.setPosition(1785.0f, 405.0f);
                this.owner.moonRiseEffect.start();
                this.owner.highlightActive = false;
                this.owner.highlight.clearActions();
                this.owner.highlight.setVisible(false);
                return;
            default:
                return;
        }
    }
}
