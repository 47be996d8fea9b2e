/*
 * Shows a full-screen dialog where the user picks one sharing destination from a stories list and,
 * depending on the mode, a chats list. The companion's show sets the mode and callback before
 * showing. onViewCreated then sets up the toolbar and pager and loads destinations from the view
 * model in a coroutine, filling both adapters. A pick in either list goes through onSelected,
 * which passes it to the callback and closes the dialog. The search bar filters both lists with
 * the same text, and any load error shows a toast and closes the dialog.
 */
package io.brasarel.app.ui.sharing

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.extentions.hideKeyboard
import io.kit.base.extentions.showKeyboard
import io.brasarel.app.R
import io.brasarel.app.common.AppDialogFragment
import io.brasarel.app.databinding.DraftTargetsDialogBinding
import io.brasarel.app.ui.sharing.adapter.DestinationAdapter
import io.brasarel.sdk.ErrorHandler
import io.brasarel.sdk.model.sharing.Destination
import java.io.IOException
import kotlinx.coroutines.launch

class DraftTargetsDialog : AppDialogFragment(
    R.layout.draft_targets_dialog,
    R.style.DraftEditDialog
) {
    companion object {
        /**
         * Both mode and onSelectedCallback are lateinit and are read later in onViewCreated and
         * onSelected, so they are assigned here before show adds the fragment.
         */
        fun show(activity : FragmentActivity, mode : PublishMode,  callback: (Destination) -> Unit) : DraftTargetsDialog {
            return DraftTargetsDialog().also {
                it.onSelectedCallback = callback
                it.mode = mode
            }.also {
                it.show(activity.supportFragmentManager, "DraftEditDialog")
            }
        }
    }

    /**
     * Read by setupPager and by the destination load in onViewCreated; accessing it before show
     * assigns it throws.
     */
    lateinit var mode : PublishMode
    private val mViewModel : DraftViewModel by viewModels()
    private val binding by viewBinding(DraftTargetsDialogBinding::bind)
    lateinit var onSelectedCallback : (Destination) -> Unit
    private lateinit var mStoriesList : RecyclerView
    private lateinit var mChatsList : RecyclerView

    /**
     * Both adapters share onSelected, so a pick in either list ends the dialog the same way.
     */
    private var mStoriesAdapter = DestinationAdapter(::onSelected)
    private var mChatsAdapter = DestinationAdapter(::onSelected)


    /**
     * An IOException gets the no-internet message and any other throwable gets the generic one;
     * the dialog is then dismissed rather than left with empty lists.
     */
    private fun onErrorReceived(throwable : Throwable) {
        Toast.makeText(requireContext(),
            when(throwable) {
                is IOException -> getString(R.string.error_no_internet)
                else -> getString(R.string.error_unknown_error)
            }, Toast.LENGTH_LONG
        ).show()

        throwable.printStackTrace()
        dismiss()
    }

    private fun onSelected(item : Destination) {
        onSelectedCallback(item)
        dismiss()
    }

    private fun setupPager() {
        binding.draftTargetsPager.adapter = object : PagerAdapter() {
            // Evaluated once, when the adapter object is created; both PublishMode branches carry
            // includeChats, so the when is exhaustive.
            val hasChats : Boolean =
                when(val m = mode) {
                    is PublishMode.SingleChannel ->
                        m.includeChats
                    is PublishMode.AllChannels ->
                        m.includeChats
                }
            // Both pages are built eagerly and kept in fields, so instantiateItem always returns
            // the same view for a position and destroyItem only detaches it.
            val storiesPage = FrameLayout(context!!)
                .also { container ->

                    mStoriesList = RecyclerView(container.context!!).also {
                        it.adapter = mStoriesAdapter
                        it.layoutManager = LinearLayoutManager(container.context)
                    }

                    container.addView(mStoriesList)
                }

            val chatsPage = FrameLayout(context!!)
                .also { container ->

                    mChatsList = RecyclerView(container.context!!).also {
                        it.adapter = mChatsAdapter
                        it.layoutManager = LinearLayoutManager(container.context)
                    }

                    container.addView(mChatsList)
                }

            override fun getCount(): Int {
                // With includeChats false only position 0 exists, so the chats page is never
                // instantiated.
                return if(!hasChats)
                    1 else 2
            }

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                // Works because instantiateItem returns the page view itself as its key object.
                return view == `object`
            }

            override fun getPageTitle(position: Int): CharSequence {
                // Titles are fixed text, and any position above 1 throws.
                return when(position) {
                    0 -> "Stories"
                    1 -> "Chats"
                    else -> error("")
                }
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = when (position) {
                    0 -> storiesPage
                    1 -> chatsPage
                    else -> error("")
                }

                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }

        }

        // setupWithViewPager builds the tabs from getPageTitle, so icons can only be set after
        // this call; with one page, getTabAt(1) is null and the safe call skips it.
        binding.draftTargetsTabs.setupWithViewPager(binding.draftTargetsPager)

        binding.draftTargetsTabs.getTabAt(0)?.setIcon(R.drawable.ic_tab_stories)
        binding.draftTargetsTabs.getTabAt(1)?.setIcon(R.drawable.ic_tab_chat)

        val includeChats =
            when(val m = mode) {
                is PublishMode.SingleChannel ->
                    m.includeChats
                is PublishMode.AllChannels ->
                    m.includeChats
            }

        // With no chats there is a single page, so the tab strip is hidden entirely.
        binding.draftTargetsTabs.visibility =
            if(includeChats)
                View.VISIBLE
            else
                View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the system recreates has no mode or callback, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
            window!!.setLayout(-1, -1)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ViewGroup>(R.id.draft_targets_dialog_root).apply {
            // Children are clipped to the root's outline shape.
            clipToOutline = true
            clipChildren = true
        }

        // The toolbar and pager are ready before loading starts, so the progress indicator is
        // shown over empty lists until data arrives.
        setupToolbar()
        setupPager()

        // A failure inside this block is routed through errorHandler to onErrorReceived.
        launch(errorHandler) {
            binding.draftTargetsProgress.visibility = View.VISIBLE

            // SingleChannel narrows the lookup to its channel, while AllChannels passes null.
            val destinations  = when(val m = mode) {
                is PublishMode.SingleChannel ->
                    mViewModel.getUploadDestinationsList(m.includeChats, m.channel)
                is PublishMode.AllChannels ->
                    mViewModel.getUploadDestinationsList(m.includeChats, null)
            }

            // The result is destructured as (stories, chats); the chats adapter is filled even
            // when its tab is hidden.
            val ( stories, chats ) = destinations
            mStoriesAdapter.setData(stories)
            mChatsAdapter.setData(chats)

            binding.draftTargetsProgress.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        // The first press closes an open search bar, and a press with the bar closed dismisses the
        // dialog.
        binding.draftTargetsCancel.setOnClickListener {
            if(binding.draftTargetsSearchBar.visibility == View.VISIBLE) {
                binding.draftTargetsSearchBar.visibility = View.GONE
                // Clearing the text fires onTextChanged, so both adapters are filtered again with
                // an empty string.
                binding.draftTargetsSearchBar.setText("")

                activity?.hideKeyboard(binding.draftTargetsSearchBar)
            } else
                dismiss()
        }

        binding.draftTargetsSearch.setOnClickListener {
            // Pressing search while the bar is already open does nothing.
            if(binding.draftTargetsSearchBar.visibility != View.VISIBLE) {
                binding.draftTargetsSearchBar.visibility = View.VISIBLE
                binding.draftTargetsSearchBar.requestFocus()

                activity?.showKeyboard(binding.draftTargetsSearchBar)
            }
        }

        binding.draftTargetsSearchBar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence becomes an empty string, and each change applies the same text
                // to both lists.
                val filtered = s?.toString() ?: ""
                mStoriesAdapter.filter(filtered)
                mChatsAdapter.filter(filtered)
            }

        })
    }

    /**
     * Property initializers run at construction, so this is set long before onViewCreated uses it.
     */
    private val errorHandler = ErrorHandler(::onErrorReceived)
}
