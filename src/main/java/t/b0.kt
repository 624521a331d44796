/*
 * Declares intercept over the nested type a, which offers request() returning g0 and a(g0)
 * returning k0.
 */
package t

import java.io.IOException

interface b0 {
    @Throws(IOException::class)
    fun intercept(chain: a): k0

    interface a {

        fun request(): g0

        @Throws(IOException::class)
        fun a(request: g0): k0
    }
}
