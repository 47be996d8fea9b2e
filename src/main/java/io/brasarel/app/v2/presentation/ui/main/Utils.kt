/*
 * Lists the bottom navigation menu's items in index order, from 0 to size() - 1.
 */
package io.brasarel.app.v2.presentation.ui.main

import android.view.MenuItem

import com.google.android.material.bottomnavigation.BottomNavigationView

val BottomNavigationView.items: List<MenuItem>
    get() = menu.run { (0 until size()).map { i -> getItem(i) } }
