package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.usecases.user.GetMe
import io.brasarel.sdk.v2.domain.usecases.user.GetMeAsync
import io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking
import io.brasarel.sdk.v2.domain.usecases.user.GetMeFlow
import io.brasarel.sdk.v2.domain.usecases.user.UpdateUserProfile
import io.brasarel.sdk.v2.domain.usecases.users.GetUserById
import io.brasarel.sdk.v2.domain.usecases.users.GetUserByIdFlow
import io.brasarel.sdk.v2.domain.usecases.users.UsersList

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Use cases are factories, so each injection gets a new instance. View models are kept per
 * ViewModelStoreOwner by Koin's viewModel.
 */
val User = module {
    factory {
        GetMe(get())
    }

    factory(definition = GetMeFlowFactory)

    factory(definition = GetMeAsyncFactory)

    factory(definition = GetMeBlockingFactory)

    factory(definition = GetUserByIdFactory)

    factory(definition = GetUserByIdFlowFactory)

    // The user id is passed by the screen: parametersOf(userId).
    viewModel(definition = UserProfileViewModelFactory)

    factory(definition = UpdateUserProfileFactory)

    viewModel(definition = ProfileEditViewModelFactory)

    viewModel(definition = ProfileViewModelFactory)

    factory(definition = UsersListFactory)

    viewModel(definition = UsersViewModelFactory)
}
