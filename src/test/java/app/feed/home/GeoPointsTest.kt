/*
 * Checks the geo points the feed sends for a signed-up user under three device states set through
 * DeviceLocation and the shadowed location services: permission with a last fix, permission with
 * location off, and no permission. storedGeoPoints reads the user's lat and lon back from the
 * backend's record by reflection, and the tests poll until lat is set. forgetDevice clears the
 * fix, turns location back on and resets NewsPrefs' initialized flag after each test.
 */
package app.feed.home

import android.Manifest
import app.ads.NewsPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.services.DeviceLocation
import stub.services.ShadowLocationServices

/**
 * The feed tells the backend where the user is once its user is known: the device's last
 * location, or the network address's place when the device has no fix.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowLocationServices::class])
class GeoPointsTest : FeedFlow() {

    @After
    fun forgetDevice() {
        DeviceLocation.lastLocation = null
        DeviceLocation.locationOn = true
        NewsPrefs.initialized = false
    }

    /** The geo points the backend keeps for the signed-in user. */
    private fun storedGeoPoints(): Pair<Double?, Double?> {
        // The server is reached by class name through the system class loader, via its shared
        // instance, and then the user is looked up by the saved token.
        val server = ClassLoader.getSystemClassLoader().loadClass("stub.server.StubServer").getMethod("shared").invoke(null)
        val user = server.javaClass.getMethod("userOf", String::class.java).invoke(server, NewsPrefs.instance!!.getString("JWT_TOKEN"))!!
        // getLat and getLon give nullable Doubles, so null means no point has been stored yet.
        return user.javaClass.getMethod("getLat").invoke(user) as Double? to user.javaClass.getMethod("getLon").invoke(user) as Double?
    }

    private fun grantLocation() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

    @Test
    fun theDevicesLastLocationBecomesTheUsersGeoPoints() {
        grantLocation()
        DeviceLocation.lastLocation = DeviceLocation.fix(19.076, 72.8777)
        openNewsFeed(signUpToHome())
        waitFor("the stored geo points") { idleFor(50); storedGeoPoints().first != null }
        // The stored points must equal the fix exactly, and IS_GEO_POINTS_UPDATED must be set.
        assertEquals(19.076 to 72.8777, storedGeoPoints())
        assertTrue(NewsPrefs.instance!!.getBoolean("IS_GEO_POINTS_UPDATED"))
    }

    @Test
    fun withoutAFixTheUserIsAskedForLocationAndPlacedByNetworkAddress() {
        grantLocation()
        DeviceLocation.locationOn = false
        val home = signUpToHome()
        openNewsFeed(home)
        waitFor("the stored geo points") { idleFor(50); storedGeoPoints().first != null }
        // The stand-in backend places 127.x addresses in Bengaluru (stubs/data/feed/geo.json).
        assertEquals(12.9716 to 77.5946, storedGeoPoints())
        // With location off, the app must also ask the user through an intent sender started with
        // request code 100.
        assertEquals(100, shadowOf(home).lastIntentSenderRequest.requestCode)
    }

    @Test
    fun withoutLocationPermissionNoGeoPointsAreSent() {
        DeviceLocation.lastLocation = DeviceLocation.fix(19.076, 72.8777)
        openNewsFeed(signUpToHome())
        // Without permission nothing can be awaited, so the test idles for 1000 ms and then
        // expects no lat and the flag still false.
        idleFor(1000)
        assertNull(storedGeoPoints().first)
        assertFalse(NewsPrefs.instance!!.getBoolean("IS_GEO_POINTS_UPDATED"))
    }
}
