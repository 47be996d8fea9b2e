package io.brasarel.app.v2.presentation.ui.main

import androidx.fragment.app.Fragment
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.app.ui.main.feed.FeedFragment
import io.brasarel.app.ui.main.stories.StoriesFragment
import io.brasarel.app.ui.main.stories2.Stories2Fragment
import io.brasarel.app.ui.pinned.PinnedFragment
import io.brasarel.app.v2.presentation.ui.main.me.MeTabFragment

/*
 * The fragment of each bottom tab (see [Tabs]): a new instance each time the tab is shown.
 */

fun FeedTabFactory(): Fragment = FeedFragment()

fun StoriesTabFactory(): Fragment = StoriesFragment()

fun Stories2TabFactory(): Fragment = Stories2Fragment()

fun PinnedTabFactory(): Fragment = PinnedFragment()

fun ChatsTabFactory(): Fragment = ChatTabsFragment()

fun MeTabFactory(): Fragment = MeTabFragment()
