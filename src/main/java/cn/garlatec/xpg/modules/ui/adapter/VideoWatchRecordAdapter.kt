/*
 * Shows a list of MovieWatch records in a RecyclerView, one data-bound row per record, and opens
 * the online player when a row is tapped. The adapter owns mDataList. newData replaces the list in
 * reversed order and remove drops a single row. Each is followed by the matching RecyclerView
 * notification, so the rows stay in step with the list.
 */
package cn.garlatec.xpg.modules.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.ItemWatchVideoBinding
import cn.garlatec.xpg.modules.common.model.BaseConstant
import cn.garlatec.xpg.modules.common.model.MovieWatch
import cn.garlatec.xpg.modules.common.router.gotoOnlinePlayerActivity

class VideoWatchRecordAdapter(
    private val mActivity: Activity,
    val mDataList: MutableList<MovieWatch> = mutableListOf()
) : RecyclerView.Adapter<VideoWatchRecordAdapter.VideoWatchRecordViewHolder>() {
    /**
     * Built once from the activity and reused for every row inflation.
     */
    private var mLayoutInflater: LayoutInflater = LayoutInflater.from(mActivity)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoWatchRecordViewHolder {
        val binding = ItemWatchVideoBinding.inflate(mLayoutInflater,parent, false)
        return VideoWatchRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoWatchRecordViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }

    /**
     * position must be a valid index in mDataList, or removeAt throws. Notifying only that
     * position lets the list animate the single removal.
     */
    fun remove(position: Int) {
        mDataList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * The incoming order is flipped, so [A, B, C] becomes rows C, B, A. Because the whole list
     * changes, every row is rebound.
     */
    fun newData(dataList: List<MovieWatch>) {
        mDataList.clear()
        mDataList.addAll(dataList.reversed())//逆转集合
        notifyDataSetChanged()
    }

    inner class VideoWatchRecordViewHolder(private val binding: ItemWatchVideoBinding): RecyclerView.ViewHolder(binding.root) {
        fun setData(data: MovieWatch) {
            // Colours are reset on every bind because holders are recycled between rows.
            binding.tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.primary_text))
            binding.tvCategory.setTextColor(ContextCompat.getColor(mActivity, R.color.primary_text_secondary))

            // Every row's cover gets the same transition name. The cover view is then handed to
            // the player navigation on click.
            ViewCompat.setTransitionName(binding.ivCover, BaseConstant.SHARED_ELEMENT_NAME)

            binding.model = data
            binding.root.setOnClickListener {
                gotoOnlinePlayerActivity(mActivity, binding.ivCover, data)
            }
        }
    }
}
