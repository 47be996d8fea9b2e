package io.brasarel.sdk

/**
 * The log that Brasarel hands to its services (PublishManager.setup): lines go to the sdk's LOG.
 */
class LogDefinitionProviderKit {
    fun d(tag: String, msg: String) {
        LOG.d(tag, msg)
    }
}
