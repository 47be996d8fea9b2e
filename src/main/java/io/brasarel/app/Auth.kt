/*
 * Auth configuration that always reports the Regular mode.
 */
package io.brasarel.app

import io.brasarel.config.Configuration

internal object Auth : Configuration.Auth {
    override val mode: Configuration.Auth.Mode = Configuration.Auth.Mode.Regular
}
