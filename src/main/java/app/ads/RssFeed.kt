/*
 * Simple XML mapping of an RSS document down to item titles. The non-strict roots skip unknown
 * elements, and optional fields stay null when absent.
 */
package app.ads

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "rss", strict = false)
class RssFeed {

    @field:Element(name = "channel", required = false)
    var channel: Channel? = null

    /** The feed's items: the trending searches, most searched first. */
    @Root(name = "channel", strict = false)
    class Channel {
        /**
         * Inline: item elements sit directly inside channel with no wrapper element.
         */
        @field:ElementList(entry = "item", inline = true, required = false)
        var items: MutableList<Item>? = null
    }

    @Root(name = "item", strict = false)
    class Item {
        @field:Element(name = "title", required = false)
        var title: String? = null
    }
}
