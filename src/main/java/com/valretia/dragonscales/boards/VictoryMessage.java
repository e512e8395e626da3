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
	final Label congratulateLabel;
	final Label coinsEarnedLabel;
	final Label scoreEarnedLabel;
	final Label totalScoreLabel;
	final TextureButton okButton;
	final SoundPlayer gameScreenCallback;

	protected EventListener callback = new MenuResultCallback(this);

	final InputListener clickListener = new VictoryOkListener(this);

	final float delaySeconds = 2F;

	public VictoryMessage (
		User user,
		BoardStats userStats,
		LevelInfo levelFinishInfo,
		PanelWidgets victoryMessagePanel,
		SoundPlayer gameScreenCallback,
		Array finishMessagePausers)
	{
		this.user = user;
		this.statistics = userStats;
		this.levelFinishInfo = levelFinishInfo;
		this.gameScreenCallback = gameScreenCallback;

		// Elements
		this.messagePanel = victoryMessagePanel.panel;
		this.congratulateLabel = victoryMessagePanel.titleLabel;
		this.coinsEarnedLabel = victoryMessagePanel.subtitleLabel;
		this.scoreEarnedLabel = victoryMessagePanel.hintLabel;
		this.totalScoreLabel = victoryMessagePanel.counterLabel;
		this.okButton = victoryMessagePanel.closeButton;

		// 1. clear actions from all
		congratulateLabel.clearActions();
		coinsEarnedLabel.clearActions();
		scoreEarnedLabel.clearActions();
		totalScoreLabel.clearActions();
		victoryMessagePanel.valueLabel.setVisible(false);

		// 2. Align and position the labels
		congratulateLabel.setAlignment(Align.right);
		congratulateLabel.pack();
		congratulateLabel.setPosition(1200F, 800);
		coinsEarnedLabel.setAlignment(Align.right);
		coinsEarnedLabel.pack();
		coinsEarnedLabel.setPosition(1200F, 670);
		scoreEarnedLabel.setAlignment(Align.right);
		scoreEarnedLabel.pack();
		scoreEarnedLabel.setPosition(1200F, 537);
		totalScoreLabel.setAlignment(Align.right);
		totalScoreLabel.pack();
		totalScoreLabel.setPosition(1200F, 404);

		// 5. Copy principal text; Add listeners and put in place for the rest of the elements
		PlayerTitle.pointsToNext(user.getScore()+userStats.third);
		congratulateLabel.setText(String.format("%d", userStats.fifth));
		coinsEarnedLabel.setText(String.format("%d", userStats.fourth));
		scoreEarnedLabel.setText(String.format("%d", userStats.third));
		totalScoreLabel.setText(String.format("%d", userStats.first + userStats.second));
		okButton.removeListener(clickListener);
		okButton.addListener(clickListener);
		okButton.setPosition(832F, 170F);
		// Shift each label right by 24 units per digit short of 7
		congratulateLabel.moveBy((7 - congratulateLabel.getText().length())*24F, 0F);
		coinsEarnedLabel.moveBy((7 - coinsEarnedLabel.getText().length())*24F, 0F);
		scoreEarnedLabel.moveBy((7 - scoreEarnedLabel.getText().length())*24F, 0F);
		totalScoreLabel.moveBy((7 - totalScoreLabel.getText().length())*24F, 0F);
		congratulateLabel.pack();
		coinsEarnedLabel.pack();
		scoreEarnedLabel.pack();
		totalScoreLabel.pack();

		scheduleReveal(
			congratulateLabel,3F,
			0,(HexParticleActor)finishMessagePausers.get(0));
		scheduleReveal(
			coinsEarnedLabel,3.5F,
			1,(HexParticleActor)finishMessagePausers.get(1));
		scheduleReveal(
			scoreEarnedLabel,4F,
			2,(HexParticleActor)finishMessagePausers.get(2));
		scheduleReveal(
			totalScoreLabel,4.5F,
			3,(HexParticleActor)finishMessagePausers.get(3));
	}

	private void scheduleReveal(
		Actor target,
		float revealDelaySeconds,
		int index,
		final HexParticleActor pauser)
	{
		final float keepMovingSeconds = 0F;
		final float fadeInSeconds = 0.2F;

		Array<Action> actions = new Array<Action>();
		actions.add(Actions.hide());
		actions.add(Actions.moveBy(-400, 0));
		actions.add(Actions.alpha(0));
		actions.add(Actions.show());
		actions.add(Actions.delay(revealDelaySeconds + delaySeconds));
		actions.add(Actions.parallel(
			Actions.fadeIn(fadeInSeconds),
			Actions.moveBy(400, 0, keepMovingSeconds + 0.4F, Interpolation.circleOut),
			Actions.run(new MenuEntryPlacer(this,pauser,index))));
		target.addAction(Actions.sequence(actions.toArray(Action.class)));
	}

	public final void open (EventListener callback)
	{
		this.callback = callback;
		this.messagePanel.toFront();
		this.messagePanel.setVisible(true);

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
		img.addAction(Actions.sequence(Actions.hide(), Actions.delay(dropSeconds*2), Actions.show()));
		messagePanel.clearActions();
		messagePanel.addAction(
			Actions.sequence(
				Actions.delay(dropSeconds*2),
				Actions.alpha(0),
				Actions.moveBy(0, -600),
				Actions.run(new OpenMenuTask(this,callback)),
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
