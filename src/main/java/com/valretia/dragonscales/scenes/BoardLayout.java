/*
 * Builds a whole board screen in one constructor pass. It fetches five texture atlases and a label
 * skin from the game hub, then creates images, texture buttons and labels from named atlas regions
 * and skin styles. Each one is placed at a fixed lower-left corner in stage units and added to the
 * stage, either directly or inside one of ten TouchCatchGroup windows. Add order is the rule that
 * matters most: scene2d draws children in the order added and hit-tests them in reverse, so each
 * later actor covers the earlier ones it overlaps. Apart from six effect animations kept in public
 * fields, everything built is held only in locals and named after its variable, so later code can
 * reach it only by name through the stage tree. The static getRegion lookup both builds actors
 * and, inside assert statements, checks that each region exists.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.RainbowAnimation;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.a.GameHub;
import com.valretia.osiki.assets.RainbowStyle;
import com.valretia.osiki.data.Atlas;
import com.valretia.osiki.extra.Animation;

/**
 * Has no methods besides the constructor and a static lookup, so all of its work happens on
 * construction. Constructing it twice on one stage adds a second full set of actors with the same
 * names, and a scene2d name lookup then returns whichever match it reaches first.
 */
public class BoardLayout {

	/**
	 * Receives every top-level actor and window group built below; actors placed inside a group
	 * reach it only through that group.
	 */
	private Stage stage;
	private Skin skin;
	/**
	 * Supplies almost every region here. Each name looked up in it must exist, because findRegion
	 * answers a missing name with null rather than an error.
	 */
	private TextureAtlas boardAtlas;
	private TextureAtlas skinsAtlas;
	/**
	 * Used for exactly one region, the overlay-reset image.
	 */
	private TextureAtlas common7Atlas;
	/**
	 * Used for exactly one region, the sparkle-light image.
	 */
	private TextureAtlas common11Atlas;
	/**
	 * Supplies the pick-button regions shared by all nine item rows, the exit-button pair shared
	 * by the confirm and buy-more-gold windows, the close-button pair shared by both mentor
	 * windows, and the single region behind both item-deck bars.
	 */
	private TextureAtlas common2Atlas;
	/**
	 * The six animation fields are the only objects this class exposes. Each is built from an
	 * indexed frame sequence in boardAtlas plus X and Y offset arrays, and none of them is passed
	 * to the stage here.
	 */
	public RainbowAnimation itemBerserkSfxAnimation;
	public RainbowAnimation goalCheckAnimation;
	public RainbowAnimation dragonSlayerSfxAnimation;
	public RainbowAnimation raySfxAnimation;
	public RainbowAnimation shardsSfxAnimation;
	public RainbowAnimation expHexSfxAnimation;

	/**
	 * Every atlas, skin and region lookup happens during this call, so the hub's assets must
	 * already hold each named region and style when it runs. Positions use scene2d's y-up stage
	 * coordinates, so the top strip sits near y 1112 and the bottom buttons near y 20. Every
	 * coordinate is a literal, so moving an element means editing its setPosition call.
	 */
	public BoardLayout(GameHub game, Stage stage) {

		// Stores the stage, but the statements below use the parameter of the same name, which
		// shadows the field inside this constructor; both refer to the same object.
		this.stage = stage;
		// Each atlas is fetched once here and reused for every lookup below instead of being
		// fetched per actor.
		this.boardAtlas = game.assets.getAtlas(Atlas.BOARD);
		this.skinsAtlas = game.assets.getAtlas(Atlas.SKINS);
		this.common7Atlas = game.assets.getAtlas(Atlas.COMMON7);
		this.common11Atlas = game.assets.getAtlas(Atlas.COMMON11);
		this.common2Atlas = game.assets.getAtlas(Atlas.COMMON2);
		// The skin supplies a LabelStyle by name for every label. Skin.get throws a
		// GdxRuntimeException when a name is absent, so a wrong style name fails this constructor
		// even with assertions disabled, unlike a wrong region name.
		skin = game.skinLoader.getSkin(RainbowStyle.RAINBOW);

//-----------------------------------------------------------------
// Actors
//-----------------------------------------------------------------

		// imgBackground1
		assert (null != getRegion(boardAtlas, "fondo1"));
		// The assert above runs only when the JVM enables assertions with -ea; without that flag
		// nothing checks the lookup, and a missing region reaches the Image constructor as null.
		// With assertions on, each region is looked up twice, once to check and once to build, and
		// every image block below follows this pattern.
		Image imgBackground1 = new Image(getRegion(boardAtlas, "fondo1"));
		// No reference to this image survives the constructor, so its name is the only handle
		// later code has. Group.findActor searches direct children first and then descends into
		// child groups, which is how actors inside the window groups are found too.
		imgBackground1.setName("imgBackground1");
		// The Image constructor sizes the image to its region, so this corner fixes where the
		// whole region lands; (0,0) is the stage's lower-left corner.
		imgBackground1.setPosition(0f, 0f);
		// Added first, so it draws beneath every later actor and is the last candidate when a
		// touch is hit-tested.
		stage.addActor(imgBackground1);

		// imgBackground5
		assert (null != getRegion(boardAtlas, "fondo5"));
		// The eight full-origin backgrounds are added in the order 1, 5, 2, 4, 7, 6, 8, 3 rather
		// than by number. Each covers the earlier ones wherever it is opaque and visible, so
		// swapping these blocks changes which layer shows.
		Image imgBackground5 = new Image(getRegion(boardAtlas, "fondo5"));
		imgBackground5.setName("imgBackground5");
		imgBackground5.setPosition(0f, 0f);
		stage.addActor(imgBackground5);

		// imgBackground2
		assert (null != getRegion(boardAtlas, "fondo2"));
		Image imgBackground2 = new Image(getRegion(boardAtlas, "fondo2"));
		imgBackground2.setName("imgBackground2");
		imgBackground2.setPosition(0f, 0f);
		stage.addActor(imgBackground2);

		// imgBackground4
		assert (null != getRegion(boardAtlas, "fondo4"));
		Image imgBackground4 = new Image(getRegion(boardAtlas, "fondo4"));
		imgBackground4.setName("imgBackground4");
		imgBackground4.setPosition(0f, 0f);
		stage.addActor(imgBackground4);

		// imgBackground7
		assert (null != getRegion(boardAtlas, "fondo7"));
		Image imgBackground7 = new Image(getRegion(boardAtlas, "fondo7"));
		imgBackground7.setName("imgBackground7");
		imgBackground7.setPosition(0f, 0f);
		stage.addActor(imgBackground7);

		// imgBackground6
		assert (null != getRegion(boardAtlas, "fondo6"));
		Image imgBackground6 = new Image(getRegion(boardAtlas, "fondo6"));
		imgBackground6.setName("imgBackground6");
		imgBackground6.setPosition(0f, 0f);
		stage.addActor(imgBackground6);

		// imgBackground8
		assert (null != getRegion(boardAtlas, "fondo8"));
		Image imgBackground8 = new Image(getRegion(boardAtlas, "fondo8"));
		imgBackground8.setName("imgBackground8");
		imgBackground8.setPosition(0f, 0f);
		stage.addActor(imgBackground8);

		// imgBackground3
		assert (null != getRegion(boardAtlas, "fondo3"));
		// Added last of the eight backgrounds, so it is the topmost background layer and covers
		// the other seven where they overlap.
		Image imgBackground3 = new Image(getRegion(boardAtlas, "fondo3"));
		imgBackground3.setName("imgBackground3");
		imgBackground3.setPosition(0f, 0f);
		stage.addActor(imgBackground3);

		// imgOverlayReset
		assert (null != getRegion(common7Atlas, "overlayreset"));
		// The one region drawn from common7Atlas. Because it comes after the backgrounds and
		// before the windows, it covers the backgrounds and lies under everything from the victory
		// window on.
		Image imgOverlayReset = new Image(getRegion(common7Atlas, "overlayreset"));
		imgOverlayReset.setName("imgOverlayReset");
		imgOverlayReset.setPosition(0f, 0f);
		stage.addActor(imgOverlayReset);

		// imgVictoryBg
		assert (null != getRegion(boardAtlas, "victorybg"));
		// Not added to the stage. It becomes the first child of the victory group below, so these
		// coordinates are relative to that group, which nothing here moves from its starting
		// position.
		Image imgVictoryBg = new Image(getRegion(boardAtlas, "victorybg"));
		imgVictoryBg.setName("imgVictoryBg");
		imgVictoryBg.setPosition(248f, 21f);

		// btnVictoryOK
		assert (null != getRegion(boardAtlas, "victorybuttonokinactive"));
		assert (null != getRegion(boardAtlas, "victorybuttonokactive"));
		// The first argument repeats the name that setName applies again on the next statement.
		// The two region names match the two asserts above, which check them in the same order,
		// and every TextureButton in this class is built this way.
		TextureButton btnVictoryOK = new TextureButton("btnVictoryOK", "victorybuttonokinactive", "victorybuttonokactive", boardAtlas);
		btnVictoryOK.setName("btnVictoryOK");
		// Like the other window children, this position is inside its group; the OK button at
		// (832,100) sits higher than the victory background's corner at (248,21).
		btnVictoryOK.setPosition(832f, 100f);
		btnVictoryOK.pack();

		// lblTotalGoldCoins
		Label lblTotalGoldCoins = new Label("12", skin.get("styleboardlblTotalGoldCoins", LabelStyle.class));
		// The label starts from its literal text and the named skin style. The other four victory
		// labels reuse this style, so changing its font changes all five.
		lblTotalGoldCoins.setName("lblTotalGoldCoins");
		lblTotalGoldCoins.setAlignment(Align.center);
		// pack() sets the label to its preferred size for the current text, here the two
		// characters "12". Centre alignment works only inside those bounds, so it shows only if
		// the text later changes while the size stays the same.
		lblTotalGoldCoins.pack();
		// Positioning after pack keeps the lower-left corner at (1223,290) whatever width the text
		// produced, because pack changes only the size, never the position.
		lblTotalGoldCoins.setPosition(1223f, 290f);

		// lblBonusGoldCoins
		Label lblBonusGoldCoins = new Label("7", skin.get("styleboardlblTotalGoldCoins", LabelStyle.class));
		lblBonusGoldCoins.setName("lblBonusGoldCoins");
		lblBonusGoldCoins.setAlignment(Align.center);
		lblBonusGoldCoins.pack();
		// The five victory labels climb in steps of about 130 units, at y 290, 422, 555, 688 and
		// 818, with x varying between 1186 and 1235.
		lblBonusGoldCoins.setPosition(1235f, 422f);

		// lblGoldCoins
		Label lblGoldCoins = new Label("50", skin.get("styleboardlblTotalGoldCoins", LabelStyle.class));
		lblGoldCoins.setName("lblGoldCoins");
		lblGoldCoins.setAlignment(Align.center);
		lblGoldCoins.pack();
		lblGoldCoins.setPosition(1221f, 555f);

		// lblExperienceForNextLevel
		Label lblExperienceForNextLevel = new Label("10405", skin.get("styleboardlblTotalGoldCoins", LabelStyle.class));
		lblExperienceForNextLevel.setName("lblExperienceForNextLevel");
		lblExperienceForNextLevel.setAlignment(Align.center);
		lblExperienceForNextLevel.pack();
		lblExperienceForNextLevel.setPosition(1186f, 688f);

		// lblExperiencePoints
		Label lblExperiencePoints = new Label("407", skin.get("styleboardlblTotalGoldCoins", LabelStyle.class));
		lblExperiencePoints.setName("lblExperiencePoints");
		lblExperiencePoints.setAlignment(Align.center);
		lblExperiencePoints.pack();
		lblExperiencePoints.setPosition(1207f, 818f);

		// groupVictoryWindowGroup
		TouchCatchGroup groupVictoryWindowGroup = new TouchCatchGroup();
		groupVictoryWindowGroup.setName("groupVictoryWindowGroup");
		groupVictoryWindowGroup.addActor(imgVictoryBg);
		groupVictoryWindowGroup.addActor(btnVictoryOK);
		groupVictoryWindowGroup.addActor(lblTotalGoldCoins);
		groupVictoryWindowGroup.addActor(lblBonusGoldCoins);
		groupVictoryWindowGroup.addActor(lblGoldCoins);
		groupVictoryWindowGroup.addActor(lblExperienceForNextLevel);
		groupVictoryWindowGroup.addActor(lblExperiencePoints);
		// The whole victory window enters the stage as one actor at this point. It sits above the
		// backgrounds and overlay and beneath everything added later, including the board's goal
		// and hexagon images.
		stage.addActor(groupVictoryWindowGroup);

		// imgLoseWindowBg
		assert (null != getRegion(boardAtlas, "losewindowbg"));
		// Built for the lose group below rather than the stage, like every window child in this
		// class.
		Image imgLoseWindowBg = new Image(getRegion(boardAtlas, "losewindowbg"));
		imgLoseWindowBg.setName("imgLoseWindowBg");
		imgLoseWindowBg.setPosition(412f, 357f);

		// btnLoseRetry
		assert (null != getRegion(boardAtlas, "losebuttonretryinactive"));
		assert (null != getRegion(boardAtlas, "losebuttonretryactive"));
		TextureButton btnLoseRetry = new TextureButton("btnLoseRetry", "losebuttonretryinactive", "losebuttonretryactive", boardAtlas);
		btnLoseRetry.setName("btnLoseRetry");
		// Retry at (568,455) and Exit at (1099,454) share nearly one row, both higher than the
		// lose background's corner at (412,357).
		btnLoseRetry.setPosition(568f, 455f);
		btnLoseRetry.pack();

		// btnLoseExit
		assert (null != getRegion(boardAtlas, "losebuttonexitinactive"));
		assert (null != getRegion(boardAtlas, "losebuttonexitactive"));
		TextureButton btnLoseExit = new TextureButton("btnLoseExit", "losebuttonexitinactive", "losebuttonexitactive", boardAtlas);
		btnLoseExit.setName("btnLoseExit");
		btnLoseExit.setPosition(1099f, 454f);
		btnLoseExit.pack();

		// groupLoseWindowGroup
		TouchCatchGroup groupLoseWindowGroup = new TouchCatchGroup();
		// Three children in draw order: the background, then the two buttons over it.
		groupLoseWindowGroup.setName("groupLoseWindowGroup");
		groupLoseWindowGroup.addActor(imgLoseWindowBg);
		groupLoseWindowGroup.addActor(btnLoseRetry);
		groupLoseWindowGroup.addActor(btnLoseExit);
		// Added after the victory window, so where the two windows overlap while both are visible,
		// the lose window draws on top and receives touches first.
		stage.addActor(groupLoseWindowGroup);

		// imgCovergoal
		assert (null != getRegion(boardAtlas, "goalcover"));
		// Added straight to the stage at (823,232); from here on the actors form the board itself
		// rather than a window.
		Image imgCovergoal = new Image(getRegion(boardAtlas, "goalcover"));
		imgCovergoal.setName("imgCovergoal");
		imgCovergoal.setPosition(823f, 232f);
		stage.addActor(imgCovergoal);

		// imgAnygoal
		assert (null != getRegion(boardAtlas, "multicolorscale"));
		// Starts the goal row at y 477. Each colour goal below shares its x with the matching
		// target at y 537, 60 units higher: blue at x 491, green 563, orange 623, pink 696 (its
		// target at y 534), red 766 and violet 839.
		Image imgAnygoal = new Image(getRegion(boardAtlas, "multicolorscale"));
		imgAnygoal.setName("imgAnygoal");
		imgAnygoal.setPosition(417f, 477f);
		stage.addActor(imgAnygoal);

		// imgBlueTarget
		assert (null != getRegion(boardAtlas, "bluetarget"));
		// Targets are created before the goals, so a goal that overlaps its target draws over it.
		// The exception is the green target, which is added after all the goals.
		Image imgBlueTarget = new Image(getRegion(boardAtlas, "bluetarget"));
		imgBlueTarget.setName("imgBlueTarget");
		imgBlueTarget.setPosition(491f, 537f);
		stage.addActor(imgBlueTarget);

		// imgVioletTarget
		assert (null != getRegion(boardAtlas, "violettarget"));
		Image imgVioletTarget = new Image(getRegion(boardAtlas, "violettarget"));
		imgVioletTarget.setName("imgVioletTarget");
		imgVioletTarget.setPosition(839f, 537f);
		stage.addActor(imgVioletTarget);

		// imgOrangeTarget
		assert (null != getRegion(boardAtlas, "orangetarget"));
		Image imgOrangeTarget = new Image(getRegion(boardAtlas, "orangetarget"));
		imgOrangeTarget.setName("imgOrangeTarget");
		imgOrangeTarget.setPosition(623f, 537f);
		stage.addActor(imgOrangeTarget);

		// imgPinkTarget
		assert (null != getRegion(boardAtlas, "pinktarget"));
		Image imgPinkTarget = new Image(getRegion(boardAtlas, "pinktarget"));
		imgPinkTarget.setName("imgPinkTarget");
		imgPinkTarget.setPosition(696f, 534f);
		stage.addActor(imgPinkTarget);

		// imgRedTarget
		assert (null != getRegion(boardAtlas, "redtarget"));
		Image imgRedTarget = new Image(getRegion(boardAtlas, "redtarget"));
		imgRedTarget.setName("imgRedTarget");
		imgRedTarget.setPosition(766f, 537f);
		stage.addActor(imgRedTarget);

		// imgBlueGoal
		assert (null != getRegion(boardAtlas, "bluegoal"));
		// Shares x 491 with the blue target. The colour goals are added in the order blue, orange,
		// pink, violet, green, red, which matters only where two of them overlap.
		Image imgBlueGoal = new Image(getRegion(boardAtlas, "bluegoal"));
		imgBlueGoal.setName("imgBlueGoal");
		imgBlueGoal.setPosition(491f, 477f);
		stage.addActor(imgBlueGoal);

		// imgOrangeGoal
		assert (null != getRegion(boardAtlas, "orangegoal"));
		Image imgOrangeGoal = new Image(getRegion(boardAtlas, "orangegoal"));
		imgOrangeGoal.setName("imgOrangeGoal");
		imgOrangeGoal.setPosition(623f, 477f);
		stage.addActor(imgOrangeGoal);

		// imgPinkGoal
		assert (null != getRegion(boardAtlas, "pinkgoal"));
		Image imgPinkGoal = new Image(getRegion(boardAtlas, "pinkgoal"));
		imgPinkGoal.setName("imgPinkGoal");
		imgPinkGoal.setPosition(696f, 477f);
		stage.addActor(imgPinkGoal);

		// imgVioletGoal
		assert (null != getRegion(boardAtlas, "violetgoal"));
		Image imgVioletGoal = new Image(getRegion(boardAtlas, "violetgoal"));
		imgVioletGoal.setName("imgVioletGoal");
		imgVioletGoal.setPosition(839f, 477f);
		stage.addActor(imgVioletGoal);

		// imgGreenGoal
		assert (null != getRegion(boardAtlas, "greengoal"));
		Image imgGreenGoal = new Image(getRegion(boardAtlas, "greengoal"));
		imgGreenGoal.setName("imgGreenGoal");
		imgGreenGoal.setPosition(563f, 477f);
		stage.addActor(imgGreenGoal);

		// imgRedGoal
		assert (null != getRegion(boardAtlas, "redgoal"));
		Image imgRedGoal = new Image(getRegion(boardAtlas, "redgoal"));
		imgRedGoal.setName("imgRedGoal");
		imgRedGoal.setPosition(766f, 477f);
		stage.addActor(imgRedGoal);

		// imgGreenTarget
		assert (null != getRegion(boardAtlas, "greentarget"));
		// Unlike the other five targets, this one follows the goals, so where it overlaps a goal
		// it draws on top and is hit-tested first.
		Image imgGreenTarget = new Image(getRegion(boardAtlas, "greentarget"));
		imgGreenTarget.setName("imgGreenTarget");
		imgGreenTarget.setPosition(563f, 537f);
		stage.addActor(imgGreenTarget);

		// imgCoverTarget
		assert (null != getRegion(boardAtlas, "covertargetgoalbar"));
		// At (416,537) it lines up with the target row and with the multicolour goal at x 417.
		// Because it is added after every target, it draws over any target it overlaps.
		Image imgCoverTarget = new Image(getRegion(boardAtlas, "covertargetgoalbar"));
		imgCoverTarget.setName("imgCoverTarget");
		imgCoverTarget.setPosition(416f, 537f);
		stage.addActor(imgCoverTarget);

		// imgVioletHexagonNormal
		assert (null != getRegion(boardAtlas, "violethexagonnormal"));
		// The six normal hexagons form three columns: x 933 (green at y 487, orange at 374), x
		// 1029 (violet at 542, blue at 429) and x 1124 (red at 485, pink at 372).
		Image imgVioletHexagonNormal = new Image(getRegion(boardAtlas, "violethexagonnormal"));
		imgVioletHexagonNormal.setName("imgVioletHexagonNormal");
		imgVioletHexagonNormal.setPosition(1029f, 542f);
		stage.addActor(imgVioletHexagonNormal);

		// imgPinkHexagonNormal
		assert (null != getRegion(boardAtlas, "pinkhexagonnormal"));
		Image imgPinkHexagonNormal = new Image(getRegion(boardAtlas, "pinkhexagonnormal"));
		imgPinkHexagonNormal.setName("imgPinkHexagonNormal");
		imgPinkHexagonNormal.setPosition(1124f, 372f);
		stage.addActor(imgPinkHexagonNormal);

		// imgGreenHexagonNormal
		assert (null != getRegion(boardAtlas, "greenhexagonnormal"));
		Image imgGreenHexagonNormal = new Image(getRegion(boardAtlas, "greenhexagonnormal"));
		imgGreenHexagonNormal.setName("imgGreenHexagonNormal");
		imgGreenHexagonNormal.setPosition(933f, 487f);
		stage.addActor(imgGreenHexagonNormal);

		// imgBlueHexagonNormal
		assert (null != getRegion(boardAtlas, "bluehexagonnormal"));
		Image imgBlueHexagonNormal = new Image(getRegion(boardAtlas, "bluehexagonnormal"));
		imgBlueHexagonNormal.setName("imgBlueHexagonNormal");
		imgBlueHexagonNormal.setPosition(1029f, 429f);
		stage.addActor(imgBlueHexagonNormal);

		// imgOrangeHexagonNormal
		assert (null != getRegion(boardAtlas, "orangehexagonnormal"));
		Image imgOrangeHexagonNormal = new Image(getRegion(boardAtlas, "orangehexagonnormal"));
		imgOrangeHexagonNormal.setName("imgOrangeHexagonNormal");
		imgOrangeHexagonNormal.setPosition(933f, 374f);
		stage.addActor(imgOrangeHexagonNormal);

		// imgRedHexagonNormal
		assert (null != getRegion(boardAtlas, "redhexagonnormal"));
		Image imgRedHexagonNormal = new Image(getRegion(boardAtlas, "redhexagonnormal"));
		imgRedHexagonNormal.setName("imgRedHexagonNormal");
		imgRedHexagonNormal.setPosition(1124f, 485f);
		stage.addActor(imgRedHexagonNormal);

		// imgOrangeHexagonGoal
		assert (null != getRegion(boardAtlas, "orangehexagongoal"));
		// The six goal hexagons use four columns, at x 1407, 1502, 1599 and 1695. Within a column
		// the pairs are about 113 units apart, for example orange at y 758 above red at 645 in the
		// x 1599 column.
		Image imgOrangeHexagonGoal = new Image(getRegion(boardAtlas, "orangehexagongoal"));
		imgOrangeHexagonGoal.setName("imgOrangeHexagonGoal");
		imgOrangeHexagonGoal.setPosition(1599f, 758f);
		stage.addActor(imgOrangeHexagonGoal);

		// imgVioletHexagonGoal
		assert (null != getRegion(boardAtlas, "violethexagongoal"));
		Image imgVioletHexagonGoal = new Image(getRegion(boardAtlas, "violethexagongoal"));
		imgVioletHexagonGoal.setName("imgVioletHexagonGoal");
		imgVioletHexagonGoal.setPosition(1502f, 703f);
		stage.addActor(imgVioletHexagonGoal);

		// imgRedHexagonGoal
		assert (null != getRegion(boardAtlas, "redhexagongoal"));
		Image imgRedHexagonGoal = new Image(getRegion(boardAtlas, "redhexagongoal"));
		imgRedHexagonGoal.setName("imgRedHexagonGoal");
		imgRedHexagonGoal.setPosition(1599f, 645f);
		stage.addActor(imgRedHexagonGoal);

		// imgPinkHexagonGoal
		assert (null != getRegion(boardAtlas, "pinkhexagongoal"));
		Image imgPinkHexagonGoal = new Image(getRegion(boardAtlas, "pinkhexagongoal"));
		imgPinkHexagonGoal.setName("imgPinkHexagonGoal");
		imgPinkHexagonGoal.setPosition(1502f, 589f);
		stage.addActor(imgPinkHexagonGoal);

		// imgBlueHexagonGoal
		assert (null != getRegion(boardAtlas, "bluehexagongoal"));
		Image imgBlueHexagonGoal = new Image(getRegion(boardAtlas, "bluehexagongoal"));
		imgBlueHexagonGoal.setName("imgBlueHexagonGoal");
		imgBlueHexagonGoal.setPosition(1695f, 703f);
		stage.addActor(imgBlueHexagonGoal);

		// imgGreenHexagonGoal
		assert (null != getRegion(boardAtlas, "greenhexagongoal"));
		Image imgGreenHexagonGoal = new Image(getRegion(boardAtlas, "greenhexagongoal"));
		imgGreenHexagonGoal.setName("imgGreenHexagonGoal");
		imgGreenHexagonGoal.setPosition(1407f, 645f);
		stage.addActor(imgGreenHexagonGoal);

		// imgBaseHexagonEmpty
		assert (null != getRegion(boardAtlas, "basehexagonempty"));
		// The three base hexagons sit at (1407,896), (1311,886) and (1278,851). The selected one
		// is added last of the three, so it draws over the other two wherever they overlap.
		Image imgBaseHexagonEmpty = new Image(getRegion(boardAtlas, "basehexagonempty"));
		imgBaseHexagonEmpty.setName("imgBaseHexagonEmpty");
		imgBaseHexagonEmpty.setPosition(1407f, 896f);
		stage.addActor(imgBaseHexagonEmpty);

		// imgBaseHexagonEmptyAvailable
		assert (null != getRegion(boardAtlas, "basehexagonemptyavailable"));
		Image imgBaseHexagonEmptyAvailable = new Image(getRegion(boardAtlas, "basehexagonemptyavailable"));
		imgBaseHexagonEmptyAvailable.setName("imgBaseHexagonEmptyAvailable");
		imgBaseHexagonEmptyAvailable.setPosition(1311f, 886f);
		stage.addActor(imgBaseHexagonEmptyAvailable);

		// imgBaseHexagonSelected
		assert (null != getRegion(boardAtlas, "basehexagonselected"));
		Image imgBaseHexagonSelected = new Image(getRegion(boardAtlas, "basehexagonselected"));
		imgBaseHexagonSelected.setName("imgBaseHexagonSelected");
		imgBaseHexagonSelected.setPosition(1278f, 851f);
		stage.addActor(imgBaseHexagonSelected);

		// imgVioletScalesPlayable
		assert (null != getRegion(boardAtlas, "violetscalesplayable"));
		// The playable scales fill two columns. At x 62 sit orange, green and blue at y 491, 598
		// and 706, about 107 apart; at x 173 to 187 sit red, violet and pink at y 495, 611 and
		// 714.
		Image imgVioletScalesPlayable = new Image(getRegion(boardAtlas, "violetscalesplayable"));
		imgVioletScalesPlayable.setName("imgVioletScalesPlayable");
		imgVioletScalesPlayable.setPosition(187f, 611f);
		stage.addActor(imgVioletScalesPlayable);

		// imgRedScalesPlayable
		assert (null != getRegion(boardAtlas, "redscalesplayable"));
		Image imgRedScalesPlayable = new Image(getRegion(boardAtlas, "redscalesplayable"));
		imgRedScalesPlayable.setName("imgRedScalesPlayable");
		imgRedScalesPlayable.setPosition(174f, 495f);
		stage.addActor(imgRedScalesPlayable);

		// imgPinkScalesPlayable
		assert (null != getRegion(boardAtlas, "pinkscalesplayable"));
		Image imgPinkScalesPlayable = new Image(getRegion(boardAtlas, "pinkscalesplayable"));
		imgPinkScalesPlayable.setName("imgPinkScalesPlayable");
		imgPinkScalesPlayable.setPosition(173f, 714f);
		stage.addActor(imgPinkScalesPlayable);

		// imgOrangeScalesPlayable
		assert (null != getRegion(boardAtlas, "orangescalesplayable"));
		Image imgOrangeScalesPlayable = new Image(getRegion(boardAtlas, "orangescalesplayable"));
		imgOrangeScalesPlayable.setName("imgOrangeScalesPlayable");
		imgOrangeScalesPlayable.setPosition(62f, 491f);
		stage.addActor(imgOrangeScalesPlayable);

		// imgGreenScalesPlayable
		assert (null != getRegion(boardAtlas, "greenscalesplayable"));
		Image imgGreenScalesPlayable = new Image(getRegion(boardAtlas, "greenscalesplayable"));
		imgGreenScalesPlayable.setName("imgGreenScalesPlayable");
		imgGreenScalesPlayable.setPosition(62f, 598f);
		stage.addActor(imgGreenScalesPlayable);

		// imgBlueScalesPlayable
		assert (null != getRegion(boardAtlas, "bluescalesplayable"));
		Image imgBlueScalesPlayable = new Image(getRegion(boardAtlas, "bluescalesplayable"));
		imgBlueScalesPlayable.setName("imgBlueScalesPlayable");
		imgBlueScalesPlayable.setPosition(62f, 706f);
		stage.addActor(imgBlueScalesPlayable);

		// imgVioletRestriction
		assert (null != getRegion(boardAtlas, "violettintetedcell"));
		// The six restriction cells form two columns with rows 113 units apart: x 565 holds blue,
		// green and red at y 370, 483 and 596, and x 662 holds orange, pink and violet at y 313,
		// 426 and 539.
		Image imgVioletRestriction = new Image(getRegion(boardAtlas, "violettintetedcell"));
		imgVioletRestriction.setName("imgVioletRestriction");
		imgVioletRestriction.setPosition(662f, 539f);
		stage.addActor(imgVioletRestriction);

		// imgOrangeRestriction
		assert (null != getRegion(boardAtlas, "orangetintetedcell"));
		Image imgOrangeRestriction = new Image(getRegion(boardAtlas, "orangetintetedcell"));
		imgOrangeRestriction.setName("imgOrangeRestriction");
		imgOrangeRestriction.setPosition(662f, 313f);
		stage.addActor(imgOrangeRestriction);

		// imgBlueRestriction
		assert (null != getRegion(boardAtlas, "bluetintetedcell"));
		Image imgBlueRestriction = new Image(getRegion(boardAtlas, "bluetintetedcell"));
		imgBlueRestriction.setName("imgBlueRestriction");
		imgBlueRestriction.setPosition(565f, 370f);
		stage.addActor(imgBlueRestriction);

		// imgPinkRestriction
		assert (null != getRegion(boardAtlas, "pinktintetedcell"));
		Image imgPinkRestriction = new Image(getRegion(boardAtlas, "pinktintetedcell"));
		imgPinkRestriction.setName("imgPinkRestriction");
		imgPinkRestriction.setPosition(662f, 426f);
		stage.addActor(imgPinkRestriction);

		// imgGreenRestriction
		assert (null != getRegion(boardAtlas, "greentintetedcell"));
		Image imgGreenRestriction = new Image(getRegion(boardAtlas, "greentintetedcell"));
		imgGreenRestriction.setName("imgGreenRestriction");
		imgGreenRestriction.setPosition(565f, 483f);
		stage.addActor(imgGreenRestriction);

		// imgRedRestriction
		assert (null != getRegion(boardAtlas, "redtintetedcell"));
		Image imgRedRestriction = new Image(getRegion(boardAtlas, "redtintetedcell"));
		imgRedRestriction.setName("imgRedRestriction");
		imgRedRestriction.setPosition(565f, 596f);
		stage.addActor(imgRedRestriction);

		// imgTargetBar
		assert (null != getRegion(boardAtlas, "goalbasebar"));
		// The base bar at (1040,407) is added before its fills, so each fill draws over it.
		Image imgTargetBar = new Image(getRegion(boardAtlas, "goalbasebar"));
		imgTargetBar.setName("imgTargetBar");
		imgTargetBar.setPosition(1040f, 407f);
		stage.addActor(imgTargetBar);

		// imgTargetBarFillBlue
		assert (null != getRegion(boardAtlas, "goalbluebar"));
		// The eight fills share x 1040 (blue at 1041) and step down roughly 39 units each, in add
		// order: blue 717, any 680, pink 641, orange 602, cover 563, green 524, violet 484, red
		// 446.
		Image imgTargetBarFillBlue = new Image(getRegion(boardAtlas, "goalbluebar"));
		imgTargetBarFillBlue.setName("imgTargetBarFillBlue");
		imgTargetBarFillBlue.setPosition(1041f, 717f);
		stage.addActor(imgTargetBarFillBlue);

		// imgTargetBarFillAny
		assert (null != getRegion(boardAtlas, "goalgraybar"));
		Image imgTargetBarFillAny = new Image(getRegion(boardAtlas, "goalgraybar"));
		imgTargetBarFillAny.setName("imgTargetBarFillAny");
		imgTargetBarFillAny.setPosition(1040f, 680f);
		stage.addActor(imgTargetBarFillAny);

		// imgTargetBarFillPink
		assert (null != getRegion(boardAtlas, "goalpinkbar"));
		Image imgTargetBarFillPink = new Image(getRegion(boardAtlas, "goalpinkbar"));
		imgTargetBarFillPink.setName("imgTargetBarFillPink");
		imgTargetBarFillPink.setPosition(1040f, 641f);
		stage.addActor(imgTargetBarFillPink);

		// imgTargetBarFillOrange
		assert (null != getRegion(boardAtlas, "gaolorangebar"));
		Image imgTargetBarFillOrange = new Image(getRegion(boardAtlas, "gaolorangebar"));
		imgTargetBarFillOrange.setName("imgTargetBarFillOrange");
		imgTargetBarFillOrange.setPosition(1040f, 602f);
		stage.addActor(imgTargetBarFillOrange);

		// imgTargetBarFillCover
		assert (null != getRegion(boardAtlas, "goalbrownbar"));
		Image imgTargetBarFillCover = new Image(getRegion(boardAtlas, "goalbrownbar"));
		imgTargetBarFillCover.setName("imgTargetBarFillCover");
		imgTargetBarFillCover.setPosition(1040f, 563f);
		stage.addActor(imgTargetBarFillCover);

		// imgTargetBarFillGreen
		assert (null != getRegion(boardAtlas, "gaolgreenbar"));
		Image imgTargetBarFillGreen = new Image(getRegion(boardAtlas, "gaolgreenbar"));
		imgTargetBarFillGreen.setName("imgTargetBarFillGreen");
		imgTargetBarFillGreen.setPosition(1040f, 524f);
		stage.addActor(imgTargetBarFillGreen);

		// imgTargetBarFillViolet
		assert (null != getRegion(boardAtlas, "gaolvioletbar"));
		Image imgTargetBarFillViolet = new Image(getRegion(boardAtlas, "gaolvioletbar"));
		imgTargetBarFillViolet.setName("imgTargetBarFillViolet");
		imgTargetBarFillViolet.setPosition(1040f, 484f);
		stage.addActor(imgTargetBarFillViolet);

		// imgTargetBarFillRed
		assert (null != getRegion(boardAtlas, "goalredbar"));
		Image imgTargetBarFillRed = new Image(getRegion(boardAtlas, "goalredbar"));
		imgTargetBarFillRed.setName("imgTargetBarFillRed");
		imgTargetBarFillRed.setPosition(1040f, 446f);
		stage.addActor(imgTargetBarFillRed);

		// lblTargetCount
		Label lblTargetCount = new Label("13/20", skin.get("styleboardlblTargetCount", LabelStyle.class));
		// Left-aligned, unlike most labels here, so if the text later changes within the packed
		// width it stays pinned to the left edge at x 1078.
		lblTargetCount.setName("lblTargetCount");
		lblTargetCount.setAlignment(Align.left);
		lblTargetCount.pack();
		lblTargetCount.setPosition(1078f, 452f);
		stage.addActor(lblTargetCount);

		// imgTargetCheck
		assert (null != getRegion(boardAtlas, "targetcheck"));
		// Placed at (251,713), beside the left-hand scales column and level with the pink scales
		// at (173,714).
		Image imgTargetCheck = new Image(getRegion(boardAtlas, "targetcheck"));
		imgTargetCheck.setName("imgTargetCheck");
		imgTargetCheck.setPosition(251f, 713f);
		stage.addActor(imgTargetCheck);

		// imgTinyScalesBase
		assert (null != getRegion(boardAtlas, "scalesbase"));
		// At (692,975), below the top bar whose corner is at (66,1112).
		Image imgTinyScalesBase = new Image(getRegion(boardAtlas, "scalesbase"));
		imgTinyScalesBase.setName("imgTinyScalesBase");
		imgTinyScalesBase.setPosition(692f, 975f);
		stage.addActor(imgTinyScalesBase);

		// imgBar
		assert (null != getRegion(boardAtlas, "topboardbar"));
		// Starts the top strip. The coin, coin count, separators, exit button, level, experience
		// and username that follow all sit between y 1110 and y 1151, except the flag at y 1001.
		Image imgBar = new Image(getRegion(boardAtlas, "topboardbar"));
		imgBar.setName("imgBar");
		imgBar.setPosition(66f, 1112f);
		stage.addActor(imgBar);

		// imgBarCoin
		assert (null != getRegion(boardAtlas, "coin"));
		// The coin at x 310 comes before its count label at x 393 on the same strip.
		Image imgBarCoin = new Image(getRegion(boardAtlas, "coin"));
		imgBarCoin.setName("imgBarCoin");
		imgBarCoin.setPosition(310f, 1133f);
		stage.addActor(imgBarCoin);

		// lblCoins
		Label lblCoins = new Label("x2000", skin.get("styleboardlblCoins", LabelStyle.class));
		// The text is packed first, and with the corner fixed at (393,1150), a longer count makes
		// the label grow rightward.
		lblCoins.setName("lblCoins");
		lblCoins.setAlignment(Align.center);
		lblCoins.pack();
		lblCoins.setPosition(393f, 1150f);
		stage.addActor(lblCoins);

		// btnExit
		assert (null != getRegion(boardAtlas, "buttonexitinactive"));
		assert (null != getRegion(boardAtlas, "buttonexitactive"));
		// Unlike the window buttons, it goes straight onto the stage at the strip's right end, x
		// 1788. It belongs to no window group, so its visibility does not depend on theirs.
		TextureButton btnExit = new TextureButton("btnExit", "buttonexitinactive", "buttonexitactive", boardAtlas);
		btnExit.setName("btnExit");
		btnExit.setPosition(1788f, 1124f);
		btnExit.pack();
		stage.addActor(btnExit);

		// imgBarSeparator1
		assert (null != getRegion(boardAtlas, "separating1"));
		// The two separators divide the strip at x 592 and x 1341, between the coin count at 393,
		// the username at 664 and the experience label at 1361.
		Image imgBarSeparator1 = new Image(getRegion(boardAtlas, "separating1"));
		imgBarSeparator1.setName("imgBarSeparator1");
		imgBarSeparator1.setPosition(592f, 1132f);
		stage.addActor(imgBarSeparator1);

		// imgBarSeparator2
		assert (null != getRegion(boardAtlas, "separating2"));
		Image imgBarSeparator2 = new Image(getRegion(boardAtlas, "separating2"));
		imgBarSeparator2.setName("imgBarSeparator2");
		imgBarSeparator2.setPosition(1341f, 1130f);
		stage.addActor(imgBarSeparator2);

		// imgBarFlag
		assert (null != getRegion(boardAtlas, "chamber"));
		// The flag hangs below the strip at (55,1001); the level label added next sits at
		// (145,1110) and draws over it where they meet.
		Image imgBarFlag = new Image(getRegion(boardAtlas, "chamber"));
		imgBarFlag.setName("imgBarFlag");
		imgBarFlag.setPosition(55f, 1001f);
		stage.addActor(imgBarFlag);

		// lblCurrentLevel
		Label lblCurrentLevel = new Label("29", skin.get("styleboardlblCurrentLevel", LabelStyle.class));
		lblCurrentLevel.setName("lblCurrentLevel");
		lblCurrentLevel.setAlignment(Align.center);
		lblCurrentLevel.pack();
		lblCurrentLevel.setPosition(145f, 1110f);
		stage.addActor(lblCurrentLevel);

		// lblExperience
		Label lblExperience = new Label("EXPERIENCE: 124000", skin.get("styleboardlblExperience", LabelStyle.class));
		// lblExperience and lblUsername share the style named for experience, so restyling it
		// changes both.
		lblExperience.setName("lblExperience");
		lblExperience.setAlignment(Align.center);
		lblExperience.pack();
		lblExperience.setPosition(1361f, 1151f);
		stage.addActor(lblExperience);

		// lblUsername
		Label lblUsername = new Label("XKLIBURTOPILJN, THE GAME MASTER", skin.get("styleboardlblExperience", LabelStyle.class));
		// Sits between the two separators at x 664; its packed width follows the whole initial
		// text.
		lblUsername.setName("lblUsername");
		lblUsername.setAlignment(Align.center);
		lblUsername.pack();
		lblUsername.setPosition(664f, 1147f);
		stage.addActor(lblUsername);

		// imgCardEmptySlot
		assert (null != getRegion(boardAtlas, "boardcardemptyslot"));
		// The card slot at (606,20), its counter tab at (680,127) and the count label at (710,135)
		// stack in that order, so the label draws over the tab.
		Image imgCardEmptySlot = new Image(getRegion(boardAtlas, "boardcardemptyslot"));
		imgCardEmptySlot.setName("imgCardEmptySlot");
		imgCardEmptySlot.setPosition(606f, 20f);
		stage.addActor(imgCardEmptySlot);

		// imgCardSlotCounterTab
		assert (null != getRegion(boardAtlas, "cardslotcountertab"));
		Image imgCardSlotCounterTab = new Image(getRegion(boardAtlas, "cardslotcountertab"));
		imgCardSlotCounterTab.setName("imgCardSlotCounterTab");
		imgCardSlotCounterTab.setPosition(680f, 127f);
		stage.addActor(imgCardSlotCounterTab);

		// imgCardUnpurchasedSlot
		assert (null != getRegion(boardAtlas, "boardcardunpurchasedslot"));
		// Placed at (756,35), to the right of the empty slot at (606,20).
		Image imgCardUnpurchasedSlot = new Image(getRegion(boardAtlas, "boardcardunpurchasedslot"));
		imgCardUnpurchasedSlot.setName("imgCardUnpurchasedSlot");
		imgCardUnpurchasedSlot.setPosition(756f, 35f);
		stage.addActor(imgCardUnpurchasedSlot);

		// lblCardItemCount
		Label lblCardItemCount = new Label("7", skin.get("styleboardlblCardItemCount", LabelStyle.class));
		lblCardItemCount.setName("lblCardItemCount");
		lblCardItemCount.setAlignment(Align.center);
		lblCardItemCount.pack();
		lblCardItemCount.setPosition(710f, 135f);
		stage.addActor(lblCardItemCount);

		// btnResetButton
		assert (null != getRegion(boardAtlas, "inactiveresetbutton"));
		assert (null != getRegion(boardAtlas, "activeresetbutton"));
		// Reset at (1567,26) and buy-gold at (1563,116) form a bottom-right column, and both go
		// straight onto the stage.
		TextureButton btnResetButton = new TextureButton("btnResetButton", "inactiveresetbutton", "activeresetbutton", boardAtlas);
		btnResetButton.setName("btnResetButton");
		btnResetButton.setPosition(1567f, 26f);
		btnResetButton.pack();
		stage.addActor(btnResetButton);

		// btnBuyGold
		assert (null != getRegion(boardAtlas, "inactivebuygold"));
		assert (null != getRegion(boardAtlas, "activebuygold"));
		TextureButton btnBuyGold = new TextureButton("btnBuyGold", "inactivebuygold", "activebuygold", boardAtlas);
		btnBuyGold.setName("btnBuyGold");
		btnBuyGold.setPosition(1563f, 116f);
		btnBuyGold.pack();
		stage.addActor(btnBuyGold);

		// imgSparklelight
		assert (null != getRegion(common11Atlas, "lucecita"));
		// The only region from common11Atlas. It sits on the board at (838,585), just above the
		// violet target at (839,537).
		Image imgSparklelight = new Image(getRegion(common11Atlas, "lucecita"));
		imgSparklelight.setName("imgSparklelight");
		imgSparklelight.setPosition(838f, 585f);
		stage.addActor(imgSparklelight);

		// imgStoreBg
		assert (null != getRegion(boardAtlas, "storebg"));
		// Starts the item-selection window. This background and every actor up to the group are
		// kept off the stage and added to groupSelectItem, background first so it draws under the
		// rest.
		Image imgStoreBg = new Image(getRegion(boardAtlas, "storebg"));
		imgStoreBg.setName("imgStoreBg");
		imgStoreBg.setPosition(1152f, 12f);

		// imgStoreEmptySlot
		assert (null != getRegion(boardAtlas, "storeemptyslot"));
		Image imgStoreEmptySlot = new Image(getRegion(boardAtlas, "storeemptyslot"));
		imgStoreEmptySlot.setName("imgStoreEmptySlot");
		// At (519,175), well left of the store background's corner at (1152,12).
		imgStoreEmptySlot.setPosition(519f, 175f);

		// btnStorePlay
		assert (null != getRegion(boardAtlas, "storebuttonplayinactive"));
		assert (null != getRegion(boardAtlas, "storebuttonplayactive"));
		// Play sits at (1374,39), in the store's bottom band below the first item row at y 123.
		TextureButton btnStorePlay = new TextureButton("btnStorePlay", "storebuttonplayinactive", "storebuttonplayactive", boardAtlas);
		btnStorePlay.setName("btnStorePlay");
		btnStorePlay.setPosition(1374f, 39f);
		btnStorePlay.pack();

		// imgMoonriseSelectionBg
		assert (null != getRegion(boardAtlas, "moonriseinactive"));
		// Each of the nine item rows is built from seven actors in a fixed order: unpicked
		// background, picked background, cost label, counter label, pick button, disabled pick
		// image, info label. Adding a row means repeating all seven and adding them to the group
		// in the same order.
		Image imgMoonriseSelectionBg = new Image(getRegion(boardAtlas, "moonriseinactive"));
		imgMoonriseSelectionBg.setName("imgMoonriseSelectionBg");
		imgMoonriseSelectionBg.setPosition(1175f, 123f);

		// imgMoonriseSelectionBgPicked
		assert (null != getRegion(boardAtlas, "moonriseactive"));
		// The picked background sits 6 left and 5 down from the unpicked one, here (1169,118)
		// against (1175,123), and every row keeps that offset.
		Image imgMoonriseSelectionBgPicked = new Image(getRegion(boardAtlas, "moonriseactive"));
		imgMoonriseSelectionBgPicked.setName("imgMoonriseSelectionBgPicked");
		imgMoonriseSelectionBgPicked.setPosition(1169f, 118f);

		// lblMoonriseCost
		Label lblMoonriseCost = new Label("COST: 9999", skin.get("styleboardlblMoonriseCost", LabelStyle.class));
		// All nine cost labels share this style and sit at x 1265, about 42 units above their
		// row's background, here y 165 against 123.
		lblMoonriseCost.setName("lblMoonriseCost");
		lblMoonriseCost.setAlignment(Align.center);
		lblMoonriseCost.pack();
		lblMoonriseCost.setPosition(1265f, 165f);

		// lblMoonriseCounter
		Label lblMoonriseCounter = new Label("x34", skin.get("styleboardlblMoonriseCounter", LabelStyle.class));
		// Counters sit at x 1653, 72 units above their row's background, here y 195 against 123;
		// only the dragon-meteor and power-blast counters move off x 1653.
		lblMoonriseCounter.setName("lblMoonriseCounter");
		lblMoonriseCounter.setAlignment(Align.center);
		lblMoonriseCounter.pack();
		lblMoonriseCounter.setPosition(1653f, 195f);

		// btnMoonrisePick
		assert (null != getRegion(common2Atlas, "berserkbuttonpickinactivecopy6"));
		assert (null != getRegion(common2Atlas, "berserkbuttonpickactivecopy6"));
		// All nine pick buttons are separate instances built from the same two common2Atlas
		// regions, so they share images but are distinct actors.
		TextureButton btnMoonrisePick = new TextureButton("btnMoonrisePick", "berserkbuttonpickinactivecopy6", "berserkbuttonpickactivecopy6",
				common2Atlas);
		btnMoonrisePick.setName("btnMoonrisePick");
		// Pick buttons sit at x 1608 (1607 in two rows), one unit above the row background, here y
		// 124 against 123.
		btnMoonrisePick.setPosition(1608f, 124f);
		btnMoonrisePick.pack();

		// imgMoonrisePickDisabled
		assert (null != getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		// Placed on exactly the pick button's corner and added to the group right after it, so
		// while both are visible this image draws over the button and is hit-tested before it.
		Image imgMoonrisePickDisabled = new Image(getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		imgMoonrisePickDisabled.setName("imgMoonrisePickDisabled");
		imgMoonrisePickDisabled.setPosition(1608f, 124f);

		// lblMoonriseInfo
		Label lblMoonriseInfo = new Label("INCREASES AVAILABLE TIME.", skin.get("styleboardlblMoonriseInfo", LabelStyle.class));
		// Info labels share this style, except in the celestial-axe and power-blast rows, which
		// use the celestial-axe info style.
		lblMoonriseInfo.setName("lblMoonriseInfo");
		lblMoonriseInfo.setAlignment(Align.center);
		lblMoonriseInfo.pack();
		lblMoonriseInfo.setPosition(1261f, 132f);

		// imgBerserkSelectionBg
		assert (null != getRegion(boardAtlas, "berserkinactive"));
		// Second row, 118 units above the first. Rows are created in the order moonrise, berserk,
		// gods wrath, dragon slash, dragon meteor, the avenger, celestial axe, sacred hammer,
		// power blast. By height they run moonrise 123, berserk 241, gods wrath 359, the avenger
		// 476, celestial axe 593, dragon slash 710, sacred hammer 826, power blast 942, dragon
		// meteor 1058.
		Image imgBerserkSelectionBg = new Image(getRegion(boardAtlas, "berserkinactive"));
		imgBerserkSelectionBg.setName("imgBerserkSelectionBg");
		imgBerserkSelectionBg.setPosition(1175f, 241f);

		// imgBerserkSelectionBgPicked
		assert (null != getRegion(boardAtlas, "berserkactive"));
		Image imgBerserkSelectionBgPicked = new Image(getRegion(boardAtlas, "berserkactive"));
		imgBerserkSelectionBgPicked.setName("imgBerserkSelectionBgPicked");
		imgBerserkSelectionBgPicked.setPosition(1169f, 236f);

		// lblBerserkCost
		Label lblBerserkCost = new Label("COST: 9999", skin.get("styleboardlblMoonriseCost", LabelStyle.class));
		lblBerserkCost.setName("lblBerserkCost");
		lblBerserkCost.setAlignment(Align.center);
		lblBerserkCost.pack();
		lblBerserkCost.setPosition(1265f, 282f);

		// lblBerserkCounter
		Label lblBerserkCounter = new Label("x34", skin.get("styleboardlblBerserkCounter", LabelStyle.class));
		// This counter has its own berserk style. The celestial-axe counter also has its own, and
		// the other seven counters share the moonrise counter style.
		lblBerserkCounter.setName("lblBerserkCounter");
		lblBerserkCounter.setAlignment(Align.center);
		lblBerserkCounter.pack();
		lblBerserkCounter.setPosition(1653f, 313f);

		// btnBerserkPick
		assert (null != getRegion(common2Atlas, "berserkbuttonpickinactivecopy6"));
		assert (null != getRegion(common2Atlas, "berserkbuttonpickactivecopy6"));
		// Uses the same shared regions as the moonrise pick button, at (1608,242), one unit above
		// this row's background.
		TextureButton btnBerserkPick = new TextureButton("btnBerserkPick", "berserkbuttonpickinactivecopy6", "berserkbuttonpickactivecopy6", common2Atlas);
		btnBerserkPick.setName("btnBerserkPick");
		btnBerserkPick.setPosition(1608f, 242f);
		btnBerserkPick.pack();

		// imgBerserkPickDisabled
		assert (null != getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		// Sits on the berserk pick button's exact corner and follows it in the group, so it covers
		// that button while both are visible.
		Image imgBerserkPickDisabled = new Image(getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		imgBerserkPickDisabled.setName("imgBerserkPickDisabled");
		imgBerserkPickDisabled.setPosition(1608f, 242f);

		// lblBerserkInfo
		Label lblBerserkInfo = new Label("FULL BOARD MAYHEM.", skin.get("styleboardlblMoonriseInfo", LabelStyle.class));
		lblBerserkInfo.setName("lblBerserkInfo");
		lblBerserkInfo.setAlignment(Align.center);
		lblBerserkInfo.pack();
		lblBerserkInfo.setPosition(1262f, 250f);

		// imgGodsWrathSelectionBg
		assert (null != getRegion(boardAtlas, "godwrathinactive"));
		// Third row, at y 359; its picked background at (1169,354) keeps the 6-left, 5-down
		// offset.
		Image imgGodsWrathSelectionBg = new Image(getRegion(boardAtlas, "godwrathinactive"));
		imgGodsWrathSelectionBg.setName("imgGodsWrathSelectionBg");
		imgGodsWrathSelectionBg.setPosition(1175f, 359f);

		// imgGodsWrathSelectionBgPicked
		assert (null != getRegion(boardAtlas, "godwrathactive"));
		Image imgGodsWrathSelectionBgPicked = new Image(getRegion(boardAtlas, "godwrathactive"));
		imgGodsWrathSelectionBgPicked.setName("imgGodsWrathSelectionBgPicked");
		imgGodsWrathSelectionBgPicked.setPosition(1169f, 354f);

		// lblGodsWrathCost
		Label lblGodsWrathCost = new Label("COST: 9999", skin.get("styleboardlblMoonriseCost", LabelStyle.class));
		lblGodsWrathCost.setName("lblGodsWrathCost");
		lblGodsWrathCost.setAlignment(Align.center);
		lblGodsWrathCost.pack();
		lblGodsWrathCost.setPosition(1265f, 400f);

		// lblGodsWrathCounter
		Label lblGodsWrathCounter = new Label("x34", skin.get("styleboardlblMoonriseCounter", LabelStyle.class));
		// The gods-wrath counter uses the moonrise counter style, not a style of its own.
		lblGodsWrathCounter.setName("lblGodsWrathCounter");
		lblGodsWrathCounter.setAlignment(Align.center);
		lblGodsWrathCounter.pack();
		lblGodsWrathCounter.setPosition(1653f, 431f);

		// btnGodsWrathPick
		assert (null != getRegion(common2Atlas, "berserkbuttonpickinactivecopy6"));
		assert (null != getRegion(common2Atlas, "berserkbuttonpickactivecopy6"));
		TextureButton btnGodsWrathPick = new TextureButton("btnGodsWrathPick", "berserkbuttonpickinactivecopy6", "berserkbuttonpickactivecopy6", common2Atlas);
		btnGodsWrathPick.setName("btnGodsWrathPick");
		btnGodsWrathPick.setPosition(1608f, 360f);
		btnGodsWrathPick.pack();

		// imgGodsWrathPickDisabled
		assert (null != getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		Image imgGodsWrathPickDisabled = new Image(getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		imgGodsWrathPickDisabled.setName("imgGodsWrathPickDisabled");
		imgGodsWrathPickDisabled.setPosition(1608f, 360f);

		// lblGodsWrathInfo
		Label lblGodsWrathInfo = new Label("ATTACKS RANDOM AREAS.", skin.get("styleboardlblMoonriseInfo", LabelStyle.class));
		lblGodsWrathInfo.setName("lblGodsWrathInfo");
		lblGodsWrathInfo.setAlignment(Align.center);
		lblGodsWrathInfo.pack();
		lblGodsWrathInfo.setPosition(1263f, 368f);

		// imgDragonSlashSelectionBg
		assert (null != getRegion(boardAtlas, "dragonslash"));
		// Created fourth but sits sixth by height, at y 710, between the celestial-axe row at 593
		// and the sacred-hammer row at 826.
		Image imgDragonSlashSelectionBg = new Image(getRegion(boardAtlas, "dragonslash"));
		imgDragonSlashSelectionBg.setName("imgDragonSlashSelectionBg");
		imgDragonSlashSelectionBg.setPosition(1175f, 710f);

		// imgDragonSlashSelectionBgPicked
		assert (null != getRegion(boardAtlas, "dragonslashcopy"));
		Image imgDragonSlashSelectionBgPicked = new Image(getRegion(boardAtlas, "dragonslashcopy"));
		imgDragonSlashSelectionBgPicked.setName("imgDragonSlashSelectionBgPicked");
		imgDragonSlashSelectionBgPicked.setPosition(1169f, 705f);

		// lblDragonSlashCost
		Label lblDragonSlashCost = new Label("COST: 9999", skin.get("styleboardlblMoonriseCost", LabelStyle.class));
		lblDragonSlashCost.setName("lblDragonSlashCost");
		lblDragonSlashCost.setAlignment(Align.center);
		lblDragonSlashCost.pack();
		lblDragonSlashCost.setPosition(1265f, 752f);

		// lblDragonSlashCounter
		Label lblDragonSlashCounter = new Label("x34", skin.get("styleboardlblMoonriseCounter", LabelStyle.class));
		lblDragonSlashCounter.setName("lblDragonSlashCounter");
		lblDragonSlashCounter.setAlignment(Align.center);
		lblDragonSlashCounter.pack();
		lblDragonSlashCounter.setPosition(1653f, 782f);

		// btnDragonSlashPick
		assert (null != getRegion(common2Atlas, "berserkbuttonpickinactivecopy6"));
		assert (null != getRegion(common2Atlas, "berserkbuttonpickactivecopy6"));
		TextureButton btnDragonSlashPick = new TextureButton("btnDragonSlashPick", "berserkbuttonpickinactivecopy6", "berserkbuttonpickactivecopy6",
				common2Atlas);
		btnDragonSlashPick.setName("btnDragonSlashPick");
		btnDragonSlashPick.setPosition(1608f, 711f);
		btnDragonSlashPick.pack();

		// imgDragonSlashPickDisabled
		assert (null != getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		Image imgDragonSlashPickDisabled = new Image(getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		imgDragonSlashPickDisabled.setName("imgDragonSlashPickDisabled");
		imgDragonSlashPickDisabled.setPosition(1608f, 711f);

		// lblDragonSlashInfo
		Label lblDragonSlashInfo = new Label("ATTACKS A ROW OF THE BOARD.", skin.get("styleboardlblMoonriseInfo", LabelStyle.class));
		lblDragonSlashInfo.setName("lblDragonSlashInfo");
		lblDragonSlashInfo.setAlignment(Align.center);
		lblDragonSlashInfo.pack();
		lblDragonSlashInfo.setPosition(1263f, 719f);

		// imgDragonMeteorSelectionBg
		assert (null != getRegion(boardAtlas, "dragonmeterorinactive"));
		// The topmost row, at y 1058. Its two backgrounds sit one unit right of the other rows, at
		// 1176 and 1170, and still keep the 6-left, 5-down offset between them.
		Image imgDragonMeteorSelectionBg = new Image(getRegion(boardAtlas, "dragonmeterorinactive"));
		imgDragonMeteorSelectionBg.setName("imgDragonMeteorSelectionBg");
		imgDragonMeteorSelectionBg.setPosition(1176f, 1058f);

		// imgDragonMeteorSelectionBgPicked
		assert (null != getRegion(boardAtlas, "dragonmeteroractive"));
		Image imgDragonMeteorSelectionBgPicked = new Image(getRegion(boardAtlas, "dragonmeteroractive"));
		imgDragonMeteorSelectionBgPicked.setName("imgDragonMeteorSelectionBgPicked");
		imgDragonMeteorSelectionBgPicked.setPosition(1170f, 1053f);

		// lblDragonMeteorCost
		Label lblDragonMeteorCost = new Label("COST: 9999", skin.get("styleboardlblMoonriseCost", LabelStyle.class));
		lblDragonMeteorCost.setName("lblDragonMeteorCost");
		lblDragonMeteorCost.setAlignment(Align.center);
		lblDragonMeteorCost.pack();
		lblDragonMeteorCost.setPosition(1265f, 1102f);

		// lblDragonMeteorCounter
		Label lblDragonMeteorCounter = new Label("x34", skin.get("styleboardlblMoonriseCounter", LabelStyle.class));
		lblDragonMeteorCounter.setName("lblDragonMeteorCounter");
		lblDragonMeteorCounter.setAlignment(Align.center);
		lblDragonMeteorCounter.pack();
		// The counter at (1654,1131) is one unit right of the usual x 1653 and 73 above the
		// background instead of 72.
		lblDragonMeteorCounter.setPosition(1654f, 1131f);

		// btnDragonMeteorPick
		assert (null != getRegion(common2Atlas, "berserkbuttonpickinactivecopy6"));
		assert (null != getRegion(common2Atlas, "berserkbuttonpickactivecopy6"));
		TextureButton btnDragonMeteorPick = new TextureButton("btnDragonMeteorPick", "berserkbuttonpickinactivecopy6", "berserkbuttonpickactivecopy6",
				common2Atlas);
		btnDragonMeteorPick.setName("btnDragonMeteorPick");
		btnDragonMeteorPick.setPosition(1608f, 1059f);
		btnDragonMeteorPick.pack();

		// imgDragonMeteorPickDisabled
		assert (null != getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		Image imgDragonMeteorPickDisabled = new Image(getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		imgDragonMeteorPickDisabled.setName("imgDragonMeteorPickDisabled");
		imgDragonMeteorPickDisabled.setPosition(1608f, 1059f);

		// lblDragonMeteorInfo
		Label lblDragonMeteorInfo = new Label("ATTACKS AN AREA OF THE BOARD.", skin.get("styleboardlblMoonriseInfo", LabelStyle.class));
		lblDragonMeteorInfo.setName("lblDragonMeteorInfo");
		lblDragonMeteorInfo.setAlignment(Align.center);
		lblDragonMeteorInfo.pack();
		lblDragonMeteorInfo.setPosition(1261f, 1068f);

		// imgTheAvengerSelectionBg
		assert (null != getRegion(boardAtlas, "theavengerinactive"));
		// Sits at y 476, between the gods-wrath and celestial-axe rows, although it is created
		// after dragon meteor.
		Image imgTheAvengerSelectionBg = new Image(getRegion(boardAtlas, "theavengerinactive"));
		imgTheAvengerSelectionBg.setName("imgTheAvengerSelectionBg");
		imgTheAvengerSelectionBg.setPosition(1175f, 476f);

		// imgTheAvengerSelectionBgPicked
		assert (null != getRegion(boardAtlas, "theavengeractive"));
		Image imgTheAvengerSelectionBgPicked = new Image(getRegion(boardAtlas, "theavengeractive"));
		imgTheAvengerSelectionBgPicked.setName("imgTheAvengerSelectionBgPicked");
		imgTheAvengerSelectionBgPicked.setPosition(1169f, 471f);

		// lblTheAvengerCost
		Label lblTheAvengerCost = new Label("COST: 9999", skin.get("styleboardlblMoonriseCost", LabelStyle.class));
		lblTheAvengerCost.setName("lblTheAvengerCost");
		lblTheAvengerCost.setAlignment(Align.center);
		lblTheAvengerCost.pack();
		lblTheAvengerCost.setPosition(1265f, 517f);

		// lblTheAvengerCounter
		Label lblTheAvengerCounter = new Label("x34", skin.get("styleboardlblMoonriseCounter", LabelStyle.class));
		lblTheAvengerCounter.setName("lblTheAvengerCounter");
		lblTheAvengerCounter.setAlignment(Align.center);
		lblTheAvengerCounter.pack();
		lblTheAvengerCounter.setPosition(1653f, 548f);

		// btnTheAvengerPick
		assert (null != getRegion(common2Atlas, "berserkbuttonpickinactivecopy6"));
		assert (null != getRegion(common2Atlas, "berserkbuttonpickactivecopy6"));
		TextureButton btnTheAvengerPick = new TextureButton("btnTheAvengerPick", "berserkbuttonpickinactivecopy6", "berserkbuttonpickactivecopy6",
				common2Atlas);
		btnTheAvengerPick.setName("btnTheAvengerPick");
		// The pick button and disabled image both use x 1607 here, one unit left of most rows, and
		// still share one corner.
		btnTheAvengerPick.setPosition(1607f, 477f);
		btnTheAvengerPick.pack();

		// imgTheAvengerPickDisabled
		assert (null != getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		Image imgTheAvengerPickDisabled = new Image(getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		imgTheAvengerPickDisabled.setName("imgTheAvengerPickDisabled");
		imgTheAvengerPickDisabled.setPosition(1607f, 477f);

		// lblTheAvengerInfo
		Label lblTheAvengerInfo = new Label("ATTACKS A ROW AND A COLUMN.", skin.get("styleboardlblMoonriseInfo", LabelStyle.class));
		lblTheAvengerInfo.setName("lblTheAvengerInfo");
		lblTheAvengerInfo.setAlignment(Align.center);
		lblTheAvengerInfo.pack();
		lblTheAvengerInfo.setPosition(1260f, 485f);

		// imgCelestialAxeSelectionBg
		assert (null != getRegion(boardAtlas, "celestialaxe"));
		// Row at y 593; its picked background is at (1169,588).
		Image imgCelestialAxeSelectionBg = new Image(getRegion(boardAtlas, "celestialaxe"));
		imgCelestialAxeSelectionBg.setName("imgCelestialAxeSelectionBg");
		imgCelestialAxeSelectionBg.setPosition(1175f, 593f);

		// imgCelestialAxeSelectionBgPicked
		assert (null != getRegion(boardAtlas, "celestialaxecopy"));
		Image imgCelestialAxeSelectionBgPicked = new Image(getRegion(boardAtlas, "celestialaxecopy"));
		imgCelestialAxeSelectionBgPicked.setName("imgCelestialAxeSelectionBgPicked");
		imgCelestialAxeSelectionBgPicked.setPosition(1169f, 588f);

		// lblCelestialAxeCost
		Label lblCelestialAxeCost = new Label("COST: 9999", skin.get("styleboardlblMoonriseCost", LabelStyle.class));
		lblCelestialAxeCost.setName("lblCelestialAxeCost");
		lblCelestialAxeCost.setAlignment(Align.center);
		lblCelestialAxeCost.pack();
		lblCelestialAxeCost.setPosition(1265f, 635f);

		// lblCelestialAxeCounter
		Label lblCelestialAxeCounter = new Label("x34", skin.get("styleboardlblCelestialAxeCounter", LabelStyle.class));
		// This counter uses its own celestial-axe counter style rather than the moonrise one.
		lblCelestialAxeCounter.setName("lblCelestialAxeCounter");
		lblCelestialAxeCounter.setAlignment(Align.center);
		lblCelestialAxeCounter.pack();
		lblCelestialAxeCounter.setPosition(1653f, 665f);

		// btnCelestialAxePick
		assert (null != getRegion(common2Atlas, "berserkbuttonpickinactivecopy6"));
		assert (null != getRegion(common2Atlas, "berserkbuttonpickactivecopy6"));
		TextureButton btnCelestialAxePick = new TextureButton("btnCelestialAxePick", "berserkbuttonpickinactivecopy6", "berserkbuttonpickactivecopy6",
				common2Atlas);
		btnCelestialAxePick.setName("btnCelestialAxePick");
		btnCelestialAxePick.setPosition(1608f, 594f);
		btnCelestialAxePick.pack();

		// imgCelestialAxePickDisabled
		assert (null != getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		Image imgCelestialAxePickDisabled = new Image(getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		imgCelestialAxePickDisabled.setName("imgCelestialAxePickDisabled");
		imgCelestialAxePickDisabled.setPosition(1608f, 594f);

		// lblCelestialAxeInfo
		Label lblCelestialAxeInfo = new Label("ATTACKS A COLUMN OF THE BOARD.", skin.get("styleboardlblCelestialAxeInfo", LabelStyle.class));
		// The celestial-axe info style used here is shared with the power-blast info label.
		lblCelestialAxeInfo.setName("lblCelestialAxeInfo");
		lblCelestialAxeInfo.setAlignment(Align.center);
		lblCelestialAxeInfo.pack();
		lblCelestialAxeInfo.setPosition(1262f, 602f);

		// imgSacredHammerSelectionBg
		assert (null != getRegion(boardAtlas, "choosesacredhammer"));
		// Row at y 826, between dragon slash and power blast.
		Image imgSacredHammerSelectionBg = new Image(getRegion(boardAtlas, "choosesacredhammer"));
		imgSacredHammerSelectionBg.setName("imgSacredHammerSelectionBg");
		imgSacredHammerSelectionBg.setPosition(1175f, 826f);

		// imgSacredHammerSelectionBgPicked
		assert (null != getRegion(boardAtlas, "choosesacredhammeractive"));
		Image imgSacredHammerSelectionBgPicked = new Image(getRegion(boardAtlas, "choosesacredhammeractive"));
		imgSacredHammerSelectionBgPicked.setName("imgSacredHammerSelectionBgPicked");
		imgSacredHammerSelectionBgPicked.setPosition(1169f, 821f);

		// lblSacredHammerCost
		Label lblSacredHammerCost = new Label("COST: 9999", skin.get("styleboardlblMoonriseCost", LabelStyle.class));
		lblSacredHammerCost.setName("lblSacredHammerCost");
		lblSacredHammerCost.setAlignment(Align.center);
		lblSacredHammerCost.pack();
		lblSacredHammerCost.setPosition(1265f, 868f);

		// lblSacredHammerCounter
		Label lblSacredHammerCounter = new Label("x34", skin.get("styleboardlblMoonriseCounter", LabelStyle.class));
		lblSacredHammerCounter.setName("lblSacredHammerCounter");
		lblSacredHammerCounter.setAlignment(Align.center);
		lblSacredHammerCounter.pack();
		lblSacredHammerCounter.setPosition(1653f, 898f);

		// btnSacredHammerPick
		assert (null != getRegion(common2Atlas, "berserkbuttonpickinactivecopy6"));
		assert (null != getRegion(common2Atlas, "berserkbuttonpickactivecopy6"));
		TextureButton btnSacredHammerPick = new TextureButton("btnSacredHammerPick", "berserkbuttonpickinactivecopy6", "berserkbuttonpickactivecopy6",
				common2Atlas);
		btnSacredHammerPick.setName("btnSacredHammerPick");
		btnSacredHammerPick.setPosition(1608f, 827f);
		btnSacredHammerPick.pack();

		// imgSacredHammerPickDisabled
		assert (null != getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		Image imgSacredHammerPickDisabled = new Image(getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		imgSacredHammerPickDisabled.setName("imgSacredHammerPickDisabled");
		imgSacredHammerPickDisabled.setPosition(1608f, 827f);

		// lblSacredHammerInfo
		Label lblSacredHammerInfo = new Label("UNDO LAST PLAY.", skin.get("styleboardlblMoonriseInfo", LabelStyle.class));
		lblSacredHammerInfo.setName("lblSacredHammerInfo");
		lblSacredHammerInfo.setAlignment(Align.center);
		lblSacredHammerInfo.pack();
		lblSacredHammerInfo.setPosition(1262f, 835f);

		// imgPowerBlastSelectionBg
		assert (null != getRegion(boardAtlas, "powerblastinactive"));
		// Row at y 942. Like dragon meteor, its backgrounds sit one unit right, at 1176 and 1170.
		Image imgPowerBlastSelectionBg = new Image(getRegion(boardAtlas, "powerblastinactive"));
		imgPowerBlastSelectionBg.setName("imgPowerBlastSelectionBg");
		imgPowerBlastSelectionBg.setPosition(1176f, 942f);

		// imgPowerBlastSelectionBgPicked
		assert (null != getRegion(boardAtlas, "powerblastactive"));
		Image imgPowerBlastSelectionBgPicked = new Image(getRegion(boardAtlas, "powerblastactive"));
		imgPowerBlastSelectionBgPicked.setName("imgPowerBlastSelectionBgPicked");
		imgPowerBlastSelectionBgPicked.setPosition(1170f, 937f);

		// lblPowerBlastCost
		Label lblPowerBlastCost = new Label("COST: 9999", skin.get("styleboardlblMoonriseCost", LabelStyle.class));
		lblPowerBlastCost.setName("lblPowerBlastCost");
		lblPowerBlastCost.setAlignment(Align.center);
		lblPowerBlastCost.pack();
		lblPowerBlastCost.setPosition(1265f, 984f);

		// lblPowerBlastCounter
		Label lblPowerBlastCounter = new Label("x0", skin.get("styleboardlblMoonriseCounter", LabelStyle.class));
		// Starts as "x0" rather than "x34" and sits at x 1663, ten units right of the usual 1653;
		// pack sizes it to these two characters.
		lblPowerBlastCounter.setName("lblPowerBlastCounter");
		lblPowerBlastCounter.setAlignment(Align.center);
		lblPowerBlastCounter.pack();
		lblPowerBlastCounter.setPosition(1663f, 1014f);

		// btnPowerBlastPick
		assert (null != getRegion(common2Atlas, "berserkbuttonpickinactivecopy6"));
		assert (null != getRegion(common2Atlas, "berserkbuttonpickactivecopy6"));
		TextureButton btnPowerBlastPick = new TextureButton("btnPowerBlastPick", "berserkbuttonpickinactivecopy6", "berserkbuttonpickactivecopy6",
				common2Atlas);
		btnPowerBlastPick.setName("btnPowerBlastPick");
		// Uses the same x 1607 as the avenger row, shared with the disabled image below.
		btnPowerBlastPick.setPosition(1607f, 943f);
		btnPowerBlastPick.pack();

		// imgPowerBlastPickDisabled
		assert (null != getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		Image imgPowerBlastPickDisabled = new Image(getRegion(common2Atlas, "berserkbuttonpickdesactivecopy11"));
		imgPowerBlastPickDisabled.setName("imgPowerBlastPickDisabled");
		imgPowerBlastPickDisabled.setPosition(1607f, 943f);

		// lblPowerBlastInfo
		Label lblPowerBlastInfo = new Label("ATTACKS AN AREA OF THE BOARD.", skin.get("styleboardlblCelestialAxeInfo", LabelStyle.class));
		lblPowerBlastInfo.setName("lblPowerBlastInfo");
		lblPowerBlastInfo.setAlignment(Align.center);
		lblPowerBlastInfo.pack();
		lblPowerBlastInfo.setPosition(1261f, 951f);

		// groupSelectItem
		TouchCatchGroup groupSelectItem = new TouchCatchGroup();
		groupSelectItem.setName("groupSelectItem");
		groupSelectItem.addActor(imgStoreBg);
		groupSelectItem.addActor(imgStoreEmptySlot);
		groupSelectItem.addActor(btnStorePlay);
		groupSelectItem.addActor(imgMoonriseSelectionBg);
		groupSelectItem.addActor(imgMoonriseSelectionBgPicked);
		groupSelectItem.addActor(lblMoonriseCost);
		groupSelectItem.addActor(lblMoonriseCounter);
		groupSelectItem.addActor(btnMoonrisePick);
		groupSelectItem.addActor(imgMoonrisePickDisabled);
		groupSelectItem.addActor(lblMoonriseInfo);
		groupSelectItem.addActor(imgBerserkSelectionBg);
		groupSelectItem.addActor(imgBerserkSelectionBgPicked);
		groupSelectItem.addActor(lblBerserkCost);
		groupSelectItem.addActor(lblBerserkCounter);
		groupSelectItem.addActor(btnBerserkPick);
		groupSelectItem.addActor(imgBerserkPickDisabled);
		groupSelectItem.addActor(lblBerserkInfo);
		groupSelectItem.addActor(imgGodsWrathSelectionBg);
		groupSelectItem.addActor(imgGodsWrathSelectionBgPicked);
		groupSelectItem.addActor(lblGodsWrathCost);
		groupSelectItem.addActor(lblGodsWrathCounter);
		groupSelectItem.addActor(btnGodsWrathPick);
		groupSelectItem.addActor(imgGodsWrathPickDisabled);
		groupSelectItem.addActor(lblGodsWrathInfo);
		groupSelectItem.addActor(imgDragonSlashSelectionBg);
		groupSelectItem.addActor(imgDragonSlashSelectionBgPicked);
		groupSelectItem.addActor(lblDragonSlashCost);
		groupSelectItem.addActor(lblDragonSlashCounter);
		groupSelectItem.addActor(btnDragonSlashPick);
		groupSelectItem.addActor(imgDragonSlashPickDisabled);
		groupSelectItem.addActor(lblDragonSlashInfo);
		groupSelectItem.addActor(imgDragonMeteorSelectionBg);
		groupSelectItem.addActor(imgDragonMeteorSelectionBgPicked);
		groupSelectItem.addActor(lblDragonMeteorCost);
		groupSelectItem.addActor(lblDragonMeteorCounter);
		groupSelectItem.addActor(btnDragonMeteorPick);
		groupSelectItem.addActor(imgDragonMeteorPickDisabled);
		groupSelectItem.addActor(lblDragonMeteorInfo);
		groupSelectItem.addActor(imgTheAvengerSelectionBg);
		groupSelectItem.addActor(imgTheAvengerSelectionBgPicked);
		groupSelectItem.addActor(lblTheAvengerCost);
		groupSelectItem.addActor(lblTheAvengerCounter);
		groupSelectItem.addActor(btnTheAvengerPick);
		groupSelectItem.addActor(imgTheAvengerPickDisabled);
		groupSelectItem.addActor(lblTheAvengerInfo);
		groupSelectItem.addActor(imgCelestialAxeSelectionBg);
		groupSelectItem.addActor(imgCelestialAxeSelectionBgPicked);
		groupSelectItem.addActor(lblCelestialAxeCost);
		groupSelectItem.addActor(lblCelestialAxeCounter);
		groupSelectItem.addActor(btnCelestialAxePick);
		groupSelectItem.addActor(imgCelestialAxePickDisabled);
		groupSelectItem.addActor(lblCelestialAxeInfo);
		groupSelectItem.addActor(imgSacredHammerSelectionBg);
		groupSelectItem.addActor(imgSacredHammerSelectionBgPicked);
		groupSelectItem.addActor(lblSacredHammerCost);
		groupSelectItem.addActor(lblSacredHammerCounter);
		groupSelectItem.addActor(btnSacredHammerPick);
		groupSelectItem.addActor(imgSacredHammerPickDisabled);
		groupSelectItem.addActor(lblSacredHammerInfo);
		groupSelectItem.addActor(imgPowerBlastSelectionBg);
		groupSelectItem.addActor(imgPowerBlastSelectionBgPicked);
		groupSelectItem.addActor(lblPowerBlastCost);
		groupSelectItem.addActor(lblPowerBlastCounter);
		groupSelectItem.addActor(btnPowerBlastPick);
		groupSelectItem.addActor(imgPowerBlastPickDisabled);
		groupSelectItem.addActor(lblPowerBlastInfo);
		// Added after the earlier window groups, so the item-selection window covers the victory
		// and lose windows and the board images wherever it overlaps them.
		stage.addActor(groupSelectItem);

		// imgStoreSlotTrident
		assert (null != getRegion(boardAtlas, "storeslottrident150"));
		// Nine store-slot images are stacked at (529,111), the hammer one a unit higher at 112.
		// They go straight onto the stage after the selection window, so they draw over it, and
		// the last one added, the axe slot, is on top of the stack.
		Image imgStoreSlotTrident = new Image(getRegion(boardAtlas, "storeslottrident150"));
		imgStoreSlotTrident.setName("imgStoreSlotTrident");
		imgStoreSlotTrident.setPosition(529f, 111f);
		stage.addActor(imgStoreSlotTrident);

		// imgStoreSlotRay
		assert (null != getRegion(boardAtlas, "storeslotray150"));
		Image imgStoreSlotRay = new Image(getRegion(boardAtlas, "storeslotray150"));
		imgStoreSlotRay.setName("imgStoreSlotRay");
		imgStoreSlotRay.setPosition(529f, 111f);
		stage.addActor(imgStoreSlotRay);

		// imgStoreSlotMoonrise
		assert (null != getRegion(boardAtlas, "storeslotmoonrise150"));
		Image imgStoreSlotMoonrise = new Image(getRegion(boardAtlas, "storeslotmoonrise150"));
		imgStoreSlotMoonrise.setName("imgStoreSlotMoonrise");
		imgStoreSlotMoonrise.setPosition(529f, 111f);
		stage.addActor(imgStoreSlotMoonrise);

		// imgStoreSlotDragonMeteor
		assert (null != getRegion(boardAtlas, "storeslotmeteor150"));
		Image imgStoreSlotDragonMeteor = new Image(getRegion(boardAtlas, "storeslotmeteor150"));
		imgStoreSlotDragonMeteor.setName("imgStoreSlotDragonMeteor");
		imgStoreSlotDragonMeteor.setPosition(529f, 111f);
		stage.addActor(imgStoreSlotDragonMeteor);

		// imgStoreSlotPowerBlast
		assert (null != getRegion(boardAtlas, "storeslotmagicstaff150"));
		Image imgStoreSlotPowerBlast = new Image(getRegion(boardAtlas, "storeslotmagicstaff150"));
		imgStoreSlotPowerBlast.setName("imgStoreSlotPowerBlast");
		imgStoreSlotPowerBlast.setPosition(529f, 111f);
		stage.addActor(imgStoreSlotPowerBlast);

		// imgStoreSlotHammer
		assert (null != getRegion(boardAtlas, "storeslothammer150"));
		Image imgStoreSlotHammer = new Image(getRegion(boardAtlas, "storeslothammer150"));
		imgStoreSlotHammer.setName("imgStoreSlotHammer");
		imgStoreSlotHammer.setPosition(529f, 112f);
		stage.addActor(imgStoreSlotHammer);

		// imgStoreSlotDragonSlash
		assert (null != getRegion(boardAtlas, "storeslotclaw150"));
		Image imgStoreSlotDragonSlash = new Image(getRegion(boardAtlas, "storeslotclaw150"));
		imgStoreSlotDragonSlash.setName("imgStoreSlotDragonSlash");
		imgStoreSlotDragonSlash.setPosition(529f, 111f);
		stage.addActor(imgStoreSlotDragonSlash);

		// imgStoreSlotBerserk
		assert (null != getRegion(boardAtlas, "storeslotberserk150"));
		Image imgStoreSlotBerserk = new Image(getRegion(boardAtlas, "storeslotberserk150"));
		imgStoreSlotBerserk.setName("imgStoreSlotBerserk");
		imgStoreSlotBerserk.setPosition(529f, 111f);
		stage.addActor(imgStoreSlotBerserk);

		// imgStoreSlotAxe
		assert (null != getRegion(boardAtlas, "storeslotaxe150"));
		Image imgStoreSlotAxe = new Image(getRegion(boardAtlas, "storeslotaxe150"));
		imgStoreSlotAxe.setName("imgStoreSlotAxe");
		imgStoreSlotAxe.setPosition(529f, 111f);
		stage.addActor(imgStoreSlotAxe);

		// imgConfirmBuyBg
		assert (null != getRegion(boardAtlas, "confirmbuybg"));
		// Starts the confirm-buy window. This background and the 28 actors after it go into
		// groupConfirmWindow rather than onto the stage.
		Image imgConfirmBuyBg = new Image(getRegion(boardAtlas, "confirmbuybg"));
		imgConfirmBuyBg.setName("imgConfirmBuyBg");
		imgConfirmBuyBg.setPosition(431f, 499f);

		// btnConfirmBuyYes
		assert (null != getRegion(boardAtlas, "confirmationbuttonyesinactive"));
		assert (null != getRegion(boardAtlas, "confirmationbuttonyesactive"));
		// Yes, at (942,548), shares a row with the next three buttons.
		TextureButton btnConfirmBuyYes = new TextureButton("btnConfirmBuyYes", "confirmationbuttonyesinactive", "confirmationbuttonyesactive",
				boardAtlas);
		btnConfirmBuyYes.setName("btnConfirmBuyYes");
		btnConfirmBuyYes.setPosition(942f, 548f);
		btnConfirmBuyYes.pack();

		// btnConfirmBuyNo
		assert (null != getRegion(boardAtlas, "confirmationbuttonnoinactive"));
		assert (null != getRegion(boardAtlas, "confirmationbuttonnoactive"));
		// No, Close and Buy-Gold all sit at (1197,548). Buy-Gold is added to the group last of the
		// three, so while more than one is visible it draws on top and takes touches first.
		TextureButton btnConfirmBuyNo = new TextureButton("btnConfirmBuyNo", "confirmationbuttonnoinactive", "confirmationbuttonnoactive", boardAtlas);
		btnConfirmBuyNo.setName("btnConfirmBuyNo");
		btnConfirmBuyNo.setPosition(1197f, 548f);
		btnConfirmBuyNo.pack();

		// btnConfirmBuyClose
		assert (null != getRegion(boardAtlas, "confirmationbuttoncloseinactive"));
		assert (null != getRegion(boardAtlas, "confirmationbuttoncloseactive"));
		TextureButton btnConfirmBuyClose = new TextureButton("btnConfirmBuyClose", "confirmationbuttoncloseinactive", "confirmationbuttoncloseactive",
				boardAtlas);
		btnConfirmBuyClose.setName("btnConfirmBuyClose");
		btnConfirmBuyClose.setPosition(1197f, 548f);
		btnConfirmBuyClose.pack();

		// btnConfirmBuyBuyGold
		assert (null != getRegion(boardAtlas, "confirmationbuttonbuygoldinactive"));
		assert (null != getRegion(boardAtlas, "confirmationbuttonbuygoldactive"));
		TextureButton btnConfirmBuyBuyGold = new TextureButton("btnConfirmBuyBuyGold", "confirmationbuttonbuygoldinactive",
				"confirmationbuttonbuygoldactive", boardAtlas);
		btnConfirmBuyBuyGold.setName("btnConfirmBuyBuyGold");
		btnConfirmBuyBuyGold.setPosition(1197f, 548f);
		btnConfirmBuyBuyGold.pack();

		// btnConfirmExit
		assert (null != getRegion(common2Atlas, "bconfirmuttonexitinactivecopy"));
		assert (null != getRegion(common2Atlas, "buymoregoldexitactive"));
		// Uses the same two common2Atlas regions as the buy-more-gold exit button and sits at
		// (1424,942), near the window's upper right.
		TextureButton btnConfirmExit = new TextureButton("btnConfirmExit", "bconfirmuttonexitinactivecopy", "buymoregoldexitactive", common2Atlas);
		btnConfirmExit.setName("btnConfirmExit");
		btnConfirmExit.setPosition(1424f, 942f);
		btnConfirmExit.pack();

		// lblConfirmBuyItemCost
		Label lblConfirmBuyItemCost = new Label("100", skin.get("styleboardlblConfirmBuyItemCost", LabelStyle.class));
		// The cost label is packed around "100" and pinned at (1218,733).
		lblConfirmBuyItemCost.setName("lblConfirmBuyItemCost");
		lblConfirmBuyItemCost.setAlignment(Align.center);
		lblConfirmBuyItemCost.pack();
		lblConfirmBuyItemCost.setPosition(1218f, 733f);

		// lblConfirmBuyItemInfo
		Label lblConfirmBuyItemInfo = new Label("USE THIS ITEM TO DESTROY", skin.get("styleboardlblConfirmBuyItemInfo", LabelStyle.class));
		// The info and question labels share one style; the question sits 200 units lower, at y
		// 655, and further right, at x 1081.
		lblConfirmBuyItemInfo.setName("lblConfirmBuyItemInfo");
		lblConfirmBuyItemInfo.setAlignment(Align.center);
		lblConfirmBuyItemInfo.pack();
		lblConfirmBuyItemInfo.setPosition(1005f, 855f);

		// lblConfirmBuyItemQuestion
		Label lblConfirmBuyItemQuestion = new Label("ARE YOU SURE?", skin.get("styleboardlblConfirmBuyItemInfo", LabelStyle.class));
		lblConfirmBuyItemQuestion.setName("lblConfirmBuyItemQuestion");
		lblConfirmBuyItemQuestion.setAlignment(Align.center);
		lblConfirmBuyItemQuestion.pack();
		lblConfirmBuyItemQuestion.setPosition(1081f, 655f);

		// imgConfirmBuyTitleDragonMeteor
		assert (null != getRegion(boardAtlas, "confirmbuytitledragonmeteor"));
		Image imgConfirmBuyTitleDragonMeteor = new Image(getRegion(boardAtlas, "confirmbuytitledragonmeteor"));
		// Ten title images sit in one band at y 892 or 893, each with its own x between 939 and
		// 1112. Where they overlap, the sacred-hammer title, added to the group last of them,
		// draws on top.
		imgConfirmBuyTitleDragonMeteor.setName("imgConfirmBuyTitleDragonMeteor");
		imgConfirmBuyTitleDragonMeteor.setPosition(956f, 892f);

		// imgConfirmBuyTitleDragonSlash
		assert (null != getRegion(boardAtlas, "confirmbuytitledragonslash"));
		Image imgConfirmBuyTitleDragonSlash = new Image(getRegion(boardAtlas, "confirmbuytitledragonslash"));
		imgConfirmBuyTitleDragonSlash.setName("imgConfirmBuyTitleDragonSlash");
		imgConfirmBuyTitleDragonSlash.setPosition(971f, 892f);

		// imgConfirmBuyTitleSlot
		assert (null != getRegion(boardAtlas, "confirmbuytitleslot"));
		Image imgConfirmBuyTitleSlot = new Image(getRegion(boardAtlas, "confirmbuytitleslot"));
		imgConfirmBuyTitleSlot.setName("imgConfirmBuyTitleSlot");
		imgConfirmBuyTitleSlot.setPosition(1112f, 893f);

		// imgConfirmBuyTitleMoonrise
		assert (null != getRegion(boardAtlas, "confirmbuytitlemoonrise"));
		Image imgConfirmBuyTitleMoonrise = new Image(getRegion(boardAtlas, "confirmbuytitlemoonrise"));
		imgConfirmBuyTitleMoonrise.setName("imgConfirmBuyTitleMoonrise");
		imgConfirmBuyTitleMoonrise.setPosition(1040f, 893f);

		// imgConfirmBuyTitleGodsWrath
		assert (null != getRegion(boardAtlas, "confirmbuytitlegodswrath"));
		Image imgConfirmBuyTitleGodsWrath = new Image(getRegion(boardAtlas, "confirmbuytitlegodswrath"));
		imgConfirmBuyTitleGodsWrath.setName("imgConfirmBuyTitleGodsWrath");
		imgConfirmBuyTitleGodsWrath.setPosition(988f, 893f);

		// imgConfirmBuyTitleBerserk
		assert (null != getRegion(boardAtlas, "confirmbuytitleberserk"));
		Image imgConfirmBuyTitleBerserk = new Image(getRegion(boardAtlas, "confirmbuytitleberserk"));
		imgConfirmBuyTitleBerserk.setName("imgConfirmBuyTitleBerserk");
		imgConfirmBuyTitleBerserk.setPosition(1054f, 893f);

		// imgConfirmBuyTitlePowerBlast
		assert (null != getRegion(boardAtlas, "confirmbuytitlepowerblast"));
		Image imgConfirmBuyTitlePowerBlast = new Image(getRegion(boardAtlas, "confirmbuytitlepowerblast"));
		imgConfirmBuyTitlePowerBlast.setName("imgConfirmBuyTitlePowerBlast");
		imgConfirmBuyTitlePowerBlast.setPosition(996f, 892f);

		// imgConfirmBuyTitleTheAvenger
		assert (null != getRegion(boardAtlas, "confirmbuytitletheavenger"));
		Image imgConfirmBuyTitleTheAvenger = new Image(getRegion(boardAtlas, "confirmbuytitletheavenger"));
		imgConfirmBuyTitleTheAvenger.setName("imgConfirmBuyTitleTheAvenger");
		imgConfirmBuyTitleTheAvenger.setPosition(990f, 893f);

		// imgConfirmBuyTitleCelestialAxe
		assert (null != getRegion(boardAtlas, "confirmbuytitlecelestialaxe"));
		Image imgConfirmBuyTitleCelestialAxe = new Image(getRegion(boardAtlas, "confirmbuytitlecelestialaxe"));
		imgConfirmBuyTitleCelestialAxe.setName("imgConfirmBuyTitleCelestialAxe");
		imgConfirmBuyTitleCelestialAxe.setPosition(1021f, 892f);

		// imgConfirmBuyTitleSacredHammer
		assert (null != getRegion(boardAtlas, "confirmbuytitlesacredhammer"));
		Image imgConfirmBuyTitleSacredHammer = new Image(getRegion(boardAtlas, "confirmbuytitlesacredhammer"));
		imgConfirmBuyTitleSacredHammer.setName("imgConfirmBuyTitleSacredHammer");
		imgConfirmBuyTitleSacredHammer.setPosition(939f, 892f);

		// imgConfirmBuyImageRay
		assert (null != getRegion(boardAtlas, "confirmbuyimageraybig"));
		Image imgConfirmBuyImageRay = new Image(getRegion(boardAtlas, "confirmbuyimageraybig"));
		// Ten item images share the corner (513,579); the celestial-axe image, added last, tops
		// the stack while several are visible.
		imgConfirmBuyImageRay.setName("imgConfirmBuyImageRay");
		imgConfirmBuyImageRay.setPosition(513f, 579f);

		// imgConfirmBuyImageTheAvenger
		assert (null != getRegion(boardAtlas, "confirmbuyimagetridentbig"));
		Image imgConfirmBuyImageTheAvenger = new Image(getRegion(boardAtlas, "confirmbuyimagetridentbig"));
		imgConfirmBuyImageTheAvenger.setName("imgConfirmBuyImageTheAvenger");
		imgConfirmBuyImageTheAvenger.setPosition(513f, 579f);

		// imgConfirmBuyImageMoonrise
		assert (null != getRegion(boardAtlas, "confirmbuyimagemoonrisebig"));
		Image imgConfirmBuyImageMoonrise = new Image(getRegion(boardAtlas, "confirmbuyimagemoonrisebig"));
		imgConfirmBuyImageMoonrise.setName("imgConfirmBuyImageMoonrise");
		imgConfirmBuyImageMoonrise.setPosition(513f, 579f);

		// imgConfirmBuyImageDragnMeteor
		assert (null != getRegion(boardAtlas, "confirmbuyimagemeteorbig"));
		Image imgConfirmBuyImageDragnMeteor = new Image(getRegion(boardAtlas, "confirmbuyimagemeteorbig"));
		imgConfirmBuyImageDragnMeteor.setName("imgConfirmBuyImageDragnMeteor");
		imgConfirmBuyImageDragnMeteor.setPosition(513f, 579f);

		// imgConfirmBuyImagePowerBlast
		assert (null != getRegion(boardAtlas, "confirmbuyimagemagicalstaffbig"));
		Image imgConfirmBuyImagePowerBlast = new Image(getRegion(boardAtlas, "confirmbuyimagemagicalstaffbig"));
		imgConfirmBuyImagePowerBlast.setName("imgConfirmBuyImagePowerBlast");
		imgConfirmBuyImagePowerBlast.setPosition(513f, 579f);

		// imgConfirmBuyImageDragonSlash
		assert (null != getRegion(boardAtlas, "confirmbuyimagedragonclawbig"));
		Image imgConfirmBuyImageDragonSlash = new Image(getRegion(boardAtlas, "confirmbuyimagedragonclawbig"));
		imgConfirmBuyImageDragonSlash.setName("imgConfirmBuyImageDragonSlash");
		imgConfirmBuyImageDragonSlash.setPosition(513f, 579f);

		// imgConfirmBuyImageHammer
		assert (null != getRegion(boardAtlas, "confirmbuyimagehammerbig"));
		Image imgConfirmBuyImageHammer = new Image(getRegion(boardAtlas, "confirmbuyimagehammerbig"));
		imgConfirmBuyImageHammer.setName("imgConfirmBuyImageHammer");
		imgConfirmBuyImageHammer.setPosition(513f, 579f);

		// imgConfirmBuyImageSlot
		assert (null != getRegion(boardAtlas, "confirmbuyimageslotbig"));
		Image imgConfirmBuyImageSlot = new Image(getRegion(boardAtlas, "confirmbuyimageslotbig"));
		imgConfirmBuyImageSlot.setName("imgConfirmBuyImageSlot");
		imgConfirmBuyImageSlot.setPosition(513f, 579f);

		// imgConfirmBuyImageBerserk
		assert (null != getRegion(boardAtlas, "confirmbuyimagebersekbig"));
		Image imgConfirmBuyImageBerserk = new Image(getRegion(boardAtlas, "confirmbuyimagebersekbig"));
		imgConfirmBuyImageBerserk.setName("imgConfirmBuyImageBerserk");
		imgConfirmBuyImageBerserk.setPosition(513f, 579f);

		// imgConfirmBuyImageCelestialAxe
		assert (null != getRegion(boardAtlas, "confirmbuyimageaxebig"));
		Image imgConfirmBuyImageCelestialAxe = new Image(getRegion(boardAtlas, "confirmbuyimageaxebig"));
		imgConfirmBuyImageCelestialAxe.setName("imgConfirmBuyImageCelestialAxe");
		imgConfirmBuyImageCelestialAxe.setPosition(513f, 579f);

		// groupConfirmWindow
		TouchCatchGroup groupConfirmWindow = new TouchCatchGroup();
		// 29 children: the background, five buttons, three labels, ten titles and ten images, in
		// that order. Every button and label therefore lies under the titles and images wherever
		// they overlap.
		groupConfirmWindow.setName("groupConfirmWindow");
		groupConfirmWindow.addActor(imgConfirmBuyBg);
		groupConfirmWindow.addActor(btnConfirmBuyYes);
		groupConfirmWindow.addActor(btnConfirmBuyNo);
		groupConfirmWindow.addActor(btnConfirmBuyClose);
		groupConfirmWindow.addActor(btnConfirmBuyBuyGold);
		groupConfirmWindow.addActor(btnConfirmExit);
		groupConfirmWindow.addActor(lblConfirmBuyItemCost);
		groupConfirmWindow.addActor(lblConfirmBuyItemInfo);
		groupConfirmWindow.addActor(lblConfirmBuyItemQuestion);
		groupConfirmWindow.addActor(imgConfirmBuyTitleDragonMeteor);
		groupConfirmWindow.addActor(imgConfirmBuyTitleDragonSlash);
		groupConfirmWindow.addActor(imgConfirmBuyTitleSlot);
		groupConfirmWindow.addActor(imgConfirmBuyTitleMoonrise);
		groupConfirmWindow.addActor(imgConfirmBuyTitleGodsWrath);
		groupConfirmWindow.addActor(imgConfirmBuyTitleBerserk);
		groupConfirmWindow.addActor(imgConfirmBuyTitlePowerBlast);
		groupConfirmWindow.addActor(imgConfirmBuyTitleTheAvenger);
		groupConfirmWindow.addActor(imgConfirmBuyTitleCelestialAxe);
		groupConfirmWindow.addActor(imgConfirmBuyTitleSacredHammer);
		groupConfirmWindow.addActor(imgConfirmBuyImageRay);
		groupConfirmWindow.addActor(imgConfirmBuyImageTheAvenger);
		groupConfirmWindow.addActor(imgConfirmBuyImageMoonrise);
		groupConfirmWindow.addActor(imgConfirmBuyImageDragnMeteor);
		groupConfirmWindow.addActor(imgConfirmBuyImagePowerBlast);
		groupConfirmWindow.addActor(imgConfirmBuyImageDragonSlash);
		groupConfirmWindow.addActor(imgConfirmBuyImageHammer);
		groupConfirmWindow.addActor(imgConfirmBuyImageSlot);
		groupConfirmWindow.addActor(imgConfirmBuyImageBerserk);
		groupConfirmWindow.addActor(imgConfirmBuyImageCelestialAxe);
		// Added after the store-slot images, so this window covers them where they overlap.
		stage.addActor(groupConfirmWindow);

		// imgInboardStoreBg
		assert (null != getRegion(boardAtlas, "group3copy4"));
		// Starts the in-board store window. Its 19 actors go into groupInboardStoreGroup,
		// background first.
		Image imgInboardStoreBg = new Image(getRegion(boardAtlas, "group3copy4"));
		imgInboardStoreBg.setName("imgInboardStoreBg");
		imgInboardStoreBg.setPosition(130f, 181f);

		// btnInboardStoreClose
		assert (null != getRegion(boardAtlas, "inboardstorecloseinactive"));
		assert (null != getRegion(boardAtlas, "inboardstorecloseactive"));
		// Close, at (635,354), shares a row with the next button at (964,354).
		TextureButton btnInboardStoreClose = new TextureButton("btnInboardStoreClose", "inboardstorecloseinactive", "inboardstorecloseactive", boardAtlas);
		btnInboardStoreClose.setName("btnInboardStoreClose");
		btnInboardStoreClose.setPosition(635f, 354f);
		btnInboardStoreClose.pack();

		// btnInboardStoreClosecopy
		assert (null != getRegion(boardAtlas, "bmbuttonbuygoldinactive"));
		assert (null != getRegion(boardAtlas, "bmbuttonbuygoldactive"));
		// Built from the bm buy-gold regions, under an actor name that reads as a close-button
		// copy; name lookups must use that name exactly as written.
		TextureButton btnInboardStoreClosecopy = new TextureButton("btnInboardStoreClosecopy", "bmbuttonbuygoldinactive", "bmbuttonbuygoldactive",
				boardAtlas);
		btnInboardStoreClosecopy.setName("btnInboardStoreClosecopy");
		btnInboardStoreClosecopy.setPosition(964f, 354f);
		btnInboardStoreClosecopy.pack();

		// btnInboardStoreExit
		assert (null != getRegion(boardAtlas, "inboardstoreexitinactivecopy2"));
		assert (null != getRegion(boardAtlas, "inboardstoreexitactivecopy2"));
		TextureButton btnInboardStoreExit = new TextureButton("btnInboardStoreExit", "inboardstoreexitinactivecopy2", "inboardstoreexitactivecopy2",
				boardAtlas);
		btnInboardStoreExit.setName("btnInboardStoreExit");
		// Exit, at (1675,951), is the window's top-right control, far from the other three
		// buttons.
		btnInboardStoreExit.setPosition(1675f, 951f);
		btnInboardStoreExit.pack();

		// btnInboardStoreBuy
		assert (null != getRegion(boardAtlas, "inboardstorebuyinactive"));
		assert (null != getRegion(boardAtlas, "inboardstorebuyactive"));
		TextureButton btnInboardStoreBuy = new TextureButton("btnInboardStoreBuy", "inboardstorebuyinactive", "inboardstorebuyactive", boardAtlas);
		btnInboardStoreBuy.setName("btnInboardStoreBuy");
		btnInboardStoreBuy.setPosition(1438f, 445f);
		btnInboardStoreBuy.pack();

		// imgInboardStoreFrame
		assert (null != getRegion(boardAtlas, "inboardstoreitemframe"));
		Image imgInboardStoreFrame = new Image(getRegion(boardAtlas, "inboardstoreitemframe"));
		imgInboardStoreFrame.setName("imgInboardStoreFrame");
		// The item frame at (265,625) is added before the nine titles, so each title, drawn at x
		// 301 to 353 and y 705 to 707, lies over it.
		imgInboardStoreFrame.setPosition(265f, 625f);

		// imgInboardStoreTitleMoonrise
		assert (null != getRegion(boardAtlas, "inboardstoretitlemoonrise"));
		Image imgInboardStoreTitleMoonrise = new Image(getRegion(boardAtlas, "inboardstoretitlemoonrise"));
		imgInboardStoreTitleMoonrise.setName("imgInboardStoreTitleMoonrise");
		// Nine titles share one band, at y 705 to 707 and x 301 to 353. They are added in the
		// order moonrise, berserk, the avenger, gods wrath, dragon slash, dragon meteor, celestial
		// axe, sacred hammer, power blast, so the last is on top where they overlap.
		imgInboardStoreTitleMoonrise.setPosition(344f, 706f);

		// imgInboardStoreTitleBerserk
		assert (null != getRegion(boardAtlas, "inboardstoretitleberserk"));
		Image imgInboardStoreTitleBerserk = new Image(getRegion(boardAtlas, "inboardstoretitleberserk"));
		imgInboardStoreTitleBerserk.setName("imgInboardStoreTitleBerserk");
		imgInboardStoreTitleBerserk.setPosition(353f, 705f);

		// imgInboardStoreTitleTheAvenger
		assert (null != getRegion(boardAtlas, "inboardstoretitletheavenger"));
		Image imgInboardStoreTitleTheAvenger = new Image(getRegion(boardAtlas, "inboardstoretitletheavenger"));
		imgInboardStoreTitleTheAvenger.setName("imgInboardStoreTitleTheAvenger");
		imgInboardStoreTitleTheAvenger.setPosition(323f, 705f);

		// imgInboardStoreTitleGodsWrath
		assert (null != getRegion(boardAtlas, "inboardstoretitlegodswrath"));
		Image imgInboardStoreTitleGodsWrath = new Image(getRegion(boardAtlas, "inboardstoretitlegodswrath"));
		imgInboardStoreTitleGodsWrath.setName("imgInboardStoreTitleGodsWrath");
		imgInboardStoreTitleGodsWrath.setPosition(317f, 706f);

		// imgInboardStoreTitleDragonSlash
		assert (null != getRegion(boardAtlas, "inboardstoretitledragonslash"));
		Image imgInboardStoreTitleDragonSlash = new Image(getRegion(boardAtlas, "inboardstoretitledragonslash"));
		imgInboardStoreTitleDragonSlash.setName("imgInboardStoreTitleDragonSlash");
		imgInboardStoreTitleDragonSlash.setPosition(332f, 705f);

		// imgInboardStoreTitleDragonMeteor
		assert (null != getRegion(boardAtlas, "inboardstoretitledragonmeteor"));
		Image imgInboardStoreTitleDragonMeteor = new Image(getRegion(boardAtlas, "inboardstoretitledragonmeteor"));
		imgInboardStoreTitleDragonMeteor.setName("imgInboardStoreTitleDragonMeteor");
		imgInboardStoreTitleDragonMeteor.setPosition(315f, 705f);

		// imgInboardStoreTitleCelestialAxe
		assert (null != getRegion(boardAtlas, "inboardstoretitlecelestialaxe"));
		Image imgInboardStoreTitleCelestialAxe = new Image(getRegion(boardAtlas, "inboardstoretitlecelestialaxe"));
		imgInboardStoreTitleCelestialAxe.setName("imgInboardStoreTitleCelestialAxe");
		imgInboardStoreTitleCelestialAxe.setPosition(322f, 706f);

		// imgInboardStoreTitleSacredHammer
		assert (null != getRegion(boardAtlas, "inboardstoretitlesacredhammer"));
		Image imgInboardStoreTitleSacredHammer = new Image(getRegion(boardAtlas, "inboardstoretitlesacredhammer"));
		imgInboardStoreTitleSacredHammer.setName("imgInboardStoreTitleSacredHammer");
		imgInboardStoreTitleSacredHammer.setPosition(301f, 706f);

		// imgInboardStoreTitlePowerBlast
		assert (null != getRegion(boardAtlas, "inboardstoretitlepowerblast"));
		Image imgInboardStoreTitlePowerBlast = new Image(getRegion(boardAtlas, "inboardstoretitlepowerblast"));
		imgInboardStoreTitlePowerBlast.setName("imgInboardStoreTitlePowerBlast");
		imgInboardStoreTitlePowerBlast.setPosition(322f, 707f);

		// lblInboardStoreItemCost
		Label lblInboardStoreItemCost = new Label("100", skin.get("styleboardlblInboardStoreItemCost", LabelStyle.class));
		lblInboardStoreItemCost.setName("lblInboardStoreItemCost");
		lblInboardStoreItemCost.setAlignment(Align.center);
		lblInboardStoreItemCost.pack();
		// At (390,656), inside the item frame whose corner is at (265,625), and added after it, so
		// it draws over the frame.
		lblInboardStoreItemCost.setPosition(390f, 656f);

		// lblInboardStoreItemCounter
		Label lblInboardStoreItemCounter = new Label("333", skin.get("styleboardlblInboardStoreItemCounter", LabelStyle.class));
		lblInboardStoreItemCounter.setName("lblInboardStoreItemCounter");
		lblInboardStoreItemCounter.setAlignment(Align.center);
		lblInboardStoreItemCounter.pack();
		// The counter is packed around "333" and placed at (464,920), above the frame.
		lblInboardStoreItemCounter.setPosition(464f, 920f);

		// imgInboardStoreGoldCounterBg
		assert (null != getRegion(boardAtlas, "inboardstoregoldcounterbg"));
		Image imgInboardStoreGoldCounterBg = new Image(getRegion(boardAtlas, "inboardstoregoldcounterbg"));
		imgInboardStoreGoldCounterBg.setName("imgInboardStoreGoldCounterBg");
		// The gold-counter background is added before its label, so the label at (1523,896) draws
		// over it, 146 right and 25 up from the background's corner at (1377,871).
		imgInboardStoreGoldCounterBg.setPosition(1377f, 871f);

		// lblInboardStoreGoldCounter
		Label lblInboardStoreGoldCounter = new Label("39670", skin.get("styleboardlblInboardStoreGoldCounter", LabelStyle.class));
		lblInboardStoreGoldCounter.setName("lblInboardStoreGoldCounter");
		lblInboardStoreGoldCounter.setAlignment(Align.center);
		lblInboardStoreGoldCounter.pack();
		lblInboardStoreGoldCounter.setPosition(1523f, 896f);

		// groupInboardStoreGroup
		TouchCatchGroup groupInboardStoreGroup = new TouchCatchGroup();
		// 19 children: the background, four buttons, the frame, nine titles, two labels, the gold
		// background and the gold label.
		groupInboardStoreGroup.setName("groupInboardStoreGroup");
		groupInboardStoreGroup.addActor(imgInboardStoreBg);
		groupInboardStoreGroup.addActor(btnInboardStoreClose);
		groupInboardStoreGroup.addActor(btnInboardStoreClosecopy);
		groupInboardStoreGroup.addActor(btnInboardStoreExit);
		groupInboardStoreGroup.addActor(btnInboardStoreBuy);
		groupInboardStoreGroup.addActor(imgInboardStoreFrame);
		groupInboardStoreGroup.addActor(imgInboardStoreTitleMoonrise);
		groupInboardStoreGroup.addActor(imgInboardStoreTitleBerserk);
		groupInboardStoreGroup.addActor(imgInboardStoreTitleTheAvenger);
		groupInboardStoreGroup.addActor(imgInboardStoreTitleGodsWrath);
		groupInboardStoreGroup.addActor(imgInboardStoreTitleDragonSlash);
		groupInboardStoreGroup.addActor(imgInboardStoreTitleDragonMeteor);
		groupInboardStoreGroup.addActor(imgInboardStoreTitleCelestialAxe);
		groupInboardStoreGroup.addActor(imgInboardStoreTitleSacredHammer);
		groupInboardStoreGroup.addActor(imgInboardStoreTitlePowerBlast);
		groupInboardStoreGroup.addActor(lblInboardStoreItemCost);
		groupInboardStoreGroup.addActor(lblInboardStoreItemCounter);
		groupInboardStoreGroup.addActor(imgInboardStoreGoldCounterBg);
		groupInboardStoreGroup.addActor(lblInboardStoreGoldCounter);
		// Added after the confirm-buy window, so the in-board store covers it where both are
		// visible.
		stage.addActor(groupInboardStoreGroup);

		// imgBuyMoreGoldBg
		assert (null != getRegion(boardAtlas, "buymoregoldbg"));
		// Starts the buy-more-gold window at (385,402), which takes five actors.
		Image imgBuyMoreGoldBg = new Image(getRegion(boardAtlas, "buymoregoldbg"));
		imgBuyMoreGoldBg.setName("imgBuyMoreGoldBg");
		imgBuyMoreGoldBg.setPosition(385f, 402f);

		// lblBuyMoreGoldInfo
		Label lblBuyMoreGoldInfo = new Label("YOU DON'T HAVE ENOUGH GOLD TO BUY THIS ITEM. DO YOU WANT TO BUY MORE GOLD?",
				skin.get("styleboardlblBuyMoreGoldInfo", LabelStyle.class));
		// Label wrapping is off by default, so pack() makes this label as wide as the whole
		// question on one line, starting at x 238, left of the window background's corner at 385.
		lblBuyMoreGoldInfo.setName("lblBuyMoreGoldInfo");
		lblBuyMoreGoldInfo.setAlignment(Align.center);
		lblBuyMoreGoldInfo.pack();
		lblBuyMoreGoldInfo.setPosition(238f, 755f);

		// btnBuyMoreGoldExit
		assert (null != getRegion(common2Atlas, "bconfirmuttonexitinactivecopy"));
		assert (null != getRegion(common2Atlas, "buymoregoldexitactive"));
		// Uses the same common2Atlas exit regions as the confirm window's exit button, here at
		// (1475,859).
		TextureButton btnBuyMoreGoldExit = new TextureButton("btnBuyMoreGoldExit", "bconfirmuttonexitinactivecopy", "buymoregoldexitactive", common2Atlas);
		btnBuyMoreGoldExit.setName("btnBuyMoreGoldExit");
		btnBuyMoreGoldExit.setPosition(1475f, 859f);
		btnBuyMoreGoldExit.pack();

		// btnBuyMoreGoldClose
		assert (null != getRegion(boardAtlas, "confirmbuymorebuttoncloseinactive"));
		assert (null != getRegion(boardAtlas, "confirmbuymorebuttoncloseactive"));
		TextureButton btnBuyMoreGoldClose = new TextureButton("btnBuyMoreGoldClose", "confirmbuymorebuttoncloseinactive", "confirmbuymorebuttoncloseactive",
				boardAtlas);
		btnBuyMoreGoldClose.setName("btnBuyMoreGoldClose");
		// Close, at (650,477), and buy, at (1016,477), share one row.
		btnBuyMoreGoldClose.setPosition(650f, 477f);
		btnBuyMoreGoldClose.pack();

		// btnBuyMoreGoldBuy
		assert (null != getRegion(boardAtlas, "confirmbmbuttonbuygoldinactive"));
		assert (null != getRegion(boardAtlas, "confirmbmbuttonbuygoldactive"));
		TextureButton btnBuyMoreGoldBuy = new TextureButton("btnBuyMoreGoldBuy", "confirmbmbuttonbuygoldinactive", "confirmbmbuttonbuygoldactive",
				boardAtlas);
		btnBuyMoreGoldBuy.setName("btnBuyMoreGoldBuy");
		btnBuyMoreGoldBuy.setPosition(1016f, 477f);
		btnBuyMoreGoldBuy.pack();

		// groupBuyMoreGoldWindow
		TouchCatchGroup groupBuyMoreGoldWindow = new TouchCatchGroup();
		// Five children: the background, the info label, then the three buttons, so the buttons
		// draw over the label where they overlap.
		groupBuyMoreGoldWindow.setName("groupBuyMoreGoldWindow");
		groupBuyMoreGoldWindow.addActor(imgBuyMoreGoldBg);
		groupBuyMoreGoldWindow.addActor(lblBuyMoreGoldInfo);
		groupBuyMoreGoldWindow.addActor(btnBuyMoreGoldExit);
		groupBuyMoreGoldWindow.addActor(btnBuyMoreGoldClose);
		groupBuyMoreGoldWindow.addActor(btnBuyMoreGoldBuy);
		stage.addActor(groupBuyMoreGoldWindow);

		// imgMiniDarkMentorBg
		assert (null != getRegion(boardAtlas, "minidarkmentorbg"));
		// Starts the small mentor window at (440,350); three actors go into its group.
		Image imgMiniDarkMentorBg = new Image(getRegion(boardAtlas, "minidarkmentorbg"));
		imgMiniDarkMentorBg.setName("imgMiniDarkMentorBg");
		imgMiniDarkMentorBg.setPosition(440f, 350f);

		// btnMiniDarkMentorClose
		assert (null != getRegion(common2Atlas, "bigdarkmentorcloseinactive"));
		assert (null != getRegion(common2Atlas, "bigdarkmentorcloseactive"));
		// Uses the same close-button regions from common2Atlas as the large mentor window's close
		// button.
		TextureButton btnMiniDarkMentorClose = new TextureButton("btnMiniDarkMentorClose", "bigdarkmentorcloseinactive", "bigdarkmentorcloseactive",
				common2Atlas);
		btnMiniDarkMentorClose.setName("btnMiniDarkMentorClose");
		btnMiniDarkMentorClose.setPosition(1015f, 384f);
		btnMiniDarkMentorClose.pack();

		// lblMiniDarkMentorInfo
		Label lblMiniDarkMentorInfo = new Label("THIS DRAGON SCALE SOLO PUEDES COLOCARLA EN",
				skin.get("styleboardlblMiniDarkMentorInfo", LabelStyle.class));
		// Left-aligned, and shares both its style and its initial text with the large mentor
		// window's label.
		lblMiniDarkMentorInfo.setName("lblMiniDarkMentorInfo");
		lblMiniDarkMentorInfo.setAlignment(Align.left);
		lblMiniDarkMentorInfo.pack();
		lblMiniDarkMentorInfo.setPosition(807f, 656f);

		// groupMiniDarkMentorWindow
		TouchCatchGroup groupMiniDarkMentorWindow = new TouchCatchGroup();
		groupMiniDarkMentorWindow.setName("groupMiniDarkMentorWindow");
		groupMiniDarkMentorWindow.addActor(imgMiniDarkMentorBg);
		groupMiniDarkMentorWindow.addActor(btnMiniDarkMentorClose);
		groupMiniDarkMentorWindow.addActor(lblMiniDarkMentorInfo);
		// Added after the buy-more-gold window, so it covers that window where they overlap.
		stage.addActor(groupMiniDarkMentorWindow);

		// imgBigDarkMentorBg
		assert (null != getRegion(boardAtlas, "bigdarkmentorbg"));
		// The large mentor background sits at the stage origin like the full-screen backgrounds,
		// and its window holds three actors.
		Image imgBigDarkMentorBg = new Image(getRegion(boardAtlas, "bigdarkmentorbg"));
		imgBigDarkMentorBg.setName("imgBigDarkMentorBg");
		imgBigDarkMentorBg.setPosition(0f, 0f);

		// btnBigDarkMentorClose
		assert (null != getRegion(common2Atlas, "bigdarkmentorcloseinactive"));
		assert (null != getRegion(common2Atlas, "bigdarkmentorcloseactive"));
		TextureButton btnBigDarkMentorClose = new TextureButton("btnBigDarkMentorClose", "bigdarkmentorcloseinactive", "bigdarkmentorcloseactive",
				common2Atlas);
		btnBigDarkMentorClose.setName("btnBigDarkMentorClose");
		// Close sits at (1668,31), near the bottom right.
		btnBigDarkMentorClose.setPosition(1668f, 31f);
		btnBigDarkMentorClose.pack();

		// lblBigDarkMentorText
		Label lblBigDarkMentorText = new Label("THIS DRAGON SCALE SOLO PUEDES COLOCARLA EN",
				skin.get("styleboardlblMiniDarkMentorInfo", LabelStyle.class));
		lblBigDarkMentorText.setName("lblBigDarkMentorText");
		lblBigDarkMentorText.setAlignment(Align.left);
		lblBigDarkMentorText.pack();
		// Uses the same style and initial text as the small mentor label and is placed at
		// (827,356).
		lblBigDarkMentorText.setPosition(827f, 356f);

		// groupBigDarkMentorWindow
		TouchCatchGroup groupBigDarkMentorWindow = new TouchCatchGroup();
		groupBigDarkMentorWindow.setName("groupBigDarkMentorWindow");
		groupBigDarkMentorWindow.addActor(imgBigDarkMentorBg);
		groupBigDarkMentorWindow.addActor(btnBigDarkMentorClose);
		groupBigDarkMentorWindow.addActor(lblBigDarkMentorText);
		stage.addActor(groupBigDarkMentorWindow);

		// imgMoonbarBg
		assert (null != getRegion(boardAtlas, "moonbar"));
		// The moon bar at (1670,435) comes before its fill, so the fill at (1700,469) draws over
		// it, 30 right and 34 up from the bar's corner.
		Image imgMoonbarBg = new Image(getRegion(boardAtlas, "moonbar"));
		imgMoonbarBg.setName("imgMoonbarBg");
		imgMoonbarBg.setPosition(1670f, 435f);
		stage.addActor(imgMoonbarBg);

		// imgMoonbarFill
		assert (null != getRegion(boardAtlas, "fillbarmoon"));
		Image imgMoonbarFill = new Image(getRegion(boardAtlas, "fillbarmoon"));
		imgMoonbarFill.setName("imgMoonbarFill");
		imgMoonbarFill.setPosition(1700f, 469f);
		stage.addActor(imgMoonbarFill);

		// imgInternalGoalBar
		assert (null != getRegion(boardAtlas, "internalgoalbar"));
		// The bar at (0,203) is added before the eight dragon images, which all draw over it.
		Image imgInternalGoalBar = new Image(getRegion(boardAtlas, "internalgoalbar"));
		imgInternalGoalBar.setName("imgInternalGoalBar");
		imgInternalGoalBar.setPosition(0f, 203f);
		stage.addActor(imgInternalGoalBar);

		// imgInternalGoalBarDragon1
		assert (null != getRegion(boardAtlas, "internalgoalbardragon1"));
		// All eight dragon images share (22,213), 22 right and 10 up from the bar's corner. They
		// stack in numeric order, so image 8 is on top while several are visible.
		Image imgInternalGoalBarDragon1 = new Image(getRegion(boardAtlas, "internalgoalbardragon1"));
		imgInternalGoalBarDragon1.setName("imgInternalGoalBarDragon1");
		imgInternalGoalBarDragon1.setPosition(22f, 213f);
		stage.addActor(imgInternalGoalBarDragon1);

		// imgInternalGoalBarDragon2
		assert (null != getRegion(boardAtlas, "internalgoalbardragon2"));
		Image imgInternalGoalBarDragon2 = new Image(getRegion(boardAtlas, "internalgoalbardragon2"));
		imgInternalGoalBarDragon2.setName("imgInternalGoalBarDragon2");
		imgInternalGoalBarDragon2.setPosition(22f, 213f);
		stage.addActor(imgInternalGoalBarDragon2);

		// imgInternalGoalBarDragon3
		assert (null != getRegion(boardAtlas, "internalgoalbardragon3"));
		Image imgInternalGoalBarDragon3 = new Image(getRegion(boardAtlas, "internalgoalbardragon3"));
		imgInternalGoalBarDragon3.setName("imgInternalGoalBarDragon3");
		imgInternalGoalBarDragon3.setPosition(22f, 213f);
		stage.addActor(imgInternalGoalBarDragon3);

		// imgInternalGoalBarDragon4
		assert (null != getRegion(boardAtlas, "internalgoalbardragon4"));
		Image imgInternalGoalBarDragon4 = new Image(getRegion(boardAtlas, "internalgoalbardragon4"));
		imgInternalGoalBarDragon4.setName("imgInternalGoalBarDragon4");
		imgInternalGoalBarDragon4.setPosition(22f, 213f);
		stage.addActor(imgInternalGoalBarDragon4);

		// imgInternalGoalBarDragon5
		assert (null != getRegion(boardAtlas, "internalgoalbardragon5"));
		Image imgInternalGoalBarDragon5 = new Image(getRegion(boardAtlas, "internalgoalbardragon5"));
		imgInternalGoalBarDragon5.setName("imgInternalGoalBarDragon5");
		imgInternalGoalBarDragon5.setPosition(22f, 213f);
		stage.addActor(imgInternalGoalBarDragon5);

		// imgInternalGoalBarDragon6
		assert (null != getRegion(boardAtlas, "internalgoalbardragon6"));
		Image imgInternalGoalBarDragon6 = new Image(getRegion(boardAtlas, "internalgoalbardragon6"));
		imgInternalGoalBarDragon6.setName("imgInternalGoalBarDragon6");
		imgInternalGoalBarDragon6.setPosition(22f, 213f);
		stage.addActor(imgInternalGoalBarDragon6);

		// imgInternalGoalBarDragon7
		assert (null != getRegion(boardAtlas, "internalgoalbardragon7"));
		Image imgInternalGoalBarDragon7 = new Image(getRegion(boardAtlas, "internalgoalbardragon7"));
		imgInternalGoalBarDragon7.setName("imgInternalGoalBarDragon7");
		imgInternalGoalBarDragon7.setPosition(22f, 213f);
		stage.addActor(imgInternalGoalBarDragon7);

		// imgInternalGoalBarDragon8
		assert (null != getRegion(boardAtlas, "internalgoalbardragon8"));
		Image imgInternalGoalBarDragon8 = new Image(getRegion(boardAtlas, "internalgoalbardragon8"));
		imgInternalGoalBarDragon8.setName("imgInternalGoalBarDragon8");
		imgInternalGoalBarDragon8.setPosition(22f, 213f);
		stage.addActor(imgInternalGoalBarDragon8);

		// imgWindowBoardConfirmation
		assert (null != getRegion(boardAtlas, "windowboardconfirmationbg"));
		// Starts the board confirmation window at (450,440), which has four actors.
		Image imgWindowBoardConfirmation = new Image(getRegion(boardAtlas, "windowboardconfirmationbg"));
		imgWindowBoardConfirmation.setName("imgWindowBoardConfirmation");
		imgWindowBoardConfirmation.setPosition(450f, 440f);

		// btnWindowBoardConfirmationYes
		assert (null != getRegion(boardAtlas, "windowboardconfirmationyesinactive"));
		assert (null != getRegion(boardAtlas, "windowboardconfirmationyesactive"));
		// Yes, at (569,501), and No, at (1036,501), share a row.
		TextureButton btnWindowBoardConfirmationYes = new TextureButton("btnWindowBoardConfirmationYes", "windowboardconfirmationyesinactive",
				"windowboardconfirmationyesactive", boardAtlas);
		btnWindowBoardConfirmationYes.setName("btnWindowBoardConfirmationYes");
		btnWindowBoardConfirmationYes.setPosition(569f, 501f);
		btnWindowBoardConfirmationYes.pack();

		// btnWindowBoardConfirmationNo
		assert (null != getRegion(boardAtlas, "windowboardconfirmationnoinactive"));
		assert (null != getRegion(boardAtlas, "windowboardconfirmationnoactive"));
		TextureButton btnWindowBoardConfirmationNo = new TextureButton("btnWindowBoardConfirmationNo", "windowboardconfirmationnoinactive",
				"windowboardconfirmationnoactive", boardAtlas);
		btnWindowBoardConfirmationNo.setName("btnWindowBoardConfirmationNo");
		btnWindowBoardConfirmationNo.setPosition(1036f, 501f);
		btnWindowBoardConfirmationNo.pack();

		// lblWindowBoardConfirmationMessage
		Label lblWindowBoardConfirmationMessage = new Label("ARE YOU SURE DO YOU WANT....?",
				skin.get("styleboardlblWindowBoardConfirmationMessage", LabelStyle.class));
		// A centred label packed to its initial text and placed at (708,760), above the two
		// buttons.
		lblWindowBoardConfirmationMessage.setName("lblWindowBoardConfirmationMessage");
		lblWindowBoardConfirmationMessage.setAlignment(Align.center);
		lblWindowBoardConfirmationMessage.pack();
		lblWindowBoardConfirmationMessage.setPosition(708f, 760f);

		// groupWindowBoardConfirmation
		TouchCatchGroup groupWindowBoardConfirmation = new TouchCatchGroup();
		groupWindowBoardConfirmation.setName("groupWindowBoardConfirmation");
		groupWindowBoardConfirmation.addActor(imgWindowBoardConfirmation);
		groupWindowBoardConfirmation.addActor(btnWindowBoardConfirmationYes);
		groupWindowBoardConfirmation.addActor(btnWindowBoardConfirmationNo);
		groupWindowBoardConfirmation.addActor(lblWindowBoardConfirmationMessage);
		// Four children: the background, the two buttons, then the message over them.
		stage.addActor(groupWindowBoardConfirmation);

		// imgSfxCelestialAxe
		assert (null != getRegion(boardAtlas, "sfxcelestialaxe"));
		// Three effect images go straight onto the stage: celestial axe at (82,756), dragon slash
		// at (80,930) and dragon meteor at (242,893).
		Image imgSfxCelestialAxe = new Image(getRegion(boardAtlas, "sfxcelestialaxe"));
		imgSfxCelestialAxe.setName("imgSfxCelestialAxe");
		imgSfxCelestialAxe.setPosition(82f, 756f);
		stage.addActor(imgSfxCelestialAxe);

		// imgSfxDragonSlash
		assert (null != getRegion(boardAtlas, "sfxdragonslash"));
		Image imgSfxDragonSlash = new Image(getRegion(boardAtlas, "sfxdragonslash"));
		imgSfxDragonSlash.setName("imgSfxDragonSlash");
		imgSfxDragonSlash.setPosition(80f, 930f);
		stage.addActor(imgSfxDragonSlash);

		// imgSfxDragonMeteor
		assert (null != getRegion(boardAtlas, "sfxdragonmeteor"));
		Image imgSfxDragonMeteor = new Image(getRegion(boardAtlas, "sfxdragonmeteor"));
		imgSfxDragonMeteor.setName("imgSfxDragonMeteor");
		imgSfxDragonMeteor.setPosition(242f, 893f);
		stage.addActor(imgSfxDragonMeteor);

		// animSfxExpHex
		assert (null != getRegion(boardAtlas, "animSfxExpHex"));
		// Unlike the images, this uses findRegions, which gathers every region with the name,
		// ordered by index; the assert only proves that findRegion finds at least one of them. The
		// 0.2f value goes to the project's own Animation class, as it does for all six animations
		// here.
		Animation expHexFrames = new Animation(0.2f, boardAtlas.findRegions("animSfxExpHex"));
		// The frames are wrapped in a RainbowAnimation with the byte value 0, as in every
		// animation built here, and the result is kept in a public field rather than added to the
		// stage.
		expHexSfxAnimation = new RainbowAnimation(expHexFrames, (byte) 0);
		// Both arrays hold seven values, and every animation here passes X and Y arrays of equal
		// length.
		expHexSfxAnimation.setXOffsets(new float[] { 45f, 0f, 28f, 53f, 47f, 40f, 37f });
		expHexSfxAnimation.setYOffsets(new float[] { 70f, 0f, 17f, 34f, 39f, 47f, 55f });

		// animSfxShards
		assert (null != getRegion(boardAtlas, "animSfxShards"));
		// Follows the same pattern with the shards frames.
		Animation shardsFrames = new Animation(0.2f, boardAtlas.findRegions("animSfxShards"));
		shardsSfxAnimation = new RainbowAnimation(shardsFrames, (byte) 0);
		// The shards arrays hold 40 values each. X falls from 154 to 0 at the sixteenth value and
		// to -93 at the twenty-eighth, then ends in the 140s, while Y falls from 218 to mostly 0.
		shardsSfxAnimation.setXOffsets(new float[] { 154f, 154f, 147f, 135f, 120f, 104f, 89f, 75f, 61f, 49f, 38f, 29f, 21f, 14f, 7f, 0f, -7f, -15f,
				-24f, -34f, -42f, -51f, -57f, -67f, -73f, -81f, -87f, -93f, 2f, -13f, 114f, 149f, 150f, 148f, 147f, 146f, 144f, 143f, 141f, 141f });
		shardsSfxAnimation.setYOffsets(new float[] { 218f, 218f, 212f, 209f, 204f, 194f, 168f, 154f, 132f, 110f, 88f, 67f, 47f, 28f, 10f, 1f, 41f, 16f,
				0f, 1f, 0f, 0f, 0f, 28f, 0f, 8f, 0f, 0f, 0f, 0f, 0f, 41f, 22f, 0f, 0f, 37f, 25f, 4f, 0f, 0f });

		// animSfxRay
		assert (null != getRegion(boardAtlas, "animSfxRay"));
		// The ray arrays hold six values each; X is 0 for the first three values and the last one.
		Animation rayFrames = new Animation(0.2f, boardAtlas.findRegions("animSfxRay"));
		raySfxAnimation = new RainbowAnimation(rayFrames, (byte) 0);
		raySfxAnimation.setXOffsets(new float[] { 0f, 0f, 0f, 52f, 34f, 0f });
		raySfxAnimation.setYOffsets(new float[] { 35f, 12f, 0f, 41f, 16f, 5f });

		// animSfxDragonSlayer
		assert (null != getRegion(boardAtlas, "animSfxDragonSlayer"));
		Animation dragonSlayerFrames = new Animation(0.2f, boardAtlas.findRegions("animSfxDragonSlayer"));
		dragonSlayerSfxAnimation = new RainbowAnimation(dragonSlayerFrames, (byte) 0);
		// The dragon-slayer arrays hold 21 values each. Neither ever rises: X falls from 46 and Y
		// from 108, and both reach 0 at the last value.
		dragonSlayerSfxAnimation.setXOffsets(new float[] { 46f, 44f, 39f, 36f, 34f, 31f, 29f, 24f, 22f, 20f, 20f, 17f, 15f, 12f, 11f, 11f, 8f, 6f, 6f,
				4f, 0f });
		dragonSlayerSfxAnimation.setYOffsets(new float[] { 108f, 96f, 91f, 89f, 88f, 83f, 79f, 73f, 68f, 62f, 56f, 51f, 45f, 40f, 34f, 28f, 23f, 17f,
				11f, 6f, 0f });

		// imgUseItemBg
		assert (null != getRegion(boardAtlas, "layer19copy9"));
		// Starts the use-item bar at (477,15); six actors go into its group.
		Image imgUseItemBg = new Image(getRegion(boardAtlas, "layer19copy9"));
		imgUseItemBg.setName("imgUseItemBg");
		imgUseItemBg.setPosition(477f, 15f);

		// btnUseItemCancel
		assert (null != getRegion(boardAtlas, "canceliteminactive"));
		assert (null != getRegion(boardAtlas, "cancelitemactive"));
		// Cancel sits apart at (1510,423), above the row of three buttons.
		TextureButton btnUseItemCancel = new TextureButton("btnUseItemCancel", "canceliteminactive", "cancelitemactive", boardAtlas);
		btnUseItemCancel.setName("btnUseItemCancel");
		btnUseItemCancel.setPosition(1510f, 423f);
		btnUseItemCancel.pack();

		// btnUseItemYes
		assert (null != getRegion(boardAtlas, "itembotonyesinactive"));
		assert (null != getRegion(boardAtlas, "itembotonyesactive"));
		// Yes at (1390,341), No at (1237,341) and Close at (1088,341) share one row, about 150
		// units apart.
		TextureButton btnUseItemYes = new TextureButton("btnUseItemYes", "itembotonyesinactive", "itembotonyesactive", boardAtlas);
		btnUseItemYes.setName("btnUseItemYes");
		btnUseItemYes.setPosition(1390f, 341f);
		btnUseItemYes.pack();

		// btnUseItemNo
		assert (null != getRegion(boardAtlas, "itembotonnoinactive"));
		assert (null != getRegion(boardAtlas, "itembotonnoactive"));
		TextureButton btnUseItemNo = new TextureButton("btnUseItemNo", "itembotonnoinactive", "itembotonnoactive", boardAtlas);
		btnUseItemNo.setName("btnUseItemNo");
		btnUseItemNo.setPosition(1237f, 341f);
		btnUseItemNo.pack();

		// btnUseItemClose
		assert (null != getRegion(boardAtlas, "itembotoncloseinactive"));
		assert (null != getRegion(boardAtlas, "itembotoncloseactive"));
		TextureButton btnUseItemClose = new TextureButton("btnUseItemClose", "itembotoncloseinactive", "itembotoncloseactive", boardAtlas);
		btnUseItemClose.setName("btnUseItemClose");
		btnUseItemClose.setPosition(1088f, 341f);
		btnUseItemClose.pack();

		// lblUseItem
		Label lblUseItem = new Label("Attacks a row of the board. Do you want to use this item? ", skin.get("styleboardlblUseItem", LabelStyle.class));
		// Left-aligned, so its packed text starts at x 705.
		lblUseItem.setName("lblUseItem");
		lblUseItem.setAlignment(Align.left);
		lblUseItem.pack();
		lblUseItem.setPosition(705f, 109f);

		// groupGroupUseItemBar
		TouchCatchGroup groupGroupUseItemBar = new TouchCatchGroup();
		// Six children: the background, four buttons, then the label over them.
		groupGroupUseItemBar.setName("groupGroupUseItemBar");
		groupGroupUseItemBar.addActor(imgUseItemBg);
		groupGroupUseItemBar.addActor(btnUseItemCancel);
		groupGroupUseItemBar.addActor(btnUseItemYes);
		groupGroupUseItemBar.addActor(btnUseItemNo);
		groupGroupUseItemBar.addActor(btnUseItemClose);
		groupGroupUseItemBar.addActor(lblUseItem);
		// The last window group added. It covers every earlier window where they overlap, while
		// the board images added after it can cover it.
		stage.addActor(groupGroupUseItemBar);

		// animGoalCheck
		assert (null != getRegion(boardAtlas, "animGoalCheck"));
		// The goal-check animation is built after the use-item bar but, like the others, is not
		// added to the stage.
		Animation goalCheckFrames = new Animation(0.2f, boardAtlas.findRegions("animGoalCheck"));
		goalCheckAnimation = new RainbowAnimation(goalCheckFrames, (byte) 0);
		// 13 values each; values two through ten repeat 88 for X and 26 for Y.
		goalCheckAnimation.setXOffsets(new float[] { 70f, 88f, 88f, 88f, 88f, 88f, 88f, 88f, 88f, 88f, 81f, 51f, 0f });
		goalCheckAnimation.setYOffsets(new float[] { 5f, 26f, 26f, 26f, 26f, 26f, 26f, 26f, 26f, 26f, 14f, 0f, 5f });

		// imgDragonHeadBarName
		assert (null != getRegion(boardAtlas, "dragonheadbarname"));
		// The bar-name plate at (27,200) is added before the eight name images, which cluster over
		// it at x 110 to 140 and y 212 to 215.
		Image imgDragonHeadBarName = new Image(getRegion(boardAtlas, "dragonheadbarname"));
		imgDragonHeadBarName.setName("imgDragonHeadBarName");
		imgDragonHeadBarName.setPosition(27f, 200f);
		stage.addActor(imgDragonHeadBarName);

		// imgDragonHeadBarName1
		assert (null != getRegion(boardAtlas, "dragonheadbarname1"));
		Image imgDragonHeadBarName1 = new Image(getRegion(boardAtlas, "dragonheadbarname1"));
		imgDragonHeadBarName1.setName("imgDragonHeadBarName1");
		imgDragonHeadBarName1.setPosition(114f, 214f);
		stage.addActor(imgDragonHeadBarName1);

		// imgDragonHeadBarName2
		assert (null != getRegion(boardAtlas, "dragonheadbarname2"));
		Image imgDragonHeadBarName2 = new Image(getRegion(boardAtlas, "dragonheadbarname2"));
		imgDragonHeadBarName2.setName("imgDragonHeadBarName2");
		imgDragonHeadBarName2.setPosition(140f, 213f);
		stage.addActor(imgDragonHeadBarName2);

		// imgDragonHeadBarName3
		assert (null != getRegion(boardAtlas, "dragonheadbarname3"));
		Image imgDragonHeadBarName3 = new Image(getRegion(boardAtlas, "dragonheadbarname3"));
		imgDragonHeadBarName3.setName("imgDragonHeadBarName3");
		imgDragonHeadBarName3.setPosition(110f, 212f);
		stage.addActor(imgDragonHeadBarName3);

		// imgDragonHeadBarName4
		assert (null != getRegion(boardAtlas, "dragonheadbarname4"));
		Image imgDragonHeadBarName4 = new Image(getRegion(boardAtlas, "dragonheadbarname4"));
		imgDragonHeadBarName4.setName("imgDragonHeadBarName4");
		imgDragonHeadBarName4.setPosition(132f, 215f);
		stage.addActor(imgDragonHeadBarName4);

		// imgDragonHeadBarName5
		assert (null != getRegion(boardAtlas, "dragonheadbarname5"));
		Image imgDragonHeadBarName5 = new Image(getRegion(boardAtlas, "dragonheadbarname5"));
		imgDragonHeadBarName5.setName("imgDragonHeadBarName5");
		imgDragonHeadBarName5.setPosition(128f, 214f);
		stage.addActor(imgDragonHeadBarName5);

		// imgDragonHeadBarName6
		assert (null != getRegion(boardAtlas, "dragonheadbarname6"));
		Image imgDragonHeadBarName6 = new Image(getRegion(boardAtlas, "dragonheadbarname6"));
		imgDragonHeadBarName6.setName("imgDragonHeadBarName6");
		imgDragonHeadBarName6.setPosition(138f, 213f);
		stage.addActor(imgDragonHeadBarName6);

		// imgDragonHeadBarName7
		assert (null != getRegion(boardAtlas, "dragonheadbarname7"));
		Image imgDragonHeadBarName7 = new Image(getRegion(boardAtlas, "dragonheadbarname7"));
		imgDragonHeadBarName7.setName("imgDragonHeadBarName7");
		imgDragonHeadBarName7.setPosition(118f, 213f);
		stage.addActor(imgDragonHeadBarName7);

		// imgDragonHeadBarName8
		assert (null != getRegion(boardAtlas, "dragonheadbarname8"));
		Image imgDragonHeadBarName8 = new Image(getRegion(boardAtlas, "dragonheadbarname8"));
		imgDragonHeadBarName8.setName("imgDragonHeadBarName8");
		imgDragonHeadBarName8.setPosition(122f, 214f);
		stage.addActor(imgDragonHeadBarName8);

		// imgWellDonePart1
		assert (null != getRegion(boardAtlas, "welldonepart1"));
		// The two halves sit apart, at (371,538) and (1200,526).
		Image imgWellDonePart1 = new Image(getRegion(boardAtlas, "welldonepart1"));
		imgWellDonePart1.setName("imgWellDonePart1");
		imgWellDonePart1.setPosition(371f, 538f);
		stage.addActor(imgWellDonePart1);

		// imgWellDonePart2
		assert (null != getRegion(boardAtlas, "welldonepart2"));
		Image imgWellDonePart2 = new Image(getRegion(boardAtlas, "welldonepart2"));
		imgWellDonePart2.setName("imgWellDonePart2");
		imgWellDonePart2.setPosition(1200f, 526f);
		stage.addActor(imgWellDonePart2);

		// lblAfterPlayScore
		Label lblAfterPlayScore = new Label("+750", skin.get("styleboardlblAfterPlayScore", LabelStyle.class));
		// A centred score label packed to "+750" and placed at (856,724).
		lblAfterPlayScore.setName("lblAfterPlayScore");
		lblAfterPlayScore.setAlignment(Align.center);
		lblAfterPlayScore.pack();
		lblAfterPlayScore.setPosition(856f, 724f);
		stage.addActor(lblAfterPlayScore);

		// imgCongratsDivine
		assert (null != getRegion(boardAtlas, "congratsdivine"));
		// Five congratulation images are spread across the board at separate corners, added in the
		// order divine, awesome, supreme, super combo, great.
		Image imgCongratsDivine = new Image(getRegion(boardAtlas, "congratsdivine"));
		imgCongratsDivine.setName("imgCongratsDivine");
		imgCongratsDivine.setPosition(163f, 881f);
		stage.addActor(imgCongratsDivine);

		// imgCongratsAwesome
		assert (null != getRegion(boardAtlas, "congratsawesome"));
		Image imgCongratsAwesome = new Image(getRegion(boardAtlas, "congratsawesome"));
		imgCongratsAwesome.setName("imgCongratsAwesome");
		imgCongratsAwesome.setPosition(138f, 742f);
		stage.addActor(imgCongratsAwesome);

		// imgCongratsSupreme
		assert (null != getRegion(boardAtlas, "congratssupreme"));
		Image imgCongratsSupreme = new Image(getRegion(boardAtlas, "congratssupreme"));
		imgCongratsSupreme.setName("imgCongratsSupreme");
		imgCongratsSupreme.setPosition(157f, 267f);
		stage.addActor(imgCongratsSupreme);

		// imgCongratsSuperCombo
		assert (null != getRegion(boardAtlas, "congratssupercombo"));
		Image imgCongratsSuperCombo = new Image(getRegion(boardAtlas, "congratssupercombo"));
		imgCongratsSuperCombo.setName("imgCongratsSuperCombo");
		imgCongratsSuperCombo.setPosition(502f, 412f);
		stage.addActor(imgCongratsSuperCombo);

		// imgCongratsGreat
		assert (null != getRegion(boardAtlas, "congratsgreat"));
		Image imgCongratsGreat = new Image(getRegion(boardAtlas, "congratsgreat"));
		imgCongratsGreat.setName("imgCongratsGreat");
		imgCongratsGreat.setPosition(1234f, 245f);
		stage.addActor(imgCongratsGreat);

		// imgScreenOverlay
		assert (null != getRegion(boardAtlas, "screenoverlay"));
		// A full-origin overlay added late. Where it is opaque and visible, it covers every actor
		// added before it, including all window groups, while the hand, frame, runes, labels and
		// decorations added after it draw above it.
		Image imgScreenOverlay = new Image(getRegion(boardAtlas, "screenoverlay"));
		imgScreenOverlay.setName("imgScreenOverlay");
		imgScreenOverlay.setPosition(0f, 0f);
		stage.addActor(imgScreenOverlay);

		// imgDarkMentorHand
		assert (null != getRegion(boardAtlas, "darkmentorhand"));
		// The first actor added after the overlay, so it draws above it.
		Image imgDarkMentorHand = new Image(getRegion(boardAtlas, "darkmentorhand"));
		imgDarkMentorHand.setName("imgDarkMentorHand");
		imgDarkMentorHand.setPosition(0f, 903f);
		stage.addActor(imgDarkMentorHand);

		// imgItemFrame
		assert (null != getRegion(boardAtlas, "imgitemframe"));
		// The item frame sits at (789,629).
		Image imgItemFrame = new Image(getRegion(boardAtlas, "imgitemframe"));
		imgItemFrame.setName("imgItemFrame");
		imgItemFrame.setPosition(789f, 629f);
		stage.addActor(imgItemFrame);

		// imgRune2
		assert (null != getRegion(boardAtlas, "runa2"));
		// The rune at (534,22) is followed by its centre at (640,130), 106 right and 108 up, which
		// draws over it.
		Image imgRune2 = new Image(getRegion(boardAtlas, "runa2"));
		imgRune2.setName("imgRune2");
		imgRune2.setPosition(534f, 22f);
		stage.addActor(imgRune2);

		// imgRune2center
		assert (null != getRegion(boardAtlas, "runa2center"));
		Image imgRune2center = new Image(getRegion(boardAtlas, "runa2center"));
		imgRune2center.setName("imgRune2center");
		imgRune2center.setPosition(640f, 130f);
		stage.addActor(imgRune2center);

		// lblChamberId
		Label lblChamberId = new Label("CHAMBER 1-1", skin.get("styleboardlblChamberId", LabelStyle.class));
		// A centred label packed to its initial text at (835,790), above the item frame's corner
		// at (789,629).
		lblChamberId.setName("lblChamberId");
		lblChamberId.setAlignment(Align.center);
		lblChamberId.pack();
		lblChamberId.setPosition(835f, 790f);
		stage.addActor(lblChamberId);

		// imgItemDeckTopBar
		assert (null != getRegion(common2Atlas, "itemdeckbotbar"));
		// Both deck bars are built from the single common2Atlas region named for the bottom bar,
		// both at x 423, one at y 162 and one at y 0.
		Image imgItemDeckTopBar = new Image(getRegion(common2Atlas, "itemdeckbotbar"));
		imgItemDeckTopBar.setName("imgItemDeckTopBar");
		imgItemDeckTopBar.setPosition(423f, 162f);
		stage.addActor(imgItemDeckTopBar);

		// imgItemDeckBotBar
		assert (null != getRegion(common2Atlas, "itemdeckbotbar"));
		Image imgItemDeckBotBar = new Image(getRegion(common2Atlas, "itemdeckbotbar"));
		imgItemDeckBotBar.setName("imgItemDeckBotBar");
		imgItemDeckBotBar.setPosition(423f, 0f);
		stage.addActor(imgItemDeckBotBar);

		// imgItemDeckSelectMessage
		assert (null != getRegion(boardAtlas, "itemdeckselectmessage"));
		// At (702,78), between the two deck bars at y 0 and y 162.
		Image imgItemDeckSelectMessage = new Image(getRegion(boardAtlas, "itemdeckselectmessage"));
		imgItemDeckSelectMessage.setName("imgItemDeckSelectMessage");
		imgItemDeckSelectMessage.setPosition(702f, 78f);
		stage.addActor(imgItemDeckSelectMessage);

		// imgItemSFXSlash
		assert (null != getRegion(boardAtlas, "itemsfxslash"));
		// The slash effect is at (615,328); the axe effect follows at (164,441).
		Image imgItemSFXSlash = new Image(getRegion(boardAtlas, "itemsfxslash"));
		imgItemSFXSlash.setName("imgItemSFXSlash");
		imgItemSFXSlash.setPosition(615f, 328f);
		stage.addActor(imgItemSFXSlash);

		// imgItemSFXAxe
		assert (null != getRegion(boardAtlas, "itemsfxaxe"));
		Image imgItemSFXAxe = new Image(getRegion(boardAtlas, "itemsfxaxe"));
		imgItemSFXAxe.setName("imgItemSFXAxe");
		imgItemSFXAxe.setPosition(164f, 441f);
		stage.addActor(imgItemSFXAxe);

		// imgDarkMentorHandTutorial
		assert (null != getRegion(boardAtlas, "darkmentorhandtutorial"));
		// The tutorial hand is at (98,207), and the two arrows that follow are at (46,862) and
		// (275,617).
		Image imgDarkMentorHandTutorial = new Image(getRegion(boardAtlas, "darkmentorhandtutorial"));
		imgDarkMentorHandTutorial.setName("imgDarkMentorHandTutorial");
		imgDarkMentorHandTutorial.setPosition(98f, 207f);
		stage.addActor(imgDarkMentorHandTutorial);

		// imgArrow1Tutorial
		assert (null != getRegion(boardAtlas, "arrow1tutorial"));
		Image imgArrow1Tutorial = new Image(getRegion(boardAtlas, "arrow1tutorial"));
		imgArrow1Tutorial.setName("imgArrow1Tutorial");
		imgArrow1Tutorial.setPosition(46f, 862f);
		stage.addActor(imgArrow1Tutorial);

		// imgArrow2Tutorial
		assert (null != getRegion(boardAtlas, "arrow2tutorial"));
		Image imgArrow2Tutorial = new Image(getRegion(boardAtlas, "arrow2tutorial"));
		imgArrow2Tutorial.setName("imgArrow2Tutorial");
		imgArrow2Tutorial.setPosition(275f, 617f);
		stage.addActor(imgArrow2Tutorial);

		// animItemSFXBerserk
		assert (null != getRegion(boardAtlas, "animItemSFXBerserk"));
		// Two-value offset arrays: X is 0 both times, and Y is 0 then 5. The berserk animation is
		// built here among the tutorial images but, like the other five, stays off the stage.
		Animation itemBerserkFrames = new Animation(0.2f, boardAtlas.findRegions("animItemSFXBerserk"));
		itemBerserkSfxAnimation = new RainbowAnimation(itemBerserkFrames, (byte) 0);
		itemBerserkSfxAnimation.setXOffsets(new float[] { 0f, 0f });
		itemBerserkSfxAnimation.setYOffsets(new float[] { 0f, 5f });

		// imgCombineAtLeast4
		assert (null != getRegion(boardAtlas, "combineatleast4"));
		// At (1521,364), added after the use-item bar and the overlay, so it draws above both
		// where they overlap.
		Image imgCombineAtLeast4 = new Image(getRegion(boardAtlas, "combineatleast4"));
		imgCombineAtLeast4.setName("imgCombineAtLeast4");
		imgCombineAtLeast4.setPosition(1521f, 364f);
		stage.addActor(imgCombineAtLeast4);

		// imgArrowTutorialDoneItems
		assert (null != getRegion(boardAtlas, "textobotondone"));
		// At (210,51), near the bottom left.
		Image imgArrowTutorialDoneItems = new Image(getRegion(boardAtlas, "textobotondone"));
		imgArrowTutorialDoneItems.setName("imgArrowTutorialDoneItems");
		imgArrowTutorialDoneItems.setPosition(210f, 51f);
		stage.addActor(imgArrowTutorialDoneItems);

		// imgDecoradoFondo1a
		assert (null != getRegion(boardAtlas, "decoradofondo1a"));
		// The decoration images come near the end, so they draw over the board, the overlay and
		// every window group wherever they overlap. Several hug the left edge at x 0 to 27, and
		// the others the right edge at x 1634 to 1806.
		Image imgDecoradoFondo1a = new Image(getRegion(boardAtlas, "decoradofondo1a"));
		imgDecoradoFondo1a.setName("imgDecoradoFondo1a");
		imgDecoradoFondo1a.setPosition(0f, 0f);
		stage.addActor(imgDecoradoFondo1a);

		// imgDecoradoFondo2a
		assert (null != getRegion(boardAtlas, "decoradofondo2a"));
		// Placement alternates sides: 2a is at (1791,583) on the right, and 2b and 2c are near the
		// top left, at y 886 and 882.
		Image imgDecoradoFondo2a = new Image(getRegion(boardAtlas, "decoradofondo2a"));
		imgDecoradoFondo2a.setName("imgDecoradoFondo2a");
		imgDecoradoFondo2a.setPosition(1791f, 583f);
		stage.addActor(imgDecoradoFondo2a);

		// imgDecoradoFondo2b
		assert (null != getRegion(boardAtlas, "decoradofondo2b"));
		Image imgDecoradoFondo2b = new Image(getRegion(boardAtlas, "decoradofondo2b"));
		imgDecoradoFondo2b.setName("imgDecoradoFondo2b");
		imgDecoradoFondo2b.setPosition(10f, 886f);
		stage.addActor(imgDecoradoFondo2b);

		// imgDecoradoFondo2c
		assert (null != getRegion(boardAtlas, "decoradofondo2c"));
		Image imgDecoradoFondo2c = new Image(getRegion(boardAtlas, "decoradofondo2c"));
		imgDecoradoFondo2c.setName("imgDecoradoFondo2c");
		imgDecoradoFondo2c.setPosition(0f, 882f);
		stage.addActor(imgDecoradoFondo2c);

		// imgDecoradoFondo3a
		assert (null != getRegion(boardAtlas, "decoradofondo3a"));
		Image imgDecoradoFondo3a = new Image(getRegion(boardAtlas, "decoradofondo3a"));
		imgDecoradoFondo3a.setName("imgDecoradoFondo3a");
		imgDecoradoFondo3a.setPosition(0f, 0f);
		stage.addActor(imgDecoradoFondo3a);

		// imgDecoradoFondo3b
		assert (null != getRegion(boardAtlas, "decoradofondo3b"));
		Image imgDecoradoFondo3b = new Image(getRegion(boardAtlas, "decoradofondo3b"));
		imgDecoradoFondo3b.setName("imgDecoradoFondo3b");
		imgDecoradoFondo3b.setPosition(27f, 0f);
		stage.addActor(imgDecoradoFondo3b);

		// imgDecoradoFondo4a
		assert (null != getRegion(boardAtlas, "decoradofondo4a"));
		Image imgDecoradoFondo4a = new Image(getRegion(boardAtlas, "decoradofondo4a"));
		imgDecoradoFondo4a.setName("imgDecoradoFondo4a");
		imgDecoradoFondo4a.setPosition(0f, 676f);
		stage.addActor(imgDecoradoFondo4a);

		// imgDecoradoFondo4b
		assert (null != getRegion(boardAtlas, "decoradofondo4b"));
		Image imgDecoradoFondo4b = new Image(getRegion(boardAtlas, "decoradofondo4b"));
		imgDecoradoFondo4b.setName("imgDecoradoFondo4b");
		imgDecoradoFondo4b.setPosition(1783f, 626f);
		stage.addActor(imgDecoradoFondo4b);

		// imgDecoradoFondo4c
		assert (null != getRegion(boardAtlas, "decoradofondo4c"));
		Image imgDecoradoFondo4c = new Image(getRegion(boardAtlas, "decoradofondo4c"));
		imgDecoradoFondo4c.setName("imgDecoradoFondo4c");
		imgDecoradoFondo4c.setPosition(0f, 498f);
		stage.addActor(imgDecoradoFondo4c);

		// imgDecoradoFondo4d
		assert (null != getRegion(boardAtlas, "decoradofondo4d"));
		Image imgDecoradoFondo4d = new Image(getRegion(boardAtlas, "decoradofondo4d"));
		imgDecoradoFondo4d.setName("imgDecoradoFondo4d");
		imgDecoradoFondo4d.setPosition(0f, 361f);
		stage.addActor(imgDecoradoFondo4d);

		// imgDecoradoFondo4e
		assert (null != getRegion(boardAtlas, "decoradofondo4e"));
		Image imgDecoradoFondo4e = new Image(getRegion(boardAtlas, "decoradofondo4e"));
		imgDecoradoFondo4e.setName("imgDecoradoFondo4e");
		imgDecoradoFondo4e.setPosition(1711f, 415f);
		stage.addActor(imgDecoradoFondo4e);

		// imgDecoradoFondo4f
		assert (null != getRegion(boardAtlas, "decoradofondo4f"));
		Image imgDecoradoFondo4f = new Image(getRegion(boardAtlas, "decoradofondo4f"));
		imgDecoradoFondo4f.setName("imgDecoradoFondo4f");
		imgDecoradoFondo4f.setPosition(1806f, 75f);
		stage.addActor(imgDecoradoFondo4f);

		// imgDecoradoFondo4g
		assert (null != getRegion(boardAtlas, "decoradofondo4g"));
		Image imgDecoradoFondo4g = new Image(getRegion(boardAtlas, "decoradofondo4g"));
		imgDecoradoFondo4g.setName("imgDecoradoFondo4g");
		imgDecoradoFondo4g.setPosition(1634f, 0f);
		stage.addActor(imgDecoradoFondo4g);

		// imgTimeRunningOut
		assert (null != getRegion(boardAtlas, "timerunningout"));
		// The last actor added, so it draws over everything else and is first in hit-testing
		// wherever it is visible and touchable.
		Image imgTimeRunningOut = new Image(getRegion(boardAtlas, "timerunningout"));
		imgTimeRunningOut.setName("imgTimeRunningOut");
		imgTimeRunningOut.setPosition(542f, 383f);
		stage.addActor(imgTimeRunningOut);

	}
	/**
	 * A plain wrapper around TextureAtlas.findRegion, which returns null when no region has the
	 * name and, for an indexed frame sequence, returns one region of that name rather than the
	 * whole set. It is static because it reads no instance state.
	 */
	private static AtlasRegion getRegion(TextureAtlas atlas, String regionName) {
		return atlas.findRegion(regionName);
	}
}
