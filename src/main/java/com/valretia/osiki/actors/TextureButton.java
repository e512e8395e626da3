/*
 * Builds a scene2d button whose up, down and over looks come either from atlas regions or from
 * given drawables, with over always showing the down image. Each button gets a click-sound
 * listener when it is constructed.
 */
package com.valretia.osiki.actors;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.valretia.osiki.audio.SoundPlayer;

/**
 * A {@link Button} built from an "up" and a "down" {@link Drawable},
 * showing the "down" one also on mouse over.
 */
public class TextureButton extends Button {

    public static SoundPlayer sharedSoundPlayer;

    private Button.ButtonStyle buttonStyle;

    /**
     * Built during field initialization, after the superclass constructor but before the
     * constructor body, with a reference to this button.
     */
    private final InputListener clickListener = new ClickSoundListener(this);

    private TextureButton(ButtonStyle buttonStyle) {
        super(buttonStyle);
        this.buttonStyle = buttonStyle;
        // The identity check (true) stops the same listener instance from being added twice.
        if (!getListeners().contains(clickListener, true))
            addListener(clickListener);
    }

    public TextureButton(String buttonCode, String upBackground, String downBackground, TextureAtlas atlas) {
        // The style is filled in after it has been passed to the button, which relies on the
        // button keeping that same style object.
        this(new Button.ButtonStyle());
        setName(buttonCode);
        buttonStyle.up = new TextureRegionDrawable(atlas.findRegion(upBackground));
        buttonStyle.down = new TextureRegionDrawable(atlas.findRegion(downBackground));
        // Over gets its own drawable from the down region, so hovering looks the same as pressing.
        buttonStyle.over = new TextureRegionDrawable(atlas.findRegion(downBackground));
    }

    public TextureButton(String buttonCode, Drawable up, Drawable down) {
        this(new Button.ButtonStyle());
        setName(buttonCode);
        buttonStyle.up = up;
        buttonStyle.down = down;
        buttonStyle.over = down;
    }
}
