/*
 * Supplies list rows for GameAd objects. Each row is a new OtherGameView bound to the ad, with a
 * GameListAcceptListener holding the row position. An ad whose icon is already set shows it with
 * rounded corners. An ad without an icon that has not been loaded and has an iconUrl gets a
 * DrawableLoader thread, started with a per-call DrawableHandler.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.activity.listeners.ActionListener;
import com.k2.vmg.fenrazo.object.GameAd;
import com.k2.vmg.fenrazo.views.OtherGameView;

import java.util.List;

public class GameListAdapter extends BaseAdapter {
    /**
     * A raw list whose entries are cast to GameAd in getView; null gives a count of 0.
     */
    public List items;
    ActionListener clickListener;
    Context context;


    public GameListAdapter(Context context) {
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
        // Always null; callers use items with the position, which is also the row id.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {

        final Handler handler = new DrawableHandler(this);
        View view = convertView;
        final GameAd item = (GameAd) items.get(i);

        // A new OtherGameView is built each time, and a null entry returns convertView unchanged.
        if (item != null) {
            view = new OtherGameView(context, item);
            ((OtherGameView) view).acceptButton.setOnClickListener(new GameListAcceptListener(this, i));
                LinearLayout layout = ((OtherGameView) view).layout;
            ((OtherGameView) view).setData(item);

            final ImageView image = ((OtherGameView) view).avatarImage;
            if (item.icon != null) {
                image.setImageBitmap(AppUtils.roundCorners(AppUtils.drawableToBitmap(item.icon)));
            } else if (!item.iconLoaded && item.iconUrl != null) {
                final DrawableLoader loaderThread = new DrawableLoader(this, item, handler, i);
                loaderThread.start();
            }
        }
        return view;
    }
}
