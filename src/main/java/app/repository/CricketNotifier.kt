package app.repository

/**
 * Keeps the user's cricket and crypto choices on the backend. The post-page repositories only log
 * under its name; its calls belong to the cricket and crypto jobs.
 */
class CricketNotifier
