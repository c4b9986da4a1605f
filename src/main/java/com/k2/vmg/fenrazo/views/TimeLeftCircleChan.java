/*
 * Draws the same shrinking-ring countdown as TimeLeftCircle, with its own density conversion and
 * an 8 second default. initGeometry builds the arc paint, the label paint and a full-view arc, and
 * sets speed from duration. update advances progress and rebuilds the remaining arc, and onDraw
 * draws the arc and the label while running. The ring turns light red after a quarter of the time
 * and a darker red after half.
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

import com.fenrazo.activity.BaseGameActivity;

public class TimeLeftCircleChan extends BaseView {

	float pi = 3.14f;

	Path arcPath;
	Paint arcPaint;
	Paint textPaint;
	float radius;
	float baseRadius;
	float speed;
	float progress = 0;
	RectF arcRect;
	/**
	 * Field initialisers run after the super constructor returns, so getContext is already set
	 * here; initGeometry later computes the same value again.
	 */
	public float strokeWidth = dpToPx(8.0f, getContext());
	float totalLength;
	long duration = 8 * 1000;
	long remaining = duration;
	String typeText = "";

	float viewWidth;
	float viewHeight;
	float startOffset = 0;
	boolean colorLocked = false;

	public TimeLeftCircleChan(Context context) {
		super(context);
	}

	public TimeLeftCircleChan(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeLeftCircleChan(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public static float dpToPx(float dp, Context context) {
		// Scales by densityDpi / 160: at 480 dpi, 8 dp becomes 24 px.
		return (float) (dp * (context.getResources().getDisplayMetrics().densityDpi / 160f));
	}

	private void initGeometry() {
		strokeWidth = dpToPx(8.0f, getContext());
		radius = dpToPx(32.0f, getContext());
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
		textPaint.setTextSize(dpToPx(10.0f, getContext()));
		textPaint.setTypeface(Typeface.DEFAULT_BOLD);
		textPaint.setTextAlign(Paint.Align.CENTER);

		arcRect = new RectF(strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2);

		arcPath = new Path();
		arcPath.moveTo(0, 0);
		arcPath.arcTo(arcRect, 270, 359, true);

		totalLength = 2 * pi * radius + viewWidth + viewHeight - 8 * baseRadius;
		// speed times duration is the whole circumference, so updates totalling duration ms close
		// the circle; with 8000 ms, 2000 ms give 90 degrees.
		speed = 2 * pi * radius / duration;
		onGeometryReady();
	}

	private void onGeometryReady() {

	}

	boolean ready = true;
	boolean finished = false;

	public void start() {
		System.out.println("START");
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

	@Override
	public void update(long elapsed) {
		if (!running)
			return;
		synchronized (this) {
			if (progress < 2 * pi * radius) {
				// Colour is chosen before progress advances. Above pi * radius the ring is darker
				// red, and between half that and pi * radius it is light red; exactly pi * radius
				// changes nothing.
				if (!colorLocked && progress > pi * radius) {
					arcPaint.setColor(Color.parseColor("#e83b19"));
				}
				if (!colorLocked && progress > pi * radius / 2 && progress < pi * radius) {
					arcPaint.setColor(Color.parseColor("#f89f8d"));
				}
				progress += speed * elapsed;
				float arcDeg = progress * 360 / (2 * pi * radius);
				arcPath.reset();
				arcPath.moveTo(0, 0);
				arcPath.arcTo(arcRect, 270 + arcDeg, 360 - arcDeg, true);
				remaining -= elapsed;
			} else {
				// Stops after a full circle; remaining plays no part in this decision.
				running = false;
			}
		}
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
		// The paint centres the label on x, and its baseline is half a stroke below the centre
		// line.
		canvas.drawText(typeText, viewWidth / 2, strokeWidth / 2 + viewHeight / 2, textPaint);
	}

	@Override
	public void onSizeChanged(int w, int h, int ow, int oh) {
		super.onSizeChanged(w, h, ow, oh);
		viewWidth = w;
		viewHeight = h;

		initGeometry();
	}

	public void setTime(long time) {
		// Stores the full time in milliseconds and recomputes speed; progress and remaining are
		// reset only by start.
		this.duration = time;

		initGeometry();
	}

	public void setRadius(float r) {
		// initGeometry sets radius back to 32 dp, so this value lasts only until the next start,
		// setTime or size change, and speed is not recomputed here.
		radius = r;
	}

	private BaseGameActivity timeOutActivity;

	public void setRCircle(int i) {
	}

	public void setTimeOut(BaseGameActivity activity) {
		this.timeOutActivity = activity;
	}

	public void setTypeTxt(String typeTxt) {

		this.typeText = typeTxt;
	}
}
