package io.brasarel.img_viewer.ui

import org.robolectric.RuntimeEnvironment
import org.koin.android.ext.koin.androidContext
import io.brasarel.app.v2.di.Modules
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import io.brasarel.img_viewer.ui.databinding.IvFragmentViewerBinding
import iot.brasarel.img_viewer.api.ImageViewer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageViewerTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun imageViewerOpensTheViewerAtTheStartIndex() {
        stopKoin() // App started Koin: start it again with the app's modules, this test's definitions over them
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(Modules); modules(IvModule) }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val nav = host.navController
        nav.graph = nav.createGraph(startDestination = "home") { fragment<Fragment>("home") }
            .also { it.addDestination(nav.navInflater.inflate(R.navigation.iv_navigation)) }

        ImageViewer()
            .addImages(listOf("file:///img/a.png", "file:///img/b.gif", "file:///img/c.png"))
            .setStartIndex(1)
            .navigate(host.requireView())
        shadowOf(Looper.getMainLooper()).idle()

        val viewer = host.childFragmentManager.primaryNavigationFragment as ImageViewerFragment
        val binding = IvFragmentViewerBinding.bind(viewer.requireView())
        assertEquals("Image 2 of 3", binding.title.text.toString())
        assertEquals(3, binding.pager.adapter!!.itemCount)
    }
}
