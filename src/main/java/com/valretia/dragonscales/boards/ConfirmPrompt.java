/*
 * Drives a yes/no dialog built from actors that the caller supplies, with the panel hidden at
 * construction. show() raises the background and panel, stores both callbacks, lays out the
 * message and attaches the two button listeners. hide() hides both actors and removes those
 * listeners. The listeners are made once and call back into this prompt.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.events.EventListener;

/** Simple yes/no prompt. */
public final class ConfirmPrompt {

    com.valretia.osiki.actors.TouchCatchGroup panel;

    /**
     * Both start as NOOP, and each show() replaces them with the caller's listeners.
     */
    EventListener onConfirm = EventListener.NOOP;
    EventListener onCancel = EventListener.NOOP;

    final TextureButton confirmButton, cancelButton;
    final Label messageLabel;
    final Image background;

    final InputListener confirmListener = new ConfirmTouchListener(this);

    final InputListener cancelListener = new CancelListener(this);

    public ConfirmPrompt(com.valretia.osiki.actors.TouchCatchGroup panel,
                         TextureButton confirmButton,
                         TextureButton cancelButton,
                         Label messageLabel,
                         Image background) {
        this.panel = panel;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.messageLabel = messageLabel;
        this.background = background;
        panel.setVisible(false);
    }

    /**
     * scene2d's addActor takes the panel out of any earlier parent before adding it to the given
     * group.
     */
    public final void detach(Group group) {
        confirmButton.removeListener(confirmListener);
        cancelButton.removeListener(cancelListener);
        group.addActor(panel);
    }

    public final void bringToFront() {
        background.toFront();
        panel.toFront();
    }

    public final void show(String text, EventListener onOk, EventListener onCancel) {
        // The background is raised before the panel, so the panel ends up drawn above it.
        background.toFront();
        background.setVisible(true);
        this.onConfirm = onOk;
        this.onCancel = onCancel;
        messageLabel.setAlignment(Align.center);
        messageLabel.setWrap(true);
        // Hard-coded coordinates for label.
        messageLabel.setWidth(800);
        messageLabel.setPosition(550, 760);
        messageLabel.setText(text);
        // scene2d's addListener skips a listener that is already present, so repeated show() calls
        // do not stack them. They stay until hide() or detach().
        confirmButton.addListener(confirmListener);
        cancelButton.addListener(cancelListener);

        panel.toFront();
        panel.enableTouchCatch();
        panel.setVisible(true);
    }

    public final void hide() {
        background.setVisible(false);
        confirmButton.removeListener(confirmListener);
        cancelButton.removeListener(cancelListener);
        panel.setVisible(false);
    }
}
