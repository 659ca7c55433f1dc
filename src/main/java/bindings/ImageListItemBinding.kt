/*
 * Fills the image RecyclerView from a list of URLs: setItems and setHeader store their value, set
 * their bit and request a rebind, and executeBindings builds a fresh GroupAdapter of ImageItem
 * rows whenever any bit is set and both values are present.
 */
package bindings

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.R
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.RecyclerListBinding
import app.tracking.detail.ImageClickListener
import app.tracking.detail.ImageItem
import com.xwray.groupie.GroupAdapter

/**
 * Binding of tracking_map_event_detail_image_list_item: the root is the RecyclerView (os[0]). Each
 * URL of items becomes an ImageItem row that reports taps to header.
 */
class ImageListItemBinding private constructor(bindingComponent: DataBindingComponent?, view: View, os: Array<Any?>) :
    RecyclerListBinding(bindingComponent, view, os[0] as RecyclerView) {

    /** Bits: 1 items, 2 header, 4 full rebind. */
    private var mDirtyFlags: Long = -1

    init {
        this.recyclerView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    constructor(view: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null))

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    /**
     * No observables are registered, so only the two setters and invalidateAll cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun setItems(items: List<String>?) {
        this.items = items
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        requestRebind()
    }

    override fun setHeader(header: ImageClickListener?) {
        this.header = header
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val items = this.items
        val header = this.header
        // While items or header is null the current adapter stays untouched. Example:
        // setItems(listOf(a, b)) with a header set leaves flags 1, 1 & 7 is 1, so the list gets
        // two rows, each built with its URL and header; an empty list gives an adapter with no
        // rows.
        if ((dirtyFlags and 7L) != 0L && items != null && header != null) {
            // Each pass replaces the adapter rather than updating the old one, so earlier rows are
            // dropped.
            recyclerView.adapter = GroupAdapter<RecyclerView.ViewHolder>().apply {
                update(items.map { ImageItem(it, header) })
            }
        }
    }
}
