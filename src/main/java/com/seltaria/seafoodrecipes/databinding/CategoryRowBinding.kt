/*
 * Wraps an inflated category_row layout, inflated with no parent; the cast fails unless the
 * layout's root is a TextView.
 */
package com.seltaria.seafoodrecipes.databinding

import android.view.LayoutInflater
import android.widget.TextView
import com.seltaria.seafoodrecipes.R

/** Layout category_row: its root is the title itself. */
class CategoryRowBinding(val root: TextView) {
    val title = root

    companion object {
        fun inflate(inflater: LayoutInflater) =
            CategoryRowBinding(inflater.inflate(R.layout.category_row, null) as TextView)
    }
}
