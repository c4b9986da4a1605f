/*
 * Overlay holding a vertical bet slider with a money label. setBetRange configures the slider for
 * a min..max bet and attaches a BetSeekBarChangeListener that keeps the label in step. It then
 * fades the slider in or out through showWithAnimation. The fade-out hands off to
 * BetSeekBarHideListener, which hides the container when the fade ends. The show flag mirrors the
 * last requested state.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;

import vn.dommedia.gamebaiviet.R;

// used to show vertical seek bars
public class TouchOverlay extends LinearLayout {
    public VerticalSeekBar seekBar;
    TextView moneyText;
    LinearLayout seekBarContainer;
    /**
     * Holds the requested state and is set before any fade runs; setShow changes it without
     * touching the view.
     */
    boolean show = false;

    public TouchOverlay(Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.vertical_seekbar_view, this, true);
        seekBarContainer = ((LinearLayout) findViewById(R.id.seekbar));
        // The container starts hidden until the first showWithAnimation(true).
        seekBarContainer.setVisibility(LinearLayout.INVISIBLE);
        seekBar = ((VerticalSeekBar) findViewById(R.id.verticalseekbar));

        moneyText = (TextView) findViewById(R.id.money);
    }

    public void showWithAnimation(boolean show) {
        this.show = show;
        if (this.show) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(300);
            seekBarContainer.setVisibility(LinearLayout.VISIBLE);
            seekBarContainer.startAnimation(animation);
        } else {
            System.out.println("UN SHOW");
            // The fade-out leaves the container VISIBLE; the listener sets it INVISIBLE only when
            // the 300 ms fade ends.
            AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
            animation.setDuration(300);
            seekBarContainer.startAnimation(animation);
            animation.setAnimationListener(new BetSeekBarHideListener(this));
        }
    }

    public void setBetRange(boolean show, long min, long max) {
        System.out.println("MAX =" + max);
        // max must be at least min, and max - min must fit in an int, because the slider works on
        // offsets from min; for example, min 100 and max 1000 give a range of 0..900.
        seekBar.setMax((int) (max - min));
        seekBar.setProgress(0);
        // The label is set directly here because the new listener is only attached on the next
        // line.
        moneyText.setText("$ " + AppUtils.formatCompactSigned(min, false));

        seekBar.setOnSeekBarChangeListener(new BetSeekBarChangeListener(this, max, min));

        showWithAnimation(show);
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
