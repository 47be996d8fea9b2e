package io.brasarel.app.v2.di

import io.kit.iam.data.inAppMessageDataModule
import io.brasarel.abuse_reports.data.di.abuseDataModule
import io.brasarel.abuse_reports.ui.di.abuseReportUIModule
import io.brasarel.adjust.AdjustTracker
import io.brasarel.app.analytic.TrackAudioPlaybackImpl
import io.brasarel.app.analytic.TrackVideoPlaybackImpl
import io.brasarel.app.configs.IAppConfigImpl
import io.brasarel.auth.oidc.OIDCModule
import io.brasarel.base.IAppConfig
import io.brasarel.core.api.coreApiModule
import io.brasarel.details.postDetailsModule
import io.brasarel.editor.data.featuresEditorDataModule
import io.brasarel.editor.ui.featuresEditorUIModule
import io.brasarel.img_viewer.ui.ivModule
import io.brasarel.in_app_review.data.inAppReviewDataModule
import io.brasarel.lib.media.TrackAudioPlayback
import io.brasarel.profile.data.profileDataModule
import io.brasarel.promotions.data.di.promotionsDataModule
import io.brasarel.promotions.domain.di.promotionsDomainModule
import io.brasarel.sdk.data.dataModule
import io.brasarel.sdk.data.di.chatModule
import io.brasarel.sdk.data.di.commentsDataModule
import io.brasarel.sdk.data.postModule
import io.brasarel.sdk.v2.data.api.chat.ChatsApi
import io.brasarel.sdk.v2.data.api.chat.ChatsRemote
import io.brasarel.sdk.v2.data.db.cache.ChatsCache
import io.brasarel.sdk.v2.data.repos.ChatRepositoryImpl
import io.brasarel.sdk.v2.domain.repos.ChatRepository
import io.brasarel.search.data.di.searchModule
import io.brasarel.stateCase.TBackdropStateUseCase
import io.brasarel.stateCase.TFloatingButtonStateUseCase
import io.brasarel.tooltip.data.di.tooltipsDataModule
import io.brasarel.video_player.TrackVideoPlayback
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit
import unnamed.featurePickerModules

/**
 * Named qualifier: an unqualified get<Retrofit>(), as in ChatModule, does not resolve a definition
 * registered under this name.
 */
private val JacksonRetrofit = StringQualifier("retrofit_jackson")
val Configurations = module {
    single<IAppConfig> {
        IAppConfigImpl()
    }
}
val CoreModules = module {
    viewModel {
        ActivityMgrDebugViewModel(get())
    }
}
val NetworkModules = module {}

val DatabaseModule = module {}

val authModule = module {}

val LocalModules = module {}

val RepositoryModules = module { }

val UseCaseModules = module {}

/**
 * Use cases are singles, so one instance and its state are shared by every view model created from
 * these definitions.
 */
val ViewModels = module {
    single {
        SplashUseCase(get(), get())
    }
    viewModel {
        SplashViewModel(get(), get(), get(), get(), get(), get())
    }
    single {
        MainViewStateUseCase(get(), )
    }
    viewModel {
        MainViewModel(get(), get())
    }
}
val ChatModule = module {
    // Resolves the unqualified Retrofit, so ChatsApi uses whichever Retrofit is registered without
    // a qualifier.
    single<ChatsApi> {
        get<Retrofit>().create(ChatsApi::class.java)
    }
    single<ChatsRemote> {
        ChatsRemote(get())
    }
    single<ChatsCache> {
        ChatsCache(get())
    }
    single<ChatRepository> {
        ChatRepositoryImpl(get(), get())
    }
}
val Content = module {
    // Built once when the module is declared, so every SearchPageUseCase resolution shares these
    // fixed params.
    val searchParams = SearchParams(
        paramsId = "p1",
        query = "",
        system = Content.AppSystem.Brasarel,
        type = Content.Type.Post,
        language = ""
    )
    single {
        SearchPageUseCase(contentCache = get(), params = searchParams)
    }
    viewModel {
        SearchPageViewModel(get())
    }
}

// user
val User = module {
    // Fixed identifier captured by the single, so every resolution gets a holder for this one
    // profile.
    val id = ProfileIdentifier("10000000001", SystemPlatforms.Brasarel.name)
    single {
        KitProfileViewHolder(
            id = id,
            authorCache = get(),
            authorRemoteDataSource = get(),
            fAnalyticTrack = get(),
            iAnalyticTrack = get(),
            idConverter = get()
        )
    } bind iProfileViewHolder::class
}

val ContentModule = module {
    single<TBackdropStateUseCase> {
        TBackdropStateUseCase()
    }
    single<TFloatingButtonStateUseCase> {
        TFloatingButtonStateUseCase()
    }
    viewModelOf(::BrasarelBottomSheetViewModel)
    viewModelOf(::TBackdropViewModel)
}
val configModule = module {
    single {
        // This AppConfig is a separate type from the IAppConfig bound in Configurations.
        io.brasarel.configs.AppConfig()
    }
}
val Analytic = module {
    // Created eagerly when the Koin context starts
    single<AdjustTracker>(createdAtStart = true) {
        io.brasarel.adjust.AdjustTrackerV2()
    }
    // A factory returns a new tracker on every lookup, unlike the singles above.
    factory<TrackAudioPlayback> {
        TrackAudioPlaybackImpl()
    }
    factory<TrackVideoPlayback> {
        TrackVideoPlaybackImpl()
    }
}

/**
 * Koin resolves get() only when an instance is created, so dependencies need not come before their
 * users in this list.
 */
val Modules = listOf(
    Configurations,
    coreApiModule,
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
    searchModule,
    User,
    ContentModule,
    tooltipsDataModule,
    chatModule,
    tooltipsDataModule,
    promotionsDataModule,
    promotionsDomainModule,
    module {},
    configModule,
    User,
    ContentModule,
    postModule,
    dataModule,
    abuseDataModule,
    abuseReportUIModule,
    inAppMessageDataModule,
    Analytic,
    analyticBridge,
    profileDataModule,
    dataModule,
    postDetailsModule,
    commentsDataModule,
    inAppReviewDataModule,
    ivModule,
    OIDCModule,
    ivModule,
    inAppReviewDataModule,
    featurePickerModules,
    featuresEditorDataModule,
    featuresEditorUIModule,
    navModule
)
