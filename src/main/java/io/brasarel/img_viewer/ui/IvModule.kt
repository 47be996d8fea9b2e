package io.brasarel.img_viewer.ui

import iot.brasarel.img_viewer.api.ImageViewerNavigator
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Module for image viewer UI.
 */
public val IvModule: Module = module {
    // bind ImageViewerNavigator to its Implementation
    factory<ImageViewerNavigator> { ImageViewerNavigatorImpl() }
}
