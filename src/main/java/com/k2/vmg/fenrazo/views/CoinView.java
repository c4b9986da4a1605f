/*
 * Draws a signed amount as a row of bitmap glyphs, one fixed-size cell per character. The
 * constructor stores the shared glyph table and calls setKoin. setKoin formats the value with
 * AppUtils, normalises the string and sizes the view's layout params to fit it. onDraw then walks
 * the string and draws each character's bitmap from left to right.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RelativeLayout;

import com.k2.vmg.fenrazo.AppUtils;
import com.k2.vmg.fenrazo.effect.PopupView;

import java.util.Hashtable;

// used to display Koin counter on the screen
public class CoinView extends PopupView {

    /**
     * Each character takes this fixed cell size in pixels, whatever the size of its bitmap.
     */
    int charWidth = 32;
    int charHeight = 33;

    // reference to glyphs dictionary
    private Hashtable glyphs;

    // string to display
    private String koin = null;

    // width and height of the full rectangle
    public int width;
    public int height;

    public CoinView(Context context, long value, Hashtable glyphs) {
        super(context, 10, 10);

        this.glyphs = glyphs;

        setKoin(value);
    }

    private void setKoin(long value) {
        koin = AppUtils.formatCompactSigned(value, true);

        // Lower-casing and removing spaces mean the glyph table needs no upper-case or space
        // entries, and every remaining character gets one cell.
        koin = koin.toLowerCase();

        koin = koin.replace(" ", "");

        // Example: a five-character string gives a view 160 wide and 33 high.
        int w = koin.length() * charWidth;
        int h = charHeight;

        width = w;
        height = h;

        // set layout parameters for this view
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w,
                h);

        setLayoutParams(params);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (koin != null && koin.length() > 0) {
            int dx = 0;
            for (int i = 0; i < koin.length(); i++) {
                // get glyph
                char c = koin.charAt(i);

                // The key is the char code boxed as an Integer, so the table must be keyed by
                // Integer, not Character, or every lookup misses.
                Bitmap glyphBitmap = (Bitmap) glyphs.get((int) c);
                if (glyphBitmap != null) {
                    canvas.drawBitmap(glyphBitmap, dx, 0, null);
                    // A character without a glyph is skipped and dx does not advance, so the drawn
                    // text can end before the reserved width.
                    dx += charWidth;
                }
            }
        }
    }

}
