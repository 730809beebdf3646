/*
 * Shows the home screen and recipe lists in the activity's content area. HomeFragment is added
 * once, and each showCategory call swaps in a new ListFragment of matching recipe names, in
 * ArrayStore order.
 */
package com.seltaria.seafoodrecipes

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.ListFragment

/**
 * Launcher activity: shows HomeFragment, and a recipe list in its place for each search.
 */
class HomeActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a restart the fragment manager brings the fragments back itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, HomeFragment()).commit()
        }
    }

    /**
     * Lists the names of the recipes whose category keys hold key; "" lists every recipe. Back
     * returns to the home screen.
     */
    fun showCategory(key: String) {
        // Keys match whole strings: "102" keeps Garlic shrimp and Crab salad, "0" keeps Smoked
        // salmon omelette and Grilled sea bass, and "1" does not match "100".
        val names = ArrayStore.recipes().filter { key == "" || key in it.keys }.map { it.name }
        val list = ListFragment()
        // Android's one-line item layout makes each row a single TextView with the recipe name.
        list.listAdapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, list)
            .addToBackStack(null)
            .commit()
    }
}
