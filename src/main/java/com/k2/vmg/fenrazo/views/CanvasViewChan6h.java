/*
 * Draws a fan of twenty card bitmaps, animates them opening from an upright stack to fixed angles,
 * and lets a touch raise one card at a time. initLayout sets each slot's target angle and angular
 * speed. update, fed with elapsed game time, adds to each slot's angle until the fan is open, then
 * switches animState from 1 to 0. onDraw rebuilds a Config for every slot and passes it to
 * drawSlot, which rotates and places the bitmap and writes three hit points back into that Config.
 * onTouchEvent tests those points to toggle a slot's enabled flag, which later draws keep and
 * render as the card pushed outward along its axis.
 */
package com.k2.vmg.fenrazo.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.k2.vmg.fenrazo.protocol.Config;

import java.util.ArrayList;

/**
 * drawSlot and onDraw create bitmaps, matrices, paints and Configs on every frame; the annotation
 * silences lint about those allocations in the drawing path.
 */
@SuppressLint("DrawAllocation")
public class CanvasViewChan6h extends BaseView {
    static int drawableChi = vn.dommedia.gamebaiviet.R.drawable.c_chi;
    static int drawableC2Sach = vn.dommedia.gamebaiviet.R.drawable.c2_sach;
    static int drawableC2Vanj = vn.dommedia.gamebaiviet.R.drawable.c2_vanj;
    static int drawableC2Van = vn.dommedia.gamebaiviet.R.drawable.c2_van;
    static int drawableC3Sach = vn.dommedia.gamebaiviet.R.drawable.c3_sach;
    static int drawableC3Vanj = vn.dommedia.gamebaiviet.R.drawable.c3_vanj;
    static int drawableC3Van = vn.dommedia.gamebaiviet.R.drawable.c3_van;
    static int drawableC4Sach = vn.dommedia.gamebaiviet.R.drawable.c4_sach;
    static int drawableC4Vanj = vn.dommedia.gamebaiviet.R.drawable.c4_vanj;
    static int drawableC4Van = vn.dommedia.gamebaiviet.R.drawable.c4_van;
    static int drawableC5Sach = vn.dommedia.gamebaiviet.R.drawable.c5_sach;
    static int drawableC5Vanj = vn.dommedia.gamebaiviet.R.drawable.c5_vanj;
    static int drawableC5Van = vn.dommedia.gamebaiviet.R.drawable.c5_van;
    static int drawableC6Sach = vn.dommedia.gamebaiviet.R.drawable.c6_sach;
    static int drawableC6Vanj = vn.dommedia.gamebaiviet.R.drawable.c6_vanj;
    static int drawableC6Van = vn.dommedia.gamebaiviet.R.drawable.c6_van;
    static int drawableC7Sach = vn.dommedia.gamebaiviet.R.drawable.c7_sach;
    static int drawableC7Vanj = vn.dommedia.gamebaiviet.R.drawable.c7_vanj;
    static int drawableC7Van = vn.dommedia.gamebaiviet.R.drawable.c7_van;
    static int drawableC8Sach = vn.dommedia.gamebaiviet.R.drawable.c8_sach;
    static int drawableC8Vanj = vn.dommedia.gamebaiviet.R.drawable.c8_vanj;
    static int drawableC8Van = vn.dommedia.gamebaiviet.R.drawable.c8_van;
    static int drawableC9Sach = vn.dommedia.gamebaiviet.R.drawable.c9_sach;
    static int drawableC9Vanj = vn.dommedia.gamebaiviet.R.drawable.c9_vanj;
    static int drawableC9Van = vn.dommedia.gamebaiviet.R.drawable.c9_van;

    /**
     * Maps a mode value from 0 to 99 to a drawable in blocks of four, so index n uses block n / 4.
     * Blocks run van, vanj, sach for each prefix c2 to c9 (indices 0–95), and chi fills 96–99. For
     * example, 13 / 4 = 3, which is c3_van.
     */
    public static Integer[] slotBitmapIds = new Integer[100];

    static {
        slotBitmapIds[0] = drawableC2Van;
        slotBitmapIds[1] = drawableC2Van;
        slotBitmapIds[2] = drawableC2Van;
        slotBitmapIds[3] = drawableC2Van;
        slotBitmapIds[4] = drawableC2Vanj;
        slotBitmapIds[5] = drawableC2Vanj;
        slotBitmapIds[6] = drawableC2Vanj;
        slotBitmapIds[7] = drawableC2Vanj;
        slotBitmapIds[8] = drawableC2Sach;
        slotBitmapIds[9] = drawableC2Sach;
        slotBitmapIds[10] = drawableC2Sach;
        slotBitmapIds[11] = drawableC2Sach;
        slotBitmapIds[12] = drawableC3Van;
        slotBitmapIds[13] = drawableC3Van;
        slotBitmapIds[14] = drawableC3Van;
        slotBitmapIds[15] = drawableC3Van;
        slotBitmapIds[16] = drawableC3Vanj;
        slotBitmapIds[17] = drawableC3Vanj;
        slotBitmapIds[18] = drawableC3Vanj;
        slotBitmapIds[19] = drawableC3Vanj;
        slotBitmapIds[20] = drawableC3Sach;
        slotBitmapIds[21] = drawableC3Sach;
        slotBitmapIds[22] = drawableC3Sach;
        slotBitmapIds[23] = drawableC3Sach;
        slotBitmapIds[24] = drawableC4Van;
        slotBitmapIds[25] = drawableC4Van;
        slotBitmapIds[26] = drawableC4Van;
        slotBitmapIds[27] = drawableC4Van;
        slotBitmapIds[28] = drawableC4Vanj;
        slotBitmapIds[29] = drawableC4Vanj;
        slotBitmapIds[30] = drawableC4Vanj;
        slotBitmapIds[31] = drawableC4Vanj;
        slotBitmapIds[32] = drawableC4Sach;
        slotBitmapIds[33] = drawableC4Sach;
        slotBitmapIds[34] = drawableC4Sach;
        slotBitmapIds[35] = drawableC4Sach;
        slotBitmapIds[36] = drawableC5Van;
        slotBitmapIds[37] = drawableC5Van;
        slotBitmapIds[38] = drawableC5Van;
        slotBitmapIds[39] = drawableC5Van;
        slotBitmapIds[40] = drawableC5Vanj;
        slotBitmapIds[41] = drawableC5Vanj;
        slotBitmapIds[42] = drawableC5Vanj;
        slotBitmapIds[43] = drawableC5Vanj;
        slotBitmapIds[44] = drawableC5Sach;
        slotBitmapIds[45] = drawableC5Sach;
        slotBitmapIds[46] = drawableC5Sach;
        slotBitmapIds[47] = drawableC5Sach;
        slotBitmapIds[48] = drawableC6Van;
        slotBitmapIds[49] = drawableC6Van;
        slotBitmapIds[50] = drawableC6Van;
        slotBitmapIds[51] = drawableC6Van;
        slotBitmapIds[52] = drawableC6Vanj;
        slotBitmapIds[53] = drawableC6Vanj;
        slotBitmapIds[54] = drawableC6Vanj;
        slotBitmapIds[55] = drawableC6Vanj;
        slotBitmapIds[56] = drawableC6Sach;
        slotBitmapIds[57] = drawableC6Sach;
        slotBitmapIds[58] = drawableC6Sach;
        slotBitmapIds[59] = drawableC6Sach;
        slotBitmapIds[60] = drawableC7Van;
        slotBitmapIds[61] = drawableC7Van;
        slotBitmapIds[62] = drawableC7Van;
        slotBitmapIds[63] = drawableC7Van;
        slotBitmapIds[64] = drawableC7Vanj;
        slotBitmapIds[65] = drawableC7Vanj;
        slotBitmapIds[66] = drawableC7Vanj;
        slotBitmapIds[67] = drawableC7Vanj;
        slotBitmapIds[68] = drawableC7Sach;
        slotBitmapIds[69] = drawableC7Sach;
        slotBitmapIds[70] = drawableC7Sach;
        slotBitmapIds[71] = drawableC7Sach;
        slotBitmapIds[72] = drawableC8Van;
        slotBitmapIds[73] = drawableC8Van;
        slotBitmapIds[74] = drawableC8Van;
        slotBitmapIds[75] = drawableC8Van;
        slotBitmapIds[76] = drawableC8Vanj;
        slotBitmapIds[77] = drawableC8Vanj;
        slotBitmapIds[78] = drawableC8Vanj;
        slotBitmapIds[79] = drawableC8Vanj;
        slotBitmapIds[80] = drawableC8Sach;
        slotBitmapIds[81] = drawableC8Sach;
        slotBitmapIds[82] = drawableC8Sach;
        slotBitmapIds[83] = drawableC8Sach;
        slotBitmapIds[84] = drawableC9Van;
        slotBitmapIds[85] = drawableC9Van;
        slotBitmapIds[86] = drawableC9Van;
        slotBitmapIds[87] = drawableC9Van;
        slotBitmapIds[88] = drawableC9Vanj;
        slotBitmapIds[89] = drawableC9Vanj;
        slotBitmapIds[90] = drawableC9Vanj;
        slotBitmapIds[91] = drawableC9Vanj;
        slotBitmapIds[92] = drawableC9Sach;
        slotBitmapIds[93] = drawableC9Sach;
        slotBitmapIds[94] = drawableC9Sach;
        slotBitmapIds[95] = drawableC9Sach;
        slotBitmapIds[96] = drawableChi;
        slotBitmapIds[97] = drawableChi;
        slotBitmapIds[98] = drawableChi;
        slotBitmapIds[99] = drawableChi;
    }

    Boolean isFlagged = false;
    public float baseOffset = (float) 0;
    /**
     * Degrees between neighbouring slots. With 20 slots the fan spans −104.5° to +104.5°.
     */
    public float angleStep = (float) 11;
    /**
     * Hit-box half sizes in dp for the three hit points. onTouchEvent multiplies them by
     * screenScale.
     */
    public int touchSlopPrimary = 14;
    public int touchSlopSecondary = 12;
    public int touchSlopTertiary = 10;
    /**
     * The per-slot arrays below are sized from this value when the object is built, so changing it
     * later leaves them at 20 entries.
     */
    public int slotCount = 20;
    /**
     * Card size in dp. drawSlot overwrites it with 32×128 on large screens and 45×180 on xlarge
     * ones.
     */
    public int bitmapHeight = 100;
    public int bitmapWidth = 25;
    /**
     * Multiplies the 30 and 60 pixel insets that place the two inner hit points below the card
     * tip.
     */
    public float scale = (float) 1;
    /**
     * Index of the raised slot, or −1. onDraw resets it to −1 while animating or on a reset draw.
     */
    public int selectedIndex = -1;
    public int eatIndex1 = -1, eatIndex2 = -1, eatIndex3 = -1;
    public int lastIndex = -1;
    public int anchorIndex = -1;
    public int hoverIndex = -1;
    public float screenScale = (float) 1;
    /**
     * When non-zero after the animation, the next onDraw rebuilds every slot unraised and sets
     * this back to 0.
     */
    public int needsReset = 0;
    final float animDuration = (float) 1500;
    long lastFrameTime = 0;
    /**
     * 1 while the fan is opening and 0 once update has seen it reach its target angles.
     */
    int animState = 1;
    float[] offsetX = new float[slotCount];
    float[] offsetY = new float[slotCount];
    float[] frameDelta = new float[slotCount];
    float[] angles = new float[slotCount];
    /**
     * Current spin of each slot in degrees. It starts at 0 and grows toward angles[i].
     */
    float[] accumulatedAngles = new float[slotCount];
    public boolean started = false;
    /**
     * Holds one Config per slot, in the same order as cards. The first onDraw fills it, and
     * onTouchEvent reads it by index.
     */
    public ArrayList slots = new ArrayList();
    public Integer[] cards = new Integer[slotCount];
    public float[] angularSpeeds = new float[slotCount];

    public CanvasViewChan6h(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public CanvasViewChan6h(Context context) {
        super(context);
        initLayout();
    }

    /**
     * Converts dp to pixels using densityDpi / 160. At 320 dpi, 14 dp becomes 28 px.
     */
    public static float dpToPixels(float dp, Context context) {
        return (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / 160));
    }

    /**
     * Rotates one card bitmap by config.getSpin() about its bottom centre and draws it. It then
     * stores three points along the card's axis in the Config for hit testing.
     */
    private void drawSlot(Config config, Canvas canvas) {
        // The bitmap is decoded again on every call. getMode() must lie between 0 and 99 to index
        // slotBitmapIds.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), slotBitmapIds[config.getMode()]);
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            bitmapHeight = 128;
            bitmapWidth = 32;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            bitmapHeight = 180;
            bitmapWidth = 45;
        }
        int width = (int) dpToPixels((float) bitmapWidth, getContext());
        int height = (int) dpToPixels((float) bitmapHeight, getContext());
        Bitmap newBmp = Bitmap.createScaledBitmap(bmp, width, height, false);
        Matrix matrix = new Matrix();
        // The pivot is the bottom centre of the bitmap. After translation, every card shares the
        // pivot (height + 2·width, height + 2.5·width), so the cards fan out around one point.
        // These expressions use integer division on width.
        matrix.postRotate(config.getSpin(), width / 2, height);
        // A vector one card width long along the rotated card's upward axis. A raised card is
        // shifted by (offsetX, −offsetY).
        float offsetX = (float) (width * Math.sin(config.getSpin() * 3.14 / 180.0));
        float offsetY = (float) (width * Math.cos(config.getSpin() * 3.14 / 180.0));
        // These three points lie on the card's axis at distances height, height − 30·scale and
        // height − 60·scale from the pivot. At 320 dpi with default sizes (width 50, height 200)
        // and spin 0, the tip point is (300, 125).
        float scaleX = (float) (width * 3 / 2 + height + width / 2 + height * Math.sin(config.getSpin() * 3.14 / 180.0));
        float scaleY = (float) (width * 5 / 2 + height - height * Math.cos(Math.toRadians(config.getSpin())));
        float dx = (float) (width * 3 / 2 + height + width / 2 + (height - 30 * scale) * Math.sin(config.getSpin() * 3.14 / 180.0));
        float dy = (float) (width * 5 / 2 + height - (height - 30 * scale) * Math.cos(Math.toRadians(config.getSpin())));
        float sizeX = (float) (width * 3 / 2 + height + width / 2 + (height - 60 * scale) * Math.sin(config.getSpin() * 3.14 / 180.0));
        float sizeY = (float) (width * 5 / 2 + height - (height - 60 * scale) * Math.cos(Math.toRadians(config.getSpin())));
        if (config.isEnabled()) {
            // A raised card and all three of its hit points move by the raise vector. The Config's
            // speed values are added as a further shift in both branches.
            matrix.postTranslate(height + width * 3 / 2 + offsetX + config.getMaxSpeed(), width * 5 / 2 - offsetY - config.getMinSpeed());
            config.setScaleX(scaleX + offsetX + config.getMaxSpeed());
            config.setScaleY(scaleY - offsetY - config.getMinSpeed());
            config.setOffsetX(dx + offsetX + config.getMaxSpeed());
            config.setOffsetY(dy - offsetY - config.getMinSpeed());
            config.setSizeX(sizeX + offsetX + config.getMaxSpeed());
            config.setSizeY(sizeY - offsetY - config.getMinSpeed());
        } else {
            matrix.postTranslate(height + width * 3 / 2 + config.getMaxSpeed(), width * 5 / 2 - config.getMinSpeed());
            config.setScaleX(scaleX + config.getMaxSpeed());
            config.setScaleY(scaleY - config.getMinSpeed());
            config.setOffsetX(dx + config.getMaxSpeed());
            config.setOffsetY(dy - config.getMinSpeed());
            config.setSizeX(sizeX + config.getMaxSpeed());
            config.setSizeY(sizeY - config.getMinSpeed());
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        canvas.drawBitmap(newBmp, matrix, paint);
    }

    /**
     * Resets the view to the start of the opening animation and derives each slot's target angle,
     * outward offset and speed from slotCount and angleStep.
     */
    public void initLayout() {
        animState = 1;
        running = true;
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            screenScale = (float) 1.28;
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            screenScale = (float) 1.5;
        }
        for (int i = 0; i < slotCount; i++) {
            accumulatedAngles[i] = (float) 0;
            cards[i] = i;
            // Slot i gets 11·i − 104.5 degrees, so slot 0 is at −104.5, slot 10 at 5.5 and slot 19
            // at 104.5.
            angles[i] = (float) (i * angleStep - (slotCount - 1) * angleStep / 2);
            float max = (float) (i * angleStep - (slotCount - 1) * angleStep / 2);
            // Offsets 20·screenScale dp along each slot's direction. onDraw recomputes the same
            // values once the fan is open.
            offsetX[i] = dpToPixels((float) ((float) ((float) (20 * screenScale * Math.sin(angles[i] * 3.14 / 180.0)))), getContext());
            offsetY[i] = dpToPixels((float) ((float) ((float) (20 * screenScale * Math.cos(angles[i] * 3.14 / 180.0)))), getContext());
            // Degrees per millisecond that bring the slot to its angle after 1500 ms of total
            // gameTime. For slot 19, this is 104.5 / 1500 ≈ 0.0697.
            angularSpeeds[i] = (float) (max / animDuration);
        }
    }


    @Override
    public void update(long gameTime) {
        int i;
        if (running) {
            synchronized (this) {
                if (gameTime < animDuration) {
                    for (i = 0; i < slotCount; i++) {
                        frameDelta[i] = (angularSpeeds[i] * ((float) gameTime));
                        accumulatedAngles[i] = (accumulatedAngles[i] + frameDelta[i]);
                        // All slots share the ratio accumulated / target, so they finish together.
                        // Only positive angles are checked to stop. With gameTime 16 per call, the
                        // 94th call gives 1504 / 1500 and stops the animation.
                        if (angles[i] > (float) 0 && Math.abs(accumulatedAngles[i]) > Math.abs(angles[i])) {
                            running = false;
                            animState = 0;
                        }
                    }

                }
            }
        }
    }

    /**
     * Asks for a redraw from any thread, so onDraw picks up the new enabled flags.
     */
    public void refresh() {
        postInvalidate();
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this) {
            int i;
            if (animState == 1) {
                for (i = 0; i < slotCount; i++) {
                    float spin = accumulatedAngles[i];
                    angles[i] = (float) (i * angleStep - (slotCount - 1) * angleStep / 2);
                    // On the first frame the list grows by one per iteration, so set(i) always has
                    // an element at i to replace.
                    if (slots.size() < slotCount) {
                        Config config = new Config(cards[i], spin, (float) 0, (float) 0, false);
                        slots.add(config);
                    }
                    // While the fan is opening, every slot is drawn unraised, so any touch made
                    // before it settles is dropped on the next frame.
                    Config config = new Config(cards[i], spin, (float) 0, (float) 0, false);
                    slots.set(i, config);
                    drawSlot((Config) slots.get(i), canvas);
                }
                needsReset = 0;
                selectedIndex = -1;
            } else if (animState == 0) {
                // A non-zero needsReset redraws every slot at its final angle with enabled false.
                if (needsReset != 0) {
                    for (i = 0; i < slotCount; i++) {
                        float max = (float) (i * angleStep - (slotCount - 1) * angleStep / 2);
                        offsetX[i] = dpToPixels((float) ((float) ((float) (20 * screenScale * Math.sin(max * 3.14 / 180.0)))), getContext());
                        offsetY[i] = dpToPixels((float) ((float) ((float) (20 * screenScale * Math.cos(max * 3.14 / 180.0)))), getContext());
                        Config config = new Config(cards[i], max, offsetX[i], offsetY[i], false);
                        slots.set(i, config);
                        drawSlot((Config) slots.get(i), canvas);
                    }
                    needsReset = 0;
                    selectedIndex = -1;
                } else {
                    for (i = 0; i < slotCount; i++) {
                        float max = (float) (i * angleStep - (slotCount - 1) * angleStep / 2);
                        offsetX[i] = dpToPixels((float) ((float) ((float) (20 * screenScale * Math.sin(max * 3.14 / 180.0)))), getContext());
                        offsetY[i] = dpToPixels((float) ((float) ((float) (20 * screenScale * Math.cos(max * 3.14 / 180.0)))), getContext());
                        // Carries the enabled flag set by onTouchEvent into the new Config, so a
                        // raised card stays raised.
                        boolean enabled = ((Config) slots.get(i)).isEnabled();
                        Config config = new Config(cards[i], max, offsetX[i], offsetY[i], enabled);
                        slots.set(i, config);
                        drawSlot((Config) slots.get(i), canvas);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The slops are scaled twice, by density and by screenScale. At 320 dpi on a large screen,
        // 14 dp becomes (int)(28 × 1.28) = 35 px.
        int touchPrimaryPx = (int) (dpToPixels(touchSlopPrimary, getContext()) * screenScale);
        int touchSecondaryPx = (int) (dpToPixels(touchSlopSecondary, getContext()) * screenScale);
        int touchTertiaryPx = (int) (dpToPixels(touchSlopTertiary, getContext()) * screenScale);
        // Searches from the highest index down, so the card painted on top wins where cards
        // overlap.
        for (int i = slotCount - 1; i >= 0; i--) {
            // A hit is any of three squares: 14 dp around the point 60·scale below the tip, 12 dp
            // around the point 30·scale below it, or 10 dp around the tip.
            if ((event.getX() <= ((Config) slots.get(i)).getSizeX() + touchPrimaryPx && event.getX() >= ((Config) slots.get(i)).getSizeX() - touchPrimaryPx && event.getY() >= ((Config) slots.get(i)).getSizeY() - touchPrimaryPx && event.getY() <= ((Config) slots.get(i)).getSizeY() + touchPrimaryPx) || ((event.getX() <= ((Config) slots.get(i)).getOffsetX() + touchSecondaryPx && event.getX() >= ((Config) slots.get(i)).getOffsetX() - touchSecondaryPx && event.getY() >= ((Config) slots.get(i)).getOffsetY() - touchSecondaryPx && event.getY() <= ((Config) slots.get(i)).getOffsetY() + touchSecondaryPx) || (event.getX() <= ((Config) slots.get(i)).getScaleX() + touchTertiaryPx && event.getX() >= ((Config) slots.get(i)).getScaleX() - touchTertiaryPx && event.getY() >= ((Config) slots.get(i)).getScaleY() - touchTertiaryPx && event.getY() <= ((Config) slots.get(i)).getScaleY() + touchTertiaryPx))) {
                // The event's action is not checked, so each delivered event that lands on a slot
                // toggles it. Raising a slot lowers every other one, so at most one slot stays
                // enabled.
                if (!((Config) slots.get(i)).isEnabled()) {
                    ((Config) slots.get(i)).setEnabled(true);
                    for (int j = 0; j < slots.size(); j++) {
                        if (j != i) {
                            ((Config) slots.get(j)).setEnabled(false);
                        }
                    }
                    selectedIndex = i;
                } else {
                    ((Config) slots.get(i)).setEnabled(false);
                    selectedIndex = -1;
                }
                refresh();
                // Stops after the first hit, so one event changes at most one slot.
                break;
            }
        }
        return super.onTouchEvent(event);
    }
}
