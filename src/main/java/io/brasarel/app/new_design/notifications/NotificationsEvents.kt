/*
 * Sealed root type for notification events; its subtypes must be declared in this same package and
 * module.
 */
package io.brasarel.app.new_design.notifications

sealed class NotificationsEvents {
}
