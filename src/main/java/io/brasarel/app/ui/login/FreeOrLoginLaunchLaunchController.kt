/*
 * Fixes the buttons' text, visibility and click routing once, at construction. Sign-up visibility
 * is read from LaunchMode at that moment, so later changes to it neither show nor hide the button.
 */
package io.brasarel.app.ui.login

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import io.kit.base.extentions.setVisible
import io.brasarel.app.R
import io.brasarel.app.configs.LaunchMode

/*
    Primary action ("Get started") launches the login.
    Register action is visible only when sign-up is enabled.
 */

class FreeOrLoginLaunchLaunchController(
	primaryActionBtn : CircularProgressButton,
	registerActionBtn : CircularProgressButton,
	delegate: Delegate
) : LaunchController(primaryActionBtn , registerActionBtn , delegate) {
	
	
	init {
		primaryActionBtn.apply {
			setText(R.string.action_get_started)
			setVisible(true)
			setOnClickListener {
				delegate.launchLogin(this)
			}
		}
		
		registerActionBtn.apply {
			setText(R.string.action_register)
			setVisible(LaunchMode.isSignUpEnabled)
			// The listener is attached whether or not the button is visible.
			setOnClickListener {
				delegate.launchRegister(this)
			}
		}
	}
	
}
