/*
 * Plain stand-in for the Facebook SDK 3 class com.facebook.UiLifecycleHelper, so the app's code
 * runs without Facebook. While the activity is resumed its status callback hears the active
 * session. A tracked dialog call comes back, on the main thread, as the activity's result with
 * what the app passed the dialog, and onActivityResult hands it to the app's callback. Only the
 * members that the app calls.
 */
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.widget.FacebookDialog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class UiLifecycleHelper {

    private final Activity activity;
    private final Session.StatusCallback callback;
    private FacebookDialog.PendingCall pendingCall;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        Session session = Session.getActiveSession();
        if (session != null && callback != null) {
            session.addCallback(callback);
        }
    }

    public void onPause() {
        Session session = Session.getActiveSession();
        if (session != null && callback != null) {
            session.removeCallback(callback);
        }
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void trackPendingDialogCall(final FacebookDialog.PendingCall call) {
        pendingCall = call;
        final Intent data = new Intent().putExtras(call.getValues());
        // Unlike the real helper, which only records the call until the Facebook app answers, this
        // posts an immediate OK result.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverResult(call.getRequestCode(), Activity.RESULT_OK, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data,
            FacebookDialog.Callback dialogCallback) {
        FacebookDialog.PendingCall call = pendingCall;
        if (call == null || call.getRequestCode() != requestCode) {
            return;
        }
        pendingCall = null;
        Bundle values = data == null ? null : data.getExtras();
        if (dialogCallback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            dialogCallback.onComplete(call, values);
        } else {
            dialogCallback.onError(call, new FacebookOperationCanceledException("Dialog cancelled"),
                    values);
        }
    }

    /** onActivityResult is protected on Activity; the activity's own override receives the call. */
    private void deliverResult(int requestCode, int resultCode, Intent data) {
        try {
            Method method = Activity.class.getDeclaredMethod("onActivityResult", int.class,
                    int.class, Intent.class);
            method.setAccessible(true);
            method.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new FacebookException("Dialog result failed: " + e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new FacebookException("Could not deliver the dialog result: " + e);
        }
    }
}
