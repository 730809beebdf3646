/*
 * Builds the home screen from a view binding. It wires the search buttons and adds tappable
 * category rows to a list. Every tap goes to the host HomeActivity's showCategory with a fixed
 * string key. Search taps first record an analytics event through logAnalyticsEvent, while
 * category taps go straight to the activity. The binding exists only between onCreateView and
 * onDestroyView. Whether the four meal search buttons appear depends on how many characters the
 * first stored recipe's id has.
 */
package com.seltaria.seafoodrecipes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.seltaria.seafoodrecipes.databinding.CategoryRowBinding
import com.seltaria.seafoodrecipes.databinding.HomeBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment keeps no reference to
     * views after they are destroyed.
     */
    private var _binding: HomeBinding? = null
    /**
     * The not-null assertion throws if this is read while _binding is null, so it must only be
     * used while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        _binding = HomeBinding.inflate(inflater, container, false)
        val root = binding.root

        binding.searchGeneral.setOnClickListener { searchAll(it) }
        
        // if the ID length is less than 3, hide the more specific search options
        if (ArrayStore.recipes()[0].id().toString().length < 3) {
            // Reached when the first recipe's id has fewer than three characters. For example, id
            // 42 becomes "42" with length 2, so all four buttons are removed from layout, while id
            // 105 has length 3 and takes the else branch. Reading index 0 requires the recipe list
            // to hold at least one entry.
            binding.searchBreakfast.visibility = View.GONE
            binding.searchLunch.visibility = View.GONE
            binding.searchDinner.visibility = View.GONE
            binding.searchSupper.visibility = View.GONE
        } else {
            // Listeners are attached only in this branch, so buttons set to GONE above never
            // receive handlers.
            binding.searchBreakfast.setOnClickListener { searchBreakfast(it) }
            binding.searchLunch.setOnClickListener { searchLunch(it) }
            binding.searchDinner.setOnClickListener { searchDinner(it) }
            binding.searchSupper.setOnClickListener { searchSupper(it) }
        }
        // the results of these language checks are not used
        ArrayStore.language() == "uk"
        ArrayStore.language() == "ru"
        ArrayStore.language() == "kk"
        ArrayStore.language() == "az"
        ArrayStore.language() == "be"
        ArrayStore.language() == "ka"
        ArrayStore.language() == "ky"
        ArrayStore.language() == "hy"
        // Builds four rows, for indices 0 through 3. Each row is a fresh CategoryRowBinding whose
        // title text and tap handler come from the when branch matching its index.
        for (i in 0..3) {
            // Inflated without a parent. The row only joins the screen when it is added to
            // categoryList at the end of the iteration.
            val row = CategoryRowBinding.inflate(layoutInflater)
            val rowView = row.root
            when (i) {
                0 -> {
                    row.title.text = getString(R.string.categoryTitle0)
                    row.title.setOnClickListener { openCategory0(it) }
                }
                1 -> {
                    row.title.text = getString(R.string.categoryTitle1)
                    row.title.setOnClickListener { openCategory1(it) }
                }
                2 -> {
                    row.title.text = getString(R.string.categoryTitle2)
                    row.title.setOnClickListener { openCategory2(it) }
                }
                3 -> {
                    row.title.text = getString(R.string.categoryTitle3)
                    row.title.setOnClickListener { openCategory3(it) }
                }
                4 -> {
                    row.title.text = getString(R.string.categoryTitle4)
                    row.title.setOnClickListener { openCategory4(it) }
                }
                5 -> {
                    row.title.text = getString(R.string.categoryTitle5)
                    row.title.setOnClickListener { openCategory5(it) }
                }
                6 -> {
                    row.title.text = getString(R.string.categoryTitle6)
                    row.title.setOnClickListener { openCategory6(it) }
                }
                7 -> {
                    row.title.text = getString(R.string.categoryTitle7)
                    row.title.setOnClickListener { openCategory7(it) }
                }
                8 -> {
                    row.title.text = getString(R.string.categoryTitle8)
                    row.title.setOnClickListener { openCategory8(it) }
                }
                9 -> {
                    row.title.text = getString(R.string.categoryTitle9)
                    row.title.setOnClickListener { openCategory9(it) }
                }
                10 -> {
                    row.title.text = getString(R.string.categoryTitle10)
                    row.title.setOnClickListener { openCategory10(it) }
                }
                11 -> {
                    row.title.text = getString(R.string.categoryTitle11)
                    row.title.setOnClickListener { openCategory11(it) }
                }
                12 -> {
                    row.title.text = getString(R.string.categoryTitle12)
                    row.title.setOnClickListener { openCategory12(it) }
                }
                13 -> {
                    row.title.text = getString(R.string.categoryTitle13)
                    row.title.setOnClickListener { openCategory13(it) }
                }
                14 -> {
                    row.title.text = getString(R.string.categoryTitle14)
                    row.title.setOnClickListener { openCategory14(it) }
                }
            }
            // Even indices get the tint, so rows 0 and 2 are coloured and rows 1 and 3 keep the
            // default background, which gives alternating stripes.
            if (i % 2 == 0) {
                val color = ContextCompat.getColor(requireContext(), R.color.rowTint)
                rowView.setBackgroundColor(color)
            }
            // Rows are appended in loop order, so the list shows categories 0 to 3 from top to
            // bottom.
            binding.categoryList.addView(rowView)
        }
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the assignment in onCreateView, so the binding lives only as long as the
        // fragment's view.
        _binding = null
    }

    /**
     * Each meal search handler logs an event whose item id and event name are the same string,
     * with content type "search", and then passes its own fixed key to the activity. The host must
     * be a HomeActivity, since the cast throws otherwise.
     */
    private fun searchDinner(view: View) {
        logAnalyticsEvent("search_dinner", "search", "search_dinner")
        
        (activity as HomeActivity).showCategory("103")
    }

    private fun searchLunch(view: View) {
        logAnalyticsEvent("search_lunch", "search", "search_lunch")
        
        (activity as HomeActivity).showCategory("102")
    }

    private fun searchBreakfast(view: View) {
        logAnalyticsEvent("search_breakfast", "search", "search_breakfast")
        
        (activity as HomeActivity).showCategory("100")
    }

    private fun searchSupper(view: View) {
        logAnalyticsEvent("search_supper", "search", "search_supper")
        
        (activity as HomeActivity).showCategory("101")
    }

    /**
     * Follows the same log-then-navigate order as the meal searches, using the general search
     * event name and its own key.
     */
    private fun searchAll(view: View) {
        logAnalyticsEvent("search_general", "search", "search_general")
        
        (activity as HomeActivity).showCategory("")
    }

    /**
     * Category handlers skip analytics and pass the row's index as a string, so row i maps to key
     * "i".
     */
    private fun openCategory0(view: View) {
        (activity as HomeActivity).showCategory("0")
    }

    private fun openCategory1(view: View) {
        (activity as HomeActivity).showCategory("1")
    }

    private fun openCategory2(view: View) {
        (activity as HomeActivity).showCategory("2")
    }
    private fun openCategory3(view: View) {
        (activity as HomeActivity).showCategory("3")
    }

    private fun openCategory4(view: View) {
        (activity as HomeActivity).showCategory("4")
    }
    private fun openCategory5(view: View) {
        (activity as HomeActivity).showCategory("5")
    }
    private fun openCategory6(view: View) {
        (activity as HomeActivity).showCategory("6")
    }
    private fun openCategory7(view: View) {
        (activity as HomeActivity).showCategory("7")
    }
    private fun openCategory8(view: View) {
        (activity as HomeActivity).showCategory("8")
    }
    private fun openCategory9(view: View) {
        (activity as HomeActivity).showCategory("9")
    }
    private fun openCategory10(view: View) {
        (activity as HomeActivity).showCategory("10")
    }
    private fun openCategory11(view: View) {
        (activity as HomeActivity).showCategory("11")
    }
    private fun openCategory12(view: View) {
        (activity as HomeActivity).showCategory("12")
    }
    private fun openCategory13(view: View) {
        (activity as HomeActivity).showCategory("13")
    }
    private fun openCategory14(view: View) {
        (activity as HomeActivity).showCategory("14")
    }

    /**
     * Puts itemId under ITEM_ID and contentType under CONTENT_TYPE in a bundle, then logs that
     * bundle under eventName. The Firebase Analytics instance is fetched on every call rather than
     * kept in a field.
     */
    private fun logAnalyticsEvent(itemId: String, contentType: String, eventName: String) {
        val firebaseAnalytics = Firebase.analytics
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
