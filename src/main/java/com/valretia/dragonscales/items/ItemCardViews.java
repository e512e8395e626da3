package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.ArrayMap;

/**
 * Plain holder for the actors of one item card: frame, counter tab, icon, count label and a map of
 * item images.
 */
public final class ItemCardViews {
    public Image frameImage;
    public Image counterTab;
    public ArrayMap itemImages;
    public Image iconImage;
    public Label countLabel;
}
