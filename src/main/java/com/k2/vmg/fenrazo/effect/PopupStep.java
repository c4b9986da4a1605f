/*
 * Base for one queued animation step. It holds the step's timings in milliseconds and the listener
 * told when the step ends.
 */
package com.k2.vmg.fenrazo.effect;

import android.view.View;

public abstract class PopupStep {

	public int startOffset = 0;

	public int delay = 0;

	public int duration = 1000;

	protected StepListener listener;

	public abstract void prepare(View view);

	public abstract void start(View view);

}
