package com.seltaria.seafoodrecipes

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import com.google.firebase.appindexing.FirebaseAppIndex
import com.google.firebase.appindexing.Indexable

/** Puts every recipe into the app index: its name, and a URL made from its id. */
class AppIndexingUpdateService : JobIntentService() {

    // Public so that the work can be run where nothing runs scheduled jobs.
    public override fun onHandleWork(intent: Intent) {
        val indexables = ArrayStore.recipes().map {
            Indexable.Builder().setName(it.name).setUrl("seafoodrecipes://recipe/${it.id()}").build()
        }
        FirebaseAppIndex.getInstance(this).update(*indexables.toTypedArray())
    }

    companion object {
        /**
         * JobIntentService expects every enqueue for one service class to use the same job id, so
         * this stays constant.
         */
        private const val JOB_ID = 42

        fun enqueueWork(context: Context) {
            enqueueWork(context, AppIndexingUpdateService::class.java, JOB_ID, Intent())
        }
    }
}
