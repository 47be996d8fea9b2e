/*
 * Registers Koin factories so the search and tag use-case interfaces resolve to new
 * implementations built with an injected dependency.
 */
package io.brasarel.search.data.di

import io.brasarel.search.data.use_cases.SearchPostsImpl
import io.brasarel.search.data.use_cases.TagPostsImpl
import io.brasarel.search.domain.use_cases.SearchPosts
import io.brasarel.search.domain.use_cases.TagPosts
import org.koin.dsl.module

val SearchModule = module {
    factory<SearchPosts> { SearchPostsImpl(get()) }
    factory<TagPosts> { TagPostsImpl(get()) }
}
