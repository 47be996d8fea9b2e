/*
 * Registers two Koin factory definitions, so every injection of IsUserAuthorized or
 * GetPromotedChats builds a fresh instance rather than sharing one.
 */
package io.brasarel.app.v2.di

import io.brasarel.promotions.domain.interactor.GetPromotedChats
import io.brasarel.promotions.domain.interactor.IsUserAuthorized
import org.koin.core.module.Module

internal object ModulesBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<IsUserAuthorized>(definition = IsUserAuthorizedFactory)
        module.factory<GetPromotedChats>(definition = GetPromotedChatsFactory)
    }
}
