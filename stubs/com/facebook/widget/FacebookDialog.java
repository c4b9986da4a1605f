/*
 * Plain stand-in for the Facebook SDK 3 class com.facebook.widget.FacebookDialog, so the app's
 * code runs without Facebook. The share dialog can always be presented; presenting it opens
 * nothing and gives a pending call that holds what the app set on the builder, which
 * UiLifecycleHelper hands back as the dialog's result. Only the members that the app calls.
 */
package com.facebook.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class FacebookDialog {

    public enum ShareDialogFeature {
        SHARE_DIALOG
    }

    public interface Callback {
        void onComplete(PendingCall pendingCall, Bundle data);

        void onError(PendingCall pendingCall, Exception error, Bundle data);
    }

    /** A presented dialog whose result comes back to the activity under its request code. */
    public static class PendingCall {
        private final int requestCode;
        private final Bundle values;

        PendingCall(int requestCode, Bundle values) {
            this.requestCode = requestCode;
            this.values = values;
        }

        public int getRequestCode() {
            return requestCode;
        }

        public Bundle getValues() {
            return values;
        }
    }

    static final int SHARE_REQUEST_CODE = 0xFB01;

    private final Bundle values;

    FacebookDialog(Bundle values) {
        this.values = values;
    }

    public static boolean canPresentShareDialog(Context context, ShareDialogFeature... features) {
        // Always true here; the real SDK checks that an installed Facebook app supports the given
        // features.
        return true;
    }

    public PendingCall present() {
        return new PendingCall(SHARE_REQUEST_CODE, new Bundle(values));
    }

    public static class ShareDialogBuilder {
        private final Bundle values = new Bundle();

        public ShareDialogBuilder(Activity activity) {
        }

        public ShareDialogBuilder setName(String name) {
            values.putString("name", name);
            return this;
        }

        public ShareDialogBuilder setLink(String link) {
            values.putString("link", link);
            return this;
        }

        public ShareDialogBuilder setDescription(String description) {
            values.putString("description", description);
            return this;
        }

        public ShareDialogBuilder setPicture(String picture) {
            values.putString("picture", picture);
            return this;
        }

        public FacebookDialog build() {
            return new FacebookDialog(values);
        }
    }
}
