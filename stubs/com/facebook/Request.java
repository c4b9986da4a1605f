/*
 * Plain stand-in for the Facebook SDK 3 class com.facebook.Request, so the app's code runs without
 * Facebook: the "me" request answers the user from Settings to an opened session, and no user to
 * any other. Only the members that the app calls.
 */
package com.facebook;

import com.facebook.model.GraphUser;

import org.json.JSONException;
import org.json.JSONObject;

public class Request {

    public interface GraphUserCallback {
        void onCompleted(GraphUser user, Response response);
    }

    public static void executeMeRequestAsync(Session session, GraphUserCallback callback) {
        GraphUser user = null;
        if (session != null && session.isOpened()) {
            try {
                JSONObject json = new JSONObject();
                json.put("id", Settings.userId);
                json.put("name", Settings.userName);
                if (Settings.gender != null && Settings.gender.length() > 0) {
                    json.put("gender", Settings.gender);
                }
                user = new MeUser(json);
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
        }
        // Calls back at once from Settings; the real SDK queries the Graph API asynchronously.
        callback.onCompleted(user, new Response());
    }

    private static class MeUser implements GraphUser {
        private final JSONObject json;

        MeUser(JSONObject json) {
            this.json = json;
        }

        @Override
        public String getId() {
            return json.optString("id", null);
        }

        @Override
        public JSONObject getInnerJSONObject() {
            return json;
        }
    }
}
