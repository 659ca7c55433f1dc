/*
 * Shows live camera areas as rows of camera count and area name, followed by one blank spacer row.
 * Rows arrive through addItems, which appends a placeholder entry last; getItemViewType turns that
 * final position into a SPACE row and every earlier one into an ITEM row. Item rows with a count
 * of zero or less are greyed out and made unclickable. Otherwise a tap passes the area and the
 * isOrdinary flag to the navigator.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.area

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraArea
import com.sysazo.local.trafficmap.data.livecamera.LiveCameraAreaData
import com.sysazo.local.trafficmap.widget.DividerType
import app.databinding.SpaceBindingBase
import app.databinding.TitleSubtitleBinding

class LiveCameraAreaListAdapter(
    private val navigator: LiveCameraAreaNavigator,
    private val isOrdinary: Boolean
) : RecyclerView.Adapter<LiveCameraAreaListAdapter.LiveCameraViewHolder>() {

    /**
     * Backing rows for the adapter; the last element is the placeholder added by the latest
     * addItems call.
     */
    private val list = mutableListOf<LiveCameraAreaData>()

    override fun onBindViewHolder(holder: LiveCameraViewHolder, position: Int) {
        val data = list[position]
        holder.run {
            if (this is LiveCameraAreaViewHolder) {
                bind(data)
                // Tags the row root under the R.id.divider_type key, so code that reads that tag
                // finds the padded-line divider style for this row.
                binding.root.setTag(R.id.divider_type, DividerType.PADDING_LINE)
                // Holders are recycled, so both branches set clickability and the listener;
                // without the else branch a zero-count row reusing a clickable holder would keep
                // the old click handler.
                if (data.count > 0) {
                    itemView.isClickable = true
                    itemView.setOnClickListener {
                        navigator.showLiveCameraSpotList(data, isOrdinary)
                    }
                } else {
                    itemView.isClickable = false
                    itemView.setOnClickListener(null)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LiveCameraViewHolder {
        return if (viewType == Type.ITEM.ordinal) {
            LiveCameraAreaViewHolder(
                TitleSubtitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            LiveCameraSpaceViewHolder(
                SpaceBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // Only the final position is the spacer: with three areas plus the placeholder, positions
        // 0 to 2 are ITEM and 3 is SPACE.
        return if (position == list.lastIndex)
            Type.SPACE.ordinal
        else
            Type.ITEM.ordinal
    }

    fun addItems(items: List<LiveCameraAreaData>) {
        // Appends rather than replaces, so rows from earlier calls stay in the list.
        list.addAll(items)
        // Placeholder entry shown as the trailing space row
        list.add(LiveCameraAreaData(area = LiveCameraArea("", "", ""), count = -1))
        // The whole list is rebound because both the new rows and the spacer position change.
        notifyDataSetChanged()
    }

    enum class Type {
        ITEM,
        SPACE
    }

    abstract class LiveCameraViewHolder(root: View) : RecyclerView.ViewHolder(root) {

        abstract fun bind(item: LiveCameraAreaData)
    }

    class LiveCameraAreaViewHolder(val binding: TitleSubtitleBinding) :
        LiveCameraViewHolder(binding.root) {

        override fun bind(item: LiveCameraAreaData) {
            binding.setSubtitle(item.area.name)
            // A count of zero or less dims both texts, but the count itself is still printed
            // through R.string.count.
            if (item.count <= 0) {
                binding.subtitleView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_default_disable
                    )
                )
            } else {
                binding.subtitleView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_default
                    )
                )
            }
            binding.setTitle(binding.root.resources.getString(R.string.count, item.count))
            if (item.count <= 0) {
                binding.titleView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_default_disable
                    )
                )
            } else {
                binding.titleView.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.text_main_color
                    )
                )
            }
        }
    }

    class LiveCameraSpaceViewHolder(val binding: SpaceBindingBase) :
        LiveCameraViewHolder(binding.root) {

        override fun bind(item: LiveCameraAreaData) {
            // NOP
        }
    }
}
