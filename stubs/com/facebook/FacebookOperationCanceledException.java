/*
 * Plain stand-in for the Facebook SDK 3 class com.facebook.FacebookOperationCanceledException, so
 * the app's code runs without Facebook: the error a dialog reports when the user cancels it.
 */
package com.facebook;

public class FacebookOperationCanceledException extends FacebookException {

    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
