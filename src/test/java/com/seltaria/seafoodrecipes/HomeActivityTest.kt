/*
 * Each test reads its results from the ListFragment that a tap puts in android.R.id.content, so
 * the expected names follow ArrayStore's order and keys. Analytics events are seen through the
 * stub's log lines under the FirebaseAnalytics tag.
 */
package com.seltaria.seafoodrecipes

import android.graphics.drawable.ColorDrawable
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.ListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Starts HomeActivity as the launcher does and taps its buttons and rows. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * Runs create, start and resume, so HomeFragment and its views exist; JUnit builds a fresh
     * activity for each test.
     */
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun rows() = activity.requireViewById<LinearLayout>(R.id.categoryList)

    // Taps the view and returns the names that the list then shows.
    private fun tap(view: View): List<String> {
        view.performClick()
        // The fragment transaction is committed asynchronously, so the looper must run before the
        // list is read.
        shadowOf(getMainLooper()).idle()
        // The cast throws if the tap did not open a recipe list.
        val adapter = (activity.supportFragmentManager.findFragmentById(android.R.id.content) as ListFragment).listAdapter!!
        return (0 until adapter.count).map { adapter.getItem(it) as String }
    }

    @Test
    fun homeShowsMealButtonsAndFourTitledRows() {
        for (id in listOf(R.id.searchBreakfast, R.id.searchLunch, R.id.searchDinner, R.id.searchSupper)) {
            assertEquals(View.VISIBLE, activity.requireViewById<View>(id).visibility)
        }
        // Rows 0 to 3 stand for the keys "0" to "3".
        assertEquals(listOf("Fish", "Shellfish", "Soups", "Salads"),
            (0 until 4).map { (rows().getChildAt(it) as TextView).text.toString() })
        val tint = activity.getColor(R.color.rowTint)
        // Only rows 0 and 2 carry the tint color.
        assertEquals(listOf(true, false, true, false),
            (0 until 4).map { (rows().getChildAt(it).background as ColorDrawable).color == tint })
    }

    @Test
    fun generalSearchListsEveryRecipeAndLogsTheEvent() {
        assertEquals(ArrayStore.recipes().map { it.name }, tap(activity.requireViewById(R.id.searchGeneral)))
        // single() requires exactly one analytics log line; the stub writes the event name, a
        // space, then the Bundle, whose text holds key=value pairs.
        val event = ShadowLog.getLogsForTag("FirebaseAnalytics").single().msg
        assertTrue(event.startsWith("search_general ") && "item_id=search_general" in event && "content_type=search" in event)
    }

    @Test
    fun mealButtonListsThatMealsRecipes() {
        // These are the two recipes that carry key "102" in ArrayStore.
        assertEquals(listOf("Garlic shrimp", "Crab salad"), tap(activity.requireViewById(R.id.searchLunch)))
        assertEquals("search_lunch", ShadowLog.getLogsForTag("FirebaseAnalytics").last().msg.substringBefore(' '))
    }

    @Test
    fun categoryRowListsItsRecipesAndBackReturnsHome() {
        // Row 0 lists the two recipes with key "0".
        assertEquals(listOf("Smoked salmon omelette", "Grilled sea bass"), tap(rows().getChildAt(0)))
        // Back pops the list off the back stack; after the looper idles, row 1 must be tappable
        // again, which shows the home views came back.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf("Garlic shrimp"), tap(rows().getChildAt(1)))
    }
}
