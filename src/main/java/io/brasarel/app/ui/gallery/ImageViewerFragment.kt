/*
 * Shows the first image passed in the navigation arguments full-screen on black, under a
 * translucent top bar with back and share buttons. The image is loaded by Coil through an async
 * painter whose reported state picks a spinner or error text, while pinch and drag gestures update
 * scale and offset state that a graphics layer applies when drawing. Sharing fetches the same URL
 * through the shared Coil image loader, reads the cached file back from its disk cache, and hands
 * it to a chooser through a FileProvider URI. handleEvent does nothing with any event.
 */
package io.brasarel.app.ui.gallery

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import coil.Coil
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import io.brasarel.app.R
import io.brasarel.base.arch.BaseComposeFragment
import io.brasarel.base.utils.launch
import io.brasarel.components.paintedDrawable
import io.brasarel.components.utils.onClick
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.delay

class ImageViewerFragment : BaseComposeFragment<ImageViewerViewModel, ImageViewerEvent>() {
    private val args: ImageViewerFragmentArgs by navArgs()
    override val viewModel: ImageViewerViewModel by viewModels()

    @Composable
    override fun Content() {
        // Only the first entry of args.images is used; an empty list falls through to the failure
        // text.
        val image = args.images.firstOrNull()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            if (image != null) Pic(image.url) else Text("Failed ")

            // Drawn after the picture inside the Box, so the bar overlays the image instead of
            // pushing it down; safeDrawingPadding keeps it clear of the system bars.
            TopAppBar(
                title = {
                },
                navigationIcon = {
                    ToolbarIcon(R.drawable.ic_arrow_back) {
                        findNavController().popBackStack()
                    }
                },
                actions = {
                    ToolbarIcon(R.drawable.ic_share_black) {
                        // With no image there is no URL, so the share button does nothing.
                        image?.url?.let { share(it) }
                    }
                },
                modifier = Modifier.safeDrawingPadding(),
                backgroundColor = Color.Black.copy(alpha = .4f),
                elevation = 0.dp
            )
        }
    }

    @Composable
    private fun ToolbarIcon(@DrawableRes resId: Int, block: () -> Unit) {
        // A 48dp touch target with the icon drawn at its own size inside, tinted white so it
        // stands out on the dark bar.
        Image(
            painter = paintedDrawable(resId),
            contentDescription = "",
            modifier = Modifier
                .size(48.dp)
                .onClick(24.dp, false) { block() },
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(Color.White)
        )
    }


    @Composable
    fun Pic(url: String) {
        // Scale starts at 1, which is the fitted size, and the offsets start at 0, which is
        // centred; all four values live only as long as this composition of Pic.
        var scale by remember { mutableFloatStateOf(1f) }
        var offsetX by remember { mutableFloatStateOf(0f) }
        var offsetY by remember { mutableFloatStateOf(0f) }
        var loadState by remember { mutableStateOf<AsyncImagePainter.State>(AsyncImagePainter.State.Empty) }
        Box(
            modifier = Modifier
                .pointerInput(Unit) {
                    // Zoom is clamped to between 1x and 3x, and centroid and rotation are ignored,
                    // so zoom acts about the layer's default centre origin. The pan limit is half
                    // the extra size added by scaling: for a 1000 px wide box at scale 2,
                    // maxTranslateX = (2000 - 1000) / 2 = 500, so offsetX stays within ±500 and
                    // the image edge never moves inside the view. At scale 1 the limit is 0, so
                    // panning is pinned to the centre. Because the limits are recomputed on every
                    // event, zooming out pulls the offset back inside the smaller range in the
                    // same step.
                    detectTransformGestures(
                        panZoomLock = scale != 1f,
                        onGesture = { centroid: Offset, pan: Offset, zoom: Float, rotation: Float ->
                            // Handle scaling.
                            scale = (scale * zoom).coerceIn(1f, 3f)

                            // Calculate pan boundaries based on scale.
                            val maxTranslateX = (size.width * scale - size.width) / 2
                            val maxTranslateY = (size.height * scale - size.height) / 2

                            // Apply pan translations within bounds.
                            offsetX = (offsetX + pan.x).coerceIn(-maxTranslateX, maxTranslateX)

                            offsetY = (offsetY + pan.y).coerceIn(-maxTranslateY, maxTranslateY)
                        }
                    )
                }
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {

            // Chooses the overlay from the last state the painter reported; Empty, Success and any
            // other state add nothing, leaving only the image visible.
            when (loadState) {
                AsyncImagePainter.State.Empty -> {

                }

                is AsyncImagePainter.State.Error -> {
                    Text(text = "Failed to load Image", color = Color.Yellow)
                }

                is AsyncImagePainter.State.Loading -> {
                    CircularProgressIndicator()
                }

                is AsyncImagePainter.State.Success -> {

                }

                else -> {

                }
            }
            // onState copies each painter state into loadState, which recomposes the overlay
            // above. graphicsLayer applies zoom and pan at draw time, so gestures never cause a
            // relayout.
            Image(
                painter = rememberAsyncImagePainter(model = url, onState = {
                    loadState = it
                }),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        translationX = offsetX,
                        translationY = offsetY
                    ),
                contentScale = ContentScale.Fit
            )
        }

    }


    @Composable
    fun PicturePreview() {
        // Starts on a fixed picsum image, then the effect swaps to another id once.
        val url = remember { mutableStateOf("https://picsum.photos/id/237/2000/2000") }
        LaunchedEffect(key1 = Unit) {
            delay(2000L)
            // The random Int is clamped into 1..1000, e.g. -5 becomes 1 and 123456 becomes 1000.
            val id = Random.nextInt().coerceIn(1, 1000)
            url.value = "https://picsum.photos/id/$id/2000/2000"
        }
        Pic(url.value)
    }

    fun share(url: String) {
        launch {
            // The file name is the text after the last slash, e.g. ".../id/237/2000/2000" gives
            // "2000"; it becomes the shared file's display name.
            val fileName = url.split("/").last()
            // suspendCoroutine bridges the listener callbacks. onCancel, onError and onSuccess
            // each resume once, with null or the cached file, and onStart does nothing.
            val file: File? = suspendCoroutine {
                val imageLoader = Coil.imageLoader(requireContext())
                val request = ImageRequest.Builder(requireContext()).data(url)
                    .listener(object : ImageRequest.Listener {
                        override fun onStart(request: ImageRequest) {
                        }

                        override fun onCancel(request: ImageRequest) {
                            it.resume(null)
                        }

                        override fun onError(request: ImageRequest, result: ErrorResult) {
                            it.resume(null)
                        }

                        override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                            // The downloaded image is read back from the loader's disk cache.
                            val snapshot = imageLoader.diskCache?.openSnapshot(url)
                            val file = snapshot?.data?.toFile()
                            snapshot?.close()
                            it.resume(file)
                        }
                    }).build()
                imageLoader.enqueue(request)
            }
            // Cancellation, a load error or a missing cache entry all end sharing here without any
            // message.
            file ?: return@launch
            // FileProvider only resolves the URI if a provider with the authority packageName +
            // ".fileprovider" covers the cache file's location.
            val intent = ShareCompat.IntentBuilder(requireActivity())
                .setType("image/*")
                .setStream(
                    FileProvider.getUriForFile(
                        requireContext(),
                        "${requireContext().packageName}.fileprovider",
                        file, fileName
                    )
                )
                .createChooserIntent()
            requireActivity().startActivity(intent)
        }
    }

    override fun handleEvent(event: ImageViewerEvent) {

    }
}
