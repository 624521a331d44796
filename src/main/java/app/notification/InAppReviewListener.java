package app.notification;

import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class InAppReviewListener implements OnCompleteListener {
    public static final InAppReviewListener INSTANCE = new InAppReviewListener();

    @Override
    public final void onComplete(Task task) {
        // Runs on success or failure alike; the task result is not inspected.
        Log.d("main", "inAppreview: completed");
    }
}
