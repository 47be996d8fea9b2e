/*
 * Koin module of navigation singletons: a provider returning the app's global main destination id,
 * and the editor's back-list id lookup.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.R
import io.brasarel.app.navigation.GetEditBackListIdsImpl
import io.brasarel.editor.ui.GetEditBackListIds
import io.brasarel.navigation.GlobalDirections
import org.koin.core.module.Module
import org.koin.dsl.module

val NavModule: Module = module {
  single<GlobalDirections.GlobalMainDirectionProvider> {
    object : GlobalDirections.GlobalMainDirectionProvider {
      override fun invoke(): Int {
        return R.id.global_main
      }
    }
  }
  // One GetEditBackListIdsImpl instance is shared by every injection point.
  single<GetEditBackListIds> {
    GetEditBackListIdsImpl()
  }
}
