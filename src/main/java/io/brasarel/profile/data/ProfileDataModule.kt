package io.brasarel.profile.data

import io.brasarel.profile.data.api.ProfileService
import io.brasarel.profile.domain.use_case.DeactivateUserAccount
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The profile part's definitions. ProfileService is built on the unqualified Retrofit (the one
 * whose client sends the user token).
 */
val profileDataModule = module {
    single<ProfileService> { get<Retrofit>().create(ProfileService::class.java) }

    factory<DeactivateUserAccount> { DeactivateUserAccountImpl(get()) }
}
