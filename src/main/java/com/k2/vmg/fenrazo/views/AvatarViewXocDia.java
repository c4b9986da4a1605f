/*
 * Builds an avatar seat for the Xoc Dia table by inflating a layout into this RelativeLayout and
 * exposing its child views (name, money, star, avatar image, dimming layer, VIP badges) as public
 * fields for callers to fill. Each constructor records the screen density and context, then calls
 * init(), which inflates a layout and binds views through findViews(). Subclasses override init()
 * to inflate their own layout, set potView and bind just one badge view. setVipBadge picks a badge
 * view from the seat index and a drawable from the VIP level. setAvatarImage and setMo keep
 * avatarDrawable and transparentVisible matching what the views show.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;
import vn.dommedia.gamebaiviet.R;

public class AvatarViewXocDia extends RelativeLayout{

    /**
     * Only the subclasses' init() overrides assign this; the base init() leaves it null.
     */
    public XocdiaPotView potView;

    public TextView username, money;
    public ImageView realAvatar;
    public RelativeLayout avatarLayout;
    public LinearLayout transparentLayer;
    public ImageView userGod3h;
    public ImageView userGod6h;
    public ImageView userGod9h;
    public ImageView userGod12h;


    public ImageView starIcon;
    /**
     * Stay 0 until findViews() runs, then hold the pixel size converted from 66.67 by 53.55 dp.
     */
    public int avatarWidth = 0, avatarHeight = 0;
    public boolean transparentVisible = false;

    /**
     * Seat indexes 0 to 8 that setVipBadge groups by which side of the avatar its badge sits on.
     */
    final int seatZero = 0;
    final int seatOne = 1;
    final int seatTwo = 2;
    final int seatThree = 3;
    final int seatFour = 4;
    final int seatFive = 5;
    final int seatSix = 6;
    final int seatSeven = 7;
    final int seatEight = 8;

    /**
     * Mirrors whatever setAvatarImage last put into realAvatar, including null.
     */
    public Drawable avatarDrawable = null;
    int angleMin = 45;
    int angleMax = 59;

	public final float density;
    AnimationSet animationSet = new AnimationSet(true);
    Context context;
    /**
     * init() runs last, after the field initializers, and because it can be overridden a
     * subclass's version runs before that subclass's constructor body.
     */
    public AvatarViewXocDia(Context context, AttributeSet attrs) {

		super(context, attrs);
        this.density = getResources().getDisplayMetrics().density;
        this.context = context;
        init();
	}


    public AvatarViewXocDia(Context context) {
        super(context);
        this.density = getResources().getDisplayMetrics().density;
        this.context = context;
        init();
    }

    /**
     * The base version binds all four badge views, while each subclass override binds only the one
     * its seat uses.
     */
    public void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_xd_bottom, this, true);
        findViews();
        userGod3h = (ImageView) findViewById(R.id.user_god_3h);
        userGod6h = (ImageView) findViewById(R.id.user_god_6h);
        userGod9h = (ImageView) findViewById(R.id.user_god_9h);
        userGod12h = (ImageView) findViewById(R.id.user_god_12h);
    }

    /**
     * Seats 0, 1 and 8 use the 6h badge, seats 3 to 6 the 12h badge, seat 2 the 9h badge and seat
     * 7 the 3h badge. Level 0 hides that badge, and levels 1 to 5 show it with vip3, vip2, vip1,
     * vip4 and vip5 in that order. For example, (4, 2) shows the 12h badge with vip2. Any other
     * seat or level changes nothing. Because a subclass binds just one badge view, the seat passed
     * must map to that badge.
     */
    public void setVipBadge(int position, int vipPosition){
        switch (vipPosition){
            case 0:
                // INVISIBLE keeps the badge's space in the layout, so the avatar does not shift
                // when the level drops to 0.
                if(position == seatZero || position == seatOne || position == seatEight){
                    userGod6h.setVisibility(INVISIBLE);
                }else if(position == seatThree || position == seatFour || position == seatFive || position == seatSix){
                    userGod12h.setVisibility(INVISIBLE);
                }else if(position == seatTwo){
                    userGod9h.setVisibility(INVISIBLE);
                }else if(position == seatSeven){
                    userGod3h.setVisibility(INVISIBLE);
                }
                break;
            case 1:
                if(position == seatZero || position == seatOne || position == seatEight){
                    userGod6h.setVisibility(VISIBLE);
                    userGod6h.setBackgroundResource(R.drawable.vip3);
                }else if(position == seatThree || position == seatFour || position == seatFive || position == seatSix){
                    userGod12h.setVisibility(VISIBLE);
                    userGod12h.setBackgroundResource(R.drawable.vip3);
                }else if(position == seatTwo){
                    userGod9h.setVisibility(VISIBLE);
                    userGod9h.setBackgroundResource(R.drawable.vip3);
                }else if(position == seatSeven){
                    userGod3h.setVisibility(VISIBLE);
                    userGod3h.setBackgroundResource(R.drawable.vip3);
                }
                break;
            case 2:
                if(position == seatZero || position == seatOne || position == seatEight){
                    userGod6h.setVisibility(VISIBLE);
                    userGod6h.setBackgroundResource(R.drawable.vip2);
                }else if(position == seatThree || position == seatFour || position == seatFive || position == seatSix){
                    userGod12h.setVisibility(VISIBLE);
                    userGod12h.setBackgroundResource(R.drawable.vip2);
                }else if(position == seatTwo){
                    userGod9h.setVisibility(VISIBLE);
                    userGod9h.setBackgroundResource(R.drawable.vip2);
                }else if(position == seatSeven){
                    userGod3h.setVisibility(VISIBLE);
                    userGod3h.setBackgroundResource(R.drawable.vip2);
                }
                break;
            case 3:
                if(position == seatZero || position == seatOne || position == seatEight){
                    userGod6h.setVisibility(VISIBLE);
                    userGod6h.setBackgroundResource(R.drawable.vip1);
                }else if(position == seatThree || position == seatFour || position == seatFive || position == seatSix){
                    userGod12h.setVisibility(VISIBLE);
                    userGod12h.setBackgroundResource(R.drawable.vip1);
                }else if(position == seatTwo){
                    userGod9h.setVisibility(VISIBLE);
                    userGod9h.setBackgroundResource(R.drawable.vip1);
                }else if(position == seatSeven){
                    userGod3h.setVisibility(VISIBLE);
                    userGod3h.setBackgroundResource(R.drawable.vip1);
                }
                break;
            case 4:
                if(position == seatZero || position == seatOne || position == seatEight){
                    userGod6h.setVisibility(VISIBLE);
                    userGod6h.setBackgroundResource(R.drawable.vip4);
                }else if(position == seatThree || position == seatFour || position == seatFive || position == seatSix){
                    userGod12h.setVisibility(VISIBLE);
                    userGod12h.setBackgroundResource(R.drawable.vip4);
                }else if(position == seatTwo){
                    userGod9h.setVisibility(VISIBLE);
                    userGod9h.setBackgroundResource(R.drawable.vip4);
                }else if(position == seatSeven){
                    userGod3h.setVisibility(VISIBLE);
                    userGod3h.setBackgroundResource(R.drawable.vip4);
                }
                break;
            case 5:
                if(position == seatZero || position == seatOne || position == seatEight){
                    userGod6h.setVisibility(VISIBLE);
                    userGod6h.setBackgroundResource(R.drawable.vip5);
                }else if(position == seatThree || position == seatFour || position == seatFive || position == seatSix){
                    userGod12h.setVisibility(VISIBLE);
                    userGod12h.setBackgroundResource(R.drawable.vip5);
                }else if(position == seatTwo){
                    userGod9h.setVisibility(VISIBLE);
                    userGod9h.setBackgroundResource(R.drawable.vip5);
                }else if(position == seatSeven){
                    userGod3h.setVisibility(VISIBLE);
                    userGod3h.setBackgroundResource(R.drawable.vip5);
                }
                break;
        }
    }

    /**
     * Must run after a layout has been inflated into this view, because every lookup searches the
     * inflated children.
     */
    protected void findViews() {
        avatarLayout = (RelativeLayout) findViewById(R.id.avatar);
        username = (TextView) findViewById(R.id.username);
        money = (TextView) findViewById(R.id.money);
        starIcon = (ImageView) findViewById(R.id.star);
        realAvatar = (ImageView) findViewById(R.id.real_avatar);
        transparentLayer = (LinearLayout) findViewById(R.id.tranparent_layer);
         // The int cast drops any fractional pixel from the converted size.
         avatarWidth = (int) AppUtils.dpToPixels(66.67f, getContext());
         avatarHeight = (int) AppUtils.dpToPixels(53.55f, getContext());
    }

    public Drawable getDrawableAvatar(){
        return avatarDrawable;
    }

    /**
     * The null branch clears both the stored drawable and the shown image, so getDrawableAvatar()
     * returns null afterwards.
     */
    public void setAvatarImage(Drawable image){
        if(image!=null){
            this.avatarDrawable = image;
            realAvatar.setImageDrawable(image);
        }else{
            this.avatarDrawable = null;
            realAvatar.setImageDrawable(null);

        }
    }

    /**
     * GONE removes the layer from layout entirely rather than just hiding it, and
     * transparentVisible records the flag so callers can read the current state.
     */
    public void setMo(boolean mo){
            if(mo){
                transparentLayer.setVisibility(VISIBLE);
            }else{
                transparentLayer.setVisibility(GONE);
            }
            this.transparentVisible = mo;

    }
}
