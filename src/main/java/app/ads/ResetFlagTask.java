package app.ads;

public final class ResetFlagTask implements Runnable {
    public static final ResetFlagTask INSTANCE = new ResetFlagTask();

    @Override
    public final void run() {
        // Sets AudioFocusHelper.currentState back to -1 when run.
        AudioFocusHelper.currentState = -1;
    }
}
