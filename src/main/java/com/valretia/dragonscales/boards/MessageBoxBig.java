/*
 * Large modal message box whose text is drawn by a TypingLabel built from the panel label's font,
 * with the panel's own label hidden. showMessage sets the text and callback, blocks touch on the
 * whole stage and slides the box up into place, running EnableStageTouchRunnable as the last step.
 * close hides the box, detaches the click listener and resets the callback to NOOP, so the button
 * listens only between showMessage and close.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ObjectMap;
import com.valretia.a.TypingLabel;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.events.EventListener;

// ΔαΔαΔαΔαΔαΔαΔαΔαΔαΔαΔ
// Class definition
// ΔαΔαΔαΔαΔαΔαΔαΔαΔαΔαΔ
public final class MessageBoxBig extends TouchCatchGroup
{
	public final Group content;
	private final TypingLabel label;
	public final TextureButton button;
	final Stage stage;

	protected EventListener callback;

	private Image backdrop;

	private ObjectMap cache = new ObjectMap();

	final InputListener clickListener = new BigDialogClickListener(this);

	public MessageBoxBig (
		Stage stage,
		ButtonPanel messageBoxElements)
	{
		// Stands in as the callback until showMessage installs the caller's.
		this.callback = new MissingResultCallback(this);

		this.stage = stage;
		setVisible(false);
		setTouchable(Touchable.enabled);
		enableTouchCatch();

		backdrop = new Image();
		addActor(backdrop);

		content = messageBoxElements.panel;
		content.setPosition(0, 0);
		addActor(messageBoxElements.panel);

		label = new TypingLabel(
			messageBoxElements.label.getStyle().font);
		messageBoxElements.label.setVisible(false);
		label.setWidth(1000);
		// The typing label is placed inside content at a fixed offset and width rather than where
		// the panel's own label was.
		label.setPosition(800F, 360F);
		content.addActor(label);

		button = messageBoxElements.button;

		normalizeToChildren();
	}

	public final void showMessage(
		String message,
		EventListener callback)
	{
		final float moveSeconds = 0.2F;

		label.setText(message);
		backdrop.setVisible(false);
		this.callback = callback;
		centerBox();
		normalizeToChildren();
		// Disabling the root stops hit detection for every actor on the stage, this box included,
		// while the slide-in runs.
		stage.getRoot().setTouchable(Touchable.disabled);
		button.addListener(clickListener);
		label.toFront();
		toFront();
		content.setVisible(true);
		// Read after centerBox, so the box jumps to y 384 - 300 = 84 and moves back up to 384 over
		// 0.2 seconds.
		final float prevY = getY();
		clearActions();
		addAction(
			Actions.sequence(
				Actions.hide(),
				Actions.moveTo(getX(), getY() -300),
				Actions.show(),
				Actions.moveTo(getX(), prevY, moveSeconds),
				Actions.run(new EnableStageTouchRunnable(this))));
	}

	public final void close()
	{
		setVisible(false);
		button.removeListener(clickListener);
		// Resetting to NOOP means a click arriving after close reaches no earlier caller.
		callback = EventListener.NOOP;
	}

	public final void hideButton()
	{
		button.setVisible(false);
	}

	public final void showButton()
	{
		button.setVisible(true);
	}

	public final void removeLabel()
	{
		label.remove();
	}

	private void centerBox() {
		setPosition(512F, 384F);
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
