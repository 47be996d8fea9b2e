/*
 * Base class for the launch-screen variants. Subclasses wire the two buttons in their init blocks
 * and route taps through the shared Delegate.
 */
package io.brasarel.app.ui.login

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

abstract class LaunchController(
	
	val primaryActionBtn : CircularProgressButton,
	val registerActionBtn : CircularProgressButton,
	
	val delegate : Delegate
) {
	
	interface Delegate {
		fun launchDemo(btn : CircularProgressButton)
		
		fun launchLogin(btn : CircularProgressButton)
		
		fun launchRegister(btn : CircularProgressButton)
	}
}
