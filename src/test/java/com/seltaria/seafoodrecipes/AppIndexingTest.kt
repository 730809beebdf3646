/*
 * Checks under Robolectric that only the index-update broadcast queues a job, and exactly one, and
 * that running the service's work writes every recipe into the stub index. The receiver must
 * ignore a null intent, an intent with no action and any other action before the real broadcast is
 * sent.
 */
package com.seltaria.seafoodrecipes

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppIndexingTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Idling the main looper first runs any posted enqueue work, so the count covers every job
     * scheduled so far.
     */
    private fun pendingJobs(): Int {
        shadowOf(getMainLooper()).idle()
        return context.getSystemService(JobScheduler::class.java)!!.allPendingJobs.size
    }

    // One test: JobIntentService keeps the first JobScheduler it meets for the whole run.
    @Test
    fun updateIndexBroadcastIndexesEveryRecipeAndOtherIntentsAreIgnored() {
        AppIndexingUpdateReceiver().onReceive(context, null)
        AppIndexingUpdateReceiver().onReceive(context, Intent())
        AppIndexingUpdateReceiver().onReceive(context, Intent("com.google.firebase.appindexing.OTHER"))
        assertEquals(0, pendingJobs())

        // Setting the package makes the broadcast reach this app's own receiver.
        context.sendBroadcast(Intent("com.google.firebase.appindexing.UPDATE_INDEX").setPackage(context.packageName))
        assertEquals(1, pendingJobs())

        // Robolectric does not run the scheduled job, so the work is called directly on a created
        // service.
        Robolectric.buildService(AppIndexingUpdateService::class.java).create().get().onHandleWork(Intent())
        assertEquals(ArrayStore.recipes().associate { "seafoodrecipes://recipe/${it.id()}" to it.name },
            context.getSharedPreferences("app_index", Context.MODE_PRIVATE).all)
    }
}
