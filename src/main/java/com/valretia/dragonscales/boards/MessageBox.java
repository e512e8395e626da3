/*
 * Modal message dialog built around a supplied panel, label and button. showMessage and
 * showMessageWithImage set the text and callback, fade a separate overlay image in, centre the box
 * and fade it in, while hide puts everything away again. An image passed to showMessageWithImage
 * is taken from its current parent into the panel. It is handed back to that parent on the next
 * show or on hide, so attachedImage and attachedParent are shared by all three methods. The OK
 * listener is attached in the constructor and detached in remove.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.ObjectMap;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.events.EventListener;

public final class MessageBox extends TouchCatchGroup
{
	public final Group content;
	private final Label label;
	public final TextureButton button;
	/**
	 * Comes from the ButtonPanel and is never added to this group, so it stays under its own
	 * parent; the box only shows, hides and reorders it.
	 */
	public Image overlay;
	private Image backdrop;

	protected EventListener callback;

	/**
	 * Image currently borrowed into content and the parent it was taken from; both are null when
	 * nothing is borrowed, and the parent is null if the image had none.
	 */
	private Image attachedImage = null;
	private Group attachedParent = null;
	private ObjectMap registry = new ObjectMap();

	final InputListener okListener = new DialogClickListener(this);

	public MessageBox(ButtonPanel messageBoxActors)
	{
		this.callback = EventListener.NOOP;

		setVisible(false);
		setTouchable(Touchable.enabled);
		enableTouchCatch();

		// Added before the panel so it draws beneath it; every show call hides it.
		backdrop = new Image();
		addActor(backdrop);

		content = messageBoxActors.panel;
		content.setPosition(0, 0);
		addActor(messageBoxActors.panel);

		label = messageBoxActors.label;
		label.setWidth(700);
		label.setWrap(true);

		button = messageBoxActors.button;
		button.removeListener(okListener);
		button.addListener(okListener);

		normalizeToChildren();

		overlay = messageBoxActors.image;
		// Stays hidden until a show call fades it in.
		overlay.setVisible(false);
	}

	@Override
	public boolean remove()
	{
		button.removeListener(okListener);
		return super.remove();
	}

	public final void bringToFront()
	{
		// Box to front, then overlay, then box again: when both share a parent, the box ends up
		// drawn directly above the overlay.
		super.toFront();
		overlay.toFront();
		toFront();
	}

	public final void showMessage(String message, EventListener callback)
	{
		overlay.toFront();
		overlay.clearActions();
		overlay.addAction(Actions.sequence(Actions.alpha(0), Actions.show(), Actions.fadeIn(0.2F)));

		setText(message);
		hideBackdrop();

		// Returns an image left over from an earlier showMessageWithImage to its old parent,
		// hidden, so it does not stay in the panel under the new text.
		if(null!=attachedImage)
		{
			attachedImage.setVisible(false);
			attachedImage.remove();
			if(null!=attachedParent) attachedParent.addActor(attachedImage);
		}
		this.callback = callback;
		centerBox();
		normalizeToChildren();
		revealContent();
	}

	public final void showMessageWithImage(String message, EventListener callback, Image image)
	{
		overlay.toFront();
		overlay.clearActions();
		overlay.addAction(Actions.sequence(Actions.alpha(0), Actions.show(), Actions.fadeIn(0.2F)));

		setText(message);
		hideBackdrop();

		if(null != this.attachedImage)
		{
			this.attachedImage.setVisible(false);
			this.attachedImage.remove();
			if(null != attachedParent) attachedParent.addActor(this.attachedImage);
		}
		this.attachedImage = image;
		// The parent is recorded before removal so that hide or the next show can put the image
		// back; an image that had no parent is only taken out of content later.
		this.attachedParent = image.getParent();
		image.remove();
		content.addActor(image);

		image.toFront();
		image.setVisible(true);

		this.callback = callback;
		centerBox();
		normalizeToChildren();
		revealContent();
	}

	public final void hide()
	{
		overlay.setVisible(false);
		setVisible(false);
		if(null != attachedImage)
		{
			attachedImage.setVisible(false);
			attachedImage.remove();
			if(null!=attachedParent) attachedParent.addActor(attachedImage);
			attachedImage = null;
			attachedParent = null;
		}
	}

	private void setText(String text)
	{
		label.setText(text);
	}

	private void hideBackdrop()
	{
		backdrop.setVisible(false);
	}

	private void revealContent()
	{
		toFront();
		content.setVisible(true);
		clearActions();
		// Starts fully transparent and fades in over 0.2 seconds; clearActions first stops a fade
		// that is still running from an earlier show.
		addAction(
			Actions.sequence(Actions.alpha(0), Actions.show(), Actions.fadeIn(0.2F)));
	}

	private void centerBox()
	{
		setPosition(512F, 384F);
	}

	public enum Buttons
	{
		OK
	}

	public enum Position
	{
		CENTER
	}

	public enum Result
	{
		OK
	}
}
