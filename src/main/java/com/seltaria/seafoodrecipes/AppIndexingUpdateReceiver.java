/*
 * Hands Firebase App Indexing update broadcasts to the index update service, and ignores null
 * intents and every other action.
 */
package com.seltaria.seafoodrecipes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.jetbrains.annotations.NotNull;

public final class AppIndexingUpdateReceiver extends BroadcastReceiver {
   /**
    * Receives App Indexing update broadcasts and starts the index update service.
    */
   @SuppressWarnings("NullableProblems")
   @Override
   public void onReceive(@NotNull Context context, @org.jetbrains.annotations.Nullable Intent intent) {
      if (intent != null) {
         // Calling equals on the literal means a null action from getAction() gives false rather
         // than throwing.
         if ("com.google.firebase.appindexing.UPDATE_INDEX".equals(intent.getAction())) {
            AppIndexingUpdateService.Companion.enqueueWork(context);
         }
      }

   }
}
