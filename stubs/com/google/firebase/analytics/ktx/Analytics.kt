// Stand-in for Google's Firebase Analytics (Kotlin extensions): Firebase.analytics.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/**
 * One shared instance made with no context, whereas the real Firebase.analytics needs an
 * initialized Firebase app.
 */
private val instance = FirebaseAnalytics()

val Firebase.analytics get() = instance
