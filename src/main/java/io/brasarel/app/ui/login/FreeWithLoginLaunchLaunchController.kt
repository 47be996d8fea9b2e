package io.brasarel.app.ui.login

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import io.kit.base.extentions.setVisible
import io.brasarel.app.R
import io.brasarel.app.configs.LaunchCounter
import io.brasarel.app.configs.LaunchMode

/*
    Primary action ("Get started") launches the demo on first launch, the login afterwards.
    Register action is visible only after the first launch and when sign-up is enabled.
 */

class FreeWithLoginLaunchLaunchController(
	primaryActionBtn : CircularProgressButton,
	registerActionBtn : CircularProgressButton,
	delegate: Delegate
) : LaunchController(primaryActionBtn , registerActionBtn , delegate) {
	
	
	init {
		primaryActionBtn.apply {
			setText(R.string.action_get_started)
			setVisible(true)
			setOnClickListener {
				// Read fresh on each tap and held in a local, so one value decides both branches.
				val firstLaunch = LaunchCounter.isFirstLaunch
				if (firstLaunch) {
					delegate.launchDemo(this)
				} else if (!firstLaunch) {
					delegate.launchLogin(this)
				}
			}
		}
		
		registerActionBtn.apply {
			setText(R.string.action_register)
			// Unlike the primary click, this is evaluated once at construction and stays as set
			// while the controller lives.
			setVisible(!LaunchCounter.isFirstLaunch && LaunchMode.isSignUpEnabled)
			setOnClickListener {
				delegate.launchRegister(this)
			}
		}
	}
}
