package com.fenrazo.activity;

import android.view.View;

/**
 * Confirmation after a lixi is opened. It closes the board when none remain, otherwise it puts
 * the picked envelope back so another can be opened.
 */
class ConfirmSlotClickListener
    implements android.view.View.OnClickListener
{

    ConfirmSlotClickListener(GamesActivity activity, com.k2.vmg.fenrazo.FullscreenDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        dialog.dismiss();
        // A count of zero or less closes the whole lixi board.
        if(activity.lixiCount <= 0L)
            activity.lixiDialog.dismiss();
        else
        switch(activity.selectedLixiIndex)
        {
        case 1:
            activity.restoreLixi(activity.lixiImage1);
            break;

        case 2:
            activity.restoreLixi(activity.lixiImage2);
            break;

        case 3:
            activity.restoreLixi(activity.lixiImage3);
            break;

        case 4:
            activity.restoreLixi(activity.lixiImage4);
            break;

        case 5:
            activity.restoreLixi(activity.lixiImage5);
            break;
        }
    }

    final GamesActivity activity;
    private final com.k2.vmg.fenrazo.FullscreenDialog dialog;
}
