package io.brasarel.app

import io.brasarel.config.Configuration

/**
 * App configuration profile that turns on account deactivation.
 */
internal object Profile : Configuration.Profile {
    override val deactivateAccountEnabled: Boolean = true
}
