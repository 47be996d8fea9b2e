/*
 * Hosts the profile screen inside the Me tab. The tab's view is a bare FrameLayout, and the
 * profile is placed in it as a child fragment under a fixed tag. A repeated tab tap goes on to
 * that child only if it implements IMainTab.
 */
package io.brasarel.app.v2.presentation.ui.main.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import io.brasarel.app.R
import io.brasarel.app.v2.presentation.ui.main.IMainTab
import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileFragment

/**
 * The "Me" bottom tab: hosts the user's own [ProfileFragment] as a child and passes a repeat tap
 * of the tab on to it.
 */
class MeTabFragment : Fragment(), IMainTab {

    /**
     * The container needs an id because the child transaction replaces by view id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.tab_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager restores the profile itself, so this check stops a
        // second one being added.
        if (childFragmentManager.findFragmentByTag(PROFILE_TAG) == null) {
            childFragmentManager.beginTransaction()
                .replace(view.id, ProfileFragment(), PROFILE_TAG)
                .commit()
        }
    }

    override fun onReselected() {
        (childFragmentManager.findFragmentByTag(PROFILE_TAG) as? IMainTab)?.onReselected()
    }

    private companion object {
        const val PROFILE_TAG = "fragment_profile"
    }
}
