/*
 * Builds the use case that loads a user's posts. It combines the PostsRemote network source with
 * the AppDatabase, both taken from the Koin scope.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.api.posts.PostsRemote
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.usecases.post.LoadUserPostsImpl
import io.brasarel.sdk.domain.usecases.posts.LoadUserPosts
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoadUserPostsFactory : (Scope, ParametersHolder) -> LoadUserPosts {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadUserPosts {
        // The remote source comes first and the database second, as the constructor requires. A
        // new instance is made on each call.
        return LoadUserPostsImpl(scope.get<PostsRemote>(), scope.get<AppDatabase>())
    }
}
