package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable

import kotlin.Pair
import kotlin.Triple

/**
 * Names for positional fields; the triple must hold stories, posts, reactions in that order.
 */
internal val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.stories: List<StoryTable>
    get() = first
internal val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.posts: List<PostTable>
    get() = second
internal val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.reactions: List<ReactionsTable>
    get() = third
/**
 * Same names for the pair, which carries no stories.
 */
internal val Pair<List<PostTable>, List<ReactionsTable>>.posts: List<PostTable>
    get() = first
internal val Pair<List<PostTable>, List<ReactionsTable>>.reactions: List<ReactionsTable>
    get() = second
