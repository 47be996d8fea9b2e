package io.brasarel.sdk

import io.brasarel.sdk.sharing.drafts.Draft
import io.brasarel.sdk.sharing.drafts.DraftType

/**
 * Holds the sharing drafts in progress, one per draft type; logout clears them.
 */
class DraftKeeper {
    private val drafts = mutableMapOf<DraftType, Draft>()

    fun clear() {
        synchronized(drafts) { drafts.clear() }
    }
}
