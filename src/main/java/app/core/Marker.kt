package app.core

/**
 * A type that stands for "no value": its one object is app.feed.NoOpHolder.INSTANCE.
 */
interface Marker
