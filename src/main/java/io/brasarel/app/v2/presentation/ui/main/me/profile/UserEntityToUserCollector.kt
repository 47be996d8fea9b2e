/*
 * Converts each emitted user entity with toUser before passing it on; a null entity skips the
 * conversion and emits null.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.v2.domain.entities.UserEntity
import kotlinx.coroutines.flow.FlowCollector

class UserEntityToUserCollector(private val collector: FlowCollector<User?>) : FlowCollector<UserEntity?> {
    override suspend fun emit(value: UserEntity?) {
        return collector.emit(value?.toUser())
    }
}
