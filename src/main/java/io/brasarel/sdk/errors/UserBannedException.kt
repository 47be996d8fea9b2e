/*
 * Open ClientApiException with no fields of its own, built with the parent's empty default
 * message.
 */
package io.brasarel.sdk.errors

open class UserBannedException: ClientApiException() {
}
