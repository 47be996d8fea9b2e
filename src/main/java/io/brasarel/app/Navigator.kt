/*
 * Starts activities for app screens, system settings and external links by building an Intent for
 * each request; sendEmail builds a mailto link and passes it to view.
 */
package io.brasarel.app

import android.app.Activity
import android.app.admin.DevicePolicyManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import io.kit.base.AppNavigator

object Navigator: AppNavigator {

    override fun navChatFollows(c: Context) {
        // Does nothing inside MainActivity; elsewhere, CLEAR_TOP brings back an existing
        // MainActivity, which receives the chat list deep link.
        if (c !is MainActivity) {
            val intent = Intent(c, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.data = Uri.parse("brasarel://chat_list")
            c.startActivity(intent)
        }
    }

    fun navDeviceScreenLockSettings(activity: Activity) {
        val intent = Intent(DevicePolicyManager.ACTION_SET_NEW_PASSWORD)
        activity.startActivity(intent)
    }

    fun openEnterpriseLogin(context: Activity) {
        val application = context.application
        // The activity is finished first, so the start goes through the application context, which
        // requires NEW_TASK; setPackage keeps the link inside this app.
        context.finish()
        val intent = Intent()
        intent.data = Uri.parse("brasarel://enterprise-login")
        intent.setPackage(application.packageName)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        application.startActivity(intent)
    }

    fun sendEmail(activity: Activity, email: String, subject: String = "", text: String = "") {
        // With the defaults the link ends in "?subject=&body="; a subject of "Hi there" becomes
        // "Hi%20there".
        val emailUri = "mailto:$email?subject=${Uri.encode(subject)}&body=${Uri.encode(text)}"
        view(activity, emailUri)
    }

    fun view(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        activity.startActivity(intent)
    }

    fun view(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    }
}
