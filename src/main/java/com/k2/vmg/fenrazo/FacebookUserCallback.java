/*
 * Receives the /me user after the session opens, stores the user id, access token and a gender
 * code on the splash host and in AppConfig, flags a Facebook login, then either opens the server
 * chooser or logs in to the game server at once.
 */
package com.k2.vmg.fenrazo;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;

import org.json.JSONException;

import com.k2.vmg.fenrazo.billing.Logger;

class FacebookUserCallback implements Request.GraphUserCallback{		
	final FacebookSessionCallback callback;
	private final Session session;
	FacebookUserCallback(FacebookSessionCallback callback, Session session) {
		this.callback = callback;
		this.session = session;
	}
	@Override
	public void onCompleted(GraphUser user, Response response) {
		if (user != null) {
			int gender;
			try {
				// Gender code: "male" gives 1, any other value gives 2, and a missing field
				// (JSONException) gives 0.
				gender = user.getInnerJSONObject().getString("gender").equals("male")?1:2;
			} catch (JSONException e) {
				//facebook has no gender
				e.printStackTrace();
				gender = 0;
			}
			Logger.log("getAccessToken facebook");

			callback.host.savedCp = user.getId();
			callback.host.savedSubCp = session.getAccessToken();
			callback.host.savedType = gender;
			AppConfig.fbAccessToken = callback.host.savedSubCp;
			AppConfig.fbUserId = user.getId();
			AppConfig.fbGender = gender;
			callback.host.loginType = 3;
			TableSession.instance.facebookLogin = true;

			// With the server chooser on and none picked yet, the user picks a server first
			// instead of logging in right away.
			if(AppConfig.serverChooserEnabled&&!AppConfig.serverChosenByHand) {
				callback.host.showServerChooser();							
			} 
			else {
				// Gender goes as a string, e.g. code 1 becomes "1".
				TableSession.instance.client.loginFacebook(callback.host.savedCp, callback.host.savedSubCp, gender+"", "Android", "ANDROID");					
			}
		}
	}
}
