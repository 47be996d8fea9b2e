package io.brasarel.app.v2.utils

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The item view of a bottom-navigation menu item (Material gives each item view the id of its menu
 * item), e.g. to anchor a tooltip on a tab. Null when the item is not shown.
 */
fun BottomNavigationView.findMenuItemView(itemId: Int): View? = findViewById(itemId)
