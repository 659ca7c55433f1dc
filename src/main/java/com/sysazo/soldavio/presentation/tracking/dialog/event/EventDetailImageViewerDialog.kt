/*
 * Shows a full-screen dialog that pages through image URLs from its arguments, starting at a
 * chosen index. Once layout has run, the host activity's window is captured, cropped of its status
 * and navigation bars, and blurred into a background view. A page-change callback keeps the bound
 * one-based position in step with the pager. onStart makes the dialog window transparent, full
 * size and undimmed so the blur shows through.
 */
package com.sysazo.soldavio.presentation.tracking.dialog.event

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.xwray.groupie.GroupieAdapter
import app.databinding2.EventDetailImageBinding
import trafficmap.dialog.ImagePagerItem
import jp.wasabeef.blurry.Blurry
import com.sysazo.local.trafficmap.R
import app.ui2.statusBarHeight

class EventDetailImageViewerDialog : DialogFragment() {
    companion object {
        private const val EXTRA_IMAGE_URL_LIST = "BUNDLE_KEY_EVENT_DETAIL_IMAGE_LIST"
        private const val EXTRA_SELECTED_INDEX = "BUNDLE_KEY_EVENT_DETAIL_SELECTED_IMAGE_INDEX"
    }

    /**
     * Read on first access, so the arguments must be set before the view is created; a missing
     * list throws IllegalArgumentException.
     */
    private val imageUrls: List<String> by lazy {
        requireNotNull(arguments?.getStringArrayList(EXTRA_IMAGE_URL_LIST))
    }

    /**
     * Zero-based index of the first page to show; if the key is absent, Bundle.getInt yields 0.
     */
    private val selectedIndex: Int by lazy {
        requireNotNull(arguments?.getInt(EXTRA_SELECTED_INDEX))
    }

    private lateinit var binding: EventDetailImageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.dialog_event_detail_image_view_pager,
            null,
            false
        )
        // The bound position is one-based, so a selectedIndex of 2 shows as 3 of the count set
        // below.
        binding.setPosition(selectedIndex + 1)
        binding.setCount(imageUrls.size)
        binding.imageViewPager.apply {
            adapter = GroupieAdapter().apply {
                update(imageUrls.map { ImagePagerItem(it, onClickOutSideImage = { dialog?.dismiss() }) })
            }
            // This is wired after the root is laid out. setCurrentItem with false jumps to the
            // page without a scroll animation, and onPageSelected then updates the position.
            binding.root.doOnLayout {
                adapter = GroupieAdapter().apply {
                    update(imageUrls.map { ImagePagerItem(it, onClickOutSideImage = { dialog?.dismiss() }) })
                }

                registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        binding.setPosition(position + 1) // 0スタートなので+1して合わせる
                    }
                })
                setCurrentItem(selectedIndex ,false)
            }
        }

        binding.closeButton.setOnClickListener { dismiss() }


        // Waits for layout so the activity's decor view has measured sizes; if the activity or its
        // window is gone, no blur is drawn.
        binding.root.doOnLayout {
            activity?.window?.decorView?.let { decorView ->
                val croppedBitmap = captureActivityViewWithoutSystemArea(decorView)

                val blurCanvas = View(context).apply {
                    tag = "c"
                }

                // 背景色
                val blurColor = ContextCompat.getColor(requireContext(), R.color.contents_background_50)

                // Blurry's bitmap composer sets the blurred bitmap on the view as a BitmapDrawable.
                Blurry.with(context).color(blurColor).from(croppedBitmap).into(binding.blurBackground)
                // クロップされたビットマップをリサイクル
                croppedBitmap.recycle()
            }
        }

        return binding.root
    }

    /**
     * Draws the view into a bitmap of its measured size, then cuts the status bar off the top and
     * the navigation bar off the bottom. For example, 1080x2400 with bars of 63 and 126 gives a
     * 1080x2211 bitmap starting at y 63.
     */
    private fun captureActivityViewWithoutSystemArea(view: View): Bitmap {
        val bitmap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)

        val height = bitmap.height
        val width = bitmap.width
        // ステータスバーの高さを計算
        val statusBarHeight = requireActivity().statusBarHeight
        // ナビゲーションバーの高さを計算
        val activity = requireActivity()
        val resourceId =
            activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navigationBarHeight = activity.resources.getDimensionPixelSize(resourceId)

        // ステータスバーとナビゲーションバーの高さを考慮してクロップ
        return Bitmap.createBitmap(
            bitmap,
            0,
            statusBarHeight, // Y座標をステータスバーの高さ分オフセット
            width,
            height - statusBarHeight - navigationBarHeight // 高さをステータスバーとナビゲーションバーの高さ分減らす
        )
    }

    /**
     * The window exists only once the dialog is shown, so it is styled here. A transparent
     * background and a cleared FLAG_DIM_BEHIND let the blurred image show undarkened across the
     * full screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setFlags(0, WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
