/*
 * Runnable that makes the store window's itemCostLabel visible, reading the field only when run
 * rather than at construction.
 */
package com.valretia.dragonscales.items;

final class ShowLabelRunnable implements Runnable
{
    final InboardStoreWindow window;

    ShowLabelRunnable(InboardStoreWindow _window )
    {
        super();
        this.window = _window;
        return;
    }

    @Override
    public void run()
    {
        window.itemCostLabel.setVisible( true );
        return;
    }
}
