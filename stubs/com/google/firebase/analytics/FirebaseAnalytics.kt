// Stand-in for Google's Firebase Analytics: each event is written to the log.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics {
    object Param {
        const val ITEM_ID = "item_id"
        const val CONTENT_TYPE = "content_type"
    }

    /**
     * Only writes the name and bundle to the log, where the real FirebaseAnalytics records the
     * event for upload to Google Analytics.
     */
    fun logEvent(name: String, params: Bundle?) {
        Log.i("FirebaseAnalytics", "$name $params")
    }
}
