/*
 * The three events the view model posts during one deletion.
 */
package io.brasarel.app.ui.dialog.delete_post

sealed class DeletePostEvent {
    object StartPostDelete : DeletePostEvent()
    object FinishPostDelete : DeletePostEvent()
    object Error : DeletePostEvent()
}
