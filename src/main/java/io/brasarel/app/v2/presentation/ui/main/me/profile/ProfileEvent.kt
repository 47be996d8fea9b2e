/*
 * Declares the sealed root type that profile events extend within this package and module.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

sealed class ProfileEvent
