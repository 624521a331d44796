/*
 * Exposes a shared INSTANCE of an empty final class that implements Marker.
 */
package app.feed;

import app.core.Marker;

public final class NoOpHolder implements Marker {

    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
