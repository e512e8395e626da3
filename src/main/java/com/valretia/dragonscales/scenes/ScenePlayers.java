/*
 * Lets the user pick, create or delete a player profile. The constructor finds the actors built by
 * PlayersSceneLayout, attaches listeners, and builds an on-screen keyboard from a hidden key
 * template. It then opens the new-player panel when no profile exists, and the player list
 * otherwise. Each path that shows a panel first calls hideAllPanels, so only one group is visible
 * at a time. Profile changes go through hub.userProfiles and are saved at once, then
 * refreshPlayerList and updatePlayButton rebuild the list, its per-player buttons and the play
 * button.
 */
package com.valretia.dragonscales.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.RainbowAnimation;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.scenes.IKIStageScreen;
import com.valretia.osiki.users.UserProfiles;

public class ScenePlayers extends IKIStageScreen {

    public Screen screen;
    private static final String[] DEFAULT_NAMES = {"Yo"};
    private com.valretia.osiki.actors.TextureButton deletePlayerButton;
    private ScrollPane playersScroll;
    private com.valretia.osiki.actors.TouchCatchGroup playersGroup;
    private com.valretia.osiki.actors.TouchCatchGroup newPlayerGroup;
    List<String> playersList;
    TextField playerNameField;
    /**
     * Starts empty, and is later set by applySelectedPlayer or, in submitPlayerName, to the
     * existing name that matched.
     */
    String selectedPlayer;
    com.valretia.osiki.actors.TextureButton playButton;
    com.valretia.osiki.actors.TouchCatchGroup duplicateGroup;
    Label duplicateLabel;
    com.valretia.osiki.actors.TouchCatchGroup deletePlayerGroup;
    Label deleteLabel;
    /**
     * Recorded by askDeletePlayer and read later by deletePlayer once the user confirms.
     */
    String playerToDelete;

    /**
     * Characters for the four keyboard rows, each matched one-to-one with the button array of the
     * same row.
     */
    char[] digitKeys;
    char[] qwertyKeys;
    char[] asdfKeys;
    char[] zxcvKeys;
    com.valretia.osiki.actors.HoverlessTextButton[] digitButtons;
    com.valretia.osiki.actors.HoverlessTextButton[] qwertyButtons;
    com.valretia.osiki.actors.HoverlessTextButton[] asdfButtons;
    com.valretia.osiki.actors.HoverlessTextButton[] zxcvButtons;
    boolean dirty;
    boolean upperCase;
    Table keyboardTable;
    Actor keyBackground;
    Image darkMentorImage;
    RainbowAnimation darkMentorLips;

    PlayerNameFieldListener textListener;
    PlayerNameFilter nameFilter;

    public ScenePlayers(IkiApplicationListener application) {
        super(application);
        screen = null;				//Initially we have no screen.
        selectedPlayer = "";
        dirty = false;			//Set dirty flag to false.
        textListener = new PlayerNameFieldListener(this);
        nameFilter = new PlayerNameFilter(this);

        digitKeys = new char[] {'1','2','3','4','5','6','7','8','9','0' };
        qwertyKeys = new char[] { 'q','w','e','r','t','y','u','i','o','p' };
        asdfKeys = new char[] { 'a','s','d','f','g','h','j', 'k','l' };
        zxcvKeys = new char[] { 'z','x','c','v','b','n','m' };

        // The layout is built first because every lookup below reads actors it placed in the
        // stage; its mouthAnimation is copied into a separate lips actor that is added to the
        // stage directly.
        final PlayersSceneLayout layout = new PlayersSceneLayout(hub, stage);
        darkMentorImage = stage.getRoot().findActor("imgDarkMentor");
        darkMentorImage.setVisible(false);
        darkMentorLips = RainbowAnimation.copyAnimation(layout.mouthAnimation, "darkMentorLipsForStage", 0.2f);
        darkMentorLips.setVisible(false);
        stage.addActor(darkMentorLips);

        newPlayerGroup = stage.getRoot().findActor("groupNewPlayer");
        newPlayerGroup.setVisible(false);

        playerNameField = stage.getRoot().findActor("edtPlayerName");
        // Names are capped at 15 characters in the field.
        playerNameField.setMaxLength(15);
        playerNameField.setTextFieldListener(textListener);
        playerNameField.setOnlyFontChars(true); //FNT file defines allowed letters
        playerNameField.setTextFieldFilter(nameFilter);

        stage.getRoot().findActor("btnOkNewPlayer").addListener(new NewPlayerOkListener(this));
        stage.getRoot().findActor("btnCancelNewPlayer").addListener(new PlayersCancelListener(this));

        playersGroup = stage.getRoot().findActor("groupPlayers");
        playersGroup.setVisible(false);

        playersScroll = playersGroup.findActor("scrollPlayers");
        // The scroll pane is resized to 900 by 400 and shifted, and setScrollingDisabled(true,
        // false) turns off the x axis, leaving only vertical scrolling.
        playersScroll.setWidth(900);
        playersScroll.setHeight(400);
        playersScroll.moveBy(-210, -70);
        playersScroll.setScrollingDisabled(true, false);
        playersScroll.getStyle().background = null;

        deletePlayerButton = stage.getRoot().findActor("btnDeletePlayer");
        deletePlayerButton.addListener(new DeletePlayerButtonListener(this));
        // The layout's delete button stays hidden here and serves as the template that
        // refreshPlayerList clones once per player.
        deletePlayerButton.setVisible(false);

        playButton = stage.getRoot().findActor("btnPlay");
        playButton.addListener(new PlayButtonListener(this));
        // Moving the play button into playersGroup makes it hide and show with that group; libGDX
        // removes it from its old parent first.
        playersGroup.addActor(playButton);
        playButton.setVisible(false);

        stage.getRoot().findActor("btnCreatePlayer").addListener(new CreatePlayerListener(this));

        stage.getRoot().findActor("btnCancel").addListener(new PlayersGoBackListener(this));

        //Create list.
        playersList = playersGroup.findActor("lstPlayers");
        playersScroll.setActor(playersList);
        // The selection drawable's top and bottom heights are set to 28 and 25 units.
        playersList.getStyle().selection.setTopHeight(28);
        playersList.getStyle().selection.setBottomHeight(25);
        playersList.addListener(new PlayShakeListener(this));

        //Duplicate group stuff
        duplicateGroup = stage.getRoot().findActor("groupDuplicatedPlayer");
        duplicateLabel = stage.getRoot().findActor("lblDuplicatedText");
        duplicateLabel.moveBy(100, -30);
        // Default text only; submitPlayerName replaces it with a message that names the taken
        // player.
        duplicateLabel.setText("Name is already taken. Do you want to play as this user?");
        duplicateLabel.setWrap(true);
        duplicateLabel.setAlignment(Align.left);
        duplicateLabel.setWidth(700f);
        stage.getRoot().findActor("btnDuplicatedYes").addListener(new PlayersConfirmListener(this));
        stage.getRoot().findActor("btnDuplicatedNo").addListener(new DuplicateNoListener(this));

        //Delete stuff.
        deletePlayerGroup = stage.getRoot().findActor("groupDeletePlayer");
        deleteLabel = stage.getRoot().findActor("lblDeleteText");
        deleteLabel.moveBy(30, 0);
        // Default text only; askDeletePlayer replaces it with a message that names the player.
        deleteLabel.setText("You are about to delete this user. Are you sure?");
        deleteLabel.setWrap(true);
        deleteLabel.setAlignment(Align.left);
        deleteLabel.setWidth(700f);
        stage.getRoot().findActor("btnDeleteYes").addListener(new DeleteYesListener(this));
        stage.getRoot().findActor("btnDeleteNo").addListener(new DeleteNoListener(this));

        //Key template
        Actor keyTemplate = stage.getRoot().findActor("txtbtnKey");
        // The template key and the key background stay hidden; every visible key is a clone of the
        // template.
        keyTemplate.setVisible(false);
        keyBackground = stage.getRoot().findActor("imgKeyBg");
        keyBackground.setVisible(false);

        //Create keyboard on the fly.
        keyboardTable = new Table();
        Table keyboardRow1 = new Table();
        Table keyboardRow2 = new Table();
        Table keyboardRow3 = new Table();
        Table keyboardRow4 = new Table();

        //Construct keys
        digitButtons = new com.valretia.osiki.actors.HoverlessTextButton[digitKeys.length];
        qwertyButtons = new com.valretia.osiki.actors.HoverlessTextButton[qwertyKeys.length];
        asdfButtons = new com.valretia.osiki.actors.HoverlessTextButton[asdfKeys.length];
        zxcvButtons = new com.valretia.osiki.actors.HoverlessTextButton[zxcvKeys.length];

        //Preload
        com.valretia.osiki.actors.HoverlessTextButton backspaceKey = (com.valretia.osiki.actors.HoverlessTextButton) cloneActor(keyTemplate);
        // The Del and ABC keys are made before the letter loops so they can be appended at the end
        // of the last row.
        backspaceKey.setName("Del");
        backspaceKey.setText("Del");
        backspaceKey.addListener(new BackspaceKeyListener(this));
        
        com.valretia.osiki.actors.HoverlessTextButton caseToggleKey = (com.valretia.osiki.actors.HoverlessTextButton) cloneActor(keyTemplate);
        caseToggleKey.setText("ABC");
        caseToggleKey.addListener(new PlayersCaseToggleListener(this));
        
        //Digit keys
        for (int i=0; i< digitButtons.length; i++) {
            digitButtons[i] = (com.valretia.osiki.actors.HoverlessTextButton) cloneActor(keyTemplate);
            digitButtons[i].setName(String.valueOf(digitKeys[i]));
            digitButtons[i].setText(String.valueOf(digitKeys[i]));
            digitButtons[i].addListener(new PlayersKeyListener(this));
            // Each key takes 40 units of width plus 15 of left padding, so the ten-key digit row
            // is 550 units wide.
            keyboardRow1.add(digitButtons[i]).padLeft(15).width(40);
        }

        //QWERTY
        for (int i=0; i< qwertyButtons.length; i++) {
            qwertyButtons[i] = (com.valretia.osiki.actors.HoverlessTextButton) cloneActor(keyTemplate);
            qwertyButtons[i].setName(String.valueOf(qwertyKeys[i]));
            qwertyButtons[i].setText(String.valueOf(qwertyKeys[i]));
            qwertyButtons[i].addListener(new PlayersKeyListener(this));
            keyboardRow2.add(qwertyButtons[i]).padLeft(15).width(40);
        }

        //ASDF
        for (int i=0; i< asdfButtons.length; i++) {
            asdfButtons[i] = (com.valretia.osiki.actors.HoverlessTextButton) cloneActor(keyTemplate);
            asdfButtons[i].setName(String.valueOf(asdfKeys[i]));
            asdfButtons[i].setText(String.valueOf(asdfKeys[i]));
            asdfButtons[i].addListener(new PlayersKeyListener(this));
            keyboardRow3.add(asdfButtons[i]).padLeft(15).width(40);
        }

        //ZXCV
        for (int i = 0; i < zxcvButtons.length; i++) {
            zxcvButtons[i] = (com.valretia.osiki.actors.HoverlessTextButton) cloneActor(keyTemplate);
            zxcvButtons[i].setName(String.valueOf(zxcvKeys[i]));
            zxcvButtons[i].setText(String.valueOf(zxcvKeys[i]));
            zxcvButtons[i].addListener(new PlayersKeyListener(this));
            keyboardRow4.add(zxcvButtons[i]).padLeft(15).width(40);
        }

        //Add preloaded
        keyboardRow4.add(caseToggleKey).padLeft(15);
        keyboardRow4.add(backspaceKey).padLeft(15);

        //Add to main keyboard table
        keyboardTable.add(keyboardRow1).center();
        // The rows are stacked with 8 units between them, and each row is centered.
        keyboardTable.row().padTop(8);
        keyboardTable.add(keyboardRow2).center();
        keyboardTable.row().padTop(8);
        keyboardTable.add(keyboardRow3).center();
        keyboardTable.row().padTop(8);
        keyboardTable.add(keyboardRow4).center();
        keyboardTable.setPosition(512, 60);

        // The keyboard lives inside newPlayerGroup, so it moves with the panel's 110-unit raise on
        // mobile and is hidden along with the group.
        newPlayerGroup.addActor(keyboardTable);


        //Dark mentor
        darkMentorImage.setVisible(false);
        darkMentorLips.setVisible(false);

        // With no profiles the user goes straight to name entry; otherwise the list is shown, and
        // the play button then follows the current selection.
        refreshPlayerList();
        if (0 == hub.userProfiles.count()) {
            showNewPlayerPanel();
        } else {
            showPlayersPanel();
        }

        updatePlayButton();
    }

    final void refreshPlayerList() {

        // Stays empty unless a profile is active; if more than one is active, the last one in
        // profile order wins.
        String activePlayer = "";
        final Array<String> playersArray = new Array<String>();
        for (int i = 0; i < hub.userProfiles.count(); i++) {
            playersArray.add(hub.userProfiles.get(i).getName());
            if (hub.userProfiles.get(i).isActive()) {
                activePlayer = hub.userProfiles.get(i).getName();
            }
        }

        //Sort
        playersArray.sort();

        //One button per player, laid over the list.
        Table buttonTable = new Table();
        for (int i = 0; i < playersArray.size; i++) {
            // Each clone is named after its player, so every row's button carries the name of that
            // row.
            TextureButton playerButton = (TextureButton) cloneActor(deletePlayerButton);
            playerButton.setName(playersArray.get(i));
            playerButton.addListener(new DeletePlayerButtonListener(this));
            buttonTable.add(playerButton).height(deletePlayerButton.getHeight()).padBottom(13f);
            buttonTable.row();
        }
        // A 600-unit left pad pushes the button column to the right of the names.
        buttonTable.padLeft(600f);

        //Stack the button table over the list
        Table stackTable=new Table();
        // The same list actor is re-added to a fresh table on every call, and adding it to a new
        // cell detaches it from the previous one.
        List<String> prevList = playersList;
        playersScroll.setActor(stackTable);
        Table listTable = new Table();
        listTable.add(prevList).width(700f).minHeight(400f);
        Table buttonColumn = new Table();
        // With fewer than five players the column is pulled up by a top pad of -388 + 96 × count,
        // for example -196 for two players and -388 for none; with five or more, a fixed 10-unit
        // pad is used.
        if (playersArray.size < 5) {
            buttonTable.padTop(-388f + (96f * (playersArray.size)));
            buttonColumn.add(buttonTable);
        } else {
            buttonTable.padTop(10f);
            buttonColumn.add(buttonTable);
        }
        // The stack draws the button column over the list table in the same cell.
        stackTable.stack(listTable, buttonColumn);

        //Set list items
        playersList.setItems(playersArray);
        // After setItems, the active profile is reselected so the list opens on the current
        // player.
        if (!activePlayer.equals("")) {
            playersList.setSelected(activePlayer);
        }
    }

    final void showNewPlayerPanel() {
        //Hide all other panels.
        hideAllPanels();

        // The field is cleared and given keyboard focus, so typed keys go straight into it.
        playerNameField.setText("");
        stage.setKeyboardFocus(playerNameField);
        playerNameField.validate();

        // On mobile the panel is raised 110 units and the on-screen keyboard is used; on desktop
        // the panel sits at the origin without it.
        if (hub.mobile) {
            newPlayerGroup.setPosition(0f, 110f);
            keyboardTable.setVisible(true);
        } else {
            newPlayerGroup.setPosition(0f, 0f);
            keyboardTable.setVisible(false);
        }

        keyBackground.setVisible(keyboardTable.isVisible());
        keyboardTable.toFront();
        newPlayerGroup.toFront();
        newPlayerGroup.setVisible(true);

        newPlayerGroup.setVisible(false);
        // The keyboard choice made above is captured here. The keyboard, its background and the
        // panel are then hidden so timed actions can reveal them later.
        boolean shouldShowKeyboard = keyboardTable.isVisible();
        keyboardTable.setVisible(false);
        keyBackground.setVisible(false);

        //darkMentor's dialog
        final MentorLipsRunnable afterSlideIn = new MentorLipsRunnable(this);

        final ShowKeyboardTask showKeyboard = new ShowKeyboardTask(this);
        darkMentorImage.clearActions();
        // The mentor is hidden, set fully opaque, placed at (241, -500), shown, and slid 500 units
        // up over 0.3 s to Y 0. It then starts the lips through afterSlideIn, waits 1 s and fades
        // out over 0.2 s, so it is gone at about 1.5 s.
        darkMentorImage.addAction(Actions.sequence
                (
                Actions.hide(),
                Actions.alpha(1f),
                Actions.moveTo(241f, -500f),
                Actions.show(),
                Actions.moveBy(0, 500f, 0.3f),
                Actions.run(afterSlideIn),
                Actions.delay(1f),
                Actions.fadeOut(0.2f)
                )
        );

        //Also, if we had to show the keyboard, it must be done with a delay
        if (shouldShowKeyboard) {
            keyboardTable.clearActions();
            // ShowKeyboardTask reveals the keyboard 2 s in, after the panel has begun fading in.
            keyboardTable.addAction(Actions.sequence(Actions.delay(2f), Actions.run(showKeyboard)));
        }
        newPlayerGroup.clearActions();
        // The panel is set to alpha 0 after 1.7 s and fades in over 0.5 s, so it is fully visible
        // at 2.2 s.
        newPlayerGroup.addAction(Actions.sequence(Actions.delay(1.7f), Actions.alpha(0f), Actions.show(), Actions.fadeIn(0.5f)));
    }

    final void showPlayersPanel() {
        hideAllPanels();
        playersGroup.setVisible(true);
    }

    /**
     * The keyboard itself is not hidden here; it sits inside newPlayerGroup and disappears with
     * it.
     */
    final void hideAllPanels() {
        deletePlayerGroup.setVisible(false);
        duplicateGroup.setVisible(false);
        newPlayerGroup.setVisible(false);
        keyBackground.setVisible(false);
        playersGroup.setVisible(false);
        darkMentorImage.setVisible(false);
        darkMentorLips.setVisible(false);
    }

    final void updatePlayButton() {
        assert playButton != null;
        // Play is shown only when the list has at least one name and one of them is selected.
        boolean hasItems = playersList.getItems().size > 0;
        boolean hasSelection = (playersList.getSelected() != null);
        playButton.setVisible(hasItems && hasSelection);
    }

    final void applySelectedPlayer() {
        // With nothing selected, the current user is left unchanged.
        if (playersList.getSelected() == null) {
            return;
        }
        selectedPlayer = playersList.getSelected();
        hub.switchUser(selectedPlayer);
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act(Math.min(Gdx.graphics.getDeltaTime(), 1 / 30f));
        stage.draw();
    }

    @Override
    public final void refresh() {
        super.refresh();
        ((TextField) stage.getRoot().findActor("edtPlayerName")).setText("");
    }

    @Override
    public final void onLoaded() {
        super.onLoaded();
    }

    @Override
    public void show() {
        super.show();
        Gdx.input.setInputProcessor(stage);
    }

    @Override
    public void hide() {
        super.hide();
    }

    // Creates the player, or asks to reuse an existing one with the same name
    void submitPlayerName(String name) {
        // Blank or all-space input does nothing; otherwise the trimmed name is uppercased, so " yo
        // " becomes "YO".
        if (!name.trim().equals("")) {
            String upperName = name.trim().toUpperCase();
            UserProfiles.ProfileError error = hub.userProfiles.add(upperName);
            // Profiles are saved whether or not add reported an error.
            hub.userProfiles.saveProfiles();
            // On success the list is rebuilt, and the new name is selected and made the current
            // user before returning.
            if (error == UserProfiles.ProfileError.NONE) {
                refreshPlayerList();
                updatePlayButton();
                playersList.setSelected(upperName);
                applySelectedPlayer();
                return;
            }
            // For any other result, the list entry matching the name regardless of case is
            // selected and stored, and the duplicate prompt is shown with that name.
            String existingName = "";
            Array<String> items = playersList.getItems();
            for (int i = 0; i < items.size; i++) {
                String item = items.get(i);
                if (item.toLowerCase().equals(upperName.toLowerCase())) {
                    existingName = item;
                    break;
                }
            }
            assert !existingName.equals("");
            playersList.setSelected(existingName);
            selectedPlayer = existingName;
            hideAllPanels();
            duplicateLabel.setText(String.format("Name '%s' is already taken. Do you want to play as this user?",
                    selectedPlayer));
            duplicateGroup.setVisible(true);
        }
    }

    void removeLastChar() {
        // Does nothing on empty text; after a removal the cursor moves back to the end.
        if (playerNameField.getText().length() > 0) {
            playerNameField.setText(playerNameField.getText().substring(0, playerNameField.getText().length() - 1));
            playerNameField.setCursorPosition(playerNameField.getText().length());
        }
    }

    void appendText(String text) {
        // Text is always appended at the end regardless of cursor position, and then the cursor
        // moves to the end.
        playerNameField.setText(playerNameField.getText() + text);
        playerNameField.setCursorPosition(playerNameField.getText().length());
    }

    void askDeletePlayer(String name) {
        // This only records the name and asks for confirmation; the actual removal waits for
        // deletePlayer.
        playerToDelete = name;
        deleteLabel.setText(String.format("You're about to delete user '%s'. Are you sure?", name));
        hideAllPanels();
        deletePlayerGroup.setVisible(true);
    }

    void goBack() {
        hub.sceneManager.pushScene(Scene.MAINMENU);
    }

    void deletePlayer() {
        // Removes the recorded player and saves, then rebuilds the list so its buttons and the
        // play button match the remaining profiles.
        hub.userProfiles.remove(playerToDelete);
        hub.userProfiles.saveProfiles();
        refreshPlayerList();
        updatePlayButton();
    }

    // Places the lips animation on the mentor's face and plays the welcome voice
    void startMentorLips() {
        // The lips are placed 611 and 694 units from the mentor image's position, which is read
        // after the slide-in has finished.
        darkMentorLips.setPosition(darkMentorImage.getX() + 611f, darkMentorImage.getY() + 694f);
        darkMentorLips.toFront();
        // The lips stay visible after the animation ends, and reset restarts it from the beginning
        // alongside the welcome voice.
        darkMentorLips.setHideWhenFinished(false);
        darkMentorLips.reset();
        darkMentorLips.setVisible(true);
        hub.soundPlayer.play(RainbowSound.VoiceWelcome);
    }

}
