/*
 * Declares an empty Koin module, so it registers no definitions.
 */
package io.brasarel.app.v2.di

import org.koin.core.module.Module
import org.koin.dsl.module

val authModule: Module = module {
}
