/*
 * Draws a countdown as a rounded-rectangle border that is erased clockwise, starting at the top
 * centre and ending back there after one duration. onSizeChanged supplies the size, and
 * initGeometry builds one path for each corner arc and each straight edge, with the top edge split
 * at its middle. Each update call advances progress by speed times the elapsed milliseconds and
 * rebuilds the shortened segment for the current phase. It also sets segments already erased to
 * null, and onDraw strokes whichever paths are still non-null with one shared paint. When progress
 * passes stopThreshold, the activity given to setTimeOut gets a game_time_out popup and the timer
 * stops.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.k2.vmg.fenrazo.AppUtils;
import com.fenrazo.activity.BaseGameActivity;
import com.k2.vmg.fenrazo.settings.AssetPreloader;

public class TimeLeft extends BaseView {

	/**
	 * Approximation of pi used for every arc length and degree conversion in this class.
	 */
	float pi = 3.14f;

	RectF arcRectTopLeft;
	RectF arcRectTopRight;
	RectF arcRectBottomLeft;
	RectF arcRectBottomRight;

	Path arcTopLeft;
	Path arcTopRight;
	Path arcBottomLeft;
	Path arcBottomRight;
	Path lineTopLeft;
	Path lineTopRight;
	Path lineRight;
	Path lineBottom;
	Path lineLeft;
	Paint strokePaint;
	float strokeBase;
	float cornerRadius;
	float viewWidth;
	float viewHeight;
	/**
	 * initGeometry overwrites this with 4 dp in pixels, so the initial 10 only holds before its
	 * first call.
	 */
	public float strokeWidth = 10f;
	/**
	 * Pixels of border erased per millisecond, set to totalLength / duration.
	 */
	float speed = 0;
	float angularSpeed = 0;
	/**
	 * Distance in pixels erased so far, measured clockwise from the top centre; update compares it
	 * against the threshold fields to pick the current segment.
	 */
	float progress = 0;
	/**
	 * Pixels already erased from each corner arc, one counter per corner; initGeometry resets them
	 * to zero.
	 */
	float sweptTop;
	float sweptRight;
	float sweptBottom;
	float sweptLeft;
	float leftTopArcEnd;

	float topLineHalf;

	float topRightArcEnd;

	float rightLineEnd;

	float rightBottomArcEnd;

	float bottomLineEnd;

	float bottomLeftArcEnd;

	float leftLineEnd;

	float stopThreshold;

	float totalLength;

	public TimeLeft(Context context) {
		super(context);
	}

	public TimeLeft(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TimeLeft(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * When true the paint is transparent and the phase colour changes are skipped, because
	 * setColor also sets alpha and would make the stroke visible again.
	 */
	boolean hidden = false;

	/**
	 * Needs viewWidth and viewHeight, which are 0 until onSizeChanged runs. It brings back every
	 * path that update set to null and resets the colour to green, but leaves progress untouched.
	 */
	private void initGeometry() {
		strokeWidth = AppUtils.dpToPixels(4.0f, getContext());
		strokeBase = AppUtils.dpToPixels(10.0f, getContext());
		cornerRadius = strokeBase;
		sweptTop = 0;
		sweptRight = 0;
		sweptBottom = 0;
		sweptLeft = 0;
		strokePaint = new Paint();
		strokePaint.setColor(Color.GREEN);
		strokePaint.setStrokeWidth(strokeWidth);
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);

		// Each corner arc passes forceMoveTo true, so the arc starts its own contour and the
		// moveTo before it draws nothing.
		arcRectTopLeft = new RectF(strokeWidth / 2, strokeWidth / 2, strokeWidth + cornerRadius, strokeWidth + cornerRadius);
		arcTopLeft = new Path();
		arcTopLeft.moveTo(0, 0);
		arcTopLeft.arcTo(arcRectTopLeft, 180, 90, true);

		arcRectTopRight = new RectF(viewWidth - strokeWidth - cornerRadius - strokeWidth / 2, strokeWidth / 2, viewWidth - strokeWidth / 2, strokeWidth + cornerRadius);
		arcTopRight = new Path();
		arcTopRight.moveTo(viewWidth - 2 * cornerRadius, 0);
		arcTopRight.arcTo(arcRectTopRight, 270, 90, true);

		arcRectBottomLeft = new RectF(strokeWidth / 2, viewHeight - strokeWidth - cornerRadius - strokeWidth / 2, strokeWidth + cornerRadius, viewHeight - strokeWidth / 2);
		arcBottomLeft = new Path();
		arcBottomLeft.moveTo(2 * cornerRadius, viewHeight - 2 * cornerRadius);
		arcBottomLeft.arcTo(arcRectBottomLeft, 90, 90, true);

		arcRectBottomRight = new RectF(viewWidth - strokeWidth - cornerRadius - strokeWidth / 2, viewHeight - cornerRadius - 3 * (strokeWidth / 2), viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2);
		arcBottomRight = new Path();
		arcBottomRight.moveTo(viewWidth - 2 * cornerRadius, viewHeight - 2 * cornerRadius);
		arcBottomRight.arcTo(arcRectBottomRight, 0, 90, true);

		lineTopLeft = new Path();
		lineTopLeft.moveTo(cornerRadius - strokeWidth / 2, strokeWidth / 2);
		// The left half runs one pixel past the centre, overlapping the right half, which starts
		// at viewWidth / 2.
		lineTopLeft.lineTo(viewWidth / 2 + 1, strokeWidth / 2);
		lineTopRight = new Path();
		lineTopRight.moveTo(viewWidth / 2, strokeWidth / 2);
		lineTopRight.lineTo(viewWidth - cornerRadius + strokeWidth / 2, strokeWidth / 2);

		lineRight = new Path();
		lineRight.moveTo(viewWidth - strokeWidth / 2, cornerRadius - strokeWidth / 2);
		lineRight.lineTo(viewWidth - strokeWidth / 2, viewHeight - cornerRadius + strokeWidth / 2);

		lineBottom = new Path();
		lineBottom.moveTo(cornerRadius - strokeWidth / 2, viewHeight - strokeWidth / 2);
		lineBottom.lineTo(viewWidth - cornerRadius + strokeWidth / 2, viewHeight - strokeWidth / 2);

		lineLeft = new Path();
		lineLeft.moveTo(strokeWidth / 2, cornerRadius - strokeWidth / 2);
		lineLeft.lineTo(strokeWidth / 2, viewHeight - cornerRadius + strokeWidth / 2);
		// Example: with viewWidth 300, viewHeight 100 and strokeBase and cornerRadius both 20,
		// totalLength is 125.6 + 300 + 100 - 160 = 365.6, so a 20000 ms duration gives a speed of
		// about 0.0183 px per ms.
		totalLength = 2 * pi * strokeBase + viewWidth + viewHeight - 8 * cornerRadius;
		speed = totalLength / duration;
		angularSpeed = (360 * speed) / (2 * pi * strokeBase);
		computeThresholds();
	}

	// progress values at which each border segment is used up, clockwise from the top centre
	private void computeThresholds() {
		topLineHalf = (viewWidth - 2 * cornerRadius) / 2;

		topRightArcEnd = topLineHalf + strokeBase * pi / 2;

		// Each straight side adds its length minus twice the stroke width and one corner radius;
		// each corner adds a quarter of 2 * pi * strokeBase. With viewWidth 300 and cornerRadius
		// 20, topLineHalf is 130 and topRightArcEnd is 130 + 31.4 = 161.4.
		rightLineEnd = topRightArcEnd + viewHeight - 2 * strokeWidth - cornerRadius;

		rightBottomArcEnd = rightLineEnd + strokeBase * pi / 2;

		bottomLineEnd = rightBottomArcEnd + viewWidth - 2 * strokeWidth - cornerRadius;

		bottomLeftArcEnd = bottomLineEnd + strokeBase * pi / 2;

		leftLineEnd = bottomLeftArcEnd + viewHeight - 2 * strokeWidth - cornerRadius;

		leftTopArcEnd = leftLineEnd + strokeBase * pi / 2;

		// The last phase erases the left half of the top edge, the same length as topLineHalf.
		stopThreshold = leftTopArcEnd + ((viewWidth - 2 * cornerRadius) / 2);
	}

	boolean started = true;

	/**
	 * Only clears running, so update and onDraw do nothing; paths and progress keep their values.
	 */
	public void stop() {
		running = false;
	}

	/**
	 * One branch runs per call, chosen by progress before it is advanced, so a large elapsed can
	 * carry progress past a threshold and the next call moves on. Each branch nulls every earlier
	 * segment so onDraw skips it. Corner branches take their angle from their swept counter, not
	 * from progress.
	 */
	@Override
	public void update(long elapsed) {
		if (!running)
			return;

		synchronized (this) {
			// draw head of stroke
			if (progress < topLineHalf) {
				// The left end of the top-right half moves right by progress: with viewWidth 300
				// and 65 px of progress it starts at x 215.
				progress += speed * elapsed;
				lineTopRight.reset();
				lineTopRight.moveTo(viewWidth / 2 + progress, strokeWidth / 2);
				lineTopRight.lineTo(viewWidth - cornerRadius + strokeWidth / 2, strokeWidth / 2);
			} else if (progress < topRightArcEnd) {
				// The top edge is fully erased here, so its right half is emptied rather than
				// nulled.
				lineTopRight.reset();
				float moved = speed * elapsed;
				progress += moved;
				sweptTop += moved;
				// Converts the distance erased on this corner into degrees: with strokeBase 20,
				// 15.7 px gives 15.7 * 360 / 125.6 = 45 degrees.
				float arcDeg = sweptTop * 360 / (2 * pi * strokeBase);
				arcTopRight = new Path();
				arcTopRight.moveTo(viewWidth - strokeWidth - cornerRadius, 0);
				// The start angle moves clockwise from 270 by arcDeg while the sweep shrinks by
				// the same amount, so the arc loses its leading end; the sweep keeps 2 extra
				// degrees.
				arcTopRight.arcTo(arcRectTopRight, 270 + arcDeg, 90 - arcDeg + 2, true);
			} else if (progress < rightLineEnd) {
				float moved = speed * elapsed;
				arcTopRight = null;
				lineTopRight = null;
				progress += moved;
				lineRight.reset();
				// The top of the right edge moves down by the distance travelled in this phase,
				// progress - topRightArcEnd.
				lineRight.moveTo(viewWidth - strokeWidth / 2, cornerRadius - strokeWidth / 2 + progress - topRightArcEnd);
				lineRight.lineTo(viewWidth - strokeWidth / 2, viewHeight - cornerRadius + strokeWidth / 2);
			} else if (progress < rightBottomArcEnd) {
				arcTopRight = null;
				lineTopRight = null;
				lineRight = null;
				float moved = speed * elapsed;
				progress += moved;
				sweptRight += moved;
				float arcDeg = sweptRight * 360 / (2 * pi * strokeBase);
				arcBottomRight.reset();
				// Android angles start at 3 o'clock and grow clockwise, so this corner spans 0 to
				// 90 degrees and is erased from 0.
				arcBottomRight.arcTo(arcRectBottomRight, 0 + arcDeg, 90 - arcDeg, true);
			} else if (progress < bottomLineEnd) {
				arcTopRight = null;
				lineTopRight = null;
				lineRight = null;
				arcBottomRight = null;
				progress = progress + speed * elapsed;
				lineBottom.reset();
				lineBottom.moveTo(cornerRadius - strokeWidth / 2, viewHeight - strokeWidth / 2);
				// The right end of the bottom edge moves left by progress - rightBottomArcEnd,
				// continuing the erasure clockwise.
				lineBottom.lineTo(viewWidth - cornerRadius + strokeWidth / 2 - progress + rightBottomArcEnd, viewHeight - strokeWidth / 2);
			} else if (progress < bottomLeftArcEnd) {
				arcTopRight = null;
				lineTopRight = null;
				lineRight = null;
				arcBottomRight = null;
				lineBottom = null;
				float moved = speed * elapsed;
				progress += moved;
				sweptBottom += moved;
				float arcDeg = sweptBottom * 360 / (2 * pi * strokeBase);
				arcBottomLeft.reset();
				// The double minus gives viewHeight + strokeWidth - cornerRadius; the arc below
				// starts a new contour, so this point draws nothing.
				arcBottomLeft.moveTo(strokeWidth + cornerRadius, viewHeight - -strokeWidth - cornerRadius);
				arcBottomLeft.arcTo(arcRectBottomLeft, 90 + arcDeg, 90 - arcDeg, true);
			} else if (progress < leftLineEnd) {
				// Warning colour while the left edge is erased; skipped when hidden so full alpha
				// is not restored.
				if (!hidden)
					strokePaint.setColor(Color.parseColor("#f89f8d"));
				arcTopRight = null;
				lineTopRight = null;
				lineRight = null;
				arcBottomRight = null;
				lineBottom = null;
				arcBottomLeft = null;
				progress += speed * elapsed;
				lineLeft.reset();
				lineLeft.moveTo(strokeWidth / 2, cornerRadius - strokeWidth / 2);
				// The bottom end of the left edge moves up by progress - bottomLeftArcEnd.
				lineLeft.lineTo(strokeWidth / 2, viewHeight - cornerRadius + strokeWidth / 2 - progress + bottomLeftArcEnd);
			} else if (progress < leftTopArcEnd) {
				if (!hidden)
					strokePaint.setColor(Color.parseColor("#e83b19"));
				arcTopRight = null;
				lineTopRight = null;
				lineRight = null;
				arcBottomRight = null;
				lineBottom = null;
				arcBottomLeft = null;
				lineLeft = null;
				float moved = speed * elapsed;
				progress += moved;
				sweptLeft += moved;
				float arcDeg = sweptLeft * 360 / (2 * pi * strokeBase);
				arcTopLeft.reset();
				arcTopLeft.moveTo(0, 0);
				arcTopLeft.arcTo(arcRectTopLeft, 180 + arcDeg, 90 - arcDeg, true);
			} else if (progress < stopThreshold) {
				if (!hidden)
					strokePaint.setColor(Color.RED);
				arcTopRight = null;
				lineTopRight = null;
				lineRight = null;
				arcBottomRight = null;
				lineBottom = null;
				arcBottomLeft = null;
				lineLeft = null;
				arcTopLeft = null;
				progress += speed * elapsed;
				lineTopLeft.reset();
				// The left end of the last remaining segment moves right towards the centre by
				// progress - leftTopArcEnd.
				lineTopLeft.moveTo(cornerRadius - strokeWidth / 2 + progress - leftTopArcEnd, strokeWidth / 2);
				lineTopLeft.lineTo(viewWidth / 2, strokeWidth / 2);
				// The warning fires at most once per run because the flag is cleared right after
				// the call.
				if (showTimeOutHint) {
					AssetPreloader.warnTimeRunningOut(getContext());
					showTimeOutHint = false;
				}
			} else {
				// time is up
				arcTopRight = null;
				lineTopRight = null;
				lineRight = null;
				arcBottomRight = null;
				lineBottom = null;
				arcBottomLeft = null;
				lineLeft = null;
				arcTopLeft = null;
				lineTopLeft = null;
				if (timeOutActivity != null) {
					timeOutActivity.handleMsgPopup("game_time_out", null);
				}
				// With running cleared, later updates return at once, so the time-out popup is
				// requested once per start.
				running = false;
			}
		}
	}

	boolean showTimeOutHint = false;
	/**
	 * Milliseconds for one full run; setTime stores half of the value passed in.
	 */
	long duration = 20 * 1000;
	private BaseGameActivity timeOutActivity;

	/**
	 * 
	 * @param hidden
	 *            if true, the timer will not use color, but be invisible
	 */
	public void setHidden(boolean hidden) {
		// strokePaint is created by initGeometry, so this needs a prior start, setTime or size
		// change; start resets alpha to 255, so hiding must come after start.
		this.hidden = hidden;
		if (hidden)
			strokePaint.setAlpha(0);
		else
			strokePaint.setAlpha(255);
	}

	/**
	 * initGeometry rebuilds every path, so segments nulled in a previous run are drawn again.
	 */
	public void start() {
		showTimeOutHint = false;
		progress = 0;
		started = true;
		initGeometry();
		lastTime = System.currentTimeMillis();
		running = true;
		postInvalidate();
		strokePaint.setAlpha(255);
	}

	/**
	 * Example: duration 20000 and remaining 15000 start progress at speed * 5000, a quarter of
	 * totalLength. The swept counters restart at zero, so a corner that progress lands inside is
	 * redrawn from its full angle.
	 */
	public void startFrom(long remaining) {
		showTimeOutHint = false;
		progress = 0;
		started = true;
		initGeometry();

		lastTime = System.currentTimeMillis();
		// Skips ahead by the time already spent, (duration - remaining) ms, scaled by
		// speed.
		progress = progress + speed * (duration - remaining);
		running = true;
		postInvalidate();
		strokePaint.setAlpha(255);
	}

	/**
	 * Same as start, but a true hint triggers the time-running-out warning once the last top
	 * segment is reached.
	 */
	public void startWithHint(boolean hint) {
		showTimeOutHint = hint;
		progress = 0;
		started = true;
		initGeometry();
		lastTime = System.currentTimeMillis();
		running = true;
		postInvalidate();
		strokePaint.setAlpha(255);
	}

	/**
	 * Returns the stored duration, which after setTime(30000) is 15000.
	 */
	public long getTime() {
		return duration;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * All remaining segments share one paint, so they all show the current phase colour.
	 */
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (!running)
			return;
		if (arcTopLeft != null)
			canvas.drawPath(arcTopLeft, strokePaint);
		if (arcTopRight != null)
			canvas.drawPath(arcTopRight, strokePaint);
		if (arcBottomLeft != null)
			canvas.drawPath(arcBottomLeft, strokePaint);
		if (arcBottomRight != null)
			canvas.drawPath(arcBottomRight, strokePaint);

		if (lineTopLeft != null)
			canvas.drawPath(lineTopLeft, strokePaint);
		if (lineTopRight != null)
			canvas.drawPath(lineTopRight, strokePaint);
		if (lineRight != null)
			canvas.drawPath(lineRight, strokePaint);
		if (lineBottom != null)
			canvas.drawPath(lineBottom, strokePaint);
		if (lineLeft != null)
			canvas.drawPath(lineLeft, strokePaint);
	}

	/**
	 * Progress is kept while thresholds are rebuilt, so a resize mid-run continues from the same
	 * distance on the new outline.
	 */
	@Override
	public void onSizeChanged(int w, int h, int ow, int oh) {
		super.onSizeChanged(w, h, ow, oh);
		viewWidth = w;
		viewHeight = h;
		initGeometry();
	}

	public void setTime(long time) {
		// setTime(30000) makes the border run out in 15000 ms; speed is recomputed but progress is
		// not reset.
		this.duration = time / 2;
		initGeometry();
	}

	public void setTimeOut(BaseGameActivity activity) {
		this.timeOutActivity = activity;
	}
}
