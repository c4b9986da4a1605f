/*
 * Plain stand-in for the Facebook SDK 3 class com.facebook.SessionState, so the app's code runs
 * without Facebook. Only the states and members that the app and the stand-in use.
 */
package com.facebook;

public enum SessionState {
    CREATED,
    CREATED_TOKEN_LOADED,
    OPENED,
    CLOSED_LOGIN_FAILED;

    public boolean isOpened() {
        return this == OPENED;
    }

    public boolean isClosed() {
        return this == CLOSED_LOGIN_FAILED;
    }
}
