/*
 * Runnable singleton that clears the shared AudioPlaybackHub.isActive flag when run.
 */
package app.ads;

public final class ClearFlagTask implements Runnable {
    public static final ClearFlagTask INSTANCE = new ClearFlagTask();

    @Override
    public final void run() {
        AudioPlaybackHub.isActive = false;
    }
}
