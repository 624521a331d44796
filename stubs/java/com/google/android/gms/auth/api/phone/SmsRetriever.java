/* Stand-in for Play services' SMS Retriever (play-services-auth-api-phone), whose client needs Google
 * Play services on the device: under Robolectric its task never completes. Only the members the app
 * calls. A started retriever listens for five minutes, as the service does; receive() is the phone
 * getting an SMS (a run or test hands it one), which reaches each app still listening as the
 * SMS_RETRIEVED broadcast the service sends. */
package com.google.android.gms.auth.api.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SmsRetriever {
    public static final String SMS_RETRIEVED_ACTION = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";
    public static final String EXTRA_STATUS = "com.google.android.gms.auth.api.phone.EXTRA_STATUS";

    static final long LISTEN_MILLIS = 5 * 60 * 1000L;
    /** The apps listening, by package, with the time each stops. */
    static final Map<String, Listening> listening = new LinkedHashMap<>();

    static final class Listening {
        final Context context;
        final long until;

        Listening(Context context, long until) {
            this.context = context;
            this.until = until;
        }
    }

    private SmsRetriever() {}

    public static SmsRetrieverClient getClient(Activity activity) {
        return new SmsRetrieverClient(activity);
    }

    public static SmsRetrieverClient getClient(Context context) {
        return new SmsRetrieverClient(context);
    }

    /** The phone receives an SMS: every app whose retriever still listens gets it, once. */
    public static synchronized void receive(String message) {
        long now = SystemClock.elapsedRealtime();
        for (Listening app : listening.values()) {
            // Any message reaches every listening app here; the real service delivers only one
            // carrying that app's 11-character hash.
            if (app.until < now) continue;
            Intent intent = new Intent(SMS_RETRIEVED_ACTION)
                    .setPackage(app.context.getPackageName())
                    .putExtra(EXTRA_SMS_MESSAGE, message)
                    .putExtra(EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
            app.context.sendBroadcast(intent);
        }
        listening.clear();
    }
}
