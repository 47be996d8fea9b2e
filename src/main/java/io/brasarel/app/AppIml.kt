/*
 * Supplies the app configuration with a fixed version string.
 */
package io.brasarel.app

import io.brasarel.config.Configuration

internal object AppIml : Configuration.App {
    override val version: String = "5437"
}
