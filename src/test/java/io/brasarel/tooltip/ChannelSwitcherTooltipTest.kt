/*
 * Checks IsChannelSwitcherTooltipAvailable against the channels stored in the database. A
 * repository wired to the local server is placed in a fresh Koin context beside
 * TooltipsDataModule. updateChannels fills the channel table from the server; then a second
 * channel row is written directly through the DAO, and the interactor is asked again.
 */
package io.brasarel.tooltip

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.search.stubContentRepository
import io.brasarel.stubserver.StubServer
import io.brasarel.tooltip.data.di.TooltipsDataModule
import io.brasarel.tooltip.domain.interactors.IsChannelSwitcherTooltipAvailable
import java.nio.file.Path
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The channel switcher tooltip (TooltipsDataModule) is offered only once the user has more than one channel. */
@RunWith(RobolectricTestRunner::class)
class ChannelSwitcherTooltipTest {
    private val server = StubServer.start(0, Path.of("stubs/seed.json"))
    private val db = AppDatabase.create(RuntimeEnvironment.getApplication())

    @After
    fun stop() {
        stopKoin()
        db.close()
        server.stop()
    }

    @Test
    fun offeredOnlyWithASecondChannel() = runBlocking {
        val repo = stubContentRepository(server, db)
        stopKoin() // App, the manifest's Application, has started Koin already
        val koin = startKoin { modules(module { single { repo } }, TooltipsDataModule) }.koin
        // Gets the interactor afresh on each call. The nested runBlocking lets the assertions call
        // it as a plain function.
        val available = { runBlocking { koin.get<IsChannelSwitcherTooltipAvailable>()() } }

        repo.updateChannels()  // ben's one channel
        assertFalse(available())

        // Copies channel 10 under id 11, so the table holds two rows. The !! throws if
        // updateChannels did not store channel 10.
        db.channelDao().saveChannel(db.channelDao().getChannel(10)!!.copy(id = 11))
        assertTrue(available())
    }
}
