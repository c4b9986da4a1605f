/*
 * Draws a countdown ring that shrinks clockwise from 12 o'clock, with a text label in its centre.
 * initGeometry sizes the arc to the view bounds and sets speed from duration. Each update call
 * advances progress by speed times the elapsed milliseconds and rebuilds the remaining arc, and
 * onDraw strokes it and the label while running. The ring turns light red after half the time and
 * red after three quarters, then stops at a full circle.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.k2.vmg.fenrazo.AppUtils;
import com.fenrazo.activity.BaseGameActivity;

import vn.dommedia.gamebaiviet.R;

public class TimeLeftCircle extends BaseView {

	float pi = 3.14f;

	Path arcPath;
	Paint arcPaint;
	Paint textPaint;
	float radius;
	float baseRadius;
	/**
	 * Progress pixels per millisecond along a circle of the given radius; the radius cancels out
	 * when progress is turned into degrees.
	 */
	float speed;
	float progress = 0;
	RectF arcRect;
	public float strokeWidth = 10;
	float totalLength;
	long duration = 20 * 1000;
	long remaining = duration;
	String typeText = "";

	float viewWidth;
	float viewHeight;
	float startOffset = 0;
	boolean colorLocked = false;

	public TimeLeftCircle(Context context) {
		super(context);
	}

	public TimeLeftCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeLeftCircle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void initGeometry() {
		strokeWidth = AppUtils.dpToPixels(5.0f, getContext());
		radius = AppUtils.dpToPixels(30.0f, getContext());
		baseRadius = radius;
		startOffset = 0;

		arcPaint = new Paint();
		arcPaint.setColor(Color.GREEN);
		arcPaint.setStrokeWidth(strokeWidth);
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.STROKE);

		textPaint = new Paint();
		textPaint.setColor(Color.WHITE);
		textPaint.setStrokeWidth(strokeWidth / 5);
		textPaint.setTextSize(getResources().getDimension(R.dimen.dp_18));
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setTextAlign(Paint.Align.CENTER);

		// Insetting by half the stroke width keeps the whole stroke inside the view; before layout
		// the view size is 0.
		arcRect = new RectF(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2);

		arcPath = new Path();
		arcPath.moveTo(0, 0);
		// 270 degrees is 12 o'clock in Android, and a 359 degree sweep gives a nearly closed ring
		// until the first update.
		arcPath.arcTo(arcRect, 270, 359, true);

		totalLength = 2 * pi * radius + viewWidth + viewHeight - 8 * baseRadius;
		speed = 2 * pi * radius / duration;
	}

	public void stop() {

		running = false;
	}

	boolean ready = true;

	@Override
	public void update(long elapsed) {
		if (!running)
			return;

		synchronized (this) {
			// Colours are picked from progress before it is advanced, so a change shows one update
			// late.
			if (progress < 2 * pi * radius) {
				if (!colorLocked && progress > pi * 3 * radius / 2) {
					arcPaint.setColor(Color.RED);
				}
				if (!colorLocked && progress > pi * radius && progress < pi * 3 * radius / 2) {
					arcPaint.setColor(Color.parseColor("#f89f8d"));
				}
				progress += speed * elapsed;
				// This equals 360 * time spent / duration: with duration 20000, 5000 ms of updates
				// give 90 degrees.
				float arcDeg = progress * 360 / (2 * pi * radius);
				arcPath.reset();
				arcPath.moveTo(0, 0);
				// The start moves clockwise by arcDeg and the sweep shrinks by the same amount, so
				// the gap grows from 12 o'clock.
				arcPath.arcTo(arcRect, 270 + arcDeg, 360 - arcDeg, true);
				remaining -= elapsed;
			} else {
				// Stops once a full circle is used; no timeout popup is sent here.
				running = false;
			}
		}
	}

	public void start() {
		finished = false;
		progress = 0;
		ready = true;
		initGeometry();

		lastTime = System.currentTimeMillis();
		remaining = duration;
		running = true;
		postInvalidate();
		arcPaint.setAlpha(255);
	}

	public long getTime() {
		return duration;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!running)
			return;

		if (arcPath != null)
			canvas.drawPath(arcPath, arcPaint);
		// The paint centres the text on x, and the baseline sits half a stroke below the vertical
		// centre.
		canvas.drawText(typeText, viewWidth / 2, strokeWidth / 2 + viewHeight / 2, textPaint);
	}

	@Override
	protected void onSizeChanged(int w, int h, int ow, int oh) {
		super.onSizeChanged(w, h, ow, oh);
		viewWidth = w;
		viewHeight = h;

		initGeometry();
	}

	public void setTime(long time) {
		// Unlike TimeLeft this keeps the full value; remaining is reset only by the next start.
		this.duration = time;
		initGeometry();
	}

	private BaseGameActivity timeOutActivity;

	public void setTimeOut(BaseGameActivity activity) {
		this.timeOutActivity = activity;
	}

	boolean finished = false;

	public void setTypeTxt(String typeTxt) {

		this.typeText = typeTxt;
	}
}
