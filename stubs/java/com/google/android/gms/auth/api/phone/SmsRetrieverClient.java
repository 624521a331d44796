/* Stand-in for Play services' SmsRetrieverClient (see SmsRetriever): starting succeeds at once and
 * makes the app listen for the next SMS for five minutes. */
package com.google.android.gms.auth.api.phone;

import android.content.Context;
import android.os.SystemClock;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Succeeds at once; the Play services task completes later and can fail.
 */
public class SmsRetrieverClient {
    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public Task<Void> startSmsRetriever() {
        synchronized (SmsRetriever.class) {
            SmsRetriever.listening.put(context.getPackageName(),
                    new SmsRetriever.Listening(context, SystemClock.elapsedRealtime() + SmsRetriever.LISTEN_MILLIS));
        }
        return Tasks.forResult(null);
    }
}
