package app.feed.adapter

/**
 * Single-method callback that receives one non-null String result.
 */
interface StringCallback {
    fun onResult(data: String)
}
