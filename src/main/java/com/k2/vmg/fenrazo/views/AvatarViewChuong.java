/*
 * Builds a seat avatar for a card table that holds the picture, name, money and overlay, along
 * with three card rows, a pot view, a timer and four VIP badges. Field initializers such as
 * cardWidth and cardHeight run before the constructor body, so initView, called at the end of each
 * constructor, can rely on them. initView inflates a layout, calls initCommonViews to cache the
 * shared children and size the card rows, then looks up badges. Subclasses override initView to
 * use another layout and look up one badge each. setVipBadge, setAvatarImage and setMo then update
 * those cached views.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;

import vn.dommedia.gamebaiviet.R;

public class AvatarViewChuong extends RelativeLayout{

   /**
    * All view fields are filled by initView and initCommonViews, which the constructors run; a
    * badge field stays null if the running initView skips its lookup.
    */
   public ImageView starIcon;
    public ImageView avatarImage;
    public RelativeLayout avatarLayout;
    public TextView usernameText;
    public TextView moneyText;
    public ImageView sittingImage;
    public CardsView cardsView;
    public CardsView cardsTmpView;
    public CardsView cardsBackView;
    public ChuongPotView potView;
    public TimeLeft timeLeft;
    public LinearLayout transparentLayer;
    public ImageView vipBadge6h;
    public ImageView vipBadge3h;
    public ImageView vipBadge9h;
    public ImageView vipBadge12h;
    public int avatarWidth=0;
    public int avatarHeight=0;
    public boolean layerVisible = false;
    /**
     * Seat numbers that setVipBadge compares against to choose a badge; being final ints with
     * constant values, they act as compile-time constants.
     */
    final int seat0=0;
    final int seat1=1;
    final int seat2=2;
    final int seat3=3;
    final int seat4=4;
    final int seat5=5;
    final int seat6=6;
    final int seat7=7;
    final int seat8=8;

    /**
     * Public, and written here only by setAvatarImage; getDrawableAvatar reads it back.
     */
    public Drawable avatarDrawable=null;

    /**
     * Runs initView last; on a subclass instance the subclass's override runs instead, before the
     * subclass's own constructor body.
     */
    public AvatarViewChuong(Context context) {
        super(context);
        this.context=context;
        initView();
    }
    public AvatarViewChuong(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        initView();
    }

    /**
     * The base version inflates the bottom layout and looks up all four badges, so on a plain
     * instance setVipBadge can serve any seat from 0 to 8. initCommonViews must come after the
     * inflate, since its lookups search the views just added.
     */
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_bottom, this, true);
        initCommonViews();
        vipBadge3h =(ImageView)findViewById(R.id.user_god_3h);
        vipBadge6h=(ImageView) findViewById(R.id.user_god_6h);
        vipBadge9h=(ImageView) findViewById(R.id.user_god_9h);
        vipBadge12h=(ImageView) findViewById(R.id.user_god_12h);
    }

    // Seats 0, 1, 8 use the 6h badge; 3-6 the 12h badge; 2 the 9h badge; 7 the 3h badge
    public void setVipBadge(int seat,int vipLevel){
        // A seat outside 0 to 8 matches no branch and a level outside 0 to 5 matches no case, so
        // nothing changes; otherwise only the one badge for that seat is touched.
        switch (vipLevel) {
            // Hiding uses INVISIBLE, which keeps the badge's space and its previous drawable.
            case 0:
                if (seat == seat0||seat == seat1||seat==seat8)
                    vipBadge6h.setVisibility(View.INVISIBLE);
                else if (seat == seat3||seat == seat4||seat == seat5||seat == seat6)
                    vipBadge12h.setVisibility(View.INVISIBLE);
                else if (seat == seat2)
                    vipBadge9h.setVisibility(View.INVISIBLE);
                else if (seat == seat7)
                    vipBadge3h.setVisibility(View.INVISIBLE);

                break;
            // Levels 1, 2 and 3 set vip3, vip2 and vip1, while 4 and 5 set vip4 and vip5, each as
            // the chosen badge's background.
            case 1:
                if (seat == seat0||(seat==seat1)||seat==seat8) {
                    vipBadge6h.setVisibility(View.VISIBLE);
                    vipBadge6h.setBackgroundResource(R.drawable.vip3);
                } else if (seat == seat3||seat == seat4||seat == seat5||seat == seat6) {
                    vipBadge12h.setVisibility(View.VISIBLE);
                    vipBadge12h.setBackgroundResource(R.drawable.vip3);
                } else if (seat == seat2) {
                    vipBadge9h.setVisibility(View.VISIBLE);
                    vipBadge9h.setBackgroundResource(R.drawable.vip3);
                } else if (seat == seat7) {
                    vipBadge3h.setVisibility(View.VISIBLE);
                    vipBadge3h.setBackgroundResource(R.drawable.vip3);
                }
                break;
            case 2:
                if (seat == seat0||(seat==seat1)||seat==seat8) {
                    vipBadge6h.setVisibility(View.VISIBLE);
                    vipBadge6h.setBackgroundResource(R.drawable.vip2);
                } else if (seat == seat3||seat == seat4||seat == seat5||seat == seat6) {
                    vipBadge12h.setVisibility(View.VISIBLE);
                    vipBadge12h.setBackgroundResource(R.drawable.vip2);
                } else if (seat == seat2) {
                    vipBadge9h.setVisibility(View.VISIBLE);
                    vipBadge9h.setBackgroundResource(R.drawable.vip2);
                } else if (seat == seat7) {
                    vipBadge3h.setVisibility(View.VISIBLE);
                    vipBadge3h.setBackgroundResource(R.drawable.vip2);
                }
                break;
            case 3:
                if (seat == seat0||(seat==seat1)||seat==seat8) {
                    vipBadge6h.setVisibility(View.VISIBLE);
                    vipBadge6h.setBackgroundResource(R.drawable.vip1);
                } else if (seat == seat3||seat == seat4||seat == seat5||seat == seat6) {
                    vipBadge12h.setVisibility(View.VISIBLE);
                    vipBadge12h.setBackgroundResource(R.drawable.vip1);
                } else if (seat == seat2) {
                    vipBadge9h.setVisibility(View.VISIBLE);
                    vipBadge9h.setBackgroundResource(R.drawable.vip1);
                } else if (seat == seat7) {
                    vipBadge3h.setVisibility(View.VISIBLE);
                    vipBadge3h.setBackgroundResource(R.drawable.vip1);
                }
                break;
            case 4:
                if (seat == seat0||(seat==seat1)||seat==seat8) {
                    vipBadge6h.setVisibility(View.VISIBLE);
                    vipBadge6h.setBackgroundResource(R.drawable.vip4);
                } else if (seat == seat3||seat == seat4||seat == seat5||seat == seat6) {
                    vipBadge12h.setVisibility(View.VISIBLE);
                    vipBadge12h.setBackgroundResource(R.drawable.vip4);
                } else if (seat == seat2) {
                    vipBadge9h.setVisibility(View.VISIBLE);
                    vipBadge9h.setBackgroundResource(R.drawable.vip4);
                } else if (seat == seat7) {
                    vipBadge3h.setVisibility(View.VISIBLE);
                    vipBadge3h.setBackgroundResource(R.drawable.vip4);
                }
                break;
            case 5:
                if (seat == seat0||(seat==seat1)||seat==seat8) {
                    vipBadge6h.setVisibility(View.VISIBLE);
                    vipBadge6h.setBackgroundResource(R.drawable.vip5);
                } else if (seat == seat3||seat == seat4||seat == seat5||seat == seat6) {
                    vipBadge12h.setVisibility(View.VISIBLE);
                    vipBadge12h.setBackgroundResource(R.drawable.vip5);
                } else if (seat == seat2) {
                    vipBadge9h.setVisibility(View.VISIBLE);
                    vipBadge9h.setBackgroundResource(R.drawable.vip5);
                } else if (seat == seat7) {
                    vipBadge3h.setVisibility(View.VISIBLE);
                    vipBadge3h.setBackgroundResource(R.drawable.vip5);
                }
                break;
        }
    }
    /**
     * These initializers run after the RelativeLayout constructor and before the constructor body
     * calls initView, so getResources works here and initCommonViews sees the sizes. getDimension
     * returns pixels as a float and the cast truncates, so 67.5 becomes 67.
     */
    int cardWidth =(int) getResources().getDimension(R.dimen.dp_45);
    int cardHeight =(int) getResources().getDimension(R.dimen.dp_52);

    /**
     * Shared by the base class and all subclasses, and it needs the layout already inflated. Each
     * card row starts INVISIBLE; cardsView and cardsTmpView get the full card size.
     */
    protected void initCommonViews(){
        sittingImage=(ImageView) findViewById(R.id.sitting);
        cardsView = (CardsView) findViewById(R.id.cards);
        cardsView.setVisibility(INVISIBLE);
        cardsBackView =(CardsView)findViewById(R.id.cardsback);
        cardsBackView.setVisibility(INVISIBLE);
        cardsTmpView = (CardsView) findViewById(R.id.cardstmp);
        cardsTmpView.setVisibility(INVISIBLE);
        cardsTmpView.sethCard(cardHeight);
        cardsTmpView.setwCard(cardWidth);
        cardsView.sethCard(cardHeight);
        cardsView.setwCard(cardWidth);
        // Back cards get half size; integer division rounds down, so a cardWidth of 67 gives 33.
        cardsBackView.sethCard(cardHeight/2);
        cardsBackView.setwCard(cardWidth/2);
        avatarLayout     =(RelativeLayout)findViewById(R.id.avatar);
        usernameText=(TextView)findViewById(R.id.username);
        potView =   (ChuongPotView) findViewById(R.id.potview);
        moneyText   =(TextView)findViewById(R.id.money);
        starIcon=(ImageView) findViewById(R.id.star);
         avatarImage=(ImageView)findViewById(R.id.real_avatar);
        timeLeft =(TimeLeft) findViewById(R.id.time);
       transparentLayer=(LinearLayout) findViewById(R.id.tranparent_layer);
       // Avatar box of 66.67 by 53.55 dp in pixels, with any fraction dropped by the cast.
       avatarWidth= (int) AppUtils.dpToPixels(66.67f,getContext());
      avatarHeight= (int) AppUtils.dpToPixels(53.55f,getContext());

    }



    /**
     * Returns the field rather than the ImageView's current drawable, so it is null until
     * setAvatarImage stores one.
     */
    public Drawable getDrawableAvatar() {
           return avatarDrawable;
    }

    /**
     * Stores and shows the argument in both branches; passing null clears the picture.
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
     * true makes the overlay VISIBLE; false makes it GONE, which takes it out of the layout.
     * layerVisible records the last value.
     */
    public void setMo(boolean value) {
        if(value==true){
            transparentLayer.setVisibility(VISIBLE);
        }else{
            transparentLayer.setVisibility(GONE);
        }
        layerVisible =value;
    }


    /**
     * Built with shareInterpolator true, so animations added to it use the set's interpolator.
     */
    AnimationSet animationSet = new AnimationSet(true);
    /**
     * Screen density factor from the display metrics, fixed when the view is created.
     */
    public final float density = getResources().getDisplayMetrics().density;
    /**
     * Assigned in both constructors before initView runs.
     */
    Context context;


}
