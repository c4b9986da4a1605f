/*
 * Builds a poker seat widget by inflating a seat layout into this RelativeLayout, after which
 * initViews looks up the children into public fields and sizes the three card rows from fixed dp
 * values times the screen density. Callers then drive the seat through those fields and a few
 * helpers: setAvatarImage keeps the stored drawable and the image view in step, setMo toggles the
 * overlay and records its state, and showSitting and hideSitting toggle the sitting icon.
 * Subclasses swap the layout by overriding inflateLayout, which the constructors without the
 * boolean flag call.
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

/**
 * Player AvatarView
 */
public class AvatarPokerView extends RelativeLayout {
    public ImageView sittingIcon;
    public ImageView dealerIcon;

    /**
     * The width of the player avatar image
     */
    public int avatarWidth = 0;
    /**
     * The height of the player avatar image
     */
    public int avatarHeight = 0;

    /**
     * Mirrors the last value passed to setMo; it is not read back from the overlay, so changing
     * transparentLayer directly leaves it out of step.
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

    public PotView blindPot;

    /**
     * ImageView that contains player avatar image
     */
    public ImageView avatarImage;

    public TimeLeft timeLeft;

    public CardsView cards;

    public CardsView tmpCards;
    public CardsView cardsBack;


    public Drawable avatarDrawable = null;


    /**
     * Card size in dp for the face-up and temporary rows; initViews multiplies by density, so at
     * density 2.0 a card becomes 78 by 102 pixels.
     */
    int cardWidth = 39;
    int cardHeight = 51;
    /**
     * Field initializers run after super() and before the constructor bodies, so density is
     * already set when a constructor calls inflateLayout and initViews reads it.
     */
    public final float density = getResources().getDisplayMetrics().density;
    /**
     * hideSitting cancels this set whenever it hides the sitting icon.
     */
    AnimationSet animationSet = new AnimationSet(true);

    /**
     * The context is stored before inflateLayout runs; the layout used is whichever inflateLayout
     * the runtime class defines, so subclasses get their own layout from this constructor.
     */
    public AvatarPokerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflateLayout();
    }

    Context context;

    /**
     * Must run after a layout is inflated into this view, since each lookup searches the children
     * just added; all three card rows start INVISIBLE.
     */
    protected void initViews() {
        sittingIcon = (ImageView) findViewById(R.id.sitting);

        cards = (CardsView) findViewById(R.id.cards);
        cards.setVisibility(View.INVISIBLE);

        cardsBack = (CardsView) findViewById(R.id.cardsback);
        cardsBack.setVisibility(View.INVISIBLE);
        tmpCards = (CardsView) findViewById(R.id.cardstmp);
        tmpCards.setVisibility(View.INVISIBLE);
        tmpCards.sethCard((int) (cardHeight * density));
        tmpCards.setwCard((int) (cardWidth * density));

        cards.sethCard((int) (cardHeight * density));
        cards.setwCard((int) (cardWidth * density));

        // The back-of-card row is half size: at density 2.0 it is 39 by 51 pixels instead of 78 by
        // 102, with the int cast dropping any fraction.
        cardsBack.sethCard((int) (cardHeight * density / 2));
        cardsBack.setwCard((int) (cardWidth * density / 2));

        avatarLayout = (RelativeLayout) findViewById(R.id.avatar);
        usernameView = (TextView) findViewById(R.id.username);
        blindPot = (PotView) findViewById(R.id.blind);
        moneyView = (TextView) findViewById(R.id.money);
        dealerIcon = (ImageView) findViewById(R.id.dealer);
        avatarImage = (ImageView) findViewById(R.id.real_avatar);
        timeLeft = (TimeLeft) findViewById(R.id.time);
        transparentLayer = (LinearLayout) findViewById(R.id.tranparent_layer);

        // The avatar size comes from AppUtils.dpToPixels with fixed dp values truncated to int; it
        // is not measured from avatarImage.
        avatarWidth = (int) AppUtils.dpToPixels(66.67f, getContext());
        avatarHeight = (int) AppUtils.dpToPixels(53.55f, getContext());
    }

    /**
     * Default left-seat layout; an override chooses another layout and must call initViews after
     * inflating, as each subclass here does.
     */
    public void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_poker_left, this, true);
        initViews();
    }
    public void hideSitting(){
        // GONE frees the icon's layout space, and cancelling the animation set stops anything it
        // was running on the seat.
        sittingIcon.setVisibility(View.GONE);
        if(animationSet!=null)
            animationSet.cancel();
    }
    public void showSitting(){
        sittingIcon.setVisibility(View.VISIBLE);
    }

    /**
     * True runs inflateLayout, which gives the left layout unless a subclass overrides it, while
     * false runs inflateRightLayout, which an inflateLayout override cannot redirect.
     */
    public AvatarPokerView(Context context, boolean left) {
        super(context);
        System.out.println("LEFT=" + left);
        this.context = context;
        if (left)
            inflateLayout();
        else inflateRightLayout();
    }

    public void inflateRightLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_avatar_poker_right, this, true);
        initViews();
    }

    public AvatarPokerView(Context context) {
        super(context);
        this.context = context;
        inflateLayout();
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
        // A null drawable clears both the stored reference and the shown image, so avatarDrawable
        // always matches what this method last put in avatarImage.
        if (d != null) {
            avatarDrawable = d;
            avatarImage.setImageDrawable(d);
        } else {
            avatarDrawable = null;
            avatarImage.setImageDrawable(null);
        }
    }

    public void setMo(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden overlay takes no space in the layout.
        if (visible) {
            transparentLayer.setVisibility(View.VISIBLE);
        } else transparentLayer.setVisibility(View.GONE);
        overlayVisible = visible;
    }
}
