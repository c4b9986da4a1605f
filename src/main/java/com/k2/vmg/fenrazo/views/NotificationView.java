/*
 * Shows a notification banner. Showing slides it down from one own height above, starts the text
 * scrolling and launches a DelayHideThread. After scrollDelay ms, that thread messages a
 * HideHandler, which calls showNotification(false). Hiding slides the banner back up, and
 * NotificationHideListener makes it INVISIBLE. The show and scrollDelay fields are shared with
 * that thread.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import vn.dommedia.gamebaiviet.R;

public class NotificationView extends LinearLayout {

	/**
	 * Read by DelayHideThread after its sleep. If it is false then, no automatic hide is sent.
	 */
	boolean show = false;
	
	/**
	 * Divisor of the measured pixel total in the scrollDelay formula.
	 */
	int charsPerStep = 20;

	/**
	 * Milliseconds DelayHideThread waits before hiding. It is recomputed on each show.
	 */
	int scrollDelay = 0;

	public Button closeButton;
	public TextView notiText;

	RelativeLayout mainLayout;

	public NotificationView(Context context) {
		super(context);

		LayoutInflater layoutInflater = (LayoutInflater) this.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.view_notification, this, true);

		closeButton = (Button) this.findViewById(R.id.btn_close);
		notiText = (TextView) this.findViewById(R.id.txt_noti);

		mainLayout = (RelativeLayout) this.findViewById(R.id.layout_main);
		mainLayout.setVisibility(View.INVISIBLE);
	}

	public void showNotification(boolean val, String text) {
		this.show = val;
		// Built on every call and bound to the calling thread's Looper, so this must be called
		// from a thread that has one, such as the UI thread.
		HideHandler hideHandler = new HideHandler(this);
		if (show) {
			System.out.println("SHOW");

			final TranslateAnimation transAnim;
			// Y moves from -1 times the banner's own height to 0 over 500 ms, so the banner slides
			// down into place.
			transAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0,
					TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.RELATIVE_TO_SELF, -1,
					TranslateAnimation.RELATIVE_TO_SELF, 0);
			transAnim.setDuration(500);

			mainLayout.setVisibility(View.VISIBLE);
			
			Paint p = new Paint();
			// The text is prefixed with 25 spaces. When the text fits the view, the measured width
			// of this padding also feeds the delay below.
			String textArg = "                         ";
			text = textArg + text;
			
			System.out.println("==Notification-->Text: " + text);
			// Measured with a new default Paint, not the TextView's own paint settings. getWidth
			// returns 0 before layout, and any non-empty width then takes the first branch.
			int widthOfText = (int) p.measureText(text);
			int widthOfTextView = notiText.getWidth();

			// Example: text 900 px and view 300 px gives an extra of 300/3 = 100.
			if(widthOfText > widthOfTextView)
				textArg = "" + widthOfTextView/3;
			else
				textArg = "" + (int) p.measureText(textArg);
			
			// Integer division happens before the multiply, so the delay is whole seconds.
			// Example: (900 + 100) / 20 = 50, giving 50000 ms.
			scrollDelay = (widthOfText + Integer.parseInt(textArg))/charsPerStep*1000;
			
			System.out.println("==Notification--> width of text: " + widthOfText + ", width of TextView: "
					+ widthOfTextView + ", arg: " + textArg);
			notiText.setText(text);
			notiText.setMarqueeRepeatLimit(1);
			// A TextView marquee only scrolls while the view is selected. The repeat limit of 1
			// makes it pass once.
			notiText.setSelected(true);
			mainLayout.startAnimation(transAnim);
			
			//hide notfication after a period of time
			Thread delayHide = new DelayHideThread(this, hideHandler);
			// A new thread starts on every show. Earlier threads keep running, and any one that
			// wakes while show is true hides the notification that is current at that moment.
			delayHide.start();
		} else {
			// Y moves from 0 to -1 times the banner's height over 500 ms. The text is left as it
			// is, and the listener hides the layout at the end.
			final TranslateAnimation transAnim;
			transAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0,
					TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
					TranslateAnimation.RELATIVE_TO_SELF, -1);
			transAnim.setDuration(500);
			mainLayout.startAnimation(transAnim);
			transAnim.setAnimationListener(new NotificationHideListener(this));
		}
	}

	/**
	 * Only changes the flag. Setting it to false stops a pending DelayHideThread from sending its
	 * hide.
	 */
	public void setShow(boolean val){
		show = val;
	}
}
