/*
 * Opens a full-screen dialog that holds a web view loading a fixed start page. The web view is
 * created in onCreateView. In onViewCreated it gets this dialog as its WebDelegate before the page
 * is requested. Loading stops whenever the dialog pauses.
 */
package io.brasarel.app.ui.start.login

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.kit.base.web.TWebView
import io.kit.base.web.WebDelegate
import io.kit.base.web.setDelegate
import io.brasarel.app.R

class RegisterDialog : DialogFragment(), WebDelegate {
    /**
     * Set in onCreateView; since it is lateinit, reading it before then throws.
     */
    lateinit var mWebView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupUI() {
        mWebView.setDelegate(this)
    }

    override fun getTheme(): Int = R.style.TDialog_Fullscreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mWebView = TWebView(requireContext())
        return mWebView
    }

    override fun onPause() {
        super.onPause()
        // Halts any page still loading when the dialog leaves the foreground.
        mWebView.stopLoading()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        mWebView.loadUrl(FORGOT_PASSWORD_ADDRESS)
    }

    companion object {
        private const val FORGOT_PASSWORD_ADDRESS = "https://register.example/start"

        fun show(fm: FragmentManager) = RegisterDialog().apply {
            show(fm, "RegisterDialog")
        }
    }
}
