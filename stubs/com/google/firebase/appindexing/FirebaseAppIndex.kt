// Stand-in for Google's Firebase App Indexing: keeps the index on the device, in shared
// preferences (URL to name), and logs each indexable.
package com.google.firebase.appindexing

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class Indexable(val name: String, val url: String) {
    class Builder {
        private var name = ""
        private var url = ""
        fun setName(name: String) = apply { this.name = name }
        fun setUrl(url: String) = apply { this.url = url }
        fun build() = Indexable(name, url)
    }
}

class FirebaseAppIndex(private val index: SharedPreferences) {

    /**
     * Writes each URL and name to shared preferences and returns nothing, whereas the real update
     * hands indexables to the on-device index and returns a Task.
     */
    fun update(vararg indexables: Indexable) {
        val editor = index.edit()
        for (indexable in indexables) {
            editor.putString(indexable.url, indexable.name)
            Log.i("FirebaseAppIndex", "indexed ${indexable.name} at ${indexable.url}")
        }
        editor.apply()
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) =
            FirebaseAppIndex(context.getSharedPreferences("app_index", Context.MODE_PRIVATE))
    }
}
