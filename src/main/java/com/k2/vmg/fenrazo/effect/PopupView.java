/*
 * A plain view that plays queued PopupSteps one after another. Steps are enqueued first, start
 * runs the first one, and each step's end calls onStepDone. onStepDone posts the next step after
 * the finished step's delay. After the last step, the view removes itself from its parent after
 * that delay unless autoRemove is false.
 */
package com.k2.vmg.fenrazo.effect;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class PopupView extends View implements StepListener {

	private boolean busy = false;

	public boolean autoRemove = true;

	private List pending = new ArrayList();

	public PopupView(Context context, int width, int height) {

		super(context);

		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,
				height);

		this.setLayoutParams(lp);

	}

	/**
	 * Needs at least one enqueued step, because remove(0) throws on an empty list.
	 */
	public void start() {
		busy = true;
		PopupStep step = (PopupStep) pending.remove(0);
		step.prepare(this);
		step.start(this);
	}

	public void setMargins(int left, int top) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this
				.getLayoutParams();

		lp.leftMargin = left;
		lp.topMargin = top;

		this.setLayoutParams(lp);
	}

	@Override
	public void onStepDone(PopupStep step) {
		// For example, a step with delay 2000 holds the view for 2 seconds before the next step or
		// the removal.
		int delay = step.delay;

		// busy is cleared here, so enqueue accepts steps again, but nothing runs them until start
		// is called.
		if (pending.size() == 0) {
			busy = false;

			// Remove view on completed
			if (autoRemove) {
				ViewParent vp = this.getParent();
				if (vp instanceof ViewGroup) {
					this.postDelayed(new RemovePopupTask(this, vp), delay);
				}
			}
		} else {
			PopupStep nextStep = (PopupStep) pending.remove(0);
			this.postDelayed(new AnimatePopupTask(this, nextStep), delay);
		}
	}

	public void enqueue(PopupStep step) {
		// Steps offered after start are dropped, so the whole sequence must be queued beforehand.
		if (!busy) {
			pending.add(step);
		}
	}

}
