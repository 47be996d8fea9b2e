/*
 * Koin module that wires the editor's data layer: it registers two shared API objects and binds
 * each domain use-case interface to its implementation, whose dependencies come from the container
 * through type-based get() calls.
 */
package io.brasarel.editor.data

import io.brasarel.editor.data.api.UploadPostApi
import io.brasarel.editor.data.use_cases.GetDraftTemplateFromUrlImpl
import io.brasarel.editor.data.use_cases.GetMovieFromUriImpl
import io.brasarel.editor.data.use_cases.GetPictureFromUriImpl
import io.brasarel.editor.data.use_cases.GetPublishTargetsUseCaseImpl
import io.brasarel.editor.data.use_cases.GetRecordFromUriImpl
import io.brasarel.editor.domain.GetDraftTemplateFromUrl
import io.brasarel.editor.domain.GetPublishTargetsUseCase
import io.brasarel.editor.domain.UpdatePostUseCase
import io.brasarel.editor.domain.UploadPostUseCase
import io.brasarel.editor.domain.use_cases.GetMovieFromUri
import io.brasarel.editor.domain.use_cases.GetPictureFromUri
import io.brasarel.editor.domain.use_cases.GetRecordFromUri
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Selects a Retrofit instance registered elsewhere under this name; resolution fails at injection
 * time if none exists.
 */
private val JacksonRetrofit = StringQualifier("retrofit_jackson")

val FeaturesEditorDataModule = module {
    // single keeps one instance for the container's lifetime, shared by every consumer.
    single { PostCreationApi() }

    single {
        // Builds the Retrofit proxy once, so every injection reuses it.
        get<Retrofit>(JacksonRetrofit).create(UploadPostApi::class.java)
    }

    // factory builds a new use case on each request; androidApplication() and androidContext()
    // need the Android context passed when Koin starts.
    factory<UploadPostUseCase> { UploadPostUseCaseImpl(androidApplication(), get()) }
    factory<UpdatePostUseCase> { UpdatePostUseCaseImpl(androidContext(), get()) }
    factory<GetPublishTargetsUseCase> { GetPublishTargetsUseCaseImpl(get()) }
    factory<GetDraftTemplateFromUrl> { GetDraftTemplateFromUrlImpl(androidContext(), get()) }

    // These three also build fresh instances and take one dependency, resolved by the constructor
    // parameter's type.
    factory<GetPictureFromUri> { GetPictureFromUriImpl(get()) }
    factory<GetMovieFromUri> { GetMovieFromUriImpl(get()) }
    factory<GetRecordFromUri> { GetRecordFromUriImpl(get()) }
}
