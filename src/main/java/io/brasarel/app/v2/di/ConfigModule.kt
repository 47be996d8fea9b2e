package io.brasarel.app.v2.di

import io.brasarel.app.ConfigurationImpl
import io.brasarel.config.Configuration
import org.koin.dsl.module

/**
 * Contains project settings.
 */
val configModule = module {
  // Registers the app's ConfigurationImpl object under the Configuration interface, so every
  // lookup returns that same value.
  single<Configuration> { ConfigurationImpl }
}
