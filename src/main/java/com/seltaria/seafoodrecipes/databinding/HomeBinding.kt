/*
 * Inflates layout home and finds its five search buttons and category list once, at construction.
 * Each !! throws then if the layout lacks that id, so a missing view fails at inflate time, not at
 * first use.
 */
package com.seltaria.seafoodrecipes.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.seltaria.seafoodrecipes.R

/** The views of layout home that the code uses. */
class HomeBinding(val root: View) {
    val searchGeneral = root.findViewById<Button>(R.id.searchGeneral)!!
    val searchBreakfast = root.findViewById<Button>(R.id.searchBreakfast)!!
    val searchLunch = root.findViewById<Button>(R.id.searchLunch)!!
    val searchDinner = root.findViewById<Button>(R.id.searchDinner)!!
    val searchSupper = root.findViewById<Button>(R.id.searchSupper)!!
    val categoryList = root.findViewById<LinearLayout>(R.id.categoryList)!!

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): HomeBinding {
            // Passing the parent still lets it supply layout params, while attaching is done by
            // hand below; with a null parent, attachToParent adds nothing.
            val root = inflater.inflate(R.layout.home, parent, false)
            if (attachToParent) parent?.addView(root)
            return HomeBinding(root)
        }
    }
}
