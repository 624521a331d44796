package app.ads

import org.simpleframework.xml.Root

/**
 * strict = false lets parsing skip elements and attributes this class does not map.
 */
@Root(name = "rss", strict = false)
class RssFeed {

}
