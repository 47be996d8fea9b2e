/*
 * Creates the PostsApi client once, letting the Retrofit registered under the JacksonRetrofit
 * qualifier generate the interface's implementation.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.api.posts.PostsApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PostsApiDefinition :
	Function2<Scope, ParametersHolder, PostsApi> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): PostsApi =
		scope.get<Retrofit>(JacksonRetrofit).create(PostsApi::class.java)
}
