package io.brasarel.app.ui.main

import io.brasarel.app.v2.presentation.ui.main.IMainTab

/**
 * The older name of [IMainTab]: a bottom-tab screen that reacts to a repeat tap of its tab.
 * MainFragment asks its current tab for IMainTab, so both names are one interface.
 */
typealias ITabFragment = IMainTab
