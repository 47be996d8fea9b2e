/*
 * Registers the in-app review dependencies with Koin: one shared PrefsCache built from the Android
 * context, one shared repository built over it, and a fresh use case instance per request, each
 * resolving its constructor argument from the registered definitions.
 */
package io.brasarel.in_app_review.data

import io.brasarel.in_app_review.data.storage.PrefsCache
import io.brasarel.in_app_review.domain.repo.InAppReviewRepo
import io.brasarel.in_app_review.domain.usecase.IsNeedToShowInAppReview
import io.brasarel.in_app_review.domain.usecase.SetDontTouchInAppReview
import io.brasarel.in_app_review.domain.usecase.SetInAppReviewShown
import io.brasarel.in_app_review.domain.usecase.SetRemindMeAboutInAppReview
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * [Module] with the in-app review storage, repository and use cases.
 */
public val InAppReviewDataModule: Module = module {
    // With single, every get() of PrefsCache returns the same instance.
    single<PrefsCache> { PrefsCache(androidContext()) }

    single<InAppReviewRepo> { InAppReviewRepoImpl(get()) }

    factory<IsNeedToShowInAppReview> { IsNeedToShowInAppReview(get()) }

    factory<SetDontTouchInAppReview> { SetDontTouchInAppReview(get()) }

    factory<SetInAppReviewShown> { SetInAppReviewShown(get()) }

    factory<SetRemindMeAboutInAppReview> { SetRemindMeAboutInAppReview(get()) }
}
