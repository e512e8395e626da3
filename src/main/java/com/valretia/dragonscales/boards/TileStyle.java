/*
 * Holds the parts used to present a tile and is filled through setters. The setters that take an
 * Actor cast it to Label or Image, so any other actor type throws ClassCastException when it is
 * set. Four setters assert non-null, which is checked only when assertions are enabled; the rest
 * store null as given.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.osiki.actors.RainbowAnimation;

import java.util.Map;

/**
 * Holder for the labels, images, regions and maps used to present a tile.
 */
public class TileStyle {
    Label titleLabel = null;
    Label subtitleLabel = null;
    RainbowAnimation animation = null;
    Image icon = null;
    Map valueMap;
    Map colorMap;
    Image badge;
    TextureRegion normalRegion;
    TextureRegion selectedRegion;
    Map textMap;
    ScaleKind reaction;

    /**
     * Because the cast happens here, a wrong actor type fails when it is set rather than when it
     * is drawn.
     */
    public final void setTitleLabel(Actor titleLabel) {
        assert titleLabel != null;
        this.titleLabel = (Label) titleLabel;
    }

    public final void setSubtitleLabel(Actor subtitleLabel) {
        assert subtitleLabel != null;
        this.subtitleLabel = (Label) subtitleLabel;
    }

    public final void setAnimation(RainbowAnimation animation) {
        assert animation != null;
        this.animation = animation;
    }

    public final void setIcon(Actor icon) {
        assert icon != null;
        this.icon = (Image) icon;
    }

    public final void setValueMap(Map valueMap) {
        this.valueMap = valueMap;
    }
    public final void setColorMap(Map colorMap) {
        this.colorMap = colorMap;
    }

    /**
     * Unlike the other actor setters, this one has no null assert, so a null badge is stored
     * silently.
     */
    public final void setBadge(Actor badge) {
        this.badge = (Image) badge;
    }

    public final void setNormalRegion(TextureRegion tileRegion) {
        this.normalRegion = tileRegion;
    }

    public final void setSelectedRegion(TextureRegion selectedTileRegion) {
        this.selectedRegion = selectedTileRegion;
    }

    public final void setTextMap(Map textMap) {
        this.textMap = textMap;
    }

    public final void setReaction(ScaleKind reaction) {
        this.reaction = reaction;
    }
}
