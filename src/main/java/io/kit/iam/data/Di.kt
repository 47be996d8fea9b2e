/*
 * Registers Koin bindings for in-app messages: the API is built from the Retrofit instance under
 * the JacksonRetrofit qualifier, the repository wraps that API, and each use case receives the
 * repository.
 */
package io.kit.iam.data

import io.brasarel.iam.data.api.InAppMessageApi
import io.brasarel.iam.data.repo.InAppMessageRepoImpl
import io.brasarel.iam.domain.interactors.GetInAppMessageByIdUseCase
import io.brasarel.iam.domain.interactors.GetInAppMessageUseCase
import io.brasarel.iam.domain.interactors.SetInAppMessageCompleteUseCase
import io.brasarel.iam.domain.repo.InAppMessageRepo
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create

val JacksonRetrofit = StringQualifier("retrofit_jackson")

val InAppMessageDataModule = module {

    single<InAppMessageApi> { get<Retrofit>(JacksonRetrofit).create() }

    single<InAppMessageRepo> {
        InAppMessageRepoImpl(get())
    }

    // Use cases are factories, so each injection gets a new instance, while the API and repository
    // above are shared singles.
    factory {
        GetInAppMessageUseCase(get())
    }

    factory {
        GetInAppMessageByIdUseCase(get())
    }

    factory {
        SetInAppMessageCompleteUseCase(get())
    }
}
