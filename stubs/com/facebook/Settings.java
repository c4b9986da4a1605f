/*
 * Plain stand-in for the Facebook SDK 3 (com.facebook), so the app's code runs without Facebook.
 * The stand-in's own settings: the user that a "me" request answers and the access token that an
 * opened session holds. Each can be set by a system property or by a test; an empty token makes a
 * login fail and an empty gender leaves the field out.
 */
package com.facebook;

public final class Settings {

    public static String userId = System.getProperty("facebook.user.id", "100000000000042");
    public static String userName = System.getProperty("facebook.user.name", "Local Player");
    public static String gender = System.getProperty("facebook.user.gender", "male");
    public static String accessToken = System.getProperty("facebook.access.token", "local-access-token");

    private Settings() {
    }
}
