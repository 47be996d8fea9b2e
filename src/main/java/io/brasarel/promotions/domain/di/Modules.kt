package io.brasarel.promotions.domain.di

import org.koin.dsl.module

/**
 * The promotions interactors (GetPromotedChats, IsUserAuthorized) are bound by the app's
 * ModulesBlock, over promotionsDataModule's repository; nothing else to declare here.
 */
val promotionsDomainModule = module { }
