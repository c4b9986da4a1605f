/*
 * Sends a fixed phrase through the table session client. It then closes the activity's infoDialog
 * and releases drawables from both the avatar image and the layout it was built with.
 */
package com.fenrazo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.TableSession;

class SendPhraseListener implements View.OnClickListener {
    private final String phrase;
    private final ImageView avatarImage;
    private final LinearLayout layout;
    final BaseGameActivity activity;

    SendPhraseListener(BaseGameActivity activity, String text,
                       ImageView imageView, LinearLayout linearLayout) {
        this.activity = activity;
        this.phrase = text;
        this.avatarImage = imageView;
        this.layout = linearLayout;
    }

    public void onClick(View v) {
        // The phrase goes out before the dialog closes, so a failure in dismissing or unbinding
        // cannot stop it.
        TableSession.instance.client.sendPhrase(phrase);
        activity.infoDialog.dismiss();
        activity.unbindDrawables(avatarImage);
        activity.unbindDrawables(layout);
    }
}
