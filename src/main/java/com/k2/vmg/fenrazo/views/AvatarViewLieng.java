/*
 * Builds a seat avatar for a card table with a picture, name, money, two card rows, a pot view, a
 * timer, a dimming overlay and one VIP badge. Each constructor first fills cardWidth and
 * cardHeight from resources and then calls initView. initView inflates a layout, lets
 * initCommonViews cache the shared children and size the card rows, and looks up the badge.
 * Subclasses override initView only to pick another layout. setVipBadge, setAvatarImage and setMo
 * then update the cached views.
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

public class AvatarViewLieng extends RelativeLayout{

    public RelativeLayout avatarLayout;
    public TextView usernameText;
    public TextView moneyText;
    public ImageView starIcon;
    public ImageView avatarImage;
    public CardsView cardsView;
    public CardsView cardsTmpView;
    public TimeLeft timeLeft;
    public ChuongPotView potView;
    public LinearLayout transparentLayer;
    public ImageView vipBadge;
    public int avatarWidth=0;
    public int avatarHeight=0;
    public boolean layerVisible = false;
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
     * Card size in pixels, set by the constructors before initView; initCommonViews passes it to
     * both card rows, which would get 0 if initView ran first.
     */
    int cardWidth;
    int cardHeight;
    public Drawable avatarDrawable=null;

    public AvatarViewLieng(Context context) {
        super(context);
        // Must come before initView, because initCommonViews reads these sizes. The cast truncates
        // the float pixel value, so 103.5 becomes 103.
        cardWidth =(int) getResources().getDimension(R.dimen.dp_69);
        cardHeight =(int) getResources().getDimension(R.dimen.dp_87);
        this.context=context;
        initView();
    }
    public AvatarViewLieng(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardWidth =(int) getResources().getDimension(R.dimen.dp_69);
        cardHeight =(int) getResources().getDimension(R.dimen.dp_87);
        this.context=context;
        initView();
    }

    /**
     * Field initializers run before the constructor body wherever they sit in the class, so
     * density is already set when initView runs.
     */
    public final float density = getResources().getDisplayMetrics().density;
    Context context;
    /**
     * The base version uses the bottom layout, the same one AvatarViewLiengBottom inflates.
     */
    public void initView() {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_lieng_bottom, this, true);
        initCommonViews();
        vipBadge =(ImageView)findViewById(R.id.user_god);
    }

    // Each view has a single badge, so the seat does not matter here
    public void setVipBadge(int seat, final int vipLevel){
            // A level outside 0 to 5 matches no case and leaves the badge as it was; level 0 hides
            // it with INVISIBLE, which keeps its space and its old drawable.
            switch (vipLevel){
                case 0:
                    vipBadge.setVisibility(View.INVISIBLE);
                    break;
                // Levels 1, 2 and 3 set vip3, vip2 and vip1, while 4 and 5 set vip4 and vip5, each
                // as the badge's background.
                case 1:
                        vipBadge.setVisibility(View.VISIBLE);
                        vipBadge.setBackgroundResource(R.drawable.vip3);
                    break;

                case 2:
                        vipBadge.setVisibility(View.VISIBLE);
                        vipBadge.setBackgroundResource(R.drawable.vip2);
                    break;

                case 3:
                        vipBadge.setVisibility(View.VISIBLE);
                        vipBadge.setBackgroundResource(R.drawable.vip1);
                    break;

                case 4:
                        vipBadge.setVisibility(View.VISIBLE);
                        vipBadge.setBackgroundResource(R.drawable.vip4);
                    break;

                case 5:
                        vipBadge.setVisibility(View.VISIBLE);
                        vipBadge.setBackgroundResource(R.drawable.vip5);

                    break;

            }
    }

    /**
     * Needs the layout already inflated; both card rows start INVISIBLE at the full card size.
     */
    protected void initCommonViews(){
        cardsView = (CardsView) findViewById(R.id.cards);
        cardsView.setVisibility(INVISIBLE);
        cardsTmpView = (CardsView) findViewById(R.id.cardstmp);
        cardsTmpView.setVisibility(INVISIBLE);
        cardsTmpView.sethCard(cardHeight);
        cardsTmpView.setwCard(cardWidth);
        cardsView.sethCard(cardHeight);
        cardsView.setwCard(cardWidth);
        avatarLayout     =(RelativeLayout)findViewById(R.id.avatar);
        usernameText=(TextView)findViewById(R.id.username);
        potView =   (ChuongPotView) findViewById(R.id.potview);
        moneyText   =(TextView)findViewById(R.id.money);
        starIcon=(ImageView) findViewById(R.id.star);
         avatarImage=(ImageView)findViewById(R.id.real_avatar);
        timeLeft =(TimeLeft) findViewById(R.id.time);
       transparentLayer=(LinearLayout) findViewById(R.id.tranparent_layer);
       // Square avatar box of 47 by 47 dp in pixels, with any fraction dropped by the cast.
       avatarWidth= (int) AppUtils.dpToPixels(47f,getContext());
      avatarHeight= (int) AppUtils.dpToPixels(47f,getContext());

    }



    public Drawable getDrawableAvatar() {
           return avatarDrawable;
    }

    /**
     * The picture goes in as the ImageView's background rather than its image, so it is stretched
     * to the view's bounds; passing null clears it and the stored field.
     */
    public void setAvatarImage(Drawable asset) {

        if (asset != null) {
            avatarDrawable =asset;
            avatarImage.setBackgroundDrawable(asset);
        } else {
            avatarDrawable = null;
            avatarImage.setBackgroundDrawable(null);
        }
    }

    /**
     * true shows the overlay, and false removes it from the layout with GONE; layerVisible keeps
     * the last value.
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
