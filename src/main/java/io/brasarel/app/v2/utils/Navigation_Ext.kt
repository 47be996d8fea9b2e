/*
 * Clicking the view navigates its NavController to id, looked up at click time.
 */
package io.brasarel.app.v2.utils

import android.view.View

import androidx.navigation.findNavController

fun View.setNavigationOnClick(id: Int) = setOnClickListener {
    findNavController().navigate(id)
}
