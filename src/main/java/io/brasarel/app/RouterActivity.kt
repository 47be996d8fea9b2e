/*
 * A trampoline screen: wrap packs destination intents, a delay and an optional parcelable action
 * into an intent that clears the task. onCreate runs the action once, then after the delay
 * finishes itself and launches the destinations; onDestroy drops any callback still pending.
 */
package io.brasarel.app

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import io.brasarel.app.common.AppActivity
import io.brasarel.sdk.Brasarel

/**
 * The activity "virtually" switches the channel and starts a new activity after a while.
 */
class RouterActivity : AppActivity() {

    /**
     * Implementations travel inside the launch intent as Parcelables, so each needs a CREATOR to
     * be rebuilt.
     */
    interface RouterAction : Parcelable {
        operator fun invoke()
    }

    class SwitchChannelAction(private val channelID: Long) : RouterAction {
        constructor(parcel: Parcel) : this(parcel.readLong())

        override operator fun invoke() {
            // Zero means no channel, so the active channel is left unchanged.
            if (channelID == 0L) return

            Brasarel.activeChannel = channelID
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Must mirror the secondary constructor, which reads the same single long back.
            parcel.writeLong(channelID)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<SwitchChannelAction> {
            override fun createFromParcel(parcel: Parcel): SwitchChannelAction {
                return SwitchChannelAction(parcel)
            }

            override fun newArray(size: Int): Array<SwitchChannelAction?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        private const val ACTION = "action"
        private const val DELAY = "delay"
        private const val DESTINATION = "destination"
        private const val DESTINATIONS = "destinations"

        fun RouterActivity.action(): RouterAction? = intent.getParcelableExtra<RouterAction?>(ACTION)
        val RouterActivity.delay get() = intent.getLongExtra(DELAY, 0L)
        /**
         * Throws if the extra is missing, so this is read only after hasExtra(DESTINATION).
         */
        val RouterActivity.destination get() = intent.getParcelableExtra<Intent>(DESTINATION)!!
        val RouterActivity.destinations get() = intent.getParcelableArrayListExtra<Intent>(DESTINATIONS)!!

        fun wrap(context: Context, destinations: ArrayList<Intent>, delay: Long = 1000, action: RouterAction?): Intent {
            return Intent(context, RouterActivity::class.java).apply {
                // With CLEAR_TASK, the router becomes the sole activity of a fresh task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putParcelableArrayListExtra(DESTINATIONS, destinations)
                putExtra(DELAY, delay)
                if (action != null) {
                    putExtra(ACTION, action)
                }
            }
        }
    }

    private val handler = Handler()

    /**
     * Runs the optional action, then finishes and starts the destination activities after the configured delay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation after a configuration change the action is not repeated, though the delay
        // below starts over.
        if (savedInstanceState == null) {
            action()?.invoke()
        }

        handler.postDelayed({
            finish()
            if (intent.hasExtra(DESTINATION)) {
                startActivity(destination)
            } else if (intent.hasExtra(DESTINATIONS)) {
                // The last intent ends on top; earlier ones form its back stack.
                startActivities(destinations.toTypedArray())
            }
        }, delay)
    }

    override fun onDestroy() {
        // Without this, a destroyed instance would still finish and start destinations when the
        // post fires.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
