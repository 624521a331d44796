/*
 * Declares a method from m0 and k0 to a nullable g0. The companion exposes a_4, an instance of b.
 */
package t

import java.io.IOException
import kotlin.jvm.JvmField

interface c {

    @Throws(IOException::class)
    fun a(call: m0?, response: k0): g0?

    companion object {

        @JvmField
        val a_4: c = b()

        // This block runs after a_4 is assigned, because companion initializers execute in source
        // order.
        init {
            t.q0.d.b()
        }
    }
}
