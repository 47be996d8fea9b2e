/*
 * Groups user use cases and view models into one Koin module. Use cases are registered as
 * factories, so each request builds a fresh instance, while view models use viewModel so their
 * lifetime follows the Android owner. Every entry except GetMe delegates to a named definition
 * value.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileViewModel
import io.brasarel.app.v2.presentation.ui.profile.edit.ProfileEditViewModel
import io.brasarel.app.v2.presentation.ui.user.UserProfileViewModel
import io.brasarel.app.v2.presentation.ui.users.UsersViewModel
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

val User = module {
    // Koin resolves GetMe's single constructor argument from the graph, and resolution fails at
    // runtime if nothing matching is registered.
    factory {
        GetMe(get())
    }

    factory<GetMeFlow>(definition = GetMeFlowFactory)

    factory<GetMeAsync>(definition = GetMeAsyncFactory)

    factory<GetMeBlocking>(definition = GetMeBlockingFactory)

    factory<GetUserById>(definition = GetUserByIdFactory)

    factory<GetUserByIdFlow>(definition = GetUserByIdFlowFactory)

    // The user id is passed by the screen: parametersOf(userId).
    viewModel<UserProfileViewModel>(definition = UserProfileViewModelFactory)

    factory<UpdateUserProfile>(definition = UpdateUserProfileFactory)

    viewModel<ProfileEditViewModel>(definition = ProfileEditViewModelFactory)

    viewModel<ProfileViewModel>(definition = ProfileViewModelFactory)

    factory<UsersList>(definition = UsersListFactory)

    // UsersViewModel is kept for its owner's lifetime, unlike the UsersList factory above, which
    // is rebuilt on every request.
    viewModel<UsersViewModel>(definition = UsersViewModelFactory)
}
