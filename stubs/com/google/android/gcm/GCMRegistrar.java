/*
 * Plain stand-in for the GCM client class com.google.android.gcm.GCMRegistrar, so the app's push
 * code runs without Google's push service. register() makes a local registration id, keeps it
 * (getRegistrationId returns it from then on) and hands it, as a registration intent, to the app's
 * own GCM receiver declared in the manifest, which starts the app's GCM service. Only the members
 * that the app calls.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.UUID;

public final class GCMRegistrar {

    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String EXTRA_REGISTRATION_ID = "registration_id";
    static final String EXTRA_ERROR = "error";

    private static final String PREFERENCES = "gcm";
    private static final String KEY_REGISTRATION_ID = "regId";

    private GCMRegistrar() {
    }

    /** Device check: the local stand-in needs no push service, so every device passes. */
    public static void a(Context context) {
    }

    /** Manifest check: the local stand-in needs no permission of its own, so there is none. */
    public static void b(Context context) {
    }

    /** The id from an earlier register(), or "" when this app was never registered. */
    public static String getRegistrationId(Context context) {
        return preferences(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void register(Context context, String... senderIds) {
        // The real registrar asks Google's service for the id; here a random local id is made and
        // stored at once.
        String registrationId = "local-" + UUID.randomUUID();
        preferences(context).edit().putString(KEY_REGISTRATION_ID, registrationId).commit();
        Intent intent = new Intent(ACTION_REGISTRATION);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        deliver(context, intent);
    }

    /**
     * Hands the intent straight to each GCM receiver of the app that takes its action, as the push
     * service would by broadcast (a broadcast from the app itself lacks the sender permission that
     * such a receiver asks for).
     */
    static void deliver(Context context, Intent intent) {
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        for (ResolveInfo info : receivers) {
            try {
                Class<?> receiverClass = Class.forName(info.activityInfo.name);
                if (GCMBroadcastReceiver.class.isAssignableFrom(receiverClass)) {
                    BroadcastReceiver receiver =
                            (BroadcastReceiver) receiverClass.getDeclaredConstructor().newInstance();
                    receiver.onReceive(context, intent);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot start GCM receiver " + info.activityInfo.name, e);
            }
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
