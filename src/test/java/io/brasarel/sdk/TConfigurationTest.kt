package io.brasarel.sdk

import io.brasarel.config.Configuration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import java.lang.reflect.Proxy

/** The sdk's server host is the app's api host, read on every request, so the setting points the sdk at another server. */
class TConfigurationTest {
    private val api = object : Configuration.ApiConfiguration {
        override val host get() = System.getProperty("brasarel.api.host") ?: "https://api.example"
    }
    private val appConfiguration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Configuration::class.java)) { _, m, _ ->
        if (m.name == "getApi") api else throw UnsupportedOperationException(m.name)
    } as Configuration

    @After
    fun tearDown() {
        System.clearProperty("brasarel.api.host")
        stopKoin()
    }

    @Test
    fun apiHostFollowsTheHostSetting() {
        stopKoin() // App, the manifest's Application, has started Koin already
        startKoin { modules(module { single { appConfiguration } }) }
        val configuration = TConfiguration()
        assertEquals("https://api.example", configuration.api_host)
        System.setProperty("brasarel.api.host", "http://localhost:8099")
        assertEquals("http://localhost:8099", configuration.api_host)
        assertEquals("", configuration.chat_cipherkey)
    }
}
