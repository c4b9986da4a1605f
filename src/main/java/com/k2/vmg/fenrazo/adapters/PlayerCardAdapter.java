/*
 * Builds leaderboard rows for a list of Item: getView picks a row view by mode, sets a VIP or star
 * badge from the item's index, then fills the avatar. The avatar comes from the item's cached
 * icon, from a placeholder chosen by getState, or from a background AvatarLoader. The loader posts
 * the Drawable to a PlayerHandler made in the same call, which stores it on the item and calls
 * notifyDataSetChanged, so the next pass draws it rounded. Every row is a new view, and any
 * exception while binding is swallowed, returning whatever view was assigned by then.
 */
package com.k2.vmg.fenrazo.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.protocol.Item;
import com.k2.vmg.fenrazo.views.TopCaothuView;
import com.k2.vmg.fenrazo.views.TopHuyhieuView;
import com.k2.vmg.fenrazo.views.TopDaigiaView;

import java.util.List;

import vn.dommedia.gamebaiviet.R;

/**
 * Leaderboard list. mode chooses the row view: "rich" and "caothu" use TopDaigiaView, "level" uses
 * TopCaothuView, and any other value uses TopHuyhieuView with five stars.
 */
public class PlayerCardAdapter extends BaseAdapter {

    /**
     * Set directly by callers; a null list makes getCount report zero.
     */
    public List<Item> items;
    Context context;
    /**
     * Read on every getView call, so a change takes effect on the next refresh.
     */
    public String mode;

    public PlayerCardAdapter(Context context, String mode) {
        super();
        this.context = context;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // These are filled per branch so the shared code below can set badge and stars whichever
        // view class was chosen; only the default branch fills the star slots.
        ImageView iv1vip = null;
        ImageView iv1 = null, iv2star = null, iv3star = null, iv4star = null, iv5star = null, iv6star = null;
        View v = convertView;
        try {


            // Created on the thread running getView, the list's UI thread, so messages posted by
            // the loader thread are handled there.
            PlayerHandler imageHandler = new PlayerHandler(this);

            Item p = items.get(position);

            if (p != null) {
                if (mode.equals("rich")){
                    // Ranks shown are 1-based: position 0 is shown as rank 1.
                    v = new TopDaigiaView(this.context, p, position + 1, "rich");

                    iv1 = ((TopDaigiaView) v).avatarView;                    //avatar of player
                    iv1vip = ((TopDaigiaView) v).starIcon;                    //vip icon of player
                    ImageView iv = ((TopDaigiaView) v).starIcon;        // medal icon for rank
                } else if (mode.equals("caothu")) {
                    v = new TopDaigiaView(this.context, p, position + 1, "caothu");

                    iv1 = ((TopDaigiaView) v).avatarView;                    //avatar of player
                    iv1vip = ((TopDaigiaView) v).starIcon;                    //vip icon of player
                    ImageView iv = ((TopDaigiaView) v).starIcon;        // medal icon for rank
                } else if (mode.equals("level")) {
                    v = new TopCaothuView(this.context, p, position + 1);

                    iv1 = ((TopCaothuView) v).avatarView;
                    ImageView iv = ((TopCaothuView) v).starIcon;
                    iv1vip = ((TopCaothuView) v).starIcon;
                } else {
                    v = new TopHuyhieuView(this.context, p, position + 1);

                    iv1 = ((TopHuyhieuView) v).avatarView;
                    ImageView ivBadge = ((TopHuyhieuView) v).starIcon;
                    iv1vip = ((TopHuyhieuView) v).starIcon;
                    iv2star = ((TopHuyhieuView) v).star1Icon;                // first star
                    iv3star = ((TopHuyhieuView) v).star2Icon;
                    iv4star = ((TopHuyhieuView) v).star3Icon;
                    iv5star = ((TopHuyhieuView) v).star4Icon;
                    iv6star = ((TopHuyhieuView) v).star5Icon;
                }

                int h1 = iv1.getWidth();
                int w1 = iv1.getWidth();

                // In rich and level modes, getIndex picks one of six VIP drawables and makes the
                // badge visible; values outside 0 to 5 leave the badge as the row view set it.
                if (mode.equals("rich") || mode.equals("level")) {
                    switch (p.getIndex()) {
                        case 0:
                            iv1vip.setVisibility(View.VISIBLE);
                            iv1vip.setImageResource(R.drawable.vip_normal);
                            break;
                        case 1:
                            iv1vip.setVisibility(View.VISIBLE);
                            iv1vip.setImageResource(R.drawable.vip3);
                            break;
                        case 2:
                            iv1vip.setVisibility(View.VISIBLE);
                            iv1vip.setImageResource(R.drawable.vip2);
                            break;
                        case 3:
                            iv1vip.setVisibility(View.VISIBLE);
                            iv1vip.setImageResource(R.drawable.vip1);
                            break;
                        case 4:
                            iv1vip.setVisibility(View.VISIBLE);
                            iv1vip.setImageResource(R.drawable.vip4);
                            break;
                        case 5:
                            iv1vip.setVisibility(View.VISIBLE);
                            iv1vip.setImageResource(R.drawable.vip5);
                            break;
                    }
                } else {
                    // Other modes show stars: for index n from 1 to 5, the first n star slots get
                    // star5big, so index 3 fills star1Icon through star3Icon. Index 0 and 1 also
                    // set vip1 on the badge, which is hidden just below.
                    switch (p.getIndex()) {
                        case 0:
                            iv1vip.setImageResource(R.drawable.vip1);
                            break;
                        case 1:
                            iv1vip.setImageResource(R.drawable.vip1);
                            iv2star.setImageResource(R.drawable.star5big);
                            break;
                        case 2:
                            iv2star.setImageResource(R.drawable.star5big);
                            iv3star.setImageResource(R.drawable.star5big);
                            break;
                        case 3:
                            iv2star.setImageResource(R.drawable.star5big);
                            iv3star.setImageResource(R.drawable.star5big);
                            iv4star.setImageResource(R.drawable.star5big);
                            break;
                        case 4:
                            iv2star.setImageResource(R.drawable.star5big);
                            iv3star.setImageResource(R.drawable.star5big);
                            iv4star.setImageResource(R.drawable.star5big);
                            iv5star.setImageResource(R.drawable.star5big);
                            break;
                        case 5:
                            iv2star.setImageResource(R.drawable.star5big);
                            iv3star.setImageResource(R.drawable.star5big);
                            iv4star.setImageResource(R.drawable.star5big);
                            iv5star.setImageResource(R.drawable.star5big);
                            iv6star.setImageResource(R.drawable.star5big);
                            break;
                    }

                    // The badge is hidden in every star mode, so only the star row shows there.
                    iv1vip.setVisibility(View.INVISIBLE);
                }

                // First pass on the avatar: a cached icon is drawn as a rounded bitmap, otherwise
                // a placeholder where state 1 gives the male image and any other value the female
                // one.
                if (p.getIcon() != null) {        // check if avatar is already loaded or not
                    Bitmap photo = AppUtils.drawableToBitmap(p.getIcon());
                    photo = AppUtils.toRoundedBitmap(photo, true);

                    iv1.setImageBitmap(photo);
                } else if (p.getState() != 1) {
                    iv1.setImageResource(R.drawable.mini_ava_female);
                } else {
                    iv1.setImageResource(R.drawable.mini_ava_male);
                }

                // A non-null hint with no icon starts one download; setVisible(true) serves as the
                // requested flag, so later binds of this item skip this branch even if no avatar
                // arrives.
                if (p.getHint() != null && p.isVisible() == false && p.getIcon() == null) {
                    // mark as requested so the avatar is loaded only once
                    p.setVisible(true);

                    AvatarLoader iconThread = new AvatarLoader(this, p, imageHandler, position);
                    iconThread.start();
                } else if (items.get(position).getIcon() == null) {
                    if (p.getState() != 1) {
                        iv1.setImageResource(R.drawable.mini_ava_female);
                        items.get(position).setIcon(context.getResources().getDrawable(R.drawable.mini_ava_female));
                    } else {
                        iv1.setImageResource(R.drawable.mini_ava_male);
                    }
                } else {
                    Bitmap photo = AppUtils.drawableToBitmap(items.get(position).getIcon());
                    photo = AppUtils.toRoundedBitmap(photo, true);

                    iv1.setImageBitmap(photo);
                }
            }
        } catch (Exception e) {
        }

        // Returns convertView when the item is null or an exception occurred before a row view was
        // built.
        return v;
    }

}
