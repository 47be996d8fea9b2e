/*
 * Produces the notes API by asking a qualified Retrofit instance to generate an implementation of
 * the NotesAPI interface.
 */
package io.brasarel.sdk.data

import io.brasarel.sdk.data.api.notes.NotesAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object NotesAPIFactory : (Scope, ParametersHolder) -> NotesAPI {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotesAPI {
        // The JacksonRetrofit qualifier selects which Retrofit definition is used. Retrofit.create
        // returns a new proxy each time it is called.
        return scope.get<Retrofit>(JacksonRetrofit).create(NotesAPI::class.java)
    }

}
