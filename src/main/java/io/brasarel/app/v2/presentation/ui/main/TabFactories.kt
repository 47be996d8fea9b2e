package io.brasarel.app.v2.presentation.ui.main

import androidx.fragment.app.Fragment
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.app.ui.main.feed.FeedFragment
import io.brasarel.app.ui.main.stories.StoriesFragment
import io.brasarel.app.ui.pinned.PinnedFragment
import io.brasarel.app.v2.presentation.ui.main.me.MeTabFragment

/*
 * The fragment of each bottom tab (see [Tabs]): a new instance each time the tab is shown.
 */

fun FeedTabFactory(): Fragment = FeedFragment()

fun StoriesTabFactory(): Fragment = StoriesFragment()

/** The second stories tab shows the same stories screen (its layout is fragment_stories_2). */
fun Stories2TabFactory(): Fragment = StoriesFragment()

fun PinnedTabFactory(): Fragment = PinnedFragment()

fun ChatsTabFactory(): Fragment = ChatTabsFragment()

fun MeTabFactory(): Fragment = MeTabFragment()
