/*
 * Contract for one argument-free action that implementers perform in execute.
 */
package app.feed.listeners2

interface Execute {
    fun execute()
}
