/*
 * Implements c with a method that ignores its arguments and always returns null.
 */
package t

class b : c {
    final override fun a(call: m0?, response: k0): g0? = null
}
