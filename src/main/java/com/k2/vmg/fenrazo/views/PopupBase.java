/*
 * Wraps a PopupWindow that closes on an outside touch. setContentView must be called before the
 * popup is shown, because that is where its size, background and touch settings are applied.
 */
package com.k2.vmg.fenrazo.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the lobby's anchored popups: owns the PopupWindow, sized to its content, and closes it
 * when a touch lands outside (DismissOnTouchListener). Subclasses place and show it.
 */
public class PopupBase {
	protected PopupWindow popupWindow;
	protected WindowManager windowManager;

	public PopupBase(Context context) {
		popupWindow = new PopupWindow(context);
		// Installed in the constructor, before any content exists, so it applies to whatever view
		// setContentView supplies later.
		popupWindow.setTouchInterceptor(new DismissOnTouchListener(this));
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	}

	public void setContentView(View root) {
		popupWindow.setContentView(root);
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background is what lets the window receive touches outside its content.
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		popupWindow.setTouchable(true);
		// Focusable lets the popup receive key events such as back, which PopupWindow uses to
		// dismiss itself.
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
	}

	public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
		popupWindow.setOnDismissListener(listener);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}
}
