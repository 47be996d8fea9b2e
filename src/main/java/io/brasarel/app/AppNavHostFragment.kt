/*
 * Navigation host that also registers WebNavigator. It passes a lambda, so the activity is looked
 * up when needed rather than at registration.
 */
package io.brasarel.app

import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.plusAssign

class AppNavHostFragment : NavHostFragment() {

    override fun onCreateNavController(navController: NavController) {
        super.onCreateNavController(navController)
        navController.navigatorProvider += WebNavigator { requireActivity() }
    }
}
