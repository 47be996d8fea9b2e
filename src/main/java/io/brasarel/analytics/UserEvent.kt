package io.brasarel.analytics

import android.os.Bundle

/**
 * An analytics event: event is the name it is tracked under, toBundle() its parameters.
 */
abstract class UserEvent(val event: String) {

    abstract fun toBundle(): Bundle
}
