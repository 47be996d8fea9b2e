/*
 * Koin module that wires the comments data layer. It builds the file and comment API services from
 * a named Retrofit instance, keeps them and the comments remote as shared singletons, and creates
 * use cases as factories. Their constructor arguments are resolved by type.
 */
package io.brasarel.sdk.data.di

import io.brasarel.sdk.data.api.FilesApi
import io.brasarel.sdk.data.api.comments.CommentsApi
import io.brasarel.sdk.data.api.comments.CommentsRemote
import io.brasarel.sdk.data.usecases.comments.DeleteComment
import io.brasarel.sdk.data.usecases.comments.GetCommentDraft
import io.brasarel.sdk.data.usecases.comments.GetCommentsCountFlow
import io.brasarel.sdk.data.usecases.comments.LikeComment
import io.brasarel.sdk.data.usecases.comments.LoadComments
import io.brasarel.sdk.data.usecases.comments.PostComment
import io.brasarel.sdk.data.usecases.comments.SaveCommentDraft
import io.brasarel.sdk.data.usecases.comments.UpdateComment
import io.brasarel.sdk.domain.usecases.files.UploadImage
import io.brasarel.sdk.domain.usecases.files.UploadVideo
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Named like the Retrofit class, so in get<Retrofit>(Retrofit) the type argument is the class and
 * the argument is this qualifier. Koin throws at resolution if nothing is bound under this name.
 */
private val Retrofit = StringQualifier("retrofit_jackson")

val CommentsDataModule = module {
    single { get<Retrofit>(Retrofit).create(FilesApi::class.java) }
    single { get<Retrofit>(Retrofit).create(CommentsApi::class.java) }

    single { CommentsRemote(get()) }

    // Factories give each injection a new use case instance, but all of them share the singletons
    // above.
    factory { LoadComments(get(), get(), get()) }
    factory { PostComment(get(), get(), get(), get()) }
    factory { GetCommentsCountFlow(get()) }
    factory { UpdateComment(get(), get(), get(), get()) }
    factory { DeleteComment(get(), get()) }
    factory { LikeComment(get()) }
    factory { SaveCommentDraft(get()) }
    factory { GetCommentDraft(get()) }

    factory { UploadImage(get(), get()) }
    factory { UploadVideo(get(), get()) }
}
