/*
 * Builds a player avatar widget by inflating a fixed layout into itself, then lets callers set the
 * picture, a dimming overlay and a VIP badge. Both constructors end by running initView, which
 * caches the child views in public fields that the methods here and outside code use directly.
 * showGod picks one of four badge views by seat, then either hides it or gives it a drawable for
 * the level. setAvatarImage keeps the last picture in a private field for getDrawableAvatar. setMo
 * toggles the overlay and records its state in layerVisible.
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

public class AvatarViewChan extends RelativeLayout{

    /**
     * The view fields below stay null until initView runs; both constructors call it, so they are
     * set once construction finishes.
     */
    public RelativeLayout frame;
    public TextView nameText;
    public TextView moneyText;
    public ImageView highlight;
    public ImageView avatarImage;
    public ImageView godBadge6h;
    public ImageView godBadge3h;
    public ImageView godBadge9h;
    public ImageView godBadge12h;
    public TimeLeft timer;
    public LinearLayout transparentLayer;
    /**
     * Avatar size in pixels, which initView fills in from fixed dp values; the fields hold 0 only
     * before that.
     */
    public int avatarWidth=0;
    public int avatarHeight=0;
    /**
     * Mirrors the last value passed to setMo; false until setMo is first called.
     */
    public boolean layerVisible = false;
    /**
     * Assigned by the constructors before initView runs; initView itself reads getContext()
     * instead.
     */
    Context context;

    /**
     * Written only by setAvatarImage, so it stays null until a picture is set.
     */
    private Drawable avatarDrawable=null;

    /**
     * Runs initView as its last step, so the inflate and the child lookups happen once for each
     * instance; the XML constructor below does the same.
     */
    public AvatarViewChan(Context context) {
        super(context);
        this.context=context;
        initView();
    }
    public AvatarViewChan(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }


    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view and the
     * findViewById calls below can find them. Each cast assumes its id names a view of that type:
     * a mismatch throws ClassCastException, and an id absent from the layout leaves the field
     * null.
     */
    protected void initView() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_chan, this, true);

        frame     =(RelativeLayout)findViewById(R.id.avatar);
        nameText=(TextView)findViewById(R.id.username);
        moneyText   =(TextView)findViewById(R.id.money);
        highlight=(ImageView) findViewById(R.id.crown);
        godBadge6h=(ImageView) findViewById(R.id.user_god_6h);
        godBadge9h=(ImageView) findViewById(R.id.user_god_9h);
        godBadge3h=(ImageView) findViewById(R.id.user_god_3h);
        godBadge12h=(ImageView) findViewById(R.id.user_god_12h);
        avatarImage=(ImageView)findViewById(R.id.real_avatar);
        timer =(TimeLeft) findViewById(R.id.time);
        transparentLayer=(LinearLayout) findViewById(R.id.tranparent_layer);
        // The (int) cast drops any fraction the dp conversion returns; the height uses 53.55 dp,
        // so the box is wider than it is tall.
        avatarWidth= (int) AppUtils.dpToPixels(66.67f,getContext());
        avatarHeight= (int) AppUtils.dpToPixels(53.55f,getContext());

    }

    // seat is a clock position: 6, 3, 9, or 0 for 12 o'clock
    public void showGod(int vipLevel, int seat){
            // Each call touches only the badge for the given seat and leaves the other three as
            // they were; a seat other than 6, 3, 9 or 0, or a level outside 0 to 5, changes
            // nothing.
            switch (vipLevel){
                // Level 0 hides the badge with INVISIBLE, which keeps its space in the layout and
                // leaves its last drawable in place.
                case 0:
                    if(seat==6)
                        godBadge6h.setVisibility(View.INVISIBLE);
                    else
                    if(seat==3)
                        godBadge3h.setVisibility(View.INVISIBLE);
                    else
                    if(seat==9)
                        godBadge9h.setVisibility(View.INVISIBLE);
                    else
                    if(seat==0)
                        godBadge12h.setVisibility(View.INVISIBLE);

                    break;
                // Levels 1, 2 and 3 set vip3, vip2 and vip1 in that order, while 4 and 5 set vip4
                // and vip5; the drawable goes in as the badge's background, not its image.
                case 1:
                    if(seat==6) {
                        godBadge6h.setVisibility(View.VISIBLE);
                        godBadge6h.setBackgroundResource(R.drawable.vip3);
                    }
                    else
                    if(seat==3) {
                        godBadge3h.setVisibility(View.VISIBLE);
                        godBadge3h.setBackgroundResource(R.drawable.vip3);
                    }
                    else
                    if(seat==9) {
                        godBadge9h.setVisibility(View.VISIBLE);
                        godBadge9h.setBackgroundResource(R.drawable.vip3);
                    }
                    else
                    if(seat==0){
                        godBadge12h.setVisibility(View.VISIBLE);
                        godBadge12h.setBackgroundResource(R.drawable.vip3);
                    }
                    break;
                case 2:
                    if(seat==6) {
                        godBadge6h.setVisibility(View.VISIBLE);
                        godBadge6h.setBackgroundResource(R.drawable.vip2);
                    }
                    else
                    if(seat==3) {
                        godBadge3h.setVisibility(View.VISIBLE);
                        godBadge3h.setBackgroundResource(R.drawable.vip2);
                    }
                    else
                    if(seat==9) {
                        godBadge9h.setVisibility(View.VISIBLE);
                        godBadge9h.setBackgroundResource(R.drawable.vip2);
                    }
                    else
                    if(seat==0){
                        godBadge12h.setVisibility(View.VISIBLE);
                        godBadge12h.setBackgroundResource(R.drawable.vip2);
                    }
                    break;
                case 3:
                    if(seat==6) {
                        godBadge6h.setVisibility(View.VISIBLE);
                        godBadge6h.setBackgroundResource(R.drawable.vip1);
                    }
                    else
                    if(seat==3) {
                        godBadge3h.setVisibility(View.VISIBLE);
                        godBadge3h.setBackgroundResource(R.drawable.vip1);
                    }
                    else
                    if(seat==9) {
                        godBadge9h.setVisibility(View.VISIBLE);
                        godBadge9h.setBackgroundResource(R.drawable.vip1);
                    }
                    else
                    if(seat==0){
                        godBadge12h.setVisibility(View.VISIBLE);
                        godBadge12h.setBackgroundResource(R.drawable.vip1);
                    }
                    break;
                case 4:
                    if(seat==6) {
                        godBadge6h.setVisibility(View.VISIBLE);
                        godBadge6h.setBackgroundResource(R.drawable.vip4);
                    }
                    else
                    if(seat==3) {
                        godBadge3h.setVisibility(View.VISIBLE);
                        godBadge3h.setBackgroundResource(R.drawable.vip4);
                    }
                    else
                    if(seat==9) {
                        godBadge9h.setVisibility(View.VISIBLE);
                        godBadge9h.setBackgroundResource(R.drawable.vip4);
                    }
                    else
                    if(seat==0){
                        godBadge12h.setVisibility(View.VISIBLE);
                        godBadge12h.setBackgroundResource(R.drawable.vip4);
                    }
                    break;
                case 5:
                    if(seat==6) {
                        godBadge6h.setVisibility(View.VISIBLE);
                        godBadge6h.setBackgroundResource(R.drawable.vip5);
                    }
                    else
                    if(seat==3) {
                        godBadge3h.setVisibility(View.VISIBLE);
                        godBadge3h.setBackgroundResource(R.drawable.vip5);
                    }
                    else
                    if(seat==9) {
                        godBadge9h.setVisibility(View.VISIBLE);
                        godBadge9h.setBackgroundResource(R.drawable.vip5);
                    }
                    else
                    if(seat==0){
                        godBadge12h.setVisibility(View.VISIBLE);
                        godBadge12h.setBackgroundResource(R.drawable.vip5);
                    }
                    break;
            }
    }


    /**
     * Reads the field rather than the ImageView, so it returns exactly what setAvatarImage stored
     * last.
     */
    public Drawable getDrawableAvatar() {
           return avatarDrawable;
    }

    /**
     * Both branches store the argument and push it to avatarImage, so passing null clears the
     * picture and makes getDrawableAvatar return null.
     */
    public void setAvatarImage(Drawable asset) {
        if (asset != null) {
            avatarDrawable =asset;
            avatarImage.setImageDrawable(asset);
        } else {
            avatarDrawable = null;
            avatarImage.setImageDrawable(null);
        }
    }

    /**
     * true shows the overlay; false uses GONE, so the overlay also stops taking layout space,
     * unlike the INVISIBLE used for badges. layerVisible is written after the view, so it always
     * matches the last call.
     */
    public void setMo(boolean value) {
        if(value==true){
            transparentLayer.setVisibility(VISIBLE);
        }else{
            transparentLayer.setVisibility(GONE);
        }
        layerVisible =value;
    }
}
