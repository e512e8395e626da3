/*
 * Screen base that owns a scene2d Stage sized to the hub's design resolution and drawn with the
 * hub's shared UI batch. The StretchViewport makes resize scale the design area to fill the window
 * without keeping the aspect ratio. Pausing and hiding drop focus and hover state, and dispose
 * frees the stage. cloneActor copies supported widgets and walks TouchCatchGroup children
 * recursively.
 */
package com.valretia.osiki.scenes;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.valretia.osiki.actors.AtlasButton;
import com.valretia.osiki.actors.HoverlessTextButton;
import com.valretia.osiki.actors.TouchCatchGroup;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.a.IkiApplicationListener;

public class IKIStageScreen extends IKIScreen
{
    protected InputProcessor inputProcessor;
    public Stage stage;
    
    public IKIStageScreen(final IkiApplicationListener ikiApplicationListener) {
        super(ikiApplicationListener);
        this.inputProcessor = null;
        // Stage disposes only a batch it created itself, so dispose below leaves the shared
        // uiBatch alive for other screens.
        this.stage = new Stage(new StretchViewport(this.hub.designWidth, this.hub.designHeight), this.hub.uiBatch);
    }
    
    /**
     * Builds a new actor of the matching widget type that shares the source's drawable or style
     * objects and copies its name and position, plus size for some types; listeners, actions and
     * colour are not copied. Example: a Label at (10, 20) becomes a new Label with the same text
     * and style, centred, packed to its text, then placed at (10, 20).
     */
    public static Actor cloneActor(final Actor actor) {
        assert actor != null;
        Actor clone;
        if (actor instanceof Image) {
            final Image source = (Image)actor;
            final Image image = new Image(source.getDrawable());
            image.setName(source.getName());
            image.setPosition(source.getX(), source.getY());
            clone = image;
        }
        else if (actor instanceof Label) {
            final Label label = (Label)actor;
            final Label label2 = new Label(label.getText(), label.getStyle());
            label2.setName(label.getName());
            // The copy is always centred, whatever alignment the source used.
            label2.setAlignment(Align.center);
            // pack runs before positioning, so the copy takes its preferred size rather than the
            // source's width and height.
            label2.pack();
            label2.setPosition(label.getX(), label.getY());
            clone = label2;
        }
        else if (actor instanceof TextArea) {
            final TextArea textArea = (TextArea)actor;
            // The constructor receives the name as initial text, which setText below replaces with
            // the source's text.
            final TextArea textArea2 = new TextArea(textArea.getName(), textArea.getStyle());
            textArea2.setName(textArea.getName());
            textArea2.setPosition(textArea.getX(), textArea.getY());
            textArea2.setWidth(textArea.getWidth());
            textArea2.setHeight(textArea.getHeight());
            textArea2.setText(textArea.getText().toString());
            clone = textArea2;
        }
        else if (actor instanceof TextureButton) {
            final TextureButton textureButton = (TextureButton)actor;
            final TextureButton textureButton2 = new TextureButton(textureButton.getName(), textureButton.getStyle().up, textureButton.getStyle().down);
            textureButton2.setName(textureButton.getName());
            textureButton2.setPosition(textureButton.getX(), textureButton.getY());
            textureButton2.pack();
            clone = textureButton2;
        }
        else if (actor instanceof TextButton) {
            final TextButton textButton = (TextButton)actor;
            // A TextButton is copied as a HoverlessTextButton with the same text and style,
            // keeping the source's width and height.
            final HoverlessTextButton textButton2 = new HoverlessTextButton(textButton.getText().toString(), textButton.getStyle());
            textButton2.setName(textButton.getName());
            textButton2.setPosition(textButton.getX(), textButton.getY());
            textButton2.setWidth(textButton.getWidth());
            textButton2.setHeight(textButton.getHeight());
            clone = textButton2;
        }
        else if (actor instanceof TextField) {
            final TextField textField = (TextField)actor;
            final TextField textField2 = new TextField(textField.getText(), textField.getStyle());
            textField2.setName(textField.getName());
            textField2.setX(textField.getX());
            textField2.setY(textField.getY());
            textField2.setWidth(textField.getWidth());
            textField2.setHeight(textField.getHeight());
            clone = textField2;
        }
        else if (actor instanceof Slider) {
            final Slider slider = (Slider)actor;
            final Slider.SliderStyle style = slider.getStyle();
            // The copy is vertical only when the source's preferred height is exactly 140.
            final Slider slider2 = new Slider(slider.getMinValue(), slider.getMaxValue(), slider.getStepSize(), slider.getPrefHeight() == 140.0f, style);
            slider2.setName(slider.getName());
            slider2.setX(slider.getX());
            slider2.setY(slider.getY());
            slider2.setWidth(slider.getWidth());
            slider2.setHeight(slider.getHeight());
            clone = slider2;
        }
        else if (actor instanceof AtlasButton) {
            final AtlasButton atlasButton = (AtlasButton)actor;
            final AtlasButton atlasButton2 = new AtlasButton(atlasButton.getName(), atlasButton.getStyle().up, atlasButton.getStyle().down, atlasButton.getAtlas());
            atlasButton2.setName(atlasButton.getName());
            atlasButton2.setPosition(atlasButton.getX(), atlasButton.getY());
            atlasButton2.pack();
            clone = atlasButton2;
        }
        else {
            clone = null;
        }
        Actor actor2;
        // Groups are handled only when none of the widget checks matched. Each child is cloned by
        // a recursive call, so nested groups are copied to any depth, and an unsupported child
        // anywhere in the tree ends the process.
        if (actor instanceof TouchCatchGroup && clone == null) {
            final TouchCatchGroup group = (TouchCatchGroup)actor;
            final TouchCatchGroup group2 = new TouchCatchGroup();
            group2.setName(group.getName());
            group2.setX(group.getX());
            group2.setY(group.getY());
            group2.setWidth(group.getWidth());
            group2.setHeight(group.getHeight());
            Actor childClone;
            for (final Actor child : group.getChildren()) {
                childClone = cloneActor(child);
                assert childClone != null;
                if (childClone != null) {
                    group2.addActor(childClone);
                }
            }
            actor2 = group2;
        }
        else {
            actor2 = clone;
        }
        // With assertions on, unsupported actor types fail the assert; otherwise the class is
        // printed to standard error and the JVM exits with status 2.
        if (actor2 == null) {
            assert false;
            System.err.println(new StringBuilder("Cloning not implemented for ").append(actor.getClass()).toString());
            System.exit(2);
            return null;
        }
        else {
            return actor2;
        }
    }
    
    @Override
    public void resize(final int width, final int height) {
        // Passing true recentres the camera on the design area after the viewport recomputes its
        // screen size.
        this.stage.getViewport().update(width, height, true);
    }
    
    @Override
    public void pause() {
        this.clearInputFocus();
    }
    
    /**
     * unfocusAll clears keyboard and scroll focus; mouseMoved(0, 0) reports a move at the screen
     * origin, so hover tracking follows that point instead of the last cursor position.
     */
    private void clearInputFocus() {
        this.stage.unfocusAll();
        this.stage.mouseMoved(0, 0);
    }
    
    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public void hide() {
        this.clearInputFocus();
    }

    @Override
    public void dispose() {
        this.stage.dispose();
    }
}
