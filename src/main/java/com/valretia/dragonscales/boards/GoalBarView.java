package com.valretia.dragonscales.boards;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.valretia.osiki.actors.RainbowAnimation;
import com.valretia.osiki.audio.SoundPlayer;

import java.util.Map;

/** The HUD actors and regions a {@link GoalBoard} is built from. */
public final class GoalBarView {

	Label titleLabel;
	Label subtitleLabel;
	Image enablingImage;
	RainbowAnimation checkmarkTemplate;
	Image scaleImage;
	Map <?, Image> captureImages;
	Map <?, Image> collectImages;
	TextureRegion normalRegion;
	TextureRegion selectedRegion;
	Map <?, TextureRegion> reactionRegions;
	SoundPlayer assets;

	public final void setRequiredLabel(Label label) {
		this.titleLabel = label;
	}

	public final void setRemainingLabel(Label label) {
		this.subtitleLabel = label;
	}

	public final void setBarImage(Image image) {
		this.enablingImage = image;
	}

	public final void setGlowAnimation(RainbowAnimation animation) {
		this.checkmarkTemplate = animation;
	}

	public final void setCoverImage(Image image) {
		this.scaleImage = image;
	}

	public final void setTargetImages(Map <?, Image> images) {
		this.captureImages = images;
	}

	public final void setGoalImages(Map <?, Image> images) {
		this.collectImages = images;
	}

	public final void setBaseBarRegion(TextureRegion region) {
		this.normalRegion = region;
	}

	public final void setBackBarRegion(TextureRegion region) {
		this.selectedRegion = region;
	}

	public final void setBarRegions(Map regions) {
		this.reactionRegions = regions;
	}

	public final void setSoundPlayer(SoundPlayer soundPlayer) {
		this.assets = soundPlayer;
	}
}
