/*
 * Builds a player avatar widget whose initViews inflates its own layout and looks up the name,
 * money, avatar image, timer, overlay, crown and four VIP badge views into public fields.
 * setVipBadge shows or hides one badge chosen by a seat code and styles it by VIP level.
 * setAvatarImage keeps the stored drawable and the image view in step, and setMo toggles the
 * overlay while recording its state in overlayVisible.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;
import vn.dommedia.gamebaiviet.R;

/**
 * Player AvatarView
 */
public class AvatarView extends RelativeLayout {

    /**
     * The width of the player avatar image
     */
    public int avatarWidth = 0;
    /**
     * The height of the player avatar image
     */
    public int avatarHeight = 0;

    /**
     * Mirrors the last value passed to setMo rather than the overlay's actual visibility, so it
     * goes out of step if transparentLayer is changed directly.
     */
    public boolean overlayVisible = false;

    /**
     * Layout that contains the player avatar
     */
    public RelativeLayout avatarLayout;

    /**
     * Overlay layer shown or hidden by setMo
     */
    public LinearLayout transparentLayer;


    /**
     * TextView that contains player username
     */
    public TextView usernameView;

    /**
     * TextView that contains player money
     */
    public TextView moneyView;

    /**
     * ImageView that contains player avatar image
     */
    public ImageView avatarImage;

    /**
     * Icon that indicates who is crowner
     */
    public ImageView crownIcon;
    /**
     * Four badge slots; setVipBadge picks one by vipManager, mapping 6, 9, 3 and 0 to god6hIcon,
     * god9hIcon, god3hIcon and god12hIcon.
     */
    public ImageView god6hIcon;
    public ImageView god9hIcon;
    public ImageView god3hIcon;
    public ImageView god12hIcon;

    public TimeLeft timeLeft;


    /**
     * Private, read through getDrawableAvatar and written by setAvatarImage.
     */
    private Drawable avatarDrawable = null;


    /**
     * Both constructors store the context and then call initViews, which does the inflation
     * itself, so a subclass overriding initViews takes over inflation as well.
     */
    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    Context context;

    /**
     * Inflation has to come before the lookups because findViewById only searches children already
     * attached to this view.
     */
    protected void initViews() {

        LayoutInflater inflater = (LayoutInflater) super.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar, this, true);

        avatarLayout = (RelativeLayout) findViewById(R.id.avatar);
        usernameView = (TextView) findViewById(R.id.username);
        moneyView = (TextView) findViewById(R.id.money);
        crownIcon = (ImageView) findViewById(R.id.crown);
        god6hIcon = (ImageView) findViewById(R.id.user_god_6h);
        god9hIcon = (ImageView) findViewById(R.id.user_god_9h);
        god3hIcon = (ImageView) findViewById(R.id.user_god_3h);
        god12hIcon = (ImageView) findViewById(R.id.user_god_12h);
        avatarImage = (ImageView) findViewById(R.id.real_avatar);
        timeLeft = (TimeLeft) findViewById(R.id.time);
        transparentLayer = (LinearLayout) findViewById(R.id.tranparent_layer);

        // The avatar size comes from AppUtils.dpToPixels with fixed dp values truncated to int; it
        // is not measured from avatarImage.
        avatarWidth = (int) AppUtils.dpToPixels(66.67f, getContext());
        avatarHeight = (int) AppUtils.dpToPixels(53.55f, getContext());
    }

    /**
     * level picks the drawable and vipManager picks the badge: level 0 hides it, and levels 1 to 5
     * show it with vip3, vip2, vip1, vip4 or vip5. For example, setVipBadge(2, 9) makes god9hIcon
     * visible with the vip2 background. A level outside 0 to 5 or a vipManager other than 6, 3, 9
     * or 0 changes nothing, and the three unselected badges keep their earlier state.
     */
    public void setVipBadge(int level, int vipManager) {
        switch (level) {
            case 0:
                // INVISIBLE keeps the hidden badge's layout space, and its background stays set
                // until a later level replaces it.
                if(vipManager==6)god6hIcon.setVisibility(View.INVISIBLE);
                if(vipManager==3)god3hIcon.setVisibility(View.INVISIBLE);
                if(vipManager==9)god9hIcon.setVisibility(View.INVISIBLE);
                if(vipManager==0)god12hIcon.setVisibility(View.INVISIBLE);
                break;
            case 1:
                if(vipManager==6){
                    god6hIcon.setVisibility(View.VISIBLE);
                    // setBackgroundResource replaces the previous drawable, so moving a badge from
                    // level 1 to level 2 swaps vip3 for vip2 on the same view.
                    god6hIcon.setBackgroundResource(R.drawable.vip3);
                }
                if(vipManager==3) {
                    god3hIcon.setVisibility(View.VISIBLE);
                    god3hIcon.setBackgroundResource(R.drawable.vip3);
                }
                if(vipManager==9) {
                    god9hIcon.setVisibility(View.VISIBLE);
                    god9hIcon.setBackgroundResource(R.drawable.vip3);
                }
                if(vipManager==0) {
                    god12hIcon.setVisibility(View.VISIBLE);
                    god12hIcon.setBackgroundResource(R.drawable.vip3);
                }

                break;
            case 2:
                if(vipManager==6){
                    god6hIcon.setVisibility(View.VISIBLE);
                    god6hIcon.setBackgroundResource(R.drawable.vip2);
                }
                if(vipManager==3) {
                    god3hIcon.setVisibility(View.VISIBLE);
                    god3hIcon.setBackgroundResource(R.drawable.vip2);
                }
                if(vipManager==9) {
                    god9hIcon.setVisibility(View.VISIBLE);
                    god9hIcon.setBackgroundResource(R.drawable.vip2);
                }
                if(vipManager==0) {
                    god12hIcon.setVisibility(View.VISIBLE);
                    god12hIcon.setBackgroundResource(R.drawable.vip2);
                }

                break;
            case 3:
                if(vipManager==6){
                    god6hIcon.setVisibility(View.VISIBLE);
                    god6hIcon.setBackgroundResource(R.drawable.vip1);
                }
                if(vipManager==3) {
                    god3hIcon.setVisibility(View.VISIBLE);
                    god3hIcon.setBackgroundResource(R.drawable.vip1);
                }
                if(vipManager==9) {
                    god9hIcon.setVisibility(View.VISIBLE);
                    god9hIcon.setBackgroundResource(R.drawable.vip1);
                }
                if(vipManager==0) {
                    god12hIcon.setVisibility(View.VISIBLE);
                    god12hIcon.setBackgroundResource(R.drawable.vip1);
                }
                break;
            // Levels 4 and 5 use vip4 and vip5 directly, while levels 1 to 3 run in reverse
            // through vip3, vip2 and vip1.
            case 4:
                if(vipManager==6){
                    god6hIcon.setVisibility(View.VISIBLE);
                    god6hIcon.setBackgroundResource(R.drawable.vip4);
                }
                if(vipManager==3) {
                    god3hIcon.setVisibility(View.VISIBLE);
                    god3hIcon.setBackgroundResource(R.drawable.vip4);
                }
                if(vipManager==9) {
                    god9hIcon.setVisibility(View.VISIBLE);
                    god9hIcon.setBackgroundResource(R.drawable.vip4);
                }
                if(vipManager==0) {
                    god12hIcon.setVisibility(View.VISIBLE);
                    god12hIcon.setBackgroundResource(R.drawable.vip4);
                }
                break;
            case 5:
                if(vipManager==6){
                    god6hIcon.setVisibility(View.VISIBLE);
                    god6hIcon.setBackgroundResource(R.drawable.vip5);
                }
                if(vipManager==3) {
                    god3hIcon.setVisibility(View.VISIBLE);
                    god3hIcon.setBackgroundResource(R.drawable.vip5);
                }
                if(vipManager==9) {
                    god9hIcon.setVisibility(View.VISIBLE);
                    god9hIcon.setBackgroundResource(R.drawable.vip5);
                }
                if(vipManager==0) {
                    god12hIcon.setVisibility(View.VISIBLE);
                    god12hIcon.setBackgroundResource(R.drawable.vip5);
                }
                break;
        }
    }

    /**
     * Like the attribute constructor, this stores the context and inflates right away, so the
     * fields are ready once construction returns.
     */
    public AvatarView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public Drawable getDrawableAvatar() {
        return avatarDrawable;
    }

    /**
     * Set the player avatar image
     *
     * @param d User avatar {@code Drawable}
     */
    public void setAvatarImage(Drawable d) {
        // A null drawable clears both the stored reference and the shown image, so
        // getDrawableAvatar returns exactly what this method last set.
        if (d != null) {
            avatarDrawable = d;
            avatarImage.setImageDrawable(d);
        } else {
            avatarDrawable = null;
            avatarImage.setImageDrawable(null);
        }
    }

    public void setMo(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden overlay takes no space in the layout; the flag
        // is updated after the visibility change.
        if (visible) {
            transparentLayer.setVisibility(View.VISIBLE);
        } else transparentLayer.setVisibility(View.GONE);
        overlayVisible = visible;
    }
}
