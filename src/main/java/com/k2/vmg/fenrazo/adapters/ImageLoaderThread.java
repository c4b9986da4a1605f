/*
 * Background thread that downloads one game item's image, scaled to a 65 dp square converted to
 * pixels, and posts it to a Handler. The message's what field holds the item's list position. The
 * item is marked loaded even when the download returns null, and in that case no message is sent.
 */
package com.k2.vmg.fenrazo.adapters;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.object.GameItem;

class ImageLoaderThread extends Thread {
    final GameItemAdapter adapter;
    private final GameItem item;
    private final Handler handler;
    private final int position;

    ImageLoaderThread(GameItemAdapter adapter, GameItem item, Handler handler, int position) {
        super();
        this.adapter = adapter;
        this.item = item;
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void run() {
        int w = (int) AppUtils.dpToPixels(65f, adapter.context);
        int h = (int) AppUtils.dpToPixels(65f, adapter.context);
        final Drawable drawable = AppUtils.loadRemoteDrawable(item.imageUrl, w, h);
        item.loaded = true;
        if (drawable != null) {
            final Message message = handler.obtainMessage(position, drawable);
            handler.sendMessage(message);
        }
    }
}
