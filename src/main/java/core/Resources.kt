package core

// The app's string and colour resources, under the names the code uses.
typealias Strings = com.seltaria.seafoodrecipes.R.string
typealias Colors = com.seltaria.seafoodrecipes.R.color
