/*
 * Plays a timed celebration after a dragon is cleared. The constructor collects the images that
 * DragonArtBuilder put on the stage and adds a particle actor. show stops the music and plays the
 * clear sound. refresh hides everything, then queues action sequences that reveal each image on
 * its own schedule. Those actions advance only while render acts the stage, and refresh needs a
 * current user profile to choose which dragon to show.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.a.HexParticleActor;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.IkiGame;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.scenes.IKIStageScreen;

/**
 * Dragon cleared screen, shown when the user clears a dragon
 *
 */
public class SceneDragoncleared extends IKIStageScreen {

	/**
	 * Dragon images, one for each dragon.
	 */
	private final Array<Image> dragonImages= new Array<Image>(8);
	
	/**
	 * Darkmentor image
	 */
	private final Image darkmentorImage;
	
	/**
	 * Darkmentor hand image
	 */
	private final Image darkmentorHandImage;
	
	/**
	 * Rune 1 image
	 */
	private final Image rune1Image;
	
	/**
	 * Rune 2 image
	 */
	private final Image rune2Image;

	/**
	 * Background image 2
	 */
	private final Image bg2Image;
	
	/**
	 * Released message
	 */
	private final Image releasedMessage;
	
	/**
	 * Particle effect
	 */
	final HexParticleActor effect;

	/**
	 * Reference to effect sound
	 */
	long soundId= -1;
	
	/**
	 * Builds the scene and prepares any needed animation
	 */
	public SceneDragoncleared(IkiApplicationListener application) {
		super(application);
		
		// The lookups below rely on the actors this builder adds under these names; findActor
		// returns null for a name that is absent.
		new DragonArtBuilder(hub, stage);
		
		// Names run from 1 to 8 but indices start at 0, so imgDragon1 is stored at index 0.
		for (int dragon= 1; dragon <= 8; dragon++) {
			Image image= stage.getRoot().findActor(String.format("imgDragon%d", dragon));
			dragonImages.add(image);
		}
		
		darkmentorImage= stage.getRoot().findActor("imgDarkmentor");
		darkmentorHandImage= stage.getRoot().findActor("imgDarkmentorhand");
		rune1Image= stage.getRoot().findActor("imgRune1");
		rune2Image= stage.getRoot().findActor("imgRune2");
		bg2Image= stage.getRoot().findActor("imgBg2");
		releasedMessage= stage.getRoot().findActor("imgDragonReleasedMessage");
		
		TextureAtlas atlas= hub.assets.getAtlas(IkiGame.commonAtlas);
		effect= new HexParticleActor("data/particles/dragoncleared", atlas);
		effect.setName("dragonClearedParticles");
		stage.addActor(effect);
		
		stage.getRoot().findActor("imgLucecita").setVisible(false);
		
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// Act actors on stage
		float deltaTime= Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f);
		// Capping the step at 1/30 s means a 0.2 s stall advances actions by only about 0.033 s,
		// so sequences slow down instead of jumping ahead.
		stage.act(deltaTime);

		// Draw actors on stage
		stage.draw();
	}
	
	@Override
	public void show() {
		super.show();
		hub.musicPlayer.stop();
		soundId= hub.soundPlayer.play(RainbowSound.DragonCleared);
	}
	
	@Override
	public final void refresh() {
		super.refresh();
		// Hide all
		for (Image i : dragonImages) i.setVisible(false);
		darkmentorImage.setVisible(false);
		darkmentorHandImage.setVisible(false);
		rune1Image.setVisible(false);
		rune2Image.setVisible(false);
		bg2Image.setVisible(false);
		releasedMessage.setVisible(false);
		effect.setVisible(false);
		
		// Background
		bg2Image.clearActions();
		// Setting alpha to 0 before show keeps the actor from flashing at full opacity for a
		// frame; clearActions drops sequences queued by an earlier refresh.
		bg2Image.addAction(Actions.sequence(
				Actions.alpha(0f),
				Actions.show(),
				Actions.fadeIn(0.2f)
				));
		
		effect.setPosition(950, 700);
		effect.toFront();
		
		// Darkmentor
		darkmentorImage.toFront();
		darkmentorImage.clearActions();
		darkmentorImage.addAction(Actions.sequence(
				Actions.alpha(0f),
				Actions.show(),
				Actions.delay(0.5f),
				Actions.fadeIn(0.2f)
			));
		
		// Darkmentor hand
		darkmentorHandImage.toFront();
		darkmentorHandImage.clearActions();
		darkmentorHandImage.addAction(Actions.sequence(
				Actions.moveTo(740f, -210f),
				Actions.alpha(0f),
				Actions.show(),
				Actions.delay(0.5f),
				Actions.parallel(
						Actions.fadeIn(0.2f),
						Actions.moveBy(0f, 50f, 0.2f)
				)
		));
		
		
		// Rune 1
		rune1Image.toBack();
		// Each toBack moves its actor to the bottom, so the resulting back-to-front order is bg2,
		// then rune2, then rune1.
		rune2Image.toBack();
		bg2Image.toBack();
		
		rune1Image.clearActions();
		rune1Image.addAction(Actions.sequence(
				Actions.alpha(0f),
				Actions.show(),
				Actions.delay(2f),
				Actions.fadeIn(0.5f),
				Actions.delay(1.5f),
				Actions.run(new DragonClearedSoundRunnable(this))
				));
		
		// Rune 2
		rune2Image.clearActions();
		// Three 1 s blink cycles start at 3.5 s and end at 6.5 s, when DragonClearedMapRunnable
		// runs; rune 1's runnable fires earlier, at 4.0 s.
		rune2Image.addAction(Actions.sequence(
				Actions.alpha(0f),
				Actions.show(),
				Actions.delay(3.5f),
				Actions.repeat(3, Actions.sequence(
					Actions.fadeOut(0.5f),
					Actions.fadeIn(0.5f)
				)),
				Actions.run(new DragonClearedMapRunnable(this))
				));
		
		// Dragon for the user's current level
		User user= hub.userProfiles.getCurrentProfile();
		assert(user != null);
		int dragonLevel= user.getLevel();
		// The level is used as a 0-based index: level 0 shows imgDragon1 and level 7 shows
		// imgDragon8. A level outside 0 to 7 makes get throw.
		Image dragonImage= dragonImages.get(dragonLevel);
		// A bottom-center origin makes the scale from 0.3 to 0.4 grow the dragon upward from its
		// base.
		dragonImage.setOrigin(dragonImage.getWidth() / 2f, 0f);
		dragonImage.toFront();
		dragonImage.clearActions();
		// The dragon stays hidden until 1 s, when the sound task runs. It is faded in by 1.5 s and
		// scaled to 0.4 by 2.0 s, then bobs between y 200 and 210 every 1.4 s until its actions
		// are cleared.
		dragonImage.addAction(Actions.sequence(
				Actions.moveTo(780f, 200f),
				Actions.scaleTo(0.3f, 0.3f),
				Actions.alpha(0f),
				Actions.show(),
				Actions.delay(1f),
				Actions.run(new DragonClearedSoundTask(this)),
				Actions.fadeIn(0.5f),
				Actions.scaleTo(0.4f, 0.4f, 0.5f),
				Actions.forever(Actions.sequence(
					Actions.moveTo(780f, 210f, 0.7f),
					Actions.moveTo(780f, 200f, 0.7f)
				))
				));
		
		// Message
		releasedMessage.clearActions();
		releasedMessage.setOrigin(releasedMessage.getWidth() / 2f, releasedMessage.getHeight() / 2f);
		// The message appears at 2 s and pops to full size in 0.3 s around its center. It holds
		// for 0.3 s, blinks twice, and has faded out by 3.5 s.
		releasedMessage.addAction(Actions.sequence(
				Actions.delay(2f),
				Actions.alpha(0f),
				Actions.moveTo(135f, 900f),
				Actions.scaleTo(0.5f, 0.5f),
				Actions.show(),
				Actions.alpha(1.0f),
				Actions.scaleTo(1.0f, 1.0f, 0.3f, Interpolation.pow2Out),
				Actions.delay(0.3f),
				Actions.repeat(2, Actions.sequence(
					Actions.fadeOut(0.1f),
					Actions.fadeIn(0.1f)
				)),
				Actions.fadeOut(0.5f)
				));
		releasedMessage.toFront();
	}
	
	/**
	 * Returns to the map
	 */
	void goToMap() {
		hub.sceneManager.pushScene(Scene.MAP);
	}
}
