/*
 * Plain stand-in for the Facebook SDK 3 class com.facebook.FacebookException, so the app's code
 * runs without Facebook.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException(String message) {
        super(message);
    }
}
