/*
 * Builds a row of icon buttons inside a popup and shows it below an anchor view, with an arrow
 * pointing at the anchor's centre. The constructor inflates view_quick_action through setLayout.
 * addAction inflates one item per IconEntry into the tracks container, and each item carries an
 * ActionItemClickListener that reports to the listener set with setOnActionItemClickListener. show
 * measures the content, picks an x position that keeps the popup on screen, places the arrow and
 * displays the inherited popupWindow.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.fenrazo.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import vn.dommedia.gamebaiviet.R;

// Quick action popup
public class QuickActionPopup extends PopupBase {
	private List<IconEntry> actionItems = new ArrayList<>();
	Context context;
	private View actionView;
	private ViewGroup tracks;
	private ImageView arrowUp;
	private LayoutInflater inflater;
	/**
	 * Counts the items added. It serves as both the insertion index in tracks and the position
	 * reported to the listener, so positions follow add order from 0.
	 */
	private int itemCount;
	QuickActionListener listener;
	


	public QuickActionPopup(Context context) {
		super(context);
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		setLayout(R.layout.view_quick_action);
		itemCount = 0;
	}

	// -- Private

	private void setArrowPosition(int arrowx) {
		ImageView saddleUp = arrowUp;
		// Centres the arrow on arrowx, which is measured from the popup's left edge: with arrowx
		// 350 and an arrow 40 px wide, the left margin becomes 330.
		int xPosition = arrowx
				- (saddleUp.getMeasuredWidth() / 2);
		saddleUp.setVisibility(View.VISIBLE);
		ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) saddleUp.getLayoutParams();
		param.leftMargin = xPosition;
	}

	private void hideSystemUi() {
		// The context must be a BaseActivity; any other Context makes this cast throw
		// ClassCastException.
		BaseActivity activity = (BaseActivity) context;
		activity.onWindowFocusChanged(true);
		// Immersive sticky fullscreen flags
		this.popupWindow.getContentView().setSystemUiVisibility(5894);
	}

	// -- Public

	public void setLayout(int layout) {
		// The rest of the class reads tracks and arrowUp from the layout inflated here, so that
		// layout must contain views with the ids tracks and arrow_up.
		actionView = (ViewGroup) inflater.inflate(layout, null);
		tracks = (ViewGroup) actionView.findViewById(R.id.tracks);
		arrowUp = (ImageView) actionView.findViewById(R.id.arrow_up);
		setContentView(actionView);
		
	}
	
	public void setOnActionItemClickListener(QuickActionListener listener) {
	    this.listener = listener;
	}

	public void addAction(IconEntry action) {

		actionItems.add(action);
		Drawable icon = action.getDrawable();
		View container = inflater.inflate(R.layout.view_action_item, null);
		ImageButton img = (ImageButton) container
				.findViewById(R.id.action_icon);
		// An entry without a drawable gets a GONE button, so it takes no space and can't be
		// tapped, yet it still uses up a position.
		if (icon != null) {
			 img.setBackgroundDrawable(icon);
		} else {
			 img.setVisibility(View.GONE);
		}
		final int pos = itemCount;
		final int actionId = action.getId();
		img.setOnClickListener(new ActionItemClickListener(this, pos, actionId));
		container.setFocusable(true);
		container.setClickable(true);
		tracks.addView(container, itemCount);
		itemCount++;
	}

	public void show(View anchor) {

		dismiss();
		int arrowx = 0;
		int xPos, yPos;
		int[] location = new int[2];
		anchor.getLocationOnScreen(location);
		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());
		actionView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		actionView.measure(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int rootWidth = actionView.getMeasuredWidth();
		int rootHeight = actionView.getMeasuredHeight();
		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		xPos = 0;
		yPos = anchorRect.bottom;

		// If the popup would run past the right edge, it is right-aligned with the anchor and held
		// at 0 or more: screen 1080, anchor left 900, anchor width 100 and popup 400 give xPos 900
		// - 300 = 600. Otherwise a wider anchor centres the popup under it, and a narrower one
		// shares its left edge.
		if (anchorRect.left + rootWidth > screenWidth) {
			xPos = anchorRect.left - (rootWidth - anchor.getWidth());
			if (xPos < 0)
				xPos = 0;
		} else {
			if (anchor.getWidth() > rootWidth) {
				xPos = anchorRect.centerX() - rootWidth / 2;
			} else {
				xPos = anchorRect.left;
			}
		}

		// arrowx is measured from the popup's left edge: in the example above, the anchor centre
		// 950 minus 600 puts the arrow at 350.
		arrowx = anchorRect.centerX() - xPos;
		setArrowPosition(arrowx);
		popupWindow.setAnimationStyle(R.style.AnimationsQuickaction);
		popupWindow
				.showAtLocation(anchor, Gravity.FILL_HORIZONTAL, xPos, yPos);
		// Runs after the window is shown and applies the system UI flags to the popup's content
		// view.
		hideSystemUi();
	}

}
