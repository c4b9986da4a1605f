/*
 * Plain stand-in for the Facebook SDK 3 class com.facebook.widget.WebDialog, so the app's code
 * runs without Facebook. The requests dialog shows nothing: it completes at once with what the app
 * passed it. A request goes to the recipients in the "to" parameter and the result holds its id
 * and "to[i]" for each of them; with no recipients it closes unsent, and with no opened session it
 * fails. Only the members that the app calls.
 */
package com.facebook.widget;

import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.Session;

public class WebDialog {

    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private static long lastRequestId;

    private final Session session;
    private final Bundle parameters;
    private final OnCompleteListener listener;

    WebDialog(Session session, Bundle parameters, OnCompleteListener listener) {
        this.session = session;
        this.parameters = parameters;
        this.listener = listener;
    }

    /**
     * Completes at once with no dialog shown; the real WebDialog displays a web view to the user.
     */
    public void show() {
        if (listener == null) {
            return;
        }
        if (session == null || !session.isOpened()) {
            listener.onComplete(null, new FacebookException("No opened session"));
            return;
        }
        Bundle values = new Bundle();
        String to = parameters == null ? null : parameters.getString("to");
        if (to != null && to.length() > 0) {
            values.putString("request", String.valueOf(nextRequestId()));
            String[] ids = to.split(",");
            for (int i = 0; i < ids.length; i++) {
                values.putString("to[" + i + "]", ids[i]);
            }
        }
        listener.onComplete(values, null);
    }

    private static synchronized long nextRequestId() {
        return ++lastRequestId;
    }

    public static class RequestsDialogBuilder {
        private final Session session;
        private final Bundle parameters;
        private OnCompleteListener listener;

        public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
            this.session = session;
            this.parameters = parameters;
        }

        /** The stand-in draws no dialog, so the theme is not used. */
        public RequestsDialogBuilder setTheme(int theme) {
            return this;
        }

        public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(session, parameters, listener);
        }
    }
}
