/*
 * Shows one progress row per goal of a BoardTarget and animates it as board state changes.
 * onPayload must run first: it stores the target, clears old actors and builds, for each capture,
 * cover or collect goal, a group of base bar, fill bar, cloned label, hidden checkmark copy and
 * cloned goal image, filing each piece in per-goal maps. onStateChange reads those maps: play
 * completion outside demo play, restore and hexagon destruction tween fills to each goal's
 * progress and reveal new checkmarks, while a group reset re-spaces and widens the rows. All bars
 * share one shader compiled in the constructor and freed by dispose.
 */
package com.valretia.dragonscales.boards;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.valretia.osiki.actors.RainbowAnimation;
import com.valretia.osiki.actors.ShaderFillBar;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.WidthTweenAction;
import com.valretia.osiki.audio.SoundPlayer;
import com.valretia.osiki.scenes.IKIStageScreen;

import java.util.Map;

/************************************************************************
 * 
 * Shows a progress bar, label and checkmark for each goal of a
 * {@link BoardTarget}.
 * 
 ************************************************************************/

public class GoalBoard extends TouchCatchGroup implements BoardEventListener {

	/**
	 * Null until onPayload runs; onStateChange and animateGoalsIn read its goals, so a payload
	 * must arrive before any state change.
	 */
	BoardTarget target = null;

	final Label requiredLabel;
	final Label remainingLabel;
	final RainbowAnimation checkmarkTemplate;
	final Image barImage;
	/**
	 * Image templates keyed by goal kind; each capture or collect goal gets its own clone of the
	 * matching entry.
	 */
	final Map <?, Image> captureImages, collectImages;
	final Image coverImage;
	final TextureRegion baseRegion, coverRegion;
	/**
	 * Fill-bar textures keyed by goal kind, used by capture and collect goals; cover goals use
	 * coverRegion instead.
	 */
	final Map <?, TextureRegion> reactionRegions;

	/**
	 * The outer group of each goal, placed by onPayload and slid into a new spot on a group reset.
	 */
	ObjectMap <BoardGoal, Actor> goalActors = new ObjectMap<> ();

	ObjectMap <BoardGoal, Label> goalLabels = new ObjectMap<> ();

	/**
	 * The cloned goal image of each row, returned by getGoalImage.
	 */
	ObjectMap <BoardGoal, Image> goalScales = new ObjectMap<> ();

	/**
	 * Each goal's own checkmark copy; its visibility marks whether the completion animation has
	 * already been started.
	 */
	ObjectMap <BoardGoal, RainbowAnimation> goalAnimations = new ObjectMap<> ();

	/**
	 * The base bar sets a row's full width; the fill bar is tweened to that width times the goal's
	 * progress.
	 */
	ObjectMap <BoardGoal, ShaderFillBar> goalBases = new ObjectMap<> ();
	ObjectMap <BoardGoal, ShaderFillBar> goalFills = new ObjectMap<> ();

	/**
	 * Layout cursor: cursorX restarts at 530 per payload and moves 270 right per goal, while
	 * cursorY stays at 260 from the constructor.
	 */
	float cursorX, cursorY;
	/**
	 * Seconds per frame handed to every checkmark copy.
	 */
	final float frameDuration = 0.07f;

	private final ShaderProgram barShader;

	final SoundPlayer soundPlayer;

	/**
	 * Static, so shared by all boards; it rises twice per goal to give each checkmark and image
	 * clone a distinct name.
	 */
	private static int idCounter = 0;

	/**
	 * Only suppresses the PLAY_COMPLETED animation; restore and hexagon events animate regardless.
	 */
	boolean demoPlaying = false;
	public final void setDemoPlaying (boolean demoPlaying) {
		this.demoPlaying = demoPlaying;
	}

	/**
	 * Rebuilds every row from scratch for the delivered target.
	 */
	@Override
	public final void onPayload (EventDispatcher payload) {
		// The payload must be a BoardTarget, otherwise this cast throws ClassCastException.
		target = (BoardTarget)payload;

		// Drops the previous payload's actors before new rows are added.
		this.clear();
		cursorX = 530.0f;

		for (BoardGoal goal : target.goals) {
			Actor actor = null;

			// A kind without a case here leaves actor null, so that goal gets no row.
			switch (goal.getKind()) {

				case CAPTURE:
					final ShaderFillBar baseActor = new ShaderFillBar (barShader, baseRegion);

					Group group;
					actor = group = new Group ();
					group.addActor(baseActor);

					// The fill texture follows the captured kind, so each kind fills with its own
					// colour.
					final ShaderFillBar fillActor = new ShaderFillBar (barShader, reactionRegions.get(((CaptureGoal)goal).kind));
					group.addActor(fillActor);

					// Cloned from remainingLabel so every row has its own label showing that
					// goal's progress text.
					Label messageLabel = configureLabel(remainingLabel, "labelValue", goal.getProgressText());
					group.addActor(messageLabel);

					// A separate copy per goal lets each checkmark animate on its own.
					final RainbowAnimation checkmark =
						RainbowAnimation.copyAnimation(
							checkmarkTemplate,
							String.format("imageForGoalCheckmarkBase%d", idCounter++),
							frameDuration);
					// Stays on screen after its last frame but starts hidden until the goal
					// completes.
					checkmark.setHideWhenFinished(false);
					checkmark.setVisible(false);
					group.addActor(checkmark);

					Image scaleActor = configureImage(captureImages.get( ((CaptureGoal)goal).kind ), String.format("imageForGoalScale%d", idCounter++) );
					group.addActor(scaleActor);
					scaleActor.setVisible(true);

					// The label is placed first only as an anchor. Worked through: base lands at
					// (-80, -27), the checkmark at (110, -9), the image at (-126, -35) and the
					// label finally at (-50, -26), all within the group.
					messageLabel.setPosition(0.0f, 5.0f);
					messageLabel.setAlignment(Align.right);

					baseActor.setPosition(
						messageLabel.getX() - 80.0f,
						messageLabel.getY() - 32.0f);

					fillActor.setPosition(baseActor.getX(), baseActor.getY());
					// Starts empty; animateGoalsIn widens it to the progress ratio.
					fillActor.setWidth(0.0f);

					checkmark.setPosition(baseActor.getX() + 190.0f, baseActor.getY() + 18.0f);
					scaleActor.setPosition(baseActor.getX() - 46.0f, baseActor.getY() -8.0f);

					messageLabel.setPosition(baseActor.getX() + 30.0f, baseActor.getY() + 1.0f);

					goalLabels.put( goal, messageLabel);
					goalAnimations.put( goal, checkmark);
					goalBases.put( goal, baseActor);
					goalFills.put( goal, fillActor);
					goalScales.put( goal, scaleActor);
					break;

				case COVER:
					final CoverGoal coverGoal = (CoverGoal) goal;

					// Same layout as a capture row, except the fill uses coverRegion and the image
					// is the single coverImage.
					final ShaderFillBar baseCover = new ShaderFillBar (barShader, baseRegion);
					Group coverGroup = new Group ();
					coverGroup.addActor(baseCover);

					final ShaderFillBar fillCover = new ShaderFillBar (barShader, coverRegion);
					coverGroup.addActor(fillCover);

					Label coverLabel = configureLabel(remainingLabel, "labelValue", coverGoal.getProgressText());
					coverGroup.addActor(coverLabel);

					final RainbowAnimation coverCheck =
						RainbowAnimation.copyAnimation(
							checkmarkTemplate,
							String.format("imageForGoalCheckmarkBase%d", idCounter++),
							frameDuration);
					coverCheck.setHideWhenFinished(false);
					coverCheck.setVisible(false);
					coverGroup.addActor(coverCheck);

					Image coverScale = configureImage(coverImage, String.format("imageForGoalScale%d", idCounter++) );
					coverGroup.addActor(coverScale);
					coverScale.setVisible(true);

					coverLabel.setPosition(0.0f, 5.0f);
					coverLabel.setAlignment(Align.right);

					baseCover.setPosition(
						coverLabel.getX() - 80.0f,
						coverLabel.getY() - 32.0f);

					fillCover.setPosition(baseCover.getX(), baseCover.getY());
					fillCover.setWidth(0.0f);

					coverCheck.setPosition(baseCover.getX() + 190.0f, baseCover.getY() + 18.0f);
					// Offset 48 rather than 46, so the cover image sits at x -128 instead of -126.
					coverScale.setPosition(baseCover.getX() - 48.0f, baseCover.getY() -8.0f);

					coverLabel.setPosition(baseCover.getX() + 30.0f, baseCover.getY() + 1.0f);

					goalLabels.put(coverGoal, coverLabel);
					goalAnimations.put(coverGoal, coverCheck);
					goalBases.put(coverGoal, baseCover);
					goalFills.put(coverGoal, fillCover);
					goalScales.put(coverGoal, coverScale);
					actor = coverGroup;
					break;

				case COLLECT:
					final CollectGoal collectGoal = (CollectGoal) goal;

					final ShaderFillBar baseCollect = new ShaderFillBar (barShader, baseRegion);
					Group collectGroup = new Group ();
					collectGroup.addActor(baseCollect);

					// Same layout as a capture row, but its image comes from collectImages.
					final ShaderFillBar fillCollect = new ShaderFillBar (barShader, reactionRegions.get(collectGoal.kind));
					collectGroup.addActor(fillCollect);

					Label collectLabel = configureLabel(remainingLabel, "labelValue", collectGoal.getProgressText());
					collectGroup.addActor(collectLabel);

					final RainbowAnimation collectCheck =
						RainbowAnimation.copyAnimation(
							checkmarkTemplate,
							String.format("imageForGoalCheckmarkBase%d", idCounter++),
							frameDuration);
					collectCheck.setHideWhenFinished(false);
					collectCheck.setVisible(false);
					collectGroup.addActor(collectCheck);

					Image collectScale = configureImage(collectImages.get( collectGoal.kind), String.format("imageForGoalScale%d", idCounter++)      );
					collectGroup.addActor(collectScale);
					collectScale.setVisible(true);

					collectLabel.setPosition(0.0f, 5.0f);
					collectLabel.setAlignment(Align.right);

					baseCollect.setPosition(
						collectLabel.getX() - 80.0f,
						collectLabel.getY() - 32.0f);

					fillCollect.setPosition(baseCollect.getX(), baseCollect.getY());
					fillCollect.setWidth(0.0f);

					collectCheck.setPosition(baseCollect.getX() + 190.0f, baseCollect.getY() + 18.0f);
					collectScale.setPosition(baseCollect.getX() - 46.0f, baseCollect.getY() -8.0f);

					collectLabel.setPosition(baseCollect.getX() + 30.0f, baseCollect.getY() + 1.0f);

					goalLabels.put(collectGoal, collectLabel);
					goalAnimations.put(collectGoal, collectCheck);
					goalBases.put(collectGoal, baseCollect);
					goalFills.put(collectGoal, fillCollect);
					goalScales.put(collectGoal, collectScale);
					actor = collectGroup;
					break;
			}

			// Rows are spaced 270 apart from x 530: three goals land at 530, 800 and 1070.
			if (actor != null) {
				this.addActor(actor);
				actor.setPosition(cursorX, cursorY);
				cursorX += 270.0f;

				goalActors.put(goal, actor);
			}
		}
	}

	/**
	 * Plain board events need no response; only payloads and state changes alter the display.
	 */
	@Override
	public final void onEvent () {
		// Do nothing.
	}

	@Override
	public final void onStateChange (Enum operation) {
		// The operation must be a BoardTarget.Operation; values without a case leave the display
		// unchanged.
		switch ((BoardTarget.Operation) operation) {
			case PLAY_COMPLETED:
				if (!demoPlaying) {
					animateGoalsIn();
				}
				break;

			case RESTORED:
				animateGoalsIn();
				break;

			case HEXAGON_DESTROYED:
				animateGoalsIn();
				break;

			case RESET_GROUPS:
				// Bar width so all rows fit across 1500 units with 90 between them, capped at 500.
				// Two goals give 660, capped to 500; three give 410; four give 285. With no goals
				// the float division gives infinity, so the width is 500 and the loop does
				// nothing.
				float scaleToFit = Math.min(500.0f , 1500.0f / (target.goals.size*1.0f) - 90.0f);
				int goalCount = 0;
				float positionX = 0;
				for (BoardGoal goal : target.goals) {
					Actor scaled = goalActors.get(goal);
					float y = scaled.getY();
					float x;
					// The first row keeps its current x; each later row goes one bar width plus 90
					// further right. Three goals with the first at 530 land at 530, 1030 and 1530.
					if (goalCount > 0) {
						x = positionX + (scaleToFit + 90.0f);
						positionX = x;
					} else {
						x = scaled.getX();
						positionX = x;
					}
					goalCount++;
					// Each row jumps off to x 2500, then after one second slides to its slot in
					// half a second.
					scaled.setX(2500.0f);
					// Drops pending moves so repeated resets do not stack slides.
					scaled.clearActions();
					scaled.addAction(
						Actions.sequence(
							Actions.delay(1.0f),
							Actions.moveTo(x, y, 0.5f, Interpolation.circleOut))
						);

					ShaderFillBar base = goalBases.get(goal)	;
					// The base starts 50 wide, fades in over one second, waits half a second, then
					// widens to scaleToFit in 0.4 seconds.
					base.setWidth(50.0f);
					base.addAction(Actions.sequence(
						Actions.alpha(0.0f),
						Actions.fadeIn(1.0f),
						Actions.delay(0.5f),
						WidthTweenAction.widthTo(scaleToFit, 0.4f, Interpolation.linear)
					));

					Label label = goalLabels.get(goal);
					// Positioned from the final width, not the current 50, so the label is already
					// centred once the bar has grown.
					positionLabel(label, base, scaleToFit);

					label.clearActions();
					// Hidden until 1.5 seconds, when the row has arrived, then fades in over 0.2
					// seconds.
					label.addAction(
						Actions.sequence(
							Actions.hide(),
							Actions.delay(1.5f),
							Actions.alpha(0.0f),
							Actions.show(),
							Actions.fadeIn(0.2f))
					);
				} // for

				break;
		}
	}

	/**
	 * The hud must supply every template, image and region used when rows are built; the asserts
	 * check only the sound player and checkmark template, and only when assertions are enabled.
	 */
	public GoalBoard(GoalBarView hud) {
		this.soundPlayer = hud.soundPlayer;

		assert this.soundPlayer != null;

		this.requiredLabel = hud.requiredLabel;
		this.remainingLabel = hud.remainingLabel;
		this.checkmarkTemplate = hud.checkmarkTemplate;

		assert this.checkmarkTemplate != null;

		this.barImage = hud.barImage;
		this.captureImages = hud.captureImages;
		this.collectImages = hud.collectImages;
		this.coverImage = hud.coverImage;

		this.cursorX = 530.0f;
		this.cursorY = 260.0f;

		// Every row's base bar draws with baseRegion; cover fills take the hud's back bar region.
		this.baseRegion = hud.baseBarRegion;
		this.coverRegion = hud.backBarRegion;
		this.reactionRegions = hud.reactionRegions;

		// Bar shader: texels left of autofill_width repeat the column at u_coord
		this.barShader = new ShaderProgram(
			"attribute vec4 a_position;\n" +
			"attribute vec4 a_color;\n" +
			"attribute vec2 a_texCoord0;\n" +
			"uniform mat4 u_projTrans;\n" +
			" \n" +
			"varying vec4 vColor;\n" + "varying vec2 vTexCoord;\n"
				+ "void main() {\n" + "\tvColor = a_color;\n"
				+ "\tvTexCoord = a_texCoord0;\n"
				+ "\tgl_Position =  u_projTrans * a_position;\n"
				+ "}",

			"#ifdef GL_ES\n"
				+ "#define LOWP lowp\n"
				+ "precision mediump float;\n"
				+ "#else\n"
				+ "#define LOWP \n"
				+ "#endif\n"
				+ "//texture 0\n"
				+ "uniform sampler2D u_texture;\n"
				+ "uniform vec2 u_coord;\n"
				+ "uniform float region_width;\n"
				+ "uniform float actor_width;\n"
				+ "uniform float autofill_width;\n"
				+ "\n"
				+ "//our screen resolution, set from Java whenever the display is resized\n"
				+ "\n"
				+ "//\"in\" attributes from our vertex shader\n"
				+ "varying LOWP vec4 vColor;\n"
				+ "varying vec2 vTexCoord;\n"
				+ "\n"
				+ "//RADIUS of our vignette, where 0.5 results in a circle fitting the screen\n"
				+ "const float RADIUS = 0.75;\n"
				+ "\n"
				+ "//softness of our vignette, between 0.0 and 1.0\n"
				+ "const float SOFTNESS = 0.45;\n"
				+ "\n"
				+ "//sepia colour, adjust to taste\n"
				+ "const vec3 SEPIA = vec3(1.2, 1.0, 0.8); \n"
				+ "\n"
				+ "void main() {\n"
				+ "\t//sample our texture\n"
				+ "   vec2 newTexPosition = vec2(vTexCoord.x, vTexCoord.y);\n"
				+ "\n"
				+ "   if ( (newTexPosition.x - u_coord.x) < autofill_width ) { newTexPosition.x = u_coord.x + 0.02; } \n"
				+ "\tvec4 texColor = texture2D(u_texture, newTexPosition);\n"
				+ "\t//final colour, multiplied by vertex colour\n"
				+ "\tgl_FragColor = texColor * vColor;\n"
				+ "}");

		// A failed compile prints the log and ends the whole process with status 1; a successful
		// compile still echoes any non-empty log, such as warnings.
		if (!barShader.isCompiled()) {
			System.err.println(barShader.getLog());
			System.exit(1);
		}
		if (barShader.getLog().length() != 0)
			System.out.println(barShader.getLog());
		
	}

	/**
	 * Every bar built here shares this one program, so it must not be disposed while any of them
	 * still draws.
	 */
	public final void dispose () {
		barShader.dispose();
	}

	/**
	 * Clones a label centred, named and texted; onPayload then realigns it right and positionLabel
	 * centres it again.
	 */
	private static Label configureLabel(Label template, String id, String text) {
		Label clone = (Label) IKIStageScreen.cloneActor(template);
		clone.setAlignment(Align.center);
		clone.setName(id);
		clone.setText(text);
		return clone;
	}

	private static Image configureImage(Image template, String id) {
		Image clone = (Image) IKIStageScreen.cloneActor(template);
		clone.setName(id);
		return clone;
	}

	/**
	 * Walks goals from last to first, so when several complete at once the earlier goals are
	 * brought to the front last and end up on top.
	 */
	private void animateGoalsIn() {
		// for each goal, fill the bar and show the checkmark when complete
		for (int i = target.goals.size - 1; i >= 0; i--) {
			BoardGoal goal = target.goals.get(i);

			// Fill target is the base's width at call time times this ratio: a 410-wide base at
			// 0.5 tweens the fill to 205.
			float ratio = goal.getProgress();
			ShaderFillBar fillActor = goalFills.get(goal);
			ShaderFillBar baseActor = goalBases.get(goal);

			Label label = goalLabels.get(goal);
			// The label is refreshed by GoalLabelUpdater at 1.5 seconds, just before the fill
			// starts moving at 1.65 seconds for 0.2 seconds.
			label.clearActions();
			label.addAction(Actions.sequence(
				Actions.delay(1.5f),
				Actions.run(new GoalLabelUpdater(GoalBoard.this, goal, label, baseActor))
				));

			fillActor.clearActions();
			fillActor.addAction(
				Actions.sequence(
					Actions.delay(1.65f),
					WidthTweenAction.widthTo(baseActor.getWidth() * ratio, 0.2f, Interpolation.linear)
		));

			boolean isComplete = goal.isComplete();
			RainbowAnimation check = goalAnimations.get(goal);

			// Only a completed goal whose checkmark is still hidden animates; one already shown is
			// left alone.
			if (isComplete && !check.isVisible()) {

				// Raises the whole board in its parent, then this row and its checkmark within the
				// board.
				toFront();
				// Near the bar's right end: a base at (-80, -27) that is 410 wide puts the
				// checkmark at (305, -43).
				check.setPosition(
					(baseActor.getX() + baseActor.getWidth()) - 25.0f,
					baseActor.getY() - 16.0f);

				check.reset();
				check.holdLastFrame();

				Actor scaled = goalActors.get(goal);
				scaled.toFront();
				check.toFront();

				check.clearActions();
				// Hidden and shifted 100 left; shown at 1.65 seconds as the fill begins, slides
				// back 100 over 0.1 seconds after another half second, then CheckmarkShown runs
				// half a second later.
				check.addAction(
					Actions.sequence(
							Actions.hide(),
							Actions.moveBy(-100.0f, 0.0f),
							Actions.delay(1.65f),
							Actions.show(),
							Actions.delay(0.5f),
							Actions.moveBy(+100.0f, 0.0f, 0.1f),
							Actions.delay(0.5f),
							Actions.run(new CheckmarkShown(GoalBoard.this))));
			}

			// Hiding it again lets a later completion pass the visibility check and replay the
			// animation.
			if (!isComplete) {
				check.setVisible(false);
			}
		}
	}

	/**
	 * The {@link Actor} for a given {@link BoardGoal}.
	 */
	public final Actor getGoalActor(BoardGoal goal) {
		// ObjectMap returns null for a goal that has no row.
		return goalActors.get(goal);
	}

	/**
	 * The image actor shown beside the bar of a given {@link BoardGoal}.
	 */
	public final Actor getGoalImage (BoardGoal goal) {
		return goalScales.get(goal);
	}

	static void positionLabel(Label label, ShaderFillBar base, float scaleToFit) {
		label.setAlignment(Align.center);
		label.invalidate();
		// Centres the label over a bar of the final width: a base at x -80 and 410 wide gives -12
		// - 80 + 177 = 85.
		label.setX(-12.0f + base.getX() + (scaleToFit - 56.0f) / 2.0f);
	}
}
