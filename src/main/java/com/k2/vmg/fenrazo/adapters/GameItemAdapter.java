/*
 * Supplies list rows for GameItem objects. Each row is a new MissionWithNotiView bound to the
 * item, with a GameItemAcceptListener holding the row position on its accept button. Icons already
 * present are shown with rounded corners; otherwise an ImageLoaderThread is started with the item,
 * a per-call ImageUpdateHandler and the position.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.activity.listeners.ActionListener;
import com.k2.vmg.fenrazo.object.GameItem;
import com.k2.vmg.fenrazo.views.MissionWithNotiView;

import java.util.List;

public class GameItemAdapter extends BaseAdapter {
    /**
     * A raw list whose entries are cast to GameItem in getView; null counts as empty.
     */
    public List items;
    ActionListener clickListener;
    Context context;


    public GameItemAdapter(Context context) {
        this.context = context;


    }

    public void setOnItemClickListener(ActionListener listener) {
        clickListener = listener;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        // Always null; rows are reached through items by position, and getItemId returns that same
        // position.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        final Handler handler = new ImageUpdateHandler(this);
        View view = convertView;
        final GameItem item = (GameItem) items.get(i);

        // A fresh view is built on every call, and convertView is returned only when the item is
        // null.
        if (item != null) {
            view = new MissionWithNotiView(context, item);
            ((MissionWithNotiView) view).acceptButton.setOnClickListener(new GameItemAcceptListener(this, i));
            ((MissionWithNotiView) view).setData(item);

            final ImageView image = ((MissionWithNotiView) view).avatarImage;
            if (item.icon != null) {
                image.setImageBitmap(AppUtils.roundCorners(AppUtils.drawableToBitmap(item.icon)));
                ((MissionWithNotiView) view).layoutAvatar.setBackgroundDrawable(null);
            } else if (!item.loaded && item.imageUrl != null) {
                final ImageLoaderThread loaderThread = new ImageLoaderThread(this, item, handler, i);
                loaderThread.start();
            }
        }
        return view;
    }
}
