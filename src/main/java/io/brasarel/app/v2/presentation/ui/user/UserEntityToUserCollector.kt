/*
 * Converts incoming results into User objects and marks whether the profile belongs to the current
 * user.
 */
package io.brasarel.app.v2.presentation.ui.user

import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.v2.domain.DataResult
import io.brasarel.sdk.v2.domain.entities.UserEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each DataResult<UserEntity> to a DataResult<User>, keeping its source.
 */
class UserEntityToUserCollector(
    private val unsafeFlow: FlowCollector<DataResult<User>>,
    private val model: UserProfileViewModel,
) : FlowCollector<DataResult<UserEntity>> {
    override suspend fun emit(value: DataResult<UserEntity>) {
        // getMe is read on every emission, so isMe follows the current user at that moment.
        val me = model.getMe()
        // A null current user gives a null id, so isMe is then true only if model.id is also null.
        val isMe = me?.id == model.id
        // Null data stays null.
        val user = value.data?.toUser()?.copy(isMe = isMe)
        // Only the Local or Remote kind carries over.
        unsafeFlow.emit(when (value) {
            is DataResult.Local -> DataResult.Local(user)
            is DataResult.Remote -> DataResult.Remote(user)
        })
    }

}
