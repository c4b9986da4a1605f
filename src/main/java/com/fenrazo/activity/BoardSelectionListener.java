/*
 * Forwards a quick-action selection to the activity, opening the game at the chosen index; source
 * and actionId are ignored.
 */
package com.fenrazo.activity;

class BoardSelectionListener
    implements com.k2.vmg.fenrazo.views.QuickActionListener
{

    BoardSelectionListener(GamesActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onActionSelected(com.k2.vmg.fenrazo.views.QuickActionPopup source, int actionId, int index)
    {
        activity.openGameByIndex(index);
    }

    final GamesActivity activity;
}
