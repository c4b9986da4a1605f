/*
 * Dismiss callback for the GamesActivity quick-action popup that resets the activity's shared
 * quickImage and quickFrame views, so the next popup starts from a hidden frame.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Hides the quick-action frame when the popup closes.
 */
class QuickActionDismissListener
    implements android.widget.PopupWindow.OnDismissListener
{

    QuickActionDismissListener(GamesActivity activity)
    {
        this.activity = activity;
    }

    public void onDismiss()
    {
        // The image is hidden and children are removed only when an image exists. The frame itself
        // is always hidden.
        if(activity.quickImage != null)
        {
            activity.quickImage.setVisibility(View.GONE);
            activity.quickFrame.removeAllViews();
        }
        // quickFrame must be non-null even when quickImage is null.
        activity.quickFrame.setVisibility(View.GONE);
    }

    final GamesActivity activity;
}
