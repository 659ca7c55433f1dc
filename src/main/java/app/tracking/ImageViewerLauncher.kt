/*
 * Opens the event image viewer dialog as a child of the tracking fragment. The image URLs and the
 * starting index are passed through the dialog's arguments bundle.
 */
package app.tracking

import android.os.Bundle
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment
import com.sysazo.soldavio.presentation.tracking.dialog.event.EventDetailImageViewerDialog

/**
 * イベントの詳細画像のビューワーを開く
 */
internal class ImageViewerLauncher(private val fragment: SoldaVioTrackingFragment) {

    /**
     * The pair holds the starting index first and the URL list second. The index is not checked
     * against the list size here.
     */
    fun launch(imageInfo: Pair<Int, List<String>>) {
        val (index, urls) = imageInfo
        val dialogFragment = EventDetailImageViewerDialog().apply {
            arguments = Bundle().apply {
                // The URLs are copied into a new ArrayList because putStringArrayList accepts only
                // an ArrayList.
                putStringArrayList(
                    "BUNDLE_KEY_EVENT_DETAIL_IMAGE_LIST",
                    ArrayList<String>().apply { addAll(urls) }
                )
                putInt("BUNDLE_KEY_EVENT_DETAIL_SELECTED_IMAGE_INDEX", index)
            }
        }
        dialogFragment.show(fragment.childFragmentManager, "javaClass")
    }
}
