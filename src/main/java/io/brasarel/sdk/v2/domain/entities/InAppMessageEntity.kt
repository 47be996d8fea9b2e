/*
 * Read-only contract for an in-app message: layout, title and text, colors, an optional image, up
 * to two optional actions, and delivery, expiry and creation times.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

interface InAppMessageEntity {
    val id: Long
    val layout: String
    val image: Image?
    val backgroundColor: String?
    val title: String
    val message: String?
    val textColor: String?
    val primaryAction: Action?
    val secondaryAction: Action?
    val deliveryTime: Date
    val expireTime: Date?
    val createdTime: Date

    interface Image {
        val url: String
        val height: Int
        val width: Int
    }

    /**
     * Button contract in which only the text is required; the colors and the action string may be
     * null.
     */
    interface Action {
        val text: String
        val backgroundColor: String?
        val textColor: String?
        val action: String?
    }
}
