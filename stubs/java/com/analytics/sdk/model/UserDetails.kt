/* Stand-in for the analytics SDK com.analytics.sdk (not served here): the user it is started with. */
package com.analytics.sdk.model

data class UserDetails(
    var email: String = "",
    var username: String = "",
    var firstName: String = "",
    var phoneNumber: String = ""
)
