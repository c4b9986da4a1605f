package com.fenrazo.activity;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Gives Html the drawable of a chat smiley code (":d"), as the activity's smiley map names it;
 * an unknown code gets no image.
 */
class ChatImageGetter implements Html.ImageGetter {
    final BaseGameActivity activity;

    ChatImageGetter(BaseGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        // imageCache maps a code to a drawable resource id; an unknown code gives null, and Html
        // shows no image.
        Integer resId = (Integer) activity.imageCache.get(source);
        if (resId == null) {
            return null;
        }
        Drawable drawable = activity.getResources().getDrawable(resId);
        // Without bounds the drawable has zero size and nothing is drawn.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
