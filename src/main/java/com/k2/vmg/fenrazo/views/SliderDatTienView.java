/*
 * Bet-amount slider that maps SeekBar positions to money in one of two ways: setRange uses even
 * steps and setValues indexes a fixed array of bets. The seekBar field is only looked up inside
 * those two methods, so one of them must run before the SeekBar is used. Each call installs a new
 * listener that holds this view.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.k2.vmg.fenrazo.AppUtils;
import vn.dommedia.gamebaiviet.R;

public class SliderDatTienView extends LinearLayout {

	SeekBar seekBar;
	
	long maxValue = 111;
	long minValue = 0;
	public long currentValue = 0;
	
	LinearLayout container;
	
	TextView valueText;

	public SliderDatTienView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		container = (LinearLayout)li.inflate(R.layout.view_slider_dat_tien, this, true);
	
		valueText = (TextView) container.findViewById(R.id.slider_text);
	}
	
	public void setRange(long min, long max)
	{
		seekBar = null;
		seekBar = (SeekBar) container.findViewById(R.id.slider_dat_tien_bg);
		
		// A non-positive min becomes a tenth of max, so max 1000 gives min 100. minValue changes
		// only when min is above 10; otherwise it keeps its previous value.
		if(min <= 0)
			min = max / 10;
		
		if(min > 10)
			minValue = min;
		maxValue = max;
		
		Log.e("min max", "minmax" + min + " : " + max);
		
		currentValue = minValue;
		valueText.setText("$" + AppUtils.groupDigits(minValue + ""));
		
		seekBar.setProgress(0);
		
		// the slider moves in steps of min
		long ratio = min;
		if(ratio == 0)
			ratio = 1;
		// Progress counts steps of min, so max 1000 with min 100 gives 10 positions. When min ends
		// up 0 (max under 10), ratio 1 makes each step a single unit.
		seekBar.setMax((int) (max / ratio));
		
		seekBar.refreshDrawableState();
		seekBar.setOnSeekBarChangeListener(new BetSliderListener(this));
	}

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
    

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }
    
    public void setValues(long[] betValues)
    {
    	seekBar = null;
		seekBar = (SeekBar) container.findViewById(R.id.slider_dat_tien_bg);
		
		// betValues needs at least one element, since index 0 is read. Its first and last entries
		// become minValue and maxValue.
		minValue = betValues[0];
		maxValue = betValues[betValues.length - 1];
		
		currentValue = minValue;
		valueText.setText("$" + AppUtils.groupDigits(minValue + ""));
		
		seekBar.setProgress(0);
		
		// Progress is an index into betValues, so three values give positions 0 to 2.
		seekBar.setMax(betValues.length - 1);
		
		seekBar.refreshDrawableState();
		seekBar.setOnSeekBarChangeListener(new BetValuesSliderListener(this, betValues));
    }
}
