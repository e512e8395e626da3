package com.valretia.dragonscales.items;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.valretia.dragonscales.items.SelectItemsWindow.Item;
import com.valretia.osiki.actors.TextureButton;
import com.valretia.osiki.data.User;
import com.valretia.osiki.scenes.IKIStageScreen;

/** StoreItemView is a support class that reprensents one item
 *  in the view and reacts to related user actions.
 */
final class StoreItemView
{
    /**
     * store supplies the stage that archetypes are looked up on; owner is the window that receives
     * the buy confirmation.
     */
    final InboardStoreWindow owner;
    final InboardStoreWindow store;

    final Item item;
    final Image frame;
    final Image title;
    final TextureButton buyButton;
    final Image itemImage;
    final Label costLabel;
    final Label counterLabel;

    InputListener buyListener;

    /** The view constructor requires to build a representation
     *  based on item detail received in parameter.
     */
    StoreItemView( InboardStoreWindow _store,
                   InboardStoreWindow _owner,
                   Group _dialog,
                   Item _item )
    {
        super();

        this.owner = _owner;
        this.store = _store;
        this.item = _item;

        // The asserts run only with assertions enabled. Otherwise a missing actor reaches
        // cloneActor as null.
        Actor archetype;

        // Background frame
        archetype = store.stage.getRoot().findActor( "imgInboardStoreFrame" );
        assert( archetype != null );
        this.frame = (Image)IKIStageScreen.cloneActor( archetype );

        // Buy button
        archetype = store.stage.getRoot().findActor( "btnInboardStoreBuy" );
        assert( archetype != null );
        this.buyButton = (TextureButton)IKIStageScreen.cloneActor( archetype );

        // Title or move
        String titleName = "";
        Group root = store.stage.getRoot();
        // A null item throws here. The title is taken from the stage without cloning, so views of
        // the same item share one title actor.
        switch( _item )
        {
            case NONE:
                titleName = ""; break;
            case SLAYER:
                titleName = "imgInboardStoreTitleDragonMeteor"; break;
            case SUPER_SLAYER:
                titleName = "imgInboardStoreTitlePowerBlast"; break;
            case HORIZONTAL_SLASH:
                titleName = "imgInboardStoreTitleDragonSlash"; break;
            case VERTICAL_SLASH:
                titleName =  "imgInboardStoreTitleCelestialAxe"; break;
            case CROSS_SLASH:
                titleName = "imgInboardStoreTitleTheAvenger"; break;
            case RAY:
                titleName = "imgInboardStoreTitleGodsWrath"; break;
            case BERSERK:
                titleName = "imgInboardStoreTitleBerserk"; break;
            case HAMMER:
                titleName = "imgInboardStoreTitleSacredHammer"; break;
            case MOON_RISE:
                titleName = "imgInboardStoreTitleMoonrise"; break;
        }
        this.title = root.findActor( titleName );
        assert( this.title != null );

        // Item image representation
        archetype = store.stage.getRoot().findActor( _item.imageName );
        assert( archetype != null );
        // Hides the stage's original image so that only the per-view copies are shown.
        archetype.setVisible( false );
        this.itemImage = (Image)IKIStageScreen.cloneActor( archetype );

        // Price of item
        archetype = store.stage.getRoot().findActor( "lblInboardStoreItemCost" );
        assert( archetype != null );
        this.costLabel = (Label)IKIStageScreen.cloneActor( archetype );
        this.costLabel.setAlignment( Align.right );

        // Count of items
        archetype = store.stage.getRoot().findActor( "lblInboardStoreItemCounter" );
        assert( archetype != null );
        this.counterLabel = (Label)IKIStageScreen.cloneActor( archetype );
        this.counterLabel.setAlignment( Align.right );

        // Add them to the dialog as a new item
        _dialog.addActor( frame );
        _dialog.addActor( buyButton );
        _dialog.addActor( itemImage );
        _dialog.addActor( costLabel );
        _dialog.addActor( counterLabel );

        // Put them to hidden by default
        this.frame.setVisible( false );
        this.buyButton.setVisible( false );
        this.title.setVisible( false );
        this.itemImage.setVisible( false );
        this.costLabel.setVisible( false );
        this.counterLabel.setVisible( false );

        // Add the action listener to trigger the buy action.
        this.buyListener = new BuyButtonListener( this, store, _owner, this );
        this.buyButton.addListener( this.buyListener );
        return;
    }

    /** This method displays the view's content
     *  at a specific slot, based on a subset of
     *  elements received in parameters.
     */
    public void showSlot( int _index, int _itemCount )
    {
        String cost = String.format( "%d", this.item.cost );
        this.costLabel.setText( cost );

        String count = String.format( "x %d", _itemCount );
        this.counterLabel.setText( count );

        // Activate
        this.frame.setVisible( true );
        this.buyButton.setVisible( true );
        this.title.setVisible( true );
        this.itemImage.setVisible( true );
        this.costLabel.setVisible( true );
        this.counterLabel.setVisible( true );

        // Frame first, so everything raised after it draws on top of it.
        this.frame.toFront();
        this.buyButton.toFront();
        this.title.toFront();
        this.itemImage.toFront();
        this.costLabel.toFront();
        this.counterLabel.toFront();

        // Place
        float x = 224f + _index * 300f;
        this.frame.setPosition( x, 520f );
        this.itemImage.setPosition( x + 61f, 642f );
        this.buyButton.setPosition( x + 55f, 440f );
        // Centres the title on x + 135; a title 100 wide starts at x + 85.
        this.title.setPosition( x + 135f - this.title.getWidth() / 2f, 600f );
        this.costLabel.setPosition( x + 135f, 542f );
        this.counterLabel.setPosition( x + 160f, 810f );
        return;
    }

    /** This method updates the counter with the user's
     *  card count for this item.
     *
     */
    public void updateCardCount( User _user )
    {
        // Keyed by item.itemType, and uses the same "x %d" format as showSlot.
        int count = _user.getCardCount( this.item.itemType );
        String counterText = String.format( "x %d", count );
        this.counterLabel.setText( counterText );
        return;
    }

    /** This method stops listening to the buy button.
     *  The empty item has nothing to detach.
     */
    public void detachListener()
    {
        // Views of Item.NONE keep the buy listener the constructor attached.
        if( Item.NONE == this.item ){ return; }
        this.buyButton.removeListener( this.buyListener );
        return;
    }
}
