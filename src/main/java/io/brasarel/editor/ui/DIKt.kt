/*
 * A Koin module that binds EditorDirections to one shared EditorDirectionsImpl.
 */
@file:JvmName("DIKt")

package io.brasarel.editor.ui

import io.brasarel.editor.api.EditorDirections
import org.koin.dsl.module

val FeaturesEditorUIModule = module {
    single<EditorDirections> { EditorDirectionsImpl() }
}
