/* Stand-in for firebase-common-ktx's Firebase entry point (the KTX artifacts are not served here): the object the KTX extensions hang on. */
package com.google.firebase.ktx

object Firebase
