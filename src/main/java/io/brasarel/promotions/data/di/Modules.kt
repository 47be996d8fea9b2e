package io.brasarel.promotions.data.di

import io.brasarel.promotions.data.repository.ChatPromotionRepoImpl
import io.brasarel.promotions.domain.repository.ChatPromotionRepo
import org.koin.dsl.module

/** The promoted-chats repository over the sdk's PostsApi. */
val promotionsDataModule = module {
    factory<ChatPromotionRepo> { ChatPromotionRepoImpl(get()) }
}
