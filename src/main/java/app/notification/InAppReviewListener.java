/*
 * Play Services task listener that only writes a debug log once the task finishes, whether it
 * succeeded, failed or was cancelled.
 */
package app.notification;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class InAppReviewListener implements OnCompleteListener<Void> {
    public static final InAppReviewListener INSTANCE = new InAppReviewListener();

    @Override
    public final void onComplete(Task<Void> task) {
        Log.d("main", "inAppreview: completed");
    }
}
