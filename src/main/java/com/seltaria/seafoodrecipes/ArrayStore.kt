/*
 * Holds the app's fixed recipes, each tagged with string keys that screens match exactly against,
 * and reports the device language.
 */
package com.seltaria.seafoodrecipes

import java.util.Locale

/** A recipe: its name, its id and the category keys it belongs to (a row "0".."3", a meal "100".."103"). */
class Recipe(val name: String, private val id: Int, vararg val keys: String) {
    /**
     * The id property is private, so callers read it through this method.
     */
    fun id() = id
}

/** The app's recipes, built in. */
object ArrayStore {

    private val recipes = arrayOf(
        Recipe("Smoked salmon omelette", 101, "0", "100"),
        Recipe("Grilled sea bass", 102, "0", "103"),
        Recipe("Garlic shrimp", 103, "1", "102"),
        Recipe("Clam chowder", 104, "2", "101"),
        Recipe("Crab salad", 105, "3", "102")
    )

    /**
     * Returns the same array object on every call, not a copy.
     */
    fun recipes() = recipes

    /** The device's language code, e.g. "en". */
    fun language(): String = Locale.getDefault().language
}
