/*
 * Defines the one-off events of the post editor screen: focus requests naming a field to focus, a
 * success popup, an exit that says whether a post was made, and an error message.
 */
package io.brasarel.editor.ui

sealed class PostEditorEvent {
    sealed class FocusRequest : PostEditorEvent() {
        object Headline : FocusRequest()
        object SubHeading : FocusRequest()
        object Text : FocusRequest()
        object Topic : FocusRequest()
        /**
         * Carries the index of the gallery image to focus.
         */
        data class GalleryImage(val position: Int) : FocusRequest()
        object ArticleComment : FocusRequest()
        object SocialComment : FocusRequest()
        object Source : FocusRequest()
        object File : FocusRequest()
    }

    class ShowSuccessPopup : PostEditorEvent()
    class Exit(val posted: Boolean) : PostEditorEvent()
    class ShowErrorMessage(val message: String) : PostEditorEvent()
}
