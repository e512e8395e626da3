/*
 * Runs the dragon map screen, where eight dragons and their chambers are shown two at a time, left
 * and right, and the player picks a level to start. The constructor builds every button once from
 * placeholder images in the stage layout and opens the page holding the first locked dragon.
 * showPage swaps which pair is visible, moves the chains over locked dragons and places the mentor
 * hand. Each refresh checks whether a dragon has just been earned and plays the chain-breaking
 * effect for it, and render plays random ambient sounds. The static helpers let the listener
 * classes start levels, scroll pages, enable buttons and grant coins.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.valretia.dragonscales.boards.PlayerTitle;
import com.valretia.dragonscales.a.HexParticleActor;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.data.Atlas;
import com.valretia.osiki.data.IkiGame;
import com.valretia.osiki.data.RainbowMusic;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.data.User;
import com.valretia.osiki.extra.Pair;
import com.valretia.osiki.scenes.IKIStageScreen;

import java.util.Iterator;

public class SceneMap extends IKIStageScreen {

  /**
   * Each level owns one dragon button and one group of chamber buttons, so both lists below hold
   * eight entries indexed by 0-based level.
   */
  final int levelCount = 8;
  final int buttonsPerGroup = 7;
  final TouchCatchGroup levelsGroup = new TouchCatchGroup();
  /**
   * Dragon buttons, one per level, at index level minus one.
   */
  final Array levelButtons = new Array(levelCount);
  /**
   * Chamber groups, one per level, each holding buttonsPerGroup pairs of active and inactive
   * LevelButtons and nothing else.
   */
  final Array levelGroups = new Array(levelCount);
  /**
   * Indexes of the two levels on screen; showPage keeps rightLevel equal to leftLevel plus one, so
   * leftLevel is always even.
   */
  int leftLevel = 0;
  private int rightLevel = 1;
  final MapLayout layout;
  private Image mentorHand = null;
  Image chainRight = null, chainLeft = null;
  private TextureButton goLeftButton = null, goRightButton = null;
  private Label playerNameLabel = null, playerScoreLabel = null, playerProgressLabel = null, titleLabel = null;
  final User user;

  private Image whiteCard = null;
  private Array chainImages = new Array(levelCount);
  /**
   * Original layout x and y of each imgChainN fragment, stored as boxed floats and read back in
   * refresh to place the burst.
   */
  private Array chainPositions = new Array(levelCount);

  /**
   * One listener instance of each kind is shared by all buttons it is attached to.
   */
  final InputListener
      chamberListener = new MapChamberListener(this),
      dragonClickListener = new MapCardListener(this),
      goLeftListener = new MapStepBackTouchListener(this),
      goRightListener = new MapGoRightListener(this),
      mainMenuListener = new MapMainMenuListener(this),
      exitListener = new MapQuitListener(this);
  private HexParticleActor cardEffect;
  final float initialDelay = 3f;
  /**
   * Seconds left until the next ambient sound; render counts it down and refresh resets it, so the
   * first sound comes about three seconds after each refresh.
   */
  float backgroundTimer = initialDelay;
  RainbowSound backgroundSound = RainbowSound.MapDragonRandomBackground1;

  /**
   * The layout must be loaded before buildLevelButtons, since that method reads its placeholder
   * actors by name and would fail on a missing one.
   */
  public SceneMap(IkiApplicationListener app) {
    super(app);
    layout = new MapLayout(hub, stage);
    user = getUser();
    assert (user != null);
    buildLevelButtons();
    // How far should we scroll by default?
    int first_locked = -1;
    // Finds the first locked dragon from index 1 on and keeps the level before it; for example, if
    // dragon 3 is the first locked one, first_locked is 2.
    for (int i = 1; i < levelCount; ++i)
      if (user.isLockedDragon(i)) {
        first_locked = i - 1;
        break;
      }
    // Two levels per page, so first_locked 2 opens page 1 (levels 2 and 3); with no locked dragon
    // it stays -1 and clamps to page 0.
    showPage(Math.max(0, first_locked) / 2, false);
  }

  private void buildLevelButtons() {
    TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
    textButtonStyle.font = new BitmapFont();
    textButtonStyle.fontColor = Color.RED;
    // These layout images only supply sizes and a y position for the generated buttons, so they
    // are hidden afterwards.
    Image imgLevelEmpty = stage.getRoot().findActor("imgLevelSelectionEmpty");
    imgLevelEmpty.setVisible(false);
    Image imgLevelActive = stage.getRoot().findActor("imgLevelSelectionGreen");
    imgLevelActive.setVisible(false);
    Image imgLevelActiveOver = stage.getRoot().findActor("imgLevelSelectionGreenOver");
    imgLevelActiveOver.setVisible(false);
    for (int i = 0; i < levelCount; ++i) {
      TouchCatchGroup group = new TouchCatchGroup();
      levelGroups.add(group);
      // Every chamber gets an active and an inactive button at the same spot; both are refreshed
      // later from the user profile.
      for (int j = 0; j < buttonsPerGroup; ++j) {
        LevelButton btnLevel = new LevelButton(this, true, String
            .format("active%d-%d", i + 1, j + 1), "levelselectiongreen", "levelselectiongreenover", hub.assets.getAtlas(Atlas.MAP));
        btnLevel.setLevel(i + 1, j + 1);
        btnLevel.addListener(chamberListener);
        // Chambers sit 50 pixels apart inside their group, so the seventh is at x 300 relative to
        // the group anchor.
        btnLevel.setPosition(50 * j, imgLevelEmpty.getY());
        btnLevel.setWidth(imgLevelActive.getWidth());
        btnLevel.setHeight(imgLevelActive.getHeight());
        group.addActor(btnLevel);

        LevelButton btnLevelDummy = new LevelButton(this, false, String
            .format("inactive%d-%d", i + 1, j + 1), "polygonempty7copy", "polygonempty7copy", hub.assets.getAtlas(Atlas.MAP));
        btnLevelDummy.setLevel(i + 1, j + 1);
        btnLevelDummy.addListener(chamberListener);
        btnLevelDummy.setPosition(50 * j, imgLevelEmpty.getY());
        btnLevelDummy.setWidth(imgLevelEmpty.getWidth());
        btnLevelDummy.setHeight(imgLevelEmpty.getHeight());
        group.addActor(btnLevelDummy);
      }
      // Anchor the group based on even/odd
      if (i % 2 == 0)
        group.setPosition(440, 0);
      else
        group.setPosition(1130, 0);
      // Even levels are anchored in the left slot at x 440 and odd ones in the right slot at x
      // 1130; all groups start hidden until showPage picks a pair.
      group.setVisible(false);
      levelsGroup.addActor(group);
      // The dragon button uses sublevel 0, which startLevel clamps to the first sublevel.
      LevelButton dragon = new LevelButton(this, true, String.format("Dragon%d", i + 1), String.format("dragon%d", i + 1), String.format("dragon%d", i + 1), hub.assets.getAtlas(Atlas.COMMON1));
      dragon.setLevel(i + 1, 0);
      dragon.addListener(dragonClickListener);
      Image imgDragon = stage.getRoot().findActor(String.format("imgDragon%d", i + 1));
      imgDragon.setVisible(false);
      // The placeholder sets the starting size, but showPage later moves each dragon to a fixed
      // slot position.
      dragon.setPosition(imgDragon.getX(), imgDragon.getY());
      dragon.setWidth(imgDragon.getWidth());
      dragon.setHeight(imgDragon.getHeight());
      levelsGroup.addActor(dragon);
      levelButtons.add(dragon);
      dragon.setVisible(false);
    }
    Image lucecita = stage.getRoot().findActor("imgLucecita");
    lucecita.setVisible(false);
    stage.addActor(levelsGroup);

    chainRight = stage.getRoot().findActor("imgChain");
    chainRight.toFront();
    chainLeft = stage.getRoot().findActor("imgChainLeft");
    // When the layout has no left chain, a copy of the right chain is made and named so later
    // lookups find it.
    if (null == chainLeft) {
      chainLeft = (Image) IKIStageScreen.cloneActor(chainRight);
      chainLeft.setName("imgChainLeft");
      stage.addActor(chainLeft);
    }
    chainLeft.setX(420);
    chainLeft.toFront();

    goLeftButton = stage.getRoot().findActor("btnGoLeft");
    goLeftButton.addListener(goLeftListener);
    goRightButton = stage.getRoot().findActor("btnGoRight");
    goRightButton.addListener(goRightListener);

    titleLabel = stage.getRoot().findActor("lblPlayerTitle");
    playerScoreLabel = stage.getRoot().findActor("lblPlayerScore");
    playerProgressLabel = stage.getRoot().findActor("lblPlayerProgress");
    playerNameLabel = stage.getRoot().findActor("lblPlayerName");
    playerNameLabel.setAlignment(Align.center);
    playerNameLabel.setPosition(431, 1077);
    playerNameLabel.setText("");
    playerScoreLabel.setPosition(776, 1077);
    playerScoreLabel.setAlignment(Align.left);
    playerScoreLabel.setText("");
    playerProgressLabel.setAlignment(Align.center);
    playerProgressLabel.setPosition(1247, 1079);
    playerProgressLabel.setText("");
    titleLabel.setAlignment(Align.center);
    titleLabel.setPosition(853, 1145);
    titleLabel.setText("");

    Actor mainMenu = stage.getRoot().findActor("btnMainMenu");
    // Removing first keeps exactly one copy of each listener on these buttons.
    mainMenu.removeListener(mainMenuListener);
    mainMenu.addListener(mainMenuListener);
    Actor exitGame = stage.getRoot().findActor("btnExitGame");
    exitGame.removeListener(exitListener);
    exitGame.addListener(exitListener);

    whiteCard = stage.getRoot().findActor("imgWhiteCard");
    whiteCard.setVisible(false);
    whiteCard.setTouchable(Touchable.disabled);
    // Loads the eight chain fragment images used for the breaking animation; they stay hidden and
    // untouchable until a dragon is freed.
    for (int i = 1; i <= levelCount; ++i) {
      Image img = stage.getRoot().findActor(String.format("imgChain%d", i));
      img.setVisible(false);
      img.setTouchable(Touchable.disabled);
      chainImages.add(img);
      chainPositions.add(new Pair(img.getX(), img.getY()));
    }

    mentorHand = stage.getRoot().findActor("imgDarkMentorHand");
    mentorHand.setY(750);
    mentorHand.setVisible(false);
    TextureAtlas atlas_particles = hub.assets.getAtlas(IkiGame.commonAtlas);
    cardEffect = new HexParticleActor("data/particles/chestopen3", atlas_particles);
    cardEffect.setName("fancyCard");
    stage.addActor(cardEffect);
    cardEffect.setPosition(960, 500);
    cardEffect.setVisible(false);
  }

  /**
   * Shows page 0 to 3, putting levels 2*page and 2*page+1 on screen; a higher page would index
   * past the eight entries. With notimer true the dragons and chains slide in, otherwise they just
   * appear.
   */
  final void showPage(int page, boolean notimer) {
    ((TouchCatchGroup) levelGroups.get(leftLevel)).setVisible(false);
    ((TouchCatchGroup) levelGroups.get(rightLevel)).setVisible(false);
    TextureButton levelButton = (TextureButton) levelButtons.get(leftLevel);
    levelButton.setVisible(false);
    levelButton = (TextureButton) levelButtons.get(rightLevel);
    levelButton.setVisible(false);
    // The previous left level decides the slide direction below.
    int old = leftLevel;
    leftLevel = page * 2;
    rightLevel = leftLevel + 1;
    ((TouchCatchGroup) levelGroups.get(leftLevel)).setVisible(true);
    ((TouchCatchGroup) levelGroups.get(rightLevel)).setVisible(true);
    levelButton = (TextureButton) levelButtons.get(leftLevel);
    levelButton.setVisible(true);
    levelButton = (TextureButton) levelButtons.get(rightLevel);
    levelButton.setVisible(true);

    // Moving forward slides content in from 500 pixels right; going back to a lower page slides it
    // in from the left.
    float where_from = 500;
    Interpolation ease = Interpolation.pow2Out;
    if (old > leftLevel)
      where_from = -500;

    TextureButton dragonButton = (TextureButton) levelButtons.get(leftLevel);
    // Dragons are reset to fixed slots each time, so any earlier moveBy offsets cannot accumulate.
    dragonButton.setPosition(423, 245);
    dragonButton = (TextureButton) levelButtons.get(rightLevel);
    dragonButton.setPosition(1110, 245);
    // Each animation jumps by where_from, then eases back by the same amount over 0.2 seconds,
    // ending at the slot set above.
    if (notimer) {
      dragonButton = (TextureButton) levelButtons.get(leftLevel);
      dragonButton.addAction(Actions.sequence(Actions.moveBy(where_from, 0), Actions.show(), Actions.moveBy(-where_from, 0, .2f, ease)));
      dragonButton = (TextureButton) levelButtons.get(rightLevel);
      dragonButton.addAction(Actions.sequence(Actions.moveBy(where_from, 0), Actions.show(), Actions.moveBy(-where_from, 0, .2f, ease)));
    }
    // Arrows hide at the ends: left on page 0, right once leftLevel reaches 6.
    goLeftButton.setVisible(leftLevel > 0);
    goRightButton.setVisible(levelCount - 2 > leftLevel);

    assert (user != null);
    // When assertions are off and there is no user, the page stops here with chains and hand
    // untouched.
    if (null == user) {
      return;
    }
    // A chain covers each dragon that is still locked.
    chainLeft.setVisible(user.isLockedDragon(page * 2));
    chainRight.setVisible(user.isLockedDragon(page * 2 + 1));
    mentorHand.setVisible(false);
    cardEffect.setVisible(false);

    // A chained dragon cannot be clicked; an unchained one is re-enabled, since the same button
    // may have been disabled on an earlier visit.
    if (chainLeft.isVisible()) {
      levelButton = (TextureButton) levelButtons.get(leftLevel);
      levelButton.setTouchable(Touchable.disabled);
      chainLeft.clearActions();
      chainLeft.setPosition(420, 239);
      if (notimer) {
        chainLeft.addAction(Actions.sequence(Actions.moveBy(where_from, 0), Actions.show(), Actions.moveBy(-where_from, 0, .2f, ease)));
      }
      chainLeft.toFront();
    } else {
      levelButton = (TextureButton) levelButtons.get(leftLevel);
      levelButton.setTouchable(Touchable.enabled);
    }
    if (chainRight.isVisible()) {
      levelButton = (TextureButton) levelButtons.get(rightLevel);
      levelButton.setTouchable(Touchable.disabled);
      chainRight.clearActions();
      chainRight.setPosition(1102, 239);
      if (notimer) {
        chainRight.addAction(Actions.sequence(Actions.moveBy(where_from, 0), Actions.show(), Actions.moveBy(-where_from, 0, .2f, ease)));
      }
      chainRight.toFront();
    } else {
      levelButton = (TextureButton) levelButtons.get(rightLevel);
      levelButton.setTouchable(Touchable.enabled);
    }
    // The hand was hidden above, so it only reappears if its target level is on this page.
    updateMentorHand();
  }

  /**
   * Reads the current profile again rather than the user field, and does nothing if there is none.
   */
  private void updatePlayerInfo() {
    User user;
    if (null == (user = hub.userProfiles.getCurrentProfile())) {
      return;
    }

    playerNameLabel.setText(user.getName());
    playerScoreLabel.setText(String.format("EXPERIENCE: %09d", user.getScore()));
    // Progress is a fraction turned into a whole percent by truncation, so 0.456 shows as 45%.
    playerProgressLabel.setText(String.format("%d%%", (int) (user.getProgress() * 100)));
    titleLabel.setText(PlayerTitle.titleFor(user.getScore()));

    // The cast to LevelButton holds because buildLevelButtons puts only LevelButtons into these
    // groups.
    Iterator group_iterator = levelGroups.iterator();
    while (group_iterator.hasNext())
      for (Iterator<Actor> it = ((TouchCatchGroup) group_iterator.next()).getChildren().iterator(); it.hasNext(); /**/) {
        LevelButton btn = ((LevelButton) it.next());
        btn.refresh(user);
      }
  }

  /**
   * Points the mentor hand at the first level whose progress is 7 or less and restarts the card
   * particle effect there.
   */
  private void updateMentorHand() {
    int level_with_unlocked_dragon = -1;
    // A level with more than 7 progress is finished enough to free the next dragon, so the first
    // one at 7 or below is the one to point at.
    for (int i = 0; i < levelCount; ++i)
      if (user.getLevelProgress(i) <= 7) {
        level_with_unlocked_dragon = i;
        break;
      }
    if (-1 == level_with_unlocked_dragon) {
      mentorHand.setVisible(false);
      cardEffect.setVisible(false);
      return;
    }

    // Hand should not appear unless we can see the card in question
    if ((leftLevel != level_with_unlocked_dragon) && (rightLevel != level_with_unlocked_dragon)) {
      return;
    }
    // The hand is placed 120 pixels left of the target dragon.
    mentorHand.setX(((TextureButton) levelButtons.get(level_with_unlocked_dragon)).getX() - 120);
    mentorHand.setVisible(true);
    mentorHand.toFront();
    mentorHand.clearActions();
    // Seven wiggles of 0.7 seconds each, about 4.9 seconds, then a 2 second pause before the hand
    // hides.
    mentorHand.addAction(Actions.sequence(
        Actions.repeat(7, Actions.sequence(
            Actions.moveBy(40, 0, .4f),
            Actions.moveBy(-40, 0, .3f))), Actions.delay(2), Actions.hide()));
    TextureButton dragonButton = (TextureButton) levelButtons.get(level_with_unlocked_dragon);
    // The effect goes to the back and the background then goes behind it, so the particles draw
    // above the background but under the buttons.
    cardEffect.toBack();
    stage.getRoot().findActor("imgBg").toBack();
    cardEffect.setPosition(dragonButton.getX() + 200, dragonButton.getY());
    cardEffect.restart();
  }

  /**
   * Runs each time the map is shown again, so every animation and overlay is cleared before
   * deciding what to show.
   */
  @Override
  public final void refresh() {
    super.refresh();

    // Restarts the ambient sound cycle with the first sound after the initial delay.
    backgroundTimer = initialDelay;
    backgroundSound = RainbowSound.MapDragonRandomBackground1;

    user.setSavedWhere(Scene.MAP);
    chainLeft.clearActions();
    chainLeft.setVisible(false);
    chainRight.clearActions();
    chainRight.setVisible(false);

    // Updates the labels and chamber buttons from the profile before the unlock check reads it.
    updatePlayerInfo();

    Iterator<Image> ch_it = chainImages.iterator();
    while (ch_it.hasNext()) {
      Image img = ch_it.next();
      img.clearActions();
      img.setVisible(false);
    }
    whiteCard.clearActions();
    whiteCard.setVisible(false);
    mentorHand.setVisible(false);
    cardEffect.setVisible(false);

    // Are any dragons now free?
    int now_unlocked = -1;
    // Finds the first dragon that is still locked although the level before it has progress above
    // 7; only one dragon is freed per refresh.
    for (int i = 1; i < levelCount; ++i)
      if (user.isLockedDragon(i) && (user.getLevelProgress(i - 1) > 7)) {
        now_unlocked = i;
        break;
      }

    if (-1 != now_unlocked) {
      // For example, dragon 5 opens page 2 and, being odd, uses the right chain at x 1110; an even
      // dragon uses the left chain at x 422.
      int new_left = now_unlocked / 2;
      showPage(new_left, false);
      int which_chain = now_unlocked % 2;
      Actor img_chain, img_dragon;
      float pos_x;
      if (0 == which_chain) {
        img_chain = chainLeft;
        pos_x = 422;
      } else {
        img_chain = chainRight;
        pos_x = 1110;
      }
      img_dragon = (Actor) levelButtons.get(now_unlocked);

      // Fragment 2 is the reference point: every fragment keeps its offset from it in the layout.
      float ch2x = (Float) ((Pair) chainPositions.get(2)).getFirst();
      float ch2y = (Float) ((Pair) chainPositions.get(2)).getSecond();
      whiteCard.clearActions();
      whiteCard.toFront();
      // The white card fades in over 2 seconds over the dragon, runs MapFreeChainTask, flashes
      // three times in about 0.4 seconds and hides.
      whiteCard.addAction(Actions.sequence(
          Actions.alpha(0),
          Actions.moveTo(pos_x - 78, 166),
          Actions.show(),
          Actions.fadeIn(2),
          Actions.run(new MapFreeChainTask(this)),
          Actions.repeat(3, Actions.sequence(Actions.fadeIn(.07f), Actions.fadeOut(.07f))),
          Actions.hide())
      );
      int i = 0;
      Iterator<Image> c_it = chainImages.iterator();
      while (c_it.hasNext()) {
        Image img = c_it.next();
        // Moves each fragment so that fragment 2 lands at (pos_x, 244) and the others keep their
        // layout offsets around it.
        float tx = (Float) ((Pair) chainPositions.get(i)).getFirst() - ch2x + pos_x;
        float ty = (Float) ((Pair) chainPositions.get(i)).getSecond() - ch2y + 244;
        float xchange, ychange;
        // Fragments 0, 2, 3 and 6 fly left and the rest fly right, 300 to 700 pixels, with up to
        // 100 pixels of vertical scatter, fading out over 0.5 seconds after the 2 second wait.
        if ((0 == i) || (2 == i) || (3 == i) || (6 == i)) {
          xchange = -MathUtils.random(300, 700);
          ychange = -MathUtils.random(-100, 100);
        } else {
          xchange = MathUtils.random(300, 700);
          ychange = MathUtils.random(-100, 100);
        }
        img.toFront();
        img.clearActions();
        img.addAction(Actions.sequence(
            Actions.moveTo(tx, ty),
            Actions.alpha(1),
            Actions.show(),
            Actions.delay(2),
            Actions.parallel(Actions.moveBy(xchange, ychange, .5f, Interpolation.exp5Out), Actions.fadeOut(.5f)),
            Actions.hide()));
        ++i;
      }
      img_chain.clearActions();
      img_chain.setVisible(false);
      img_dragon.clearActions();
      // The dragon becomes fully opaque after the same 2 second wait as the burst.
      img_dragon.addAction(Actions.sequence(Actions.delay(2), Actions.alpha(1, .2f)));
      img_dragon.setTouchable(Touchable.enabled);
      // The unlock is saved to the profiles at once, so this dragon is not picked again on the
      // next refresh.
      user.unlockDragon(now_unlocked);
      hub.userProfiles.saveProfiles();
    }
    // Runs again so the labels and chamber buttons reflect the unlock just made.
    updatePlayerInfo();
    updateMentorHand();
    // Chains are set from the current lock state, so a just-freed dragon loses the chain that
    // showPage put back before the unlock.
    chainLeft.setVisible(user.isLockedDragon(leftLevel));
    chainRight.setVisible(user.isLockedDragon(rightLevel));
    chainLeft.toFront();
    chainRight.toFront();
  }

  @Override
  public void show() {
    Gdx.input.setInputProcessor(stage);
    hub.musicPlayer.play(RainbowMusic.MAINMENU);
  }

  @Override
  public void render(float delta) {
    // Only the color buffer is cleared before the stage draws the map.
    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

    stage.act(Gdx.graphics.getDeltaTime());
    stage.draw();

    // When the timer passes zero, the queued sound plays and the next one is picked at random,
    // with a new gap of 7 to 12 seconds.
    if (backgroundTimer < 0) {
      hub.soundPlayer.play(backgroundSound);
      backgroundTimer = MathUtils.random(7f, 12f);
      backgroundSound = MathUtils.randomBoolean() ?
          RainbowSound.MapDragonRandomBackground1 :
          RainbowSound.MapDragonRandomBackground2;
      // The timer is not decreased in the frame that plays a sound.
      return;
    }
    backgroundTimer -= delta;
  }

  // Levels and sublevels are 1-based on the map, 0-based in the user data
  static void startLevel(SceneMap map, int level, int sublevel) {
    assert (map.user != null);
    if (map.user != null) {
      // Clamping keeps a dragon button's sublevel 0 at 0 instead of -1, so clicking a dragon
      // starts sublevel 0 of its level.
      map.user.setLevel(Math.max(0, level - 1));
      map.user.setSublevel(Math.max(0, sublevel - 1));
      map.hub.sceneManager.pushScene(Scene.BOARD);
    }
  }

  /**
   * Used by the arrow listeners, so page changes from the arrows always slide in.
   */
  static void scrollToPage(SceneMap map, int page) {
    map.showPage(page, true);
  }

  /**
   * Enables touch on every chamber button in every group, active and inactive alike, whatever page
   * is showing.
   */
  static void enableLevelButtons(SceneMap map) {
    Iterator group_iterator = map.levelGroups.iterator();
    while (group_iterator.hasNext())
      for (Iterator<Actor> it = ((TouchCatchGroup) group_iterator.next()).getChildren().iterator(); it.hasNext(); /**/) {
        LevelButton btn = ((LevelButton) it.next());
        btn.setTouchable(Touchable.enabled);
      }
  }

  /**
   * Grants 5000 coins and saves the profiles at once, so the reward is stored even if the game
   * closes right after.
   */
  static void addRewardCoins(SceneMap map) {
    map.user.addCoins(5000);
    map.hub.userProfiles.saveProfiles();
  }
}
