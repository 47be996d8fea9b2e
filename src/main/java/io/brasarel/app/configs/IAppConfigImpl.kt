/*
 * Supplies fixed domain and subdomain values for the IAppConfig contract.
 */
package io.brasarel.app.configs

import io.brasarel.base.IAppConfig

class IAppConfigImpl : IAppConfig {

    override val APP_DOMAIN = "demo.app.example"
    override val APP_SUBDOMAIN = "demo"
}
