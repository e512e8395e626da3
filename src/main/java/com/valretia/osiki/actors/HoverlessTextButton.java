package com.valretia.osiki.actors;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * A {@link TextButton} whose hover look is its "down" look,
 * with no checked look.
 */
public final class HoverlessTextButton extends TextButton {

    /**
     * See {@link TextButton#TextButton(String, TextButtonStyle)}
     */
    public HoverlessTextButton(String text, TextButtonStyle style) {
        // The style is copied, so the changes below do not alter the style passed in, which other
        // buttons may share.
        super(text, new TextButtonStyle(style));
        // Show the "down" state while hovering, and drop the checked state
        getStyle().checked = null;
        getStyle().over = getStyle().down;
    }
}
