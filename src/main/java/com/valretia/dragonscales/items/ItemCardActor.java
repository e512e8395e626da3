package com.valretia.dragonscales.items;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valretia.dragonscales.boards.BoardEventListener;
import com.valretia.dragonscales.boards.EventDispatcher;
import com.valretia.osiki.events.EventListener;
import com.valretia.osiki.scenes.IKIStageScreen;

/** This is a visual representation of an item card.
 *
 *  Each item is associated to a given type specified
 *  with an enum value ItemType.
 *
 *  The icon is dimmed while the card can't be used.
 *
 */
public final class ItemCardActor extends Group implements BoardEventListener
{
    protected	ItemCard	card			= null;

    private final ItemCardViews views;

    private Image background = null;
    private Image icon       = null;
    private Image overlay    = null;
    private Label countLabel = null;

    /**
     * Built without views, so setup returns before creating any child actor.
     */
    public static final ItemCardActor EMPTY = new ItemCardActor();
    /**
     * Shared by all cards so every cloned image gets a distinct name. Each setup uses three
     * numbers, e.g. the first card gets 0, 1 and 2.
     */
    private static int imageCounter = 0;

    // State
    private boolean dimmed = false;

    // Touch detection suppport
    EventListener	selectListener			= EventListener.NOOP;
    /**
     * One instance per card, so setup can add it again after clear() has removed every listener.
     */
    InputListener		touchListener		= new ItemCardTouchListener( this );

    /** Default constructor.
     *  It is used to create an empty item card.
     */
    public ItemCardActor()
    {
        super();
        this.views = null;
    }

    /** This constructor builds a card from the given views. */
    public ItemCardActor( ItemCardViews _views, EventListener _listener )
    {
        super();
        this.views = _views;
        this.selectListener = _listener;
        return;
    }

    /**
     * The payload must be an ItemCard or the cast throws. setup has to run before refresh, because
     * refresh writes to the label and icon that setup creates.
     */
    @Override
    public final void onPayload( EventDispatcher _payload )
    {
        this.card = (ItemCard)_payload;
        this.setup();
        this.refresh();

        // Show the icon and its counter
        this.icon.getY();
        this.countLabel.getY();
        this.icon.setVisible( ItemType.NONE != this.card.type );
        this.icon.setScale( 0.7f );
        // Stops any running label action so it cannot undo the visibility set next.
        this.countLabel.clearActions();
        this.countLabel.setVisible( ItemType.NONE != this.card.type );
        return;
    }

    @Override
    public final void onEvent()
    {
        this.remove();
        return;
    }

    /**
     * The state must be an ItemCard.Operation or the cast throws; constants not listed here are
     * ignored.
     */
    @Override
    public final void onStateChange( Enum _state )
    {
        switch( (ItemCard.Operation)_state )
        {
            case USE:
            {
                this.refresh();
                // The start position is captured before the bounce so moveTo puts the icon back
                // exactly. Touch stays disabled until it lands, 0.1 s after rising 5 units.
                float x = this.icon.getX();
                float y = this.icon.getY();

                this.icon.addAction(Actions.sequence(
                                            Actions.touchable( Touchable.disabled ),
                                            Actions.moveBy( 0f, +5f, 0.1f, Interpolation.bounceOut ),
                                            Actions.moveTo( x, y ),
                                            Actions.touchable( Touchable.enabled )
                                    ));
            }	break;
            case COUNT_UPDATE:
                this.refresh();
                break;
            case ACTIVATE:
                this.restoreIcon();
                break;
            case DEACTIVATE:
                this.dimIcon();
                break;
        }

        return;
    }

    /** This methods set some visual characteristics for this card.
     */
    private void setup()
    {
        if( this.views == null || this.card == null ){ return; }

        // Group.clear() drops children, actions and listeners, so a second payload rebuilds the
        // card instead of stacking actors.
        this.clear();

        // Background image
        String bgName = String.format( "imageForCardViewBg%d", imageCounter++ );
        background = nameImage( this.views.frameImage, bgName );
        this.addActor( background );
        background.setPosition( -9f, -9f );
        background.setTouchable( Touchable.disabled );

        // Try to find the icon to be used to illustrate
        // the item.
        String imageName = String.format( "imageForCardView%d", imageCounter++ );
        this.icon = nameImage( (Image)this.views.itemImages.get( this.card.type ), imageName );
        this.addActor( this.icon );
        this.icon.setPosition( 14f, 19f );

        // If it is the empty card, then we do not display
        // anything else
        if( ItemType.NONE == this.card.type )
        {
            icon.setVisible( false );
        }

        // The overlay drawn over the card
        String overlayName = String.format( "imageForCardViewBg%d", imageCounter++ );
        overlay = nameImage( this.views.counterTab, overlayName );
        this.addActor( overlay );
        overlay.setPosition( 64f, 94f );
        overlay.setTouchable( Touchable.disabled );

        // If no item, then no overlay
        if( ItemType.NONE == this.card.type )
        {
            overlay.setVisible( false );
        }

        // Wrap the count label
        String labelName = "labelForBoardCard" + this.card.type;
        countLabel = (Label)IKIStageScreen.cloneActor( this.views.countLabel );
        countLabel.setName( labelName );
        // Placeholder only; refresh writes the real count right after setup.
        countLabel.setText( "0" );
        this.addActor( countLabel );
        countLabel.setAlignment( Align.right );
        countLabel.setPosition( 103f, 97f );
        countLabel.setTouchable( Touchable.disabled );

        // If no item, then no count
        if( ItemType.NONE == this.card.type )
        {
            countLabel.setVisible( false );
        }

        // Listen to the touch events
        this.addListener( this.touchListener );
        return;
    }

    /** This method displays the number of cards left
     *  for this card item and also indicates whether or not
     *  a card is ready to use.
     *
     *  A card is usable when it has cards left and its item
     *  reports it as usable.
     */
    private void refresh()
    {
        String count = String.format( "%d", this.card.getCount() );
        float fontScale = 1.0f;
        // Counts longer than three characters are shrunk to fit, e.g. 999 stays at scale 1.0 and
        // 1000 drops to 0.7.
        if( count.length() > 3 )
        {
            fontScale = 0.7f;
        }
        this.countLabel.setFontScale( fontScale );
        this.countLabel.setText( count );

        // Usability is based on whether we can use it
        if( 0 == this.card.getCount() ||
            !this.card.isActive()
        )
        {
            this.dimIcon();
        }
        else
        {
            this.restoreIcon();
        }
        return;
    }

    /** Clones the given image and names the copy. */
    private static Image nameImage( Image _actor, String _name )
    {
        Image o = (Image)IKIStageScreen.cloneActor( _actor );
        o.setName( _name );
        return o;
    }

    /** Restore the icon's normal colour when the item is usable.
     */
    private void restoreIcon()
    {
        // A zero count never restores, so an ACTIVATE with no cards keeps the icon dimmed.
        if( this.card.getCount() == 0 ){ return; }
        // Already active?
        if( !this.dimmed ){ return; }

        this.dimmed = false;
        this.icon.clearActions();
        this.icon.setColor( Color.WHITE );
        return;
    }

    /** Dim the icon to indicate the item can't be used.
     */
    private void dimIcon()
    {
        // Already inactive
        if( this.dimmed ){ return; }

        this.dimmed = true;
        this.icon.clearActions();
        this.icon.addAction(Actions.sequence(
                                    Actions.color(Color.DARK_GRAY, 0.5f)
                            ));
        return;
    }
}
