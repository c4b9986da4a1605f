/*
 * Abstract View that, while running is true, turns each onDraw into one animation step: it passes
 * update() the milliseconds since the previous frame and posts another redraw, so frames repeat
 * until running is cleared.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

abstract class BaseView extends View {

	protected long lastTime;

	public boolean running = false;
	public BaseView(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
	}

	public BaseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseView(Context context) {
		super(context);
	}

	public abstract void update(long timeStep);

	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		if (running) {
			// lastTime starts at 0, so unless it is set before running becomes true, the first
			// step equals the whole current epoch time.
			long time = System.currentTimeMillis();
			update(time - lastTime);
			lastTime = time;
			postInvalidate();
		}
	}
}
