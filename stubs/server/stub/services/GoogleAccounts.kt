/* Stand-in for Google's sign-in service, the account picker behind GoogleSignInClient.signInIntent,
 * which needs Google Play services on the device. The served client builds the sign-in intent and
 * reads its result; this hands the app that result for the account a run or test signs in with. */
package stub.services

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status
import org.robolectric.Shadows.shadowOf
import java.util.UUID

object GoogleAccounts {

    /**
     * The user picks the account (name, email) on the sign-in screen [activity] opened: its result
     * comes back to [activity] as the sign-in service returns it.
     */
    fun signIn(activity: Activity, name: String, email: String) {
        val started = shadowOf(activity).nextStartedActivityForResult
            ?: throw IllegalStateException("No sign-in screen was opened")
        val id = UUID.nameUUIDFromBytes(email.toByteArray()).toString()
        // The library's own factory (obfuscated name) is its only one that takes a display name.
        val account = GoogleSignInAccount.zaa(
            id, null, email, name, name.substringBefore(' '), name.substringAfter(' ', ""), null,
            System.currentTimeMillis() / 1000 + 3600, id, setOf(Scope("email"), Scope("profile"))
        )
        // The result here is always success; the real sign-in screen can also come back cancelled
        // or with an error status.
        val result = Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS)
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
    }
}
