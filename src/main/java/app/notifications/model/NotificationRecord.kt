/*
 * Gson model for one notification, with an id string and a data string that both start empty.
 * Equality, hashing and the text form all use those two fields.
 */
package app.notifications.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationRecord {
    @Expose
    @SerializedName("id")
    var notificationId: String = ""

    @Expose
    @SerializedName("data")
    var notificationData: String = ""


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationRecord) return false

        if (notificationId != other.notificationId) return false
        if (notificationData != other.notificationData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = notificationId.hashCode()
        // Standard 31-multiplier combination, so records equal in both fields always hash the
        // same.
        result = 31 * result + notificationData.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationPayloadModel(" + "id=" + notificationId + ", data=" + notificationData + ')'.toString()
    }

}
