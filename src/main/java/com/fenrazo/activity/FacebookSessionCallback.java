package com.fenrazo.activity;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;
import com.k2.vmg.fenrazo.billing.Logger;

/**
 * Reacts to Facebook session changes during login.
 */
class FacebookSessionCallback implements StatusCallback {
	final LoginActivity activity;

    FacebookSessionCallback(LoginActivity activity) {
		this.activity = activity;
	}

	public void call(Session session, SessionState state, Exception exception) {
        // Callback for session changes.
		Logger.log(session.toString());
        // Only an open session asks for the user's profile; the result goes to
        // FacebookUserCallback.
        if (session.isOpened()) {
        	Logger.log("login");
        	            // Make an API call to get user data and define a 
                        // new callback to handle the response.
                        Request.executeMeRequestAsync(session, 
                                new FacebookUserCallback(this, session));
        } else if (session.isClosed()) {
        	// A closed session only hides the waiting dialog, so login does not go on.
        	activity.hideWaitingDialog();
        }
    }
}
