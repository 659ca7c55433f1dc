/*
 * Hosts the live camera spot detail screen. It builds the view model with the spot id from its
 * navigation arguments and passes the player view, preview time bar and web view from the inflated
 * binding into it. It forwards lifecycle events so the view model can start and release its
 * players. The fragment is also the view model's navigator, so menu taps, navigation up, the map
 * screen and snack messages come back through its methods.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.databinding.FragmentLiveCameraSpotDetailBinding
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.usecase.MemberUseCase
import com.sysazo.local.trafficmap.usecase.TrafficLiveCameraUseCase
import com.sysazo.local.trafficmap.usecase.TrafficUseCase
import org.kodein.di.generic.instance
import app.player.preview.ThumbnailPreviewController
import app.common.Text
import app.ui2.getArgumentsOrEmpty
import app.ui2.snack

class LiveCameraSpotDetailFragment : DiFragment(), LiveCameraSpotDetailNavigator {

    /**
     * Both use cases are resolved lazily through the DI container on first read, which happens
     * inside the factory in onCreate.
     */
    private val trafficUseCase by instance<TrafficUseCase>()

    private val trafficLiveCameraUseCase by instance<TrafficLiveCameraUseCase>()

    /**
     * Assigned in onCreate; onCreateView and every later lifecycle callback read it, so it must be
     * set before the view is created.
     */
    private lateinit var viewModel: LiveCameraSpotDetailViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model needs the fragment as navigator and the spot id, so the default factory
        // cannot build it; ViewModelProvider calls create only when no instance is stored for this
        // fragment, so a retained view model keeps the navigator and id it was first built with.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Any failure while building the view model ends in the null check below
                val model = runCatching {
                    // Looked up here, so membership is read once when the view model is built.
                    val memberUseCase: MemberUseCase by instance()
                    modelClass.cast(
                        LiveCameraSpotDetailViewModel(
                            requireActivity().application,
                            this@LiveCameraSpotDetailFragment,
                            LiveCameraSpotDetailFragmentArgs.fromBundle(getArgumentsOrEmpty()).id,
                            trafficUseCase,
                            trafficLiveCameraUseCase,
                            memberUseCase
                        )
                    )
                }.getOrNull()
                // An exception thrown inside the block above reaches the caller as
                // IllegalArgumentException carrying only this message.
                return requireNotNull(model) { "casted object was null, check the Target type." }
            }
        }
        viewModel = ViewModelProvider(this, factory)[LiveCameraSpotDetailViewModel::class.java]
    }

    override val screenNameResId: Int
        get() = R.string.label_live_camera_detail

    /**
     * Only the sync action is handled, and it reruns the spot search; any other menu id is
     * ignored.
     */
    override fun selectedMenuItem(menuId: Int) {
        when (menuId) {
            R.id.menu_action_sync -> {
                viewModel.syncSpotDetail()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentLiveCameraSpotDetailBinding.inflate(inflater, container, false).apply {
            setViewModel(this@LiveCameraSpotDetailFragment.viewModel)
        }

        // Order matters: previewTimeBar and exoPlayerManager are lateinit on the view model and
        // setPreviewTimeBarListener reads both, so they are assigned first; onStart's
        // playbackPlayer also reads exoPlayerManager, which is set by then because onCreateView
        // runs before onStart.
        binding.playerBinding.apply {
            // Zoom fills the frame and crops the video instead of letterboxing it.
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            viewModel.previewTimeBar = playerView.requireViewById(R.id.exo_progress)
            val previewTimeBar = viewModel.previewTimeBar
            val imageView = playerView.requireViewById<ImageView>(R.id.imageView)
            viewModel.exoPlayerManager =
                ThumbnailPreviewController(playerView, previewTimeBar, imageView)
            viewModel.setPreviewTimeBarListener()
        }

        // Settings are applied before any page loads; wide viewport with overview mode fits the
        // page width to the view.
        binding.bodyBinding.webView.apply {
            settings.javaScriptEnabled = true
            settings.allowContentAccess = true
            settings.allowFileAccess = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.loadsImagesAutomatically = true
            webChromeClient = WebChromeClient()
            // Giving the view a WebViewClient keeps page loads inside it instead of handing them
            // to a browser.
            webViewClient = WebViewClient()
        }

        return binding.root
    }

    /**
     * Both onStart and onResume call playbackPlayer; the clip player is built only when absent,
     * but the preview player is rebuilt on each call.
     */
    override fun onStart() {
        super.onStart()
        viewModel.playbackPlayer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.playbackPlayer()
    }

    /**
     * Both onPause and onStop release; the first call saves the position and drops the clip
     * player, so the second finds it null and only clears the preview player.
     */
    override fun onPause() {
        super.onPause()
        viewModel.releasePlayer()
    }

    override fun onStop() {
        super.onStop()
        viewModel.releasePlayer()
    }

    override fun backPage() {
        findNavController().navigateUp()
    }

    /**
     * Returns an empty string when the fragment is detached and has no context.
     */
    override fun youtubeTitle(): String {
        return context?.getString(R.string.live_camera_spot_detail_youtube_title).orEmpty()
    }

    override fun showLiveCameraSpotMap(name: String, coord: Coord) {
        findNavController().navigate(
            LiveCameraSpotDetailFragmentDirections.toLiveCameraSpotMap(name, coord)
        )
    }

    /**
     * Does nothing when the fragment has no context or view, so messages that arrive after detach
     * are dropped.
     */
    override fun showSnack(message: Text) {
        context?.let { ctx ->
            view?.let { v ->
                snack(v, message.resolve(ctx))
            }
        }
    }
}
