/*
 * Handles the Facebook profile returned after login: it turns the gender field into a code, stores
 * the user id and access token on the login activity and in AppConfig, marks the session as a
 * Facebook login, then either shows the server list or logs in at once.
 */
package com.fenrazo.activity;

import com.facebook.Request.GraphUserCallback;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.model.GraphUser;
import com.k2.vmg.fenrazo.AppConfig;
import com.k2.vmg.fenrazo.TableSession;
import com.k2.vmg.fenrazo.billing.Logger;

import org.json.JSONException;

class FacebookUserCallback implements GraphUserCallback {
	final FacebookSessionCallback sessionCallback;
    private final Session session;

    FacebookUserCallback(FacebookSessionCallback sessionCallback, Session session) {
		this.sessionCallback = sessionCallback;
        this.session = session;
	}

	@Override
    public void onCompleted(GraphUser user, Response response) {
    	// A null user gives no action here, so the login activity gets no result from this
    	// callback.
    	if (user != null) {
    		// Gender codes: 1 for "male", 2 for any other value, and 0 stays if the field is
    		// missing and getString throws.
    		int gender = 0;
    		try {
				if (user.getInnerJSONObject().getString("gender").equals("male")) {
					gender = 1;
				} else {
					gender = 2;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
    		sessionCallback.activity.startConnecting();
    		Logger.log(session.getAccessToken());
    		sessionCallback.activity.accountName = user.getId();
    		sessionCallback.activity.accountPassword = session.getAccessToken();
    		sessionCallback.activity.accessCode = gender;
    		AppConfig.fbAccessToken = sessionCallback.activity.accountPassword;
    		AppConfig.fbUserId = user.getId();
    		AppConfig.fbGender = gender;
    		TableSession.instance.facebookLogin = true;
    		Logger.log(AppConfig.fbAccessToken);
    		// With the server chooser on, the server list is shown instead of logging in at once.
    		if(AppConfig.serverChooserEnabled) {
    			sessionCallback.activity.showServerList();
    		} else {
    			TableSession.instance.client.loginFacebook(sessionCallback.activity.accountName,
    					sessionCallback.activity.accountPassword,
    					gender + "", "Android", "ANDROID");
    		}
        }
    }
}
