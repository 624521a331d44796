/*
 * Retrofit GET of notifications/ with the package ID as query parameter package_id, returning
 * notification records.
 */
package app.notifications.api

import app.notifications.model.NotificationRecord
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface NotificationApi {
    @GET("notifications/?")
    fun getNotifications(@Query("package_id") packageID:String): Call<ArrayList<NotificationRecord>>
}
