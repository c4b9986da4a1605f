/*
 * Facebook session status callback for the mission screen; it forwards every state change, with
 * any exception, to the activity's onSessionStateChange.
 */
package com.fenrazo.activity;

import com.facebook.Session;
import com.facebook.Session.StatusCallback;
import com.facebook.SessionState;

class MissionSessionCallback implements StatusCallback {

    MissionSessionCallback(MissionActivity3 activity) {
		this.activity = activity;
	}

	@Override
    public void call(Session session, SessionState state, Exception exception) {
        activity.onSessionStateChange(session, state, exception);
    }

	final MissionActivity3 activity;
}
