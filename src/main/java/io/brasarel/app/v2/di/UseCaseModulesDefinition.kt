/*
 * Registers eight use cases as factory definitions on the given Koin module, so each injection
 * builds a new instance. Each get() inside a definition runs only when that use case is requested
 * and is resolved by the constructor parameter's type. Because of this, the order of these
 * definitions relative to their dependencies does not matter.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.usecases.LogoutUseCase
import io.brasarel.sdk.v2.domain.usecases.auth.SignInOld
import io.brasarel.sdk.v2.domain.usecases.auth.SignUp
import io.brasarel.sdk.v2.domain.usecases.chat.CreateP2PChatUseCase
import io.brasarel.sdk.v2.domain.usecases.chat.GetChatByIdUseCase
import io.brasarel.sdk.v2.domain.usecases.content.GetCachedReactionsUseCase
import io.brasarel.sdk.v2.domain.usecases.content.LoadStoryItemUseCase
import io.brasarel.sdk.v2.domain.usecases.preferences.LoadPreferencesUseCase

import org.koin.core.module.Module

/**
 * Registers the use cases as factories in the root scope.
 */
internal object UseCaseModulesDefinition :
    Function1<Module, Unit> {
    /**
     * Only adds definitions to the passed module; nothing is created until a use case is
     * requested.
     */
    override fun invoke(module: Module) {
        // CreateP2PChat
        module.factory<CreateP2PChatUseCase> {
            // The two get() calls are resolved independently, by the types of the first and second
            // constructor parameters.
            CreateP2PChatUseCase(
                get(), get()
            )
        }

        // LoadPreferences
        module.factory<LoadPreferencesUseCase> {
            LoadPreferencesUseCase(get())
        }

        // LoadStoryItem
        module.factory<LoadStoryItemUseCase> {
            LoadStoryItemUseCase(get())
        }

        // LogoutUseCase
        module.factory<LogoutUseCase> {
            // As with CreateP2PChatUseCase, each get() resolves a separate dependency by its
            // parameter type.
            LogoutUseCase(get(), get())
        }

        //GetChatById
        module.factory<GetChatByIdUseCase> {
            GetChatByIdUseCase(
                get()
            )
        }

		//GetCachedReactionsUseCase
		module.factory<GetCachedReactionsUseCase> {
			GetCachedReactionsUseCase(get())
		}

		// SignUp
		module.factory<SignUp> {
			SignUp(
				get()
			)
		}

		// Sign In
		module.factory<SignInOld>(definition = SignInOldFactory)
    }
}
