package master.feed.news.video

/**
 * The stand-in backend (stubs/server), one for the whole test JVM. Robolectric loads a copy of the
 * test classes into each sandbox, so the server is started and read through the system class loader.
 */
object Backend {
    /**
     * Lazy, so the first use starts the server and every later use gets the same one; loading
     * through the system class loader gives every Robolectric sandbox that one server, not a copy
     * each.
     */
    private val server: Any by lazy {
        ClassLoader.getSystemClassLoader().loadClass("stub.server.StubServer").getMethod("shared").invoke(null)
    }

    fun start() {
        // Reading the property is what starts the server.
        server
    }

    /** The posts the backend heard the user was shown, in the order it heard them. */
    fun impressionsOf(userId: String?): List<String> {
        // The server's modules sit in a private field, read by reflection.
        val modules = server.javaClass.getDeclaredField("modules").apply { isAccessible = true }.get(server) as List<*>
        // This throws unless exactly one module is the feed routes.
        val feedRoutes = modules.single { it!!.javaClass.simpleName == "FeedRoutes" }!!
        @Suppress("UNCHECKED_CAST")
        val byUser = feedRoutes.javaClass.getMethod("getImpressions").invoke(feedRoutes) as Map<String, List<String>>
        // A null or unknown user gets an empty list.
        return byUser[userId].orEmpty()
    }

    /** The text of the last SMS the server sent to [number]. */
    fun lastSmsTo(number: String): String? {
        @Suppress("UNCHECKED_CAST")
        val lines = server.javaClass.getMethod("getSentSms").invoke(server) as List<String>
        // Only the text after the first ": " is returned, so colons inside the message stay.
        return lines.lastOrNull { it.startsWith("SMS to $number: ") }?.substringAfter(": ")
    }
}
