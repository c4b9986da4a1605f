/*
 * Reacts to Facebook session changes for the splash screen: an opened session starts an async /me
 * request whose result drives the login, a closed one hides the waiting dialog, and other states
 * do nothing.
 */
package com.k2.vmg.fenrazo;

import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;

import com.k2.vmg.fenrazo.billing.Logger;

class FacebookSessionCallback implements Session.StatusCallback{
	final Splash host;
	FacebookSessionCallback(Splash host) {
		this.host = host;
	}
	@Override
	public void call(final Session session, SessionState state, Exception exception) {
		Logger.log(session.toString());
		if (session.isOpened()) {
			// make request to the /me API
			Logger.log("login facebook");
			Request.executeMeRequestAsync(session, new FacebookUserCallback(this, session));
		} else if(session.isClosed()) {				
			host.hideWaitingDialog();
		}			
	}
}
