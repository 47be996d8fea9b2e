/*
 * Shows a pager over the images given in the navigation arguments, opening at the given index. The
 * toolbar's back button pops the back stack. The adapter is filled once in onViewCreated. The
 * title is set from the arguments first and then follows the scroll.
 */
package io.brasarel.img_viewer.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.img_viewer.ui.databinding.IvFragmentViewerBinding

class ImageViewerFragment : Fragment(R.layout.iv_fragment_viewer) {

    private val args: ImageViewerFragmentArgs by navArgs()

    private val binding: IvFragmentViewerBinding by viewBinding(IvFragmentViewerBinding::bind)

    /**
     * Created with the fragment rather than the view, so it survives view re-creation.
     */
    private val adapter: ImageAdapter = ImageAdapter()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d("ImageViewerFragment", "$args")
        binding.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        binding.pager.adapter = adapter
        adapter.submitData(args.images.toList())
        // index is zero-based: index 2 of 5 images shows "Image 3 of 5".
        binding.title.text = "Image ${args.index + 1} of ${args.images.size}"

        // Posted so the jump runs after the current pass, once the submitted pages are in place.
        // false skips the scroll animation.
        binding.pager.post {
            binding.pager.setCurrentItem(args.index, false)
        }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                val total = binding.pager.adapter?.itemCount
                total?.let {
                    // The title moves to the next page once more than half of it is dragged in.
                    // Position 1 at offset 0.6 gives current 2 and shows "Image 3 of N".
                    val current = if (positionOffset <= .5f) position else (position + 1)
                    binding.title.text = "Image ${current + 1} of $total"
                    Log.d(
                        "ImageViewerFragment",
                        " position = $current, positionOffset = $positionOffset"
                    )
                }
            }
        })
    }
}
