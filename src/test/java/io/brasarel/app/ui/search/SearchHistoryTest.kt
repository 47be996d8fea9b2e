/*
 * Drives the search screen's saved-query history with real use cases taken from the Koin
 * container. Queries are saved through SavePostSearchQuery before the screen opens. Rows are read
 * from the attached children of the history RecyclerView, and pin state is checked by reading
 * GetSearchQueriesDataSource rather than the UI. Row actions go through each row's options view,
 * which in some cases opens an OptionsDialog as a child of the current screen.
 */
package io.brasarel.app.ui.search

import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.AppJobTest
import io.brasarel.app.R
import io.brasarel.app.main.allFragments
import io.brasarel.app.main.clickText
import io.brasarel.app.main.count
import io.brasarel.app.main.idle
import io.brasarel.app.main.list
import io.brasarel.app.main.openSignedIn
import io.brasarel.app.main.screen
import io.brasarel.app.main.signedInStart
import io.brasarel.app.main.texts
import io.brasarel.app.main.waitUntil
import io.brasarel.sdk.domain.usecases.search.GetSearchQueriesDataSource
import io.brasarel.sdk.domain.usecases.search.PinPostSearchQuery
import io.brasarel.sdk.domain.usecases.search.SavePostSearchQuery
import io.brasarel.sdk.domain.usecases.search.UnPinPostSearchQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The search history: saved queries list in the search screen, pinned ones survive "clear all". */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest : AppJobTest() {
    /**
     * Resolves T from the global Koin container by its reified type.
     */
    private inline fun <reified T : Any> use(): T = GlobalContext.get().get()

    /**
     * Blocks until every query is stored, so the screen opened afterwards already lists them.
     */
    private fun saved(vararg queries: String) = runBlocking(Dispatchers.IO) { queries.forEach { use<SavePostSearchQuery>()(it) } }

    /**
     * Only attached children are read, so rows outside the RecyclerView's laid-out window are not
     * included.
     */
    private fun RecyclerView.rowTexts() = (0 until childCount).flatMap { getChildAt(it).texts() }

    /**
     * Throws NoSuchElementException when no attached row shows the query.
     */
    private fun RecyclerView.row(query: String) = (0 until childCount).map { getChildAt(it) }.first { query in it.texts() }

    /**
     * Takes the first emission of the data source called with "%" and checks that the query is
     * present and pinned.
     */
    private fun pinned(query: String) = runBlocking { use<GetSearchQueriesDataSource>()("%").first() }.any { it.query == query && it.pinned }

    @Test
    fun historyPinsAQueryThatClearAllKeeps() {
        saved("office", "party")
        val activity = openSignedIn("nav://search?channel_id=10")
        // The list is null until the screen's view exists, and the ?. chain with == true makes
        // that count as not yet.
        waitUntil("the saved queries") { activity.list(R.id.history)?.rowTexts()?.containsAll(listOf("office", "party")) == true }
        val history = activity.list(R.id.history)!!

        history.row("office").findViewById<android.view.View>(R.id.options).performClick()
        idle()
        // single() fails if the options tap opened no sheet or more than one.
        val options = activity.screen()!!.childFragmentManager.fragments.filterIsInstance<OptionsDialog>().single()
        options.requireView().clickText(activity.getString(R.string.pin_search_query))
        waitUntil("office pinned") { pinned("office") }

        // The clear-all control is looked up in the first attached child.
        history.getChildAt(0).findViewById<android.view.View>(R.id.clear_all).performClick()
        // Two items remain with party gone; the next line checks that office is one of them.
        waitUntil("only the pinned query left") { history.count() == 2 && "party" !in history.rowTexts() }
        assertTrue("office" in history.rowTexts())
    }

    @Test
    fun historyRowsUnpinDeleteAndRunTheirQuery() {
        saved("office", "party")
        runBlocking(Dispatchers.IO) { use<PinPostSearchQuery>()("office") }
        val activity = openSignedIn("nav://search?channel_id=10")
        waitUntil("the saved queries") { activity.list(R.id.history)?.rowTexts()?.containsAll(listOf("office", "party")) == true }
        val history = activity.list(R.id.history)!!

        // Office is already pinned, and this tap alone unpins it: no sheet is used here.
        history.row("office").findViewById<android.view.View>(R.id.options).performClick()
        waitUntil("office unpinned") { !pinned("office") }

        history.row("party").findViewById<android.view.View>(R.id.options).performClick()
        idle()
        activity.screen()!!.childFragmentManager.fragments.filterIsInstance<OptionsDialog>().single()
            .requireView().clickText(activity.getString(R.string.delete_search_query))
        waitUntil("party deleted") { "party" !in history.rowTexts() }

        // Tapping a row's body puts its query into the search field.
        history.row("office").performClick()
        assertEquals("office", activity.findViewById<android.view.View>(R.id.search).findViewById<android.widget.EditText>(R.id.query).text.toString())
    }

    @Test
    fun anOptionsSheetRestoredWithTheScreenCloses() {
        saved("office")
        val start = signedInStart("nav://search?channel_id=10")
        waitUntil("the saved query") { start.get().list(R.id.history)?.rowTexts()?.contains("office") == true }
        start.get().list(R.id.history)!!.row("office").findViewById<android.view.View>(R.id.options).performClick()
        idle()
        assertTrue(start.get().allFragments().any { it is OptionsDialog })

        start.recreate()
        idle()
        assertTrue(start.get().allFragments().none { it is OptionsDialog })
    }

    @Test
    fun atMostThreeQueriesArePinnedAndUnpinningFreesASlot() = runBlocking(Dispatchers.IO) {
        saved("a1", "a2", "a3", "a4")
        val pin = use<PinPostSearchQuery>()
        assertTrue(pin("a1") && pin("a2") && pin("a3"))
        // The fourth pin is refused once three are pinned, and a query that was never saved cannot
        // be pinned.
        assertFalse(pin("a4"))
        assertFalse(pin("never saved"))

        assertTrue(use<UnPinPostSearchQuery>()("a2"))
        assertTrue(pin("a4"))
        assertEquals(setOf("a1", "a3", "a4"), use<GetSearchQueriesDataSource>()("%").first().filter { it.pinned }.map { it.query }.toSet())
    }
}
