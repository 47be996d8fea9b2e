package io.brasarel.app.ui.adapter

import android.view.View

import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable

/**
 * Делегат управления событиями ленты
 */
interface NewsAdapterBridge {
    //ПОСТЫ

    /**
     * Нажатие на пост
     */
    var onPostClick: (view: View, post: PostTable) -> Unit

    /**
     * Нажатие на кнопку дополнительных действий поста
     */
    var onMoreActionsClick: (view: View, post: PostTable) -> Unit

    /**
     * Нажатие на автора
     */
    var onUserClick: (view: View, userId: Long) -> Unit

    /**
     * Нажатие на историю
     */
    var onStoryClick: (view: View, story: PostTable.Story) -> Unit

    /**
     * Нажатие на кнопку перевода
     */
    var onTranslateClick: (view: View, post: PostTable) -> Unit

    //РЕАКЦИИ

    /**
     * Нажатие на реакции
     */
    var onReactionsClick: (view: View, post: PostTable, reactions: ReactionsTable.Reactions) -> Unit

    //ПОДЕЛИТЬСЯ

    /**
     * Нажатие на кнопку поделиться
     */
    var onShareClick: (view: View, post: PostTable) -> Unit

    //КОММЕНТАРИИ

    /**
     * Нажатие на кнопку лайка коммента
     */
    var onCommentLike: (view: View, post: PostTable, postComment: PostTable.PostComment) -> Unit

    /**
     * Нажатие на комментарии
     */
    var onCommentsClick: (view: View, post: PostTable, comment: PostTable.PostComment?, showAll: Boolean, isEdit: Boolean) -> Unit

    /**
     * Удаление комментария
     */
    var onCommentDelete: (comment: PostTable.PostComment) -> Unit

    /**
     * Долгое нажатие на коммент
     */
    var onCommentLongClick: (view: View, comment: PostTable.PostComment) -> Unit

    //ЧАТ

    /**
     * Нажатие на панель с чатом
     */
    var onChatClick: (chatId: Long) -> Unit

    //МОДАЛКИ

    /**
     * Нажатие на панель с публичными чатами
     */
    var onPublicChatsClick: () -> Unit
}
