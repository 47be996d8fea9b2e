package io.brasarel.app.ui.sharing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.main.idle
import io.brasarel.app.main.signIn
import io.brasarel.app.main.touch
import io.brasarel.sdk.sharing.drafts.MediaDraft
import io.brasarel.sdk.sharing.drafts.TextDraft
import io.kit.media_picker.MediaPickerDialog
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The draft dialog's media field takes the image picked in the io.kit media sheet; its "Share to" row takes a touch; the sharing dialogs the system recreates close. */
@RunWith(RobolectricTestRunner::class)
class DraftEditDialogTest : AppJobTest() {

    @Test
    fun anImagePickedInTheSheetFillsTheDraftsMediaField() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val photo = File.createTempFile("photo", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val dialog = DraftEditDialog.show(activity, MediaDraft.emptyMediaDraft(), PublishMode.AllChannels())
        idle()
        val content = dialog.requireView().findViewById<View>(R.id.draft_media_content)
        content.findViewById<View>(R.id.mediaselect_image).performClick()
        idle()

        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<MediaPickerDialog>().single()
        val tiles = sheet.requireView().findViewById<RecyclerView>(io.kit.media_picker.R.id.actions)
        tiles.measure(0, 0); tiles.layout(0, 0, 1000, 1000)
        tiles.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // the photo gallery
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()

        // the field is filled: it offers delete, no longer select
        assertTrue(content.findViewById<View>(R.id.mediaselect_delete_icon).hasOnClickListeners())
        assertFalse(content.findViewById<View>(R.id.mediaselect_image).hasOnClickListeners())
    }

    /** The draft is published to a story or chat picked from the targets: a finger's touch on the "Share to" row, where it shows, opens them. */
    @Test
    fun aTouchOnTheShareToRowOpensTheTargets() {
        signIn() // the targets load her channel's stories and chats; a failed load closes them
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DraftEditDialog.show(activity, MediaDraft.emptyMediaDraft(), PublishMode.AllChannels())
        idle()
        dialog.requireView().findViewById<View>(R.id.draft_share_target).touch()
        assertTrue(activity.supportFragmentManager.fragments.any { it is DraftTargetsDialog })
    }

    /** While she types, a field shows what is wrong with its text, and its character count once the text is fine. */
    @Test
    fun aFieldEmptiedWhileTypingSaysWhatIsMissingUntilTextReturns() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DraftEditDialog.show(activity, TextDraft.text("Hello"), PublishMode.AllChannels())
        idle()
        val field = dialog.requireView().findViewById<View>(R.id.draft_text_text)
        val edit = field.findViewById<EditText>(R.id.richtextEditText)
        val shown = field.findViewById<TextView>(R.id.richtextError)

        edit.setText("Hi")
        edit.setText("")
        assertEquals(activity.getString(R.string.brasarel_publicher_field_text_empty), shown.text.toString())
        edit.setText("Hi again")
        assertEquals("8/12000", shown.text.toString())
    }

    /** Turning the device while the draft dialog is open recreates it with no draft: it closes, and the app goes on. */
    @Test
    fun aDraftDialogRecreatedWithItsActivityCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        DraftEditDialog.show(activity.get(), MediaDraft.emptyMediaDraft(), PublishMode.AllChannels())
        idle()

        activity.recreate()
        idle()
        assertTrue(activity.get().supportFragmentManager.fragments.none { it is DraftEditDialog })
    }

    /** Turning the device while the targets are open over the draft recreates them with no mode: both close. */
    @Test
    fun targetsRecreatedWithTheirActivityClose() {
        signIn()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val dialog = DraftEditDialog.show(activity.get(), MediaDraft.emptyMediaDraft(), PublishMode.AllChannels())
        idle()
        dialog.requireView().findViewById<View>(R.id.draft_share_target).touch()
        idle()

        activity.recreate()
        idle()
        assertTrue(activity.get().supportFragmentManager.fragments.none { it is DraftTargetsDialog || it is DraftEditDialog })
    }

    /** Turning the device while the link dialog is open recreates it with no mode to open the draft in: it closes. */
    @Test
    fun aLinkDialogRecreatedWithItsActivityCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        DraftUrlDialog.show(activity.get(), PublishMode.AllChannels())
        idle()

        activity.recreate()
        idle()
        assertTrue(activity.get().supportFragmentManager.fragments.none { it is DraftUrlDialog })
    }
}
