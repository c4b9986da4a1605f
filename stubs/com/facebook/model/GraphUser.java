/*
 * Plain stand-in for the Facebook SDK 3 interface com.facebook.model.GraphUser, so the app's code
 * runs without Facebook: the user that a "me" request answers. Only the members the app calls.
 */
package com.facebook.model;

import org.json.JSONObject;

public interface GraphUser {

    String getId();

    JSONObject getInnerJSONObject();
}
