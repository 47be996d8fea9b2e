/*
 * Image post holding a local File and a caption, with no Gson key annotations.
 */
package io.brasarel.sdk.data.extention

import java.io.File

data class ImagePost(
    override var comment: String? = "",
    var caption: String = "",
    var image: File,
    override var published: Boolean = false,
    override var message: String?
) : Post
