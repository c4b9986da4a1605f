/*
 * Plain stand-in for the Facebook SDK 3 class com.facebook.Response, so the app's code runs
 * without Facebook. The app only receives it; it calls no member of it.
 */
package com.facebook;

public class Response {

    Response() {
    }
}
