package app.ads;

public final class ResetFlagTask implements Runnable {
    public static final ResetFlagTask INSTANCE = new ResetFlagTask();

    @Override
    public final void run() {
        // Sets AudioFocusHelper's audio type back to -1 when run.
        AudioFocusHelper.Requester.setAudioType(-1);
    }
}
