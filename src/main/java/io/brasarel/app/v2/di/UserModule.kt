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

/**
 * Use cases are factories, so each injection gets a new instance. View models are kept per
 * ViewModelStoreOwner by Koin's viewModel.
 */
val User = module {
    factory {
        GetMe(get(), get())
    }

    factory {
        GetMeFlow(get(), get())
    }


    factory {
        GetMeAsync(get(), get())
    }


    factory {
        GetMeBlocking(get(), get())
    }


    factory {
        GetUserById(get(), get())

    }

    factory {
        GetUserByIdFlow(get(), get())
    }

    viewModel {
        // userId is resolved by type like any other dependency, so something of that type must be
        // resolvable here.
        UserProfileViewModel(userId = get())
    }



    factory {
        UpdateUserProfile(get())
    }

    viewModel {
        ProfileEditViewModel(get())
    }

    viewModel {
        ProfileViewModel(get(), get(), get(), get(), get())
    }

    factory {
        UsersList(get(), get())
    }

    viewModel {
        UsersViewModel(get())
    }

}
