/*
 * Configures both buttons once, in the constructor, and forwards clicks to the delegate together
 * with the tapped button.
 */
package io.brasarel.app.ui.login

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import io.kit.base.extentions.setVisible
import io.brasarel.app.R

/*
    Primary action ("Get started") launches the demo.
    Register action is hidden and does nothing.
 */

class FreeOnlyLaunchLaunchController(
	primaryActionBtn : CircularProgressButton,
	registerActionBtn : CircularProgressButton,
	delegate: Delegate
) : LaunchController(primaryActionBtn , registerActionBtn , delegate) {
	
	
	init {
	 primaryActionBtn.apply {
		 setText(R.string.action_get_started)
		 setVisible(true)
		 setOnClickListener {
			 // Here this is the button, because the lambda sits inside apply.
			 delegate.launchDemo(this)
		 }
	 }
	 
	 registerActionBtn.apply {
		 setText(R.string.action_register)
		 setVisible(false)
		 // The empty listener replaces any earlier one, so a tap does nothing.
		 setOnClickListener {}
	 }
	
	}
}
