/*
 * Registers the picker's media wiring with Koin: one shared repository built from the Android
 * context, and a new GetMedia on each request.
 */
@file:JvmName("DIKt")

package unnamed

import io.brasarel.picker.data.GetMediaImpl
import io.brasarel.picker.data.MediaRepositoryImpl
import io.brasarel.picker.domain.GetMedia
import io.brasarel.picker.domain.MediaRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val FeaturePickerModules = module {
    single<MediaRepository> { MediaRepositoryImpl(androidContext())  }

    factory<GetMedia> { GetMediaImpl(get()) }
}
