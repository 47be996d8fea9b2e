/*
 * Declares the app's own Koin modules and gathers them, with the modules of the feature libraries,
 * into one Modules list for loading into Koin. Several modules wrap definition blocks from this
 * package, while the configuration, chat and analytics bindings are written inline. The inline
 * bindings are lazy, except for the eagerly created tracker. Each get() resolves by type from
 * whichever listed module defines it, so a missing definition fails only when a dependent instance
 * is first created.
 */
package io.brasarel.app.v2.di

import io.kit.iam.data.InAppMessageDataModule
import io.brasarel.abuse_reports.data.di.abuseDataModule
import io.brasarel.abuse_reports.ui.di.abuseReportUIModule
import io.brasarel.adjust.AdjustFactory
import io.brasarel.adjust.AdjustTracker
import io.brasarel.app.BuildConfig
import io.brasarel.analytics.UserEventTracker
import io.brasarel.app.analytic.TrackAudioPlaybackImpl
import io.brasarel.app.analytic.TrackVideoPlaybackImpl
import io.brasarel.app.configs.IAppConfigImpl
import io.brasarel.auth.oidc.OIDCModule
import io.brasarel.base.IAppConfig
import io.brasarel.core.api.CoreApiModule
import io.brasarel.details.PostDetailsModule
import io.brasarel.editor.data.FeaturesEditorDataModule
import io.brasarel.editor.ui.FeaturesEditorUIModule
import io.brasarel.img_viewer.ui.IvModule
import io.brasarel.in_app_review.data.InAppReviewDataModule
import io.brasarel.lib.media.TrackAudioPlayback
import io.brasarel.profile.data.profileDataModule
import io.brasarel.promotions.data.di.promotionsDataModule
import io.brasarel.promotions.domain.di.promotionsDomainModule
import io.brasarel.sdk.data.DataModule
import io.brasarel.sdk.data.di.ChatModule as SdkChatModule
import io.brasarel.sdk.data.di.CommentsDataModule
import io.brasarel.sdk.data.PostModule
import io.brasarel.sdk.v2.data.api.chat.ChatsApi
import io.brasarel.sdk.v2.data.api.chat.ChatsRemote
import io.brasarel.sdk.v2.data.db.MemoryCache
import io.brasarel.sdk.v2.data.db.cache.ChatsCache
import io.brasarel.sdk.v2.data.repository.chat.ChatRepositoryImpl
import io.brasarel.sdk.v2.domain.repos.ChatRepository
import io.brasarel.search.data.di.SearchModule
import io.brasarel.tooltip.data.di.TooltipsDataModule
import io.brasarel.video_player.TrackVideoPlayback
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit
import unnamed.FeaturePickerModules

/**
 * A named qualifier lets Koin tell apart two definitions of the same type; the unqualified
 * get<Retrofit>() below does not select it.
 */
internal val JacksonRetrofit = StringQualifier("retrofit_jackson")
val Configurations = module {
    // There is one IAppConfigImpl per Koin context, and every IAppConfig request returns that same
    // instance.
    single<IAppConfig> {
        IAppConfigImpl()
    }
}

// Each of these modules is built from its definition block (same-named files in this package).
val CoreModules = module(moduleDeclaration = CoreModulesModule)

val NetworkModules = module(moduleDeclaration = NetworkModuleBlock)

val DatabaseModule = module(moduleDeclaration = DatabaseModuleModule)

val LocalModules = module(moduleDeclaration = LocalModulesModule)

val RepositoryModules = module(moduleDeclaration = RepositoryModuleBlock)

val UseCaseModules = module(moduleDeclaration = UseCaseModulesDefinition)

val ChatModule = module {
    single<ChatsApi> {
        // Retrofit builds the ChatsApi implementation from the interface, using the unqualified
        // Retrofit definition, so it shares that instance's base URL and converters.
        get<Retrofit>().create(ChatsApi::class.java)
    }
    single<ChatsRemote> {
        ChatsRemote(get())
    }
    // ChatsCache gets no implementation of its own and hands out what the MemoryCache definition
    // provides; because this is a single, the first MemoryCache resolved is kept even if
    // MemoryCache is a factory.
    single<ChatsCache> {
        get<MemoryCache>()
    }
    single<ChatRepository> {
        // Koin fills both constructor arguments by their parameter types, taken from the
        // definitions above or from other listed modules.
        ChatRepositoryImpl(get(), get())
    }
}

val Content = module(moduleDeclaration = ContentDefinitions)

val ContentModule = module(moduleDeclaration = ContentModuleDefinitions)

val Analytic = module {
    // Created eagerly when the Koin context starts
    single<AdjustTracker>(createdAtStart = true) {
        // BuildConfig.DEBUG passes the tracker factory whether this is a debug build.
        AdjustFactory.create(androidApplication(), "", BuildConfig.DEBUG)
    }
    // This is a factory, not a single, so each injection gets a new tracker instance; the same
    // holds for video below.
    factory<TrackAudioPlayback> {
        TrackAudioPlaybackImpl()
    }
    factory<TrackVideoPlayback> {
        TrackVideoPlaybackImpl()
    }
}

/** Events of the feature modules (UserEventTracker) go to the app's Analytics. */
val analyticBridge = module {
    // Every feature module that injects UserEventTracker shares this one bridge instance.
    single<UserEventTracker> { TrackingBridge() }
}

/**
 * Koin resolves get() only when an instance is created, so dependencies need not come before their
 * users in this list. Each module is listed once.
 */
val Modules = listOf(
    Configurations,
    CoreApiModule,
    DatabaseModule,
    NetworkModules,
    LocalModules,
    RepositoryModules,
    UseCaseModules,
    ViewModels,
    ChatModule,
    authModule,
    CoreModules,
    Content,
    User,
    ContentModule,
    SearchModule,
    TooltipsDataModule,
    SdkChatModule,
    promotionsDataModule,
    promotionsDomainModule,
    configModule,
    PostModule,
    DataModule,
    abuseDataModule,
    abuseReportUIModule,
    InAppMessageDataModule,
    Analytic,
    analyticBridge,
    profileDataModule,
    PostDetailsModule,
    CommentsDataModule,
    InAppReviewDataModule,
    IvModule,
    OIDCModule,
    FeaturePickerModules,
    FeaturesEditorDataModule,
    FeaturesEditorUIModule,
    NavModule
)
