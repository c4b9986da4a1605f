/*
 * On/off switch drawn as a knob that slides along a track. A left margin of 0 means on, and half
 * the view width means off. onSizeChanged computes that half width and re-places the knob, setOn
 * stores the state and listener, and onTouchEvent drags the knob and reports the state on release.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.k2.vmg.fenrazo.AppUtils;
import vn.dommedia.gamebaiviet.R;

public class SliderOnOffView extends LinearLayout {

	ImageView knob;
	LinearLayout container;
	
	public SliderOnOffView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		LayoutInflater li = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.view_slider_on_off, this, true);
		
		container = (LinearLayout) findViewById(R.id.view_slider_layout);
		
		knob = new ImageView(context);
		knob.setImageResource(R.drawable.checkbox_slider);
		
		float knobWidth = AppUtils.dpToPixels(63.665f, context);
		float knobHeight = AppUtils.dpToPixels(35.33f, context);
		LinearLayout.LayoutParams layoutParams = new LayoutParams((int)knobWidth, (int)knobHeight);
		
		container.addView(knob, layoutParams);
		knob.setOnTouchListener(new SliderOnOffTouchListener(this));
	}

	OnToggleListener listener;
	boolean dragging = false;
	public boolean isOn = false;
	
	/**
	 * The stored listener is notified on every ACTION_UP, so set it before the user can release
	 * the switch. Until the first onSizeChanged, halfWidth is 0 and the off position sits at 0.
	 */
	public void setOn(boolean isOn, OnToggleListener listener)
	{
		this.isOn = isOn;
		com.k2.vmg.fenrazo.billing.Logger.log("sound " + isOn);
		
		LayoutParams params = (LayoutParams) knob.getLayoutParams();
		
		if(isOn)
			params.leftMargin = 0;
		else
		{
			params.leftMargin = halfWidth;
		}
		
		knob.setLayoutParams(params);
		
		this.listener = listener;
		
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}
	
	private float touchY;
	
	int width;
	int halfWidth;

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Recomputes the off position from the new width, e.g. 100 for a 200 px view. It then
		// re-places the knob so a state set earlier lands at the correct end.
		width = w;
		halfWidth = width / 2;

		touchY = h;
		
		LayoutParams params = (LayoutParams) knob.getLayoutParams();
		
		if(isOn)
			params.leftMargin = 0;
		else
		{
			params.leftMargin = halfWidth;
		}
		
		knob.setLayoutParams(params);
		
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean use = true;

		// Handling DOWN and MOVE and returning true keeps the later events of the gesture coming
		// to this view. The knob's left edge jumps to the touch x, so a tap at x 150 in a 200 px
		// view clamps to 100 and sets off.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {

			// the knob follows the finger, clamped to the track
			LayoutParams params = (LayoutParams) knob.getLayoutParams();
			params.leftMargin = (int) (event.getX());

			if (params.leftMargin < 0) {
				isOn = true;
				params.leftMargin = 0;
			}

			if (params.leftMargin > halfWidth) {
				isOn = false;
				params.leftMargin = halfWidth;
			}

			knob.setLayoutParams(params);

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			LayoutParams params = (LayoutParams) knob.getLayoutParams();
			
			// released between the ends: toggle and snap to the new end
			if(params.leftMargin != 0 && params.leftMargin != halfWidth)
			{
				// Example: with halfWidth 100 and isOn true, releasing at margin 40 sets isOn
				// false and moves the knob to 100, whichever end is nearer.
				float nearPos = (float) (params.leftMargin);
				
				if (params.leftMargin > 0 && params.leftMargin < halfWidth) {
					isOn = !isOn;

					if (isOn)
						nearPos = 0;
					else
						nearPos = halfWidth;
				}
				params.leftMargin = (int) nearPos;
				
				knob.setLayoutParams(params);
			}

			if (params.leftMargin < 0) {
				isOn = true;
			}

			if (params.leftMargin > halfWidth)
				isOn = false;

			// The listener gets the state on every release, even when it did not change.
			listener.onToggled(isOn);
		} else {
			use = super.onTouchEvent(event);
		}

		return use;
	}

}
