/*
 * Callback for a share dialog on the mission screen: a completed share sends one request to the
 * server the first time, and later completions only show a toast.
 */
package com.fenrazo.activity;

import android.os.Bundle;
import android.util.Log;

import com.facebook.widget.FacebookDialog.Callback;
import com.facebook.widget.FacebookDialog.PendingCall;
import com.k2.vmg.fenrazo.TableSession;

class FacebookDialogCallback implements Callback {
	final MissionActivity3 activity;

    FacebookDialogCallback(MissionActivity3 activity) {
		this.activity = activity;
	}

	@Override
    public void onComplete(PendingCall pendingCall, Bundle data) {
        Log.i("Activity", "Success!");       
        // shareDone is set after this check on every completion, so only the first success sends
        // request 21022; errors never set it.
        if(!activity.shareDone) {
        	TableSession.instance.client.sendRequest(21022);
        } else {
        	activity.showToast("Bạn đã thực hiện chưc năng này rồi!");
        }
        activity.shareDone = true;
    }

    @Override
    public void onError(PendingCall pendingCall, Exception error, Bundle data) {
        Log.e("Activity", String.format("Error: %s", error.toString()));
    }
}
