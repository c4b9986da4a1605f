/*
 * Handles the result of a Facebook request dialog from the mission screen: errors and cancels
 * become toasts, while a sent request passes the recipient ids to the server and closes the invite
 * dialog.
 */
package com.fenrazo.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.widget.WebDialog.OnCompleteListener;
import com.k2.vmg.fenrazo.TableSession;

import java.util.ArrayList;
import java.util.List;

class WebDialogCompleteListener implements OnCompleteListener {

    WebDialogCompleteListener(MissionActivity3 activity) {
		this.activity = activity;
	}

	@Override
    public void onComplete(Bundle values, FacebookException error) {
        if (error != null) {
            if (error instanceof FacebookOperationCanceledException) {
                Toast.makeText(activity, "Request cancelled", Toast.LENGTH_SHORT)
                        .show();
            } else {
                Toast.makeText(activity, "Network Error", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With no request id the result is treated as a cancel.
            final String requestId = values.getString("request");
            if (requestId != null) {
            	List<String> ids = new ArrayList<String>();
            	for (String key : values.keySet()) {
       		        // Any key containing "to" is taken as a recipient entry, and the string form
       		        // of its value is added as one id.
       		        if(key.contains("to")) {
       		        	ids.add(values.get(key).toString());
       		        }
            	}
   		        // The server gets the ids only when at least one was found, but the invite dialog
   		        // closes either way.
   		        if (ids.size() > 0) {
   		        	TableSession.instance.client.sendFriendRequests(ids);
   		        }
   		        if(activity.inviteDialog != null) {
   		        	activity.inviteDialog.dismiss();
   		        }
            } else {
                Toast.makeText(activity, 
                    "Request cancelled", 
                    Toast.LENGTH_SHORT).show();
            }
        }
    }

	final MissionActivity3 activity;
}
