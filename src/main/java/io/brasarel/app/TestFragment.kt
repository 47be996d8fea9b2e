/*
 * Declares a fragment that only inflates the fragment_test layout.
 */
package io.brasarel.app

import androidx.fragment.app.Fragment

class TestFragment : Fragment(R.layout.fragment_test)
