/*
 * Singleton function that accepts a p.a.a.a.a.g and does nothing with it.
 */
package app.feed.adapter

object NoOpUnitLambdaTwo : (p.a.a.a.a.g) -> Unit {
    override fun invoke(p1: p.a.a.a.a.g) {
    }
}
