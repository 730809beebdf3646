// Stand-in for Google's Firebase (its Kotlin entry point), which no registry here serves.
package com.google.firebase.ktx

object Firebase
