package io.brasarel.app.v2.di

import io.brasarel.config.Configuration
import org.koin.dsl.module

/**
 * Contains project settings.
 */
val configModule = module {
  // Registers Configuration itself rather than a new instance, so every lookup returns that same
  // value.
  single { Configuration }
}
