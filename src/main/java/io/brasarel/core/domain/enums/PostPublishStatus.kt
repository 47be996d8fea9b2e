/*
 * Publication states a post can be in: published, unpublished or scheduled.
 */
package io.brasarel.core.domain.enums

enum class PostPublishStatus {
    Published,
    Unpublished,
    Scheduled
}
