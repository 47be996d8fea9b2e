package io.brasarel.sdk.data.extention

/**
 * What every post body of this package carries: its headline (comment), its text (message) and
 * whether it is published.
 */
interface Post {
    var comment: String?
    var message: String?
    var published: Boolean
}
