/*
 * Carries a caption and an image file, plus the comment, published flag and message that Post
 * requires.
 */
package io.brasarel.sdk.data.extention

import java.io.File

data class VideoPost(
    override var comment: String? = "",
    var caption: String = "",
    var image: File,
    override var published: Boolean = false,
    override var message: String?
) : Post
