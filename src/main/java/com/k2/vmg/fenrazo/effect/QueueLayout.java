/*
 * A LinearLayout version of PopupView's step queue, so an inflated layout can be animated as one
 * popup. Steps are enqueued, start runs the first, and each finished step posts the next after its
 * delay. After the last step the layout removes itself from its parent when autoRemove is set.
 */
package com.k2.vmg.fenrazo.effect;

import android.content.Context;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class QueueLayout extends LinearLayout implements StepListener {

	private boolean busy = false;

	public boolean autoRemove = true;

	private List pending = new ArrayList();

	public QueueLayout(Context context) {
		super(context);
	}

	public void start() {
		busy = true;
		// Needs at least one enqueued step, because remove(0) throws on an empty list.
		PopupStep step = (PopupStep) pending.remove(0);
		step.prepare(this);
		step.start(this);
	}

	/**
	 * Installs new RelativeLayout params, the type MoveStep casts to, so this must run before a
	 * MoveStep is prepared.
	 */
	public void setSize(int width, int height) {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,
				height);
		this.setLayoutParams(lp);
	}

	@Override
	public void onStepDone(PopupStep step) {
		int delay = step.delay;

		// Clearing busy lets enqueue accept steps again, but they wait for another start call.
		if (pending.size() == 0) {
			busy = false;

			// Remove view on completed
			if (autoRemove) {
				ViewParent vp = this.getParent();
				if (vp instanceof ViewGroup) {
					this.postDelayed(new RemoveQueueViewTask(this, vp), delay);
				}
			}
		} else {
			PopupStep nextStep = (PopupStep) pending.remove(0);
			this.postDelayed(new AnimateQueueTask(this, nextStep), delay);
		}
	}

	public void enqueue(PopupStep step) {
		// Steps offered while the queue is running are dropped.
		if (!busy) {
			pending.add(step);
		}
	}

}
