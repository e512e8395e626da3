/*
 * A mutable holder: each public setter stores its argument unchanged in a package-private field,
 * with no checks, so any field left unset stays null for the package code that reads it.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.osiki.actors.RainbowAnimation;
import com.valretia.osiki.audio.SoundPlayer;

import java.util.Map;

/** The HUD actors and regions a {@link GoalBoard} is built from. */
public final class GoalBarView {

	Label requiredLabel;
	Label remainingLabel;
	Image barImage;
	/**
	 * Filled by setCheckmarkAnimation.
	 */
	RainbowAnimation checkmarkTemplate;
	Image coverImage;
	/**
	 * Filled by setTargetImages; the key type is left open.
	 */
	Map <?, Image> captureImages;
	/**
	 * Filled by setGoalImages; the key type is left open.
	 */
	Map <?, Image> collectImages;
	TextureRegion baseBarRegion;
	TextureRegion backBarRegion;
	/**
	 * Filled by setBarRegions.
	 */
	Map <?, TextureRegion> reactionRegions;
	SoundPlayer soundPlayer;

	public final void setRequiredLabel(Label label) {
		this.requiredLabel = label;
	}

	public final void setRemainingLabel(Label label) {
		this.remainingLabel = label;
	}

	public final void setBarImage(Image image) {
		this.barImage = image;
	}

	public final void setCheckmarkAnimation(RainbowAnimation animation) {
		this.checkmarkTemplate = animation;
	}

	public final void setCoverImage(Image image) {
		this.coverImage = image;
	}

	public final void setTargetImages(Map <?, Image> images) {
		this.captureImages = images;
	}

	public final void setGoalImages(Map <?, Image> images) {
		this.collectImages = images;
	}

	public final void setBaseBarRegion(TextureRegion region) {
		this.baseBarRegion = region;
	}

	public final void setBackBarRegion(TextureRegion region) {
		this.backBarRegion = region;
	}

	/**
	 * Takes a raw Map and stores it through an unchecked assignment, so a value that is not a
	 * TextureRegion fails only when it is read and used as one.
	 */
	public final void setBarRegions(Map regions) {
		this.reactionRegions = regions;
	}

	public final void setSoundPlayer(SoundPlayer soundPlayer) {
		this.soundPlayer = soundPlayer;
	}
}
