/*
 * Configures both buttons once, at construction, and hands each tap to the delegate together with
 * the tapped button. Sign-up visibility is checked only at that moment, so a later change to it
 * does not update the button.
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

class LoginOnlyLaunchLaunchController(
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
			// The listener is attached even while the button is hidden, so it works as soon as the
			// button becomes visible.
			setOnClickListener {
				delegate.launchRegister(this)
			}
		}
	}
	
}
