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
import com.badlogic.gdx.scenes.scene2d.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.valretia.osiki.actors.IKIButton;
import com.valretia.osiki.actors.LayoutGroup;
import com.valretia.osiki.actors.RainbowAnimation;
import com.valretia.osiki.a.IkiApplicationListener;
import com.valretia.osiki.data.RainbowSound;
import com.valretia.osiki.data.Scene;
import com.valretia.osiki.scenes.IKIStageScreen;
import com.valretia.osiki.users.UserProfiles;

public class ScenePlayers extends IKIStageScreen {

    public Screen screen;
    private static final String[] DEFAULT_NAMES = {"Yo"};
    private com.valretia.osiki.actors.IKIButton deletePlayerButton;
    private ScrollPane playersScroll;
    private com.valretia.osiki.actors.LayoutGroup playersGroup;
    private com.valretia.osiki.actors.LayoutGroup newPlayerGroup;
    List playersList;
    TextField playerNameField;
    String selectedPlayer;
    com.valretia.osiki.actors.IKIButton playButton;
    com.valretia.osiki.actors.LayoutGroup duplicateGroup;
    Label duplicateLabel;
    com.valretia.osiki.actors.LayoutGroup deletePlayerGroup;
    Label deleteLabel;
    String playerToDelete;

    char[] digitKeys;
    char[] qwertyKeys;
    char[] asdfKeys;
    char[] zxcvKeys;
    com.valretia.osiki.actors.IKITextButton[] digitButtons;
    com.valretia.osiki.actors.IKITextButton[] qwertyButtons;
    com.valretia.osiki.actors.IKITextButton[] asdfButtons;
    com.valretia.osiki.actors.IKITextButton[] zxcvButtons;
    boolean dirty;
    Table keyboardTable;
    Actor keyBackground;
    Image darkMentorImage;
    RainbowAnimation darkMentorLips;

    PlayerNameListener textListener;
    PlayerNameFilter nameFilter;

    public ScenePlayers(IkiApplicationListener application) {
        super(application);
        screen = null;				//Initially we have no screen.
        selectedPlayer = "";
        dirty = false;			//Set dirty flag to false.
        textListener = new PlayerNameListener(this);
        nameFilter = new PlayerNameFilter(this);

        digitKeys = new char[] {'1','2','3','4','5','6','7','8','9','0' };
        qwertyKeys = new char[] { 'q','w','e','r','t','y','u','i','o','p' };
        asdfKeys = new char[] { 'a','s','d','f','g','h','j', 'k','l' };
        zxcvKeys = new char[] { 'z','x','c','v','b','n','m' };

        final PlayersScene darkMentor = new PlayersScene(data.layout, stage);
        darkMentorImage = (Image) stage.getRoot().findActor("imgDarkMentor");
        darkMentorImage.setVisible(false);
        darkMentorLips = RainbowAnimation.copyAnimation(darkMentor.atlas, "darkMentorLipsForStage", 0.2f);
        darkMentorLips.setVisible(false);
        stage.addActor(darkMentorLips);

        newPlayerGroup = (LayoutGroup) stage.getRoot().findActor("groupNewPlayer");
        newPlayerGroup.setVisible(false);

        playerNameField = (TextField) stage.getRoot().findActor("edtPlayerName");
        playerNameField.setMaxLength(15);
        playerNameField.setTextFieldListener(textListener);
        playerNameField.setOnlyFontChars(true); //FNT file defines allowed letters
        playerNameField.setTextFieldFilter(nameFilter);

        stage.getRoot().findActor("btnOkNewPlayer").addListener(new NewPlayerOkListener(this));
        stage.getRoot().findActor("btnCancelNewPlayer").addListener(new NewPlayerCancelListener(this));

        playersGroup = (LayoutGroup) stage.getRoot().findActor("groupPlayers");
        playersGroup.setVisible(false);

        playersScroll = (ScrollPane) playersGroup.findActor("scrollPlayers");
        playersScroll.setWidth(900);
        playersScroll.setHeight(400);
        playersScroll.translate(-210, -70);
        playersScroll.setScrollingDisabled(true, false);
        playersScroll.getStyle().background = null;

        deletePlayerButton = (IKIButton) stage.getRoot().findActor("btnDeletePlayer");
        deletePlayerButton.addListener(new DeletePlayerListener(this));
        deletePlayerButton.setVisible(false);

        playButton = (IKIButton) stage.getRoot().findActor("btnPlay");
        playButton.addListener(new PlayListener(this));
        playersGroup.addActor(playButton);
        playButton.setVisible(false);

        ((IKIButton) stage.getRoot().findActor("btnCreatePlayer")).addListener(new PlayersClickListener(this));

        ((IKIButton) stage.getRoot().findActor("btnCancel")).addListener(new PlayersBackListener(this));

        //Create list.
        playersList = (List)playersGroup.findActor("lstPlayers");
        playersScroll.setWidget(playersList);
        playersList.getStyle().selection.setTopHeight(28);
        playersList.getStyle().selection.setBottomHeight(25);
        playersList.addListener(new PlayersListListener(this));

        //Duplicate group stuff
        duplicateGroup = (LayoutGroup) stage.getRoot().findActor("groupDuplicatedPlayer");
        duplicateLabel = (Label) stage.getRoot().findActor("lblDuplicatedText");
        duplicateLabel.translate(100, -30);
        duplicateLabel.setText("Name is already taken. Do you want to play as this user?");
        duplicateLabel.setWrap(true);
        duplicateLabel.setAlignment(Align.left);
        duplicateLabel.setWidth(700f);
        stage.getRoot().findActor("btnDuplicatedYes").addListener(new DuplicateYesListener(this));
        stage.getRoot().findActor("btnDuplicatedNo").addListener(new DuplicateNoListener(this));

        //Delete stuff.
        deletePlayerGroup = (LayoutGroup) stage.getRoot().findActor("groupDeletePlayer");
        deleteLabel = (Label) stage.getRoot().findActor("lblDeleteText");
        deleteLabel.translate(30, 0);
        deleteLabel.setText("You are about to delete this user. Are you sure?");
        deleteLabel.setWrap(true);
        deleteLabel.setAlignment(Align.left);
        deleteLabel.setWidth(700f);
        stage.getRoot().findActor("btnDeleteYes").addListener(new PlayersActionListener(this));
        stage.getRoot().findActor("btnDeleteNo").addListener(new PlayersEnablingListener(this));

        //Key template
        Actor keyTemplate = (Actor) stage.getRoot().findActor("txtbtnKey");
        keyTemplate.setVisible(false);
        keyBackground = (Actor) stage.getRoot().findActor("imgKeyBg");
        keyBackground.setVisible(false);

        //Create keyboard on the fly.
        keyboardTable = new Table();
        Table keyboardRow1 = new Table();
        Table keyboardRow2 = new Table();
        Table keyboardRow3 = new Table();
        Table keyboardRow4 = new Table();

        //Construct keys
        digitButtons = new com.valretia.osiki.actors.IKITextButton[digitKeys.length];
        qwertyButtons = new com.valretia.osiki.actors.IKITextButton[qwertyKeys.length];
        asdfButtons = new com.valretia.osiki.actors.IKITextButton[asdfKeys.length];
        zxcvButtons = new com.valretia.osiki.actors.IKITextButton[zxcvKeys.length];

        //Preload
        com.valretia.osiki.actors.IKITextButton backspaceKey = (com.valretia.osiki.actors.IKITextButton) cloneActor(keyTemplate);
        backspaceKey.setName("Del");
        backspaceKey.setText("Del");
        backspaceKey.addListener(new BackspaceKeyListener(this));
        
        com.valretia.osiki.actors.IKITextButton keyboardHelpKey = (com.valretia.osiki.actors.IKITextButton) cloneActor(keyTemplate);
        keyboardHelpKey.setText("ABC");
        keyboardHelpKey.addListener(new AbcKeyListener(this));
        
        //Digit keys
        for (int i=0; i< digitButtons.length; i++) {
            digitButtons[i] = (com.valretia.osiki.actors.IKITextButton) cloneActor(keyTemplate);
            digitButtons[i].setName(String.valueOf(digitKeys[i]));
            digitButtons[i].setText(String.valueOf(digitKeys[i]));
            digitButtons[i].addListener(new DigitKeyListener(this));
            keyboardRow1.add(digitButtons[i]).padLeft(15).width(40);
        }

        //QWERTY
        for (int i=0; i< qwertyButtons.length; i++) {
            qwertyButtons[i] = (com.valretia.osiki.actors.IKITextButton) cloneActor(keyTemplate);
            qwertyButtons[i].setName(String.valueOf(qwertyKeys[i]));
            qwertyButtons[i].setText(String.valueOf(qwertyKeys[i]));
            qwertyButtons[i].addListener(new QwertyKeyListener(this));
            keyboardRow2.add(qwertyButtons[i]).padLeft(15).width(40);
        }

        //ASDF
        for (int i=0; i< asdfButtons.length; i++) {
            asdfButtons[i] = (com.valretia.osiki.actors.IKITextButton) cloneActor(keyTemplate);
            asdfButtons[i].setName(String.valueOf(asdfKeys[i]));
            asdfButtons[i].setText(String.valueOf(asdfKeys[i]));
            asdfButtons[i].addListener(new AsdfKeyListener(this));
            keyboardRow3.add(asdfButtons[i]).padLeft(15).width(40);
        }

        //ZXCV
        for (int i = 0; i < zxcvButtons.length; i++) {
            zxcvButtons[i] = (com.valretia.osiki.actors.IKITextButton) cloneActor(keyTemplate);
            zxcvButtons[i].setName(String.valueOf(zxcvKeys[i]));
            zxcvButtons[i].setText(String.valueOf(zxcvKeys[i]));
            zxcvButtons[i].addListener(new ZxcvKeyListener(this));
            keyboardRow4.add(zxcvButtons[i]).padLeft(15).width(40);
        }

        //Add preloaded
        keyboardRow4.add(keyboardHelpKey).padLeft(15);
        keyboardRow4.add(backspaceKey).padLeft(15);

        //Add to main keyboard table
        keyboardTable.add(keyboardRow1).center();
        keyboardTable.row().padTop(8);
        keyboardTable.add(keyboardRow2).center();
        keyboardTable.row().padTop(8);
        keyboardTable.add(keyboardRow3).center();
        keyboardTable.row().padTop(8);
        keyboardTable.add(keyboardRow4).center();
        keyboardTable.setPosition(512, 60);

        newPlayerGroup.addActor(keyboardTable);


        //Dark mentor
        darkMentorImage.setVisible(false);
        darkMentorLips.setVisible(false);

        refreshPlayerList();
        if (0 == game.profiles.count()) {
            showNewPlayerPanel();
        } else {
            showPlayersPanel();
        }

        updatePlayButton();
    }

    final void refreshPlayerList() {

        String activePlayer = "";
        final Array<String> playersArray = new Array<String>();
        for (int i = 0; i < game.profiles.count(); i++) {
            playersArray.add(game.profiles.get(i).getName());
            if (game.profiles.get(i).isActive()) {
                activePlayer = game.profiles.get(i).getName();
            }
        }

        //Sort
        playersArray.sort();

        //One button per player, laid over the list.
        Table myTable = new Table();
        for (int i = 0; i < playersArray.size; i++) {
            IKIButton playerButton = (IKIButton) cloneActor(deletePlayerButton);
            playerButton.setName(playersArray.get(i));
            playerButton.addListener(new PlayerButtonListener(this));
            myTable.add(playerButton).height(deletePlayerButton.getHeight()).padBottom(13f);
            myTable.row();
        }
        myTable.padLeft(600f);

        //Stack the button table over the list
        Table t2=new Table();
        List prevList = playersList;
        playersScroll.setWidget(t2);
        Table t = new Table();
        t.add(prevList).width(700f).minHeight(400f);
        Table t3 = new Table();
        if (playersArray.size < 5) {
            myTable.padTop(-388f + (96f * (playersArray.size)));
            t3.add(myTable);
        } else {
            myTable.padTop(10f);
            t3.add(myTable);
        }
        t2.stack(t, t3);

        //Set list items
        playersList.setItems(playersArray.toArray());
        if (!activePlayer.equals("")) {
            playersList.setSelection(activePlayer);
        }
    }

    final void showNewPlayerPanel() {
        //Hide all other panels.
        hideAllPanels();

        playerNameField.setText("");
        stage.setKeyboardFocus(playerNameField);
        playerNameField.validate();

        if (game.mobile) {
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
        boolean shouldShowKeyboard = keyboardTable.isVisible();
        keyboardTable.setVisible(false);
        keyBackground.setVisible(false);

        //darkMentor's dialog
        final StartLipsRunnable afterSlideIn = new StartLipsRunnable(this);

        final ShowKeyboardRunnable afterKeypadShown = new ShowKeyboardRunnable(this);
        darkMentorImage.clearActions();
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
            keyboardTable.addAction(Actions.sequence(Actions.delay(2f), Actions.run(afterKeypadShown)));
        }
        newPlayerGroup.clearActions();
        newPlayerGroup.addAction(Actions.sequence(Actions.delay(1.7f), Actions.alpha(0f), Actions.show(), Actions.fadeIn(0.5f)));
    }

    final void showPlayersPanel() {
        hideAllPanels();
        playersGroup.setVisible(true);
    }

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
        boolean hasItems = playersList.getItems().length > 0;
        boolean hasSelection = (playersList.getSelection() != null);
        playButton.setVisible(hasItems && hasSelection);
    }

    final void applySelectedPlayer() {
        if (playersList.getSelection() == null) {
            return;
        }
        selectedPlayer = playersList.getSelection();
        game.switchUser(selectedPlayer);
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
        if (!name.trim().equals("")) {
            String upperName = name.trim().toUpperCase();
            UserProfiles.ProfileError error = game.profiles.add(upperName);
            game.profiles.save();
            if (error == UserProfiles.ProfileError.NONE) {
                refreshPlayerList();
                updatePlayButton();
                playersList.setSelection(upperName);
                applySelectedPlayer();
                return;
            }
            String existingName = "";
            String[] items = playersList.getItems();
            for (int i = 0; i < items.length; i++) {
                String item = items[i];
                if (item.toLowerCase().equals(upperName.toLowerCase())) {
                    existingName = item;
                    break;
                }
            }
            assert !existingName.equals("");
            playersList.setSelection(existingName);
            selectedPlayer = existingName;
            hideAllPanels();
            duplicateLabel.setText(String.format("Name '%s' is already taken. Do you want to play as this user?",
                    selectedPlayer));
            duplicateGroup.setVisible(true);
        }
    }

    void removeLastChar() {
        if (playerNameField.getText().length() > 0) {
            playerNameField.setText(playerNameField.getText().substring(0, playerNameField.getText().length() - 1));
            playerNameField.setCursorPosition(playerNameField.getText().length());
        }
    }

    void appendText(String text) {
        playerNameField.setText(playerNameField.getText() + text);
        playerNameField.setCursorPosition(playerNameField.getText().length());
    }

    void askDeletePlayer(String name) {
        playerToDelete = name;
        deleteLabel.setText(String.format("You're about to delete user '%s'. Are you sure?", name));
        hideAllPanels();
        deletePlayerGroup.setVisible(true);
    }

    void goBack() {
        game.sceneManager.switchTo(Scene.MAINMENU);
    }

    void deletePlayer() {
        game.profiles.remove(playerToDelete);
        game.profiles.save();
        refreshPlayerList();
        updatePlayButton();
    }

    // Places the lips animation on the mentor's face and plays the welcome voice
    void startMentorLips() {
        darkMentorLips.setPosition(darkMentorImage.getX() + 611f, darkMentorImage.getY() + 694f);
        darkMentorLips.toFront();
        darkMentorLips.setLooping(false);
        darkMentorLips.restart();
        darkMentorLips.setVisible(true);
        game.sounds.play(RainbowSound.VoiceWelcome);
    }

}
