/*
 * Card view whose background image comes from cardImages by card id, with -1 meaning no card.
 * Overlay children are added and removed on top of it. A card_overlay_chan child is added when the
 * view is constructed with getAssets. The focus and hide overlays come and go through setFocus and
 * setHide, which track their state in flags so each overlay is attached at most once. Size changes
 * are forwarded to an optional PositionListener.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.activity.listeners.PositionListener;

import vn.dommedia.gamebaiviet.R;

public class DeckCardView extends LinearLayout {
    /**
     * Maps a card id from 0 to 99 to a drawable. The table is static and public, so every instance
     * shares it, and ids outside 0 to 99 throw ArrayIndexOutOfBoundsException wherever it is
     * indexed.
     */
    public static Integer[] cardImages = new Integer[100];

    static int c2VanImage = R.drawable.c2_van;
    static int c2VanjImage = R.drawable.c2_vanj;
    static int c2SachImage = R.drawable.c2_sach;
    static int c3VanImage = R.drawable.c3_van;
    static int c3VanjImage = R.drawable.c3_vanj;
    static int c3SachImage = R.drawable.c3_sach;
    static int c4VanImage = R.drawable.c4_van;
    static int c4VanjImage = R.drawable.c4_vanj;
    static int c4SachImage = R.drawable.c4_sach;
    static int c5VanImage = R.drawable.c5_van;
    static int c5VanjImage = R.drawable.c5_vanj;
    static int c5SachImage = R.drawable.c5_sach;
    static int c6VanImage = R.drawable.c6_van;
    static int c6VanjImage = R.drawable.c6_vanj;
    static int c6SachImage = R.drawable.c6_sach;
    static int c7VanImage = R.drawable.c7_van;
    static int c7VanjImage = R.drawable.c7_vanj;
    static int c7SachImage = R.drawable.c7_sach;
    static int c8VanImage = R.drawable.c8_van;
    static int c8VanjImage = R.drawable.c8_vanj;
    static int c8SachImage = R.drawable.c8_sach;
    static int c9VanImage = R.drawable.c9_van;
    static int c9VanjImage = R.drawable.c9_vanj;
    static int c9SachImage = R.drawable.c9_sach;
    static int chiImage = R.drawable.c_chi;

    static {
        // Every four consecutive ids share one image: c2VanImage, c2VanjImage, c2SachImage, then
        // the same three for c3 up to c9, with 96 to 99 on chiImage. Example: id 45 falls in the
        // block 44 to 47, the twelfth block, which is c5SachImage.
        cardImages[0] = c2VanImage;
        cardImages[1] = c2VanImage;
        cardImages[2] = c2VanImage;
        cardImages[3] = c2VanImage;
        cardImages[4] = c2VanjImage;
        cardImages[5] = c2VanjImage;
        cardImages[6] = c2VanjImage;
        cardImages[7] = c2VanjImage;
        cardImages[8] = c2SachImage;
        cardImages[9] = c2SachImage;
        cardImages[10] = c2SachImage;
        cardImages[11] = c2SachImage;
        cardImages[12] = c3VanImage;
        cardImages[13] = c3VanImage;
        cardImages[14] = c3VanImage;
        cardImages[15] = c3VanImage;
        cardImages[16] = c3VanjImage;
        cardImages[17] = c3VanjImage;
        cardImages[18] = c3VanjImage;
        cardImages[19] = c3VanjImage;
        cardImages[20] = c3SachImage;
        cardImages[21] = c3SachImage;
        cardImages[22] = c3SachImage;
        cardImages[23] = c3SachImage;
        cardImages[24] = c4VanImage;
        cardImages[25] = c4VanImage;
        cardImages[26] = c4VanImage;
        cardImages[27] = c4VanImage;
        cardImages[28] = c4VanjImage;
        cardImages[29] = c4VanjImage;
        cardImages[30] = c4VanjImage;
        cardImages[31] = c4VanjImage;
        cardImages[32] = c4SachImage;
        cardImages[33] = c4SachImage;
        cardImages[34] = c4SachImage;
        cardImages[35] = c4SachImage;
        cardImages[36] = c5VanImage;
        cardImages[37] = c5VanImage;
        cardImages[38] = c5VanImage;
        cardImages[39] = c5VanImage;
        cardImages[40] = c5VanjImage;
        cardImages[41] = c5VanjImage;
        cardImages[42] = c5VanjImage;
        cardImages[43] = c5VanjImage;
        cardImages[44] = c5SachImage;
        cardImages[45] = c5SachImage;
        cardImages[46] = c5SachImage;
        cardImages[47] = c5SachImage;
        cardImages[48] = c6VanImage;
        cardImages[49] = c6VanImage;
        cardImages[50] = c6VanImage;
        cardImages[51] = c6VanImage;
        cardImages[52] = c6VanjImage;
        cardImages[53] = c6VanjImage;
        cardImages[54] = c6VanjImage;
        cardImages[55] = c6VanjImage;
        cardImages[56] = c6SachImage;
        cardImages[57] = c6SachImage;
        cardImages[58] = c6SachImage;
        cardImages[59] = c6SachImage;
        cardImages[60] = c7VanImage;
        cardImages[61] = c7VanImage;
        cardImages[62] = c7VanImage;
        cardImages[63] = c7VanImage;
        cardImages[64] = c7VanjImage;
        cardImages[65] = c7VanjImage;
        cardImages[66] = c7VanjImage;
        cardImages[67] = c7VanjImage;
        cardImages[68] = c7SachImage;
        cardImages[69] = c7SachImage;
        cardImages[70] = c7SachImage;
        cardImages[71] = c7SachImage;
        cardImages[72] = c8VanImage;
        cardImages[73] = c8VanImage;
        cardImages[74] = c8VanImage;
        cardImages[75] = c8VanImage;
        cardImages[76] = c8VanjImage;
        cardImages[77] = c8VanjImage;
        cardImages[78] = c8VanjImage;
        cardImages[79] = c8VanjImage;
        cardImages[80] = c8SachImage;
        cardImages[81] = c8SachImage;
        cardImages[82] = c8SachImage;
        cardImages[83] = c8SachImage;
        cardImages[84] = c9VanImage;
        cardImages[85] = c9VanImage;
        cardImages[86] = c9VanImage;
        cardImages[87] = c9VanImage;
        cardImages[88] = c9VanjImage;
        cardImages[89] = c9VanjImage;
        cardImages[90] = c9VanjImage;
        cardImages[91] = c9VanjImage;
        cardImages[92] = c9SachImage;
        cardImages[93] = c9SachImage;
        cardImages[94] = c9SachImage;
        cardImages[95] = c9SachImage;
        cardImages[96] = chiImage;
        cardImages[97] = chiImage;
        cardImages[98] = chiImage;
        cardImages[99] = chiImage;
    }

    Paint overlayPaint;
    int stt;
    View focusOverlay;
    View hideOverlay;
    View backView;
    View emptyView;
    /**
     * focused and hidden record whether focusOverlay and hideOverlay are currently children, which
     * setFocus and setHide rely on.
     */
    boolean focused = false;
    boolean hidden = false;
    public boolean touchable = false;
    /**
     * Display density from the resources, in pixels per dp, e.g. 2.0 on a screen with twice the
     * baseline density.
     */
    public final float density;

    /**
     * -1 stands for no card; because setId uses the same value, it is also View.NO_ID.
     */
    int cardId = -1;
    boolean showBorder = false;

    /**
     * Optional; null means size changes are not reported.
     */
    PositionListener sizeListener = null;

    Context context;

    /**
     * width and height are pixels and are set as RelativeLayout params for a RelativeLayout
     * parent; slotId becomes both the card id and the view id.
     */
    public DeckCardView(Context context, int slotId, int width, int height,
                        boolean showBorder, boolean getAssets) {
        super(context);
        // getResources already works here because super(context) has run.
        density = getResources().getDisplayMetrics().density;
        setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        this.context = context;
        cardId = slotId;
        this.showBorder = showBorder;
        initViews(getAssets);
    }

    protected void initViews(boolean getAssets) {
        setId(cardId);
        // With a card id, the background is set from cardImages, and getAssets also adds a
        // full-size card_overlay_chan child. With -1 no background is set here, unlike
        // setCardId(-1), which shows card_back.
        if (cardId != -1 && getAssets) {
            setBackgroundResource(cardImages[cardId]);
            View v = new View(getContext());
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            v.setLayoutParams(param);
            v.setBackgroundResource(R.drawable.card_overlay_chan);
            addView(v);
        } else if (cardId != -1 && !getAssets) {
            setBackgroundResource(cardImages[cardId]);
        }

        // Alpha 125 of 255 makes the yellow roughly half transparent.
        overlayPaint = new Paint();
        overlayPaint.setColor(Color.YELLOW);
        overlayPaint.setAlpha(125);

        // the overlay views share one layout params instance
        hideOverlay = new View(getContext());
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        hideOverlay.setLayoutParams(param);
        hideOverlay.setBackgroundResource(R.drawable.card_overlay_2);

        focusOverlay = new View(getContext());
        focusOverlay.setLayoutParams(param);
        focusOverlay.setBackgroundResource(R.drawable.card_overlay_catched);

        backView = new View(getContext());
        backView.setLayoutParams(param);
        backView.setBackgroundResource(R.drawable.card_back);

        emptyView = new View(getContext());
        emptyView.setLayoutParams(param);
    }

    public int getCardId() {
        return cardId;
    }

    public int getStt() {
        return stt;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * The framework calls this when the laid-out size changes; it passes the view and its new
     * width and height to the listener and drops the old size.
     */
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeListener != null)
            sizeListener.onPosition(this, w, h);
    }

    /**
     * Updates the view id, card id and background together; -1 shows card_back, and any other
     * value must be a valid index into cardImages.
     */
    public void setCardId(int id) {
        setId(id);
        this.cardId = id;
        if (cardId == -1) {
            setBackgroundResource(R.drawable.card_back);
        } else {
            setBackgroundResource(cardImages[cardId]);
        }
    }

    /**
     * The cast keeps the low 32 bits, so a long beyond int range wraps before the lookup.
     */
    public void setCardId(long id) {
        setCardId((int) id);
    }

    /**
     * Acts only when the state changes, so focusOverlay is never added twice, which addView would
     * reject for a view that already has a parent.
     */
    public void setFocus(boolean focused) {
        if (this.focused != focused) {
            this.focused = focused;
            if (focused) {
                addView(focusOverlay);
            } else {
                removeView(focusOverlay);
            }
        }
    }

    /**
     * Same change-only rule as setFocus, applied to hideOverlay.
     */
    public void setHide(boolean hidden) {
        if (this.hidden != hidden) {
            this.hidden = hidden;
            if (hidden) {
                addView(hideOverlay);
            } else {
                removeView(hideOverlay);
            }
        }
    }


    /**
     * Replaces any earlier listener; passing null turns reporting off.
     */
    public void setOnSizeChangeListener(PositionListener mSizeListener) {
        this.sizeListener = mSizeListener;
    }

    public void setStt(int stt) {
        this.stt = stt;
    }

}
