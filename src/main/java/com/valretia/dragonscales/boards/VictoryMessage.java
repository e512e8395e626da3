/*
 * Drives the end-of-level victory panel. The constructor fills four labels from the BoardStats
 * values, lays them out right-aligned and schedules each to slide in on a staggered delay while
 * running a particle runnable. animateImage holds an image and the panel back for six seconds,
 * then raises the panel into view while running OpenVictoryMessageTask with the callback. open
 * installs the callback, shows the panel and passes the stats to the user's awards. The OK button
 * carries VictoryOkListener until detach removes it.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.a.HexParticleActor;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.audio.SoundPlayer;
import com.valretia.osiki.data.User;
import com.valretia.osiki.events.EventListener;

public final class VictoryMessage
{
	// ····················
	// Fields
	// ····················
	final User user;
	final BoardStats statistics;
	final LevelInfo levelFinishInfo;
	public final TouchCatchGroup messagePanel;
	final Label experiencePointsLabel;
	final Label experienceForNextLevelLabel;
	final Label goldCoinsLabel;
	final Label bonusGoldCoinsLabel;
	final TextureButton okButton;
	final SoundPlayer soundPlayer;

	/**
	 * Stands in as the callback until open installs the caller's.
	 */
	protected EventListener callback = new MissingVictoryResultCallback(this);

	final InputListener clickListener = new VictoryOkListener(this);

	/**
	 * Added to every label's own delay, which puts the reveals at 5, 5.5, 6 and 6.5 seconds into
	 * their action sequences.
	 */
	final float delaySeconds = 2F;

	public VictoryMessage (
		User user,
		BoardStats userStats,
		LevelInfo levelFinishInfo,
		PanelWidgets victoryMessagePanel,
		SoundPlayer soundPlayer,
		Array victoryParticles)
	{
		this.user = user;
		this.statistics = userStats;
		this.levelFinishInfo = levelFinishInfo;
		this.soundPlayer = soundPlayer;

		// Elements
		this.messagePanel = victoryMessagePanel.panel;
		this.experiencePointsLabel = victoryMessagePanel.experiencePointsLabel;
		this.experienceForNextLevelLabel = victoryMessagePanel.experienceForNextLevelLabel;
		this.goldCoinsLabel = victoryMessagePanel.goldCoinsLabel;
		this.bonusGoldCoinsLabel = victoryMessagePanel.bonusGoldCoinsLabel;
		this.okButton = victoryMessagePanel.closeButton;

		// 1. clear actions from all
		experiencePointsLabel.clearActions();
		experienceForNextLevelLabel.clearActions();
		goldCoinsLabel.clearActions();
		bonusGoldCoinsLabel.clearActions();
		// The total label is hidden and is not filled in here.
		victoryMessagePanel.totalGoldCoinsLabel.setVisible(false);

		// 2. Align and position the labels
		experiencePointsLabel.setAlignment(Align.right);
		// Each label is packed to its current text before being placed with its left edge at x
		// 1200, on rows 800, 670, 537 and 404.
		experiencePointsLabel.pack();
		experiencePointsLabel.setPosition(1200F, 800);
		experienceForNextLevelLabel.setAlignment(Align.right);
		experienceForNextLevelLabel.pack();
		experienceForNextLevelLabel.setPosition(1200F, 670);
		goldCoinsLabel.setAlignment(Align.right);
		goldCoinsLabel.pack();
		goldCoinsLabel.setPosition(1200F, 537);
		bonusGoldCoinsLabel.setAlignment(Align.right);
		bonusGoldCoinsLabel.pack();
		bonusGoldCoinsLabel.setPosition(1200F, 404);

		// 5. Copy principal text; Add listeners and put in place for the rest of the elements
		PlayerTitle.pointsToNext(user.getScore()+userStats.third);
		experiencePointsLabel.setText(String.format("%d", userStats.fifth));
		experienceForNextLevelLabel.setText(String.format("%d", userStats.fourth));
		goldCoinsLabel.setText(String.format("%d", userStats.third));
		bonusGoldCoinsLabel.setText(String.format("%d", userStats.first + userStats.second));
		okButton.removeListener(clickListener);
		okButton.addListener(clickListener);
		okButton.setPosition(832F, 170F);
		// Shift each label right by 24 units per digit short of 7
		experiencePointsLabel.moveBy((7 - experiencePointsLabel.getText().length())*24F, 0F);
		experienceForNextLevelLabel.moveBy((7 - experienceForNextLevelLabel.getText().length())*24F, 0F);
		goldCoinsLabel.moveBy((7 - goldCoinsLabel.getText().length())*24F, 0F);
		bonusGoldCoinsLabel.moveBy((7 - bonusGoldCoinsLabel.getText().length())*24F, 0F);
		// Re-packed so each size matches the new text; the position set above is kept.
		experiencePointsLabel.pack();
		experienceForNextLevelLabel.pack();
		goldCoinsLabel.pack();
		bonusGoldCoinsLabel.pack();

		// victoryParticles must hold at least four HexParticleActor entries, one per label, each
		// passed with its matching index.
		scheduleReveal(
			experiencePointsLabel,3F,
			0,(HexParticleActor)victoryParticles.get(0));
		scheduleReveal(
			experienceForNextLevelLabel,3.5F,
			1,(HexParticleActor)victoryParticles.get(1));
		scheduleReveal(
			goldCoinsLabel,4F,
			2,(HexParticleActor)victoryParticles.get(2));
		scheduleReveal(
			bonusGoldCoinsLabel,4.5F,
			3,(HexParticleActor)victoryParticles.get(3));
	}

	private void scheduleReveal(
		Actor target,
		float revealDelaySeconds,
		int index,
		final HexParticleActor particles)
	{
		final float keepMovingSeconds = 0F;
		final float fadeInSeconds = 0.2F;

		Array<Action> actions = new Array<Action>();
		// The label is hidden while it is moved 400 units left and made transparent, so the offset
		// is never drawn; it is then shown at alpha 0 and waits.
		actions.add(Actions.hide());
		actions.add(Actions.moveBy(-400, 0));
		actions.add(Actions.alpha(0));
		actions.add(Actions.show());
		actions.add(Actions.delay(revealDelaySeconds + delaySeconds));
		// Fades in over 0.2 seconds while sliding back the 400 units over 0.4 seconds; the
		// runnable starts together with them, at the beginning of the motion.
		actions.add(Actions.parallel(
			Actions.fadeIn(fadeInSeconds),
			Actions.moveBy(400, 0, keepMovingSeconds + 0.4F, Interpolation.circleOut),
			Actions.run(new RevealParticlesRunnable(this,particles,index))));
		target.addAction(Actions.sequence(actions.toArray(Action.class)));
	}

	public final void open (EventListener callback)
	{
		this.callback = callback;
		this.messagePanel.toFront();
		this.messagePanel.setVisible(true);

		// With a null user the panel is still shown and the callback still set; only the award
		// update is skipped.
		if(null==user) return;
		user.updateAwards(statistics);
	}

	public final void animateImage (EventListener callback, Image img)
	{
		final float fadeInSeconds = 0.3F;
		final float moveToUpSeconds = 0.4F;
		final float dropSeconds = 3F;

		img.clearActions();
		img.toFront();
		// The image and the panel both wait dropSeconds * 2 = 6 seconds, so they start appearing
		// together.
		img.addAction(Actions.sequence(Actions.hide(), Actions.delay(dropSeconds*2), Actions.show()));
		messagePanel.clearActions();
		messagePanel.addAction(
			Actions.sequence(
				Actions.delay(dropSeconds*2),
				Actions.alpha(0),
				Actions.moveBy(0, -600),
				Actions.run(new OpenVictoryMessageTask(this,callback)),
				Actions.parallel(
					Actions.fadeIn(fadeInSeconds),
					Actions.moveBy(0, 600, moveToUpSeconds, Interpolation.circleOut)
				)
			)
		);
	}

	public final void detach ()
	{
		okButton.removeListener(clickListener);
	}
}
