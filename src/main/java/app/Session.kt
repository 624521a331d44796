package app

/**
 * The signed-in session; nothing reads it yet.
 */
class Session
