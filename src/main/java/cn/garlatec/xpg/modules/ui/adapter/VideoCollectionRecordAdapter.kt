/*
 * Shows the saved collection of movies as a plain RecyclerView list: the adapter owns the mutable
 * list, inflates one binding per view holder, and the holder sets colors, transition name, model
 * and a click that opens the online player. newData replaces the whole list in reverse order and
 * remove drops one entry, each followed by its matching notify call.
 */
package cn.garlatec.xpg.modules.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.ItemCollectionVideoBinding
import cn.garlatec.xpg.modules.common.model.BaseConstant
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.router.gotoOnlinePlayerActivity

/**
 * 收藏列表.
 */
class VideoCollectionRecordAdapter(
    private val mActivity: Activity,
    val mDataList: MutableList<Movie> = mutableListOf()
) : RecyclerView.Adapter<VideoCollectionRecordAdapter.VideoCollectionRecordViewHolder>() {

    private var mLayoutInflater: LayoutInflater = LayoutInflater.from(mActivity)

    inner class VideoCollectionRecordViewHolder(private val binding: ItemCollectionVideoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setData(data: Movie) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(mActivity, R.color.primary_text))
            binding.tvCategory.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.primary_text_secondary
                )
            )

            // Every row gets the same transition name, letting the clicked cover act as the shared
            // element when the player opens.
            ViewCompat.setTransitionName(binding.ivCover, BaseConstant.SHARED_ELEMENT_NAME)

            binding.model = data
            binding.root.setOnClickListener {
                gotoOnlinePlayerActivity(mActivity, binding.ivCover, data)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoCollectionRecordViewHolder {
        val binding: ItemCollectionVideoBinding =
            ItemCollectionVideoBinding.inflate(mLayoutInflater, parent, false)
        return VideoCollectionRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoCollectionRecordViewHolder, position: Int) {
        holder.setData(mDataList[position])
    }

    override fun getItemCount(): Int = mDataList.size

    fun remove(position: Int) {
        // position must lie in 0 until the list size, otherwise removeAt throws before any
        // notification is sent.
        mDataList.removeAt(position)
        notifyItemRemoved(position)
    }

    fun newData(dataList: List<Movie>) {
        mDataList.clear()
        // Reversed copy, so an input of a, b, c is shown as c, b, a.
        mDataList.addAll(dataList.reversed())
        notifyDataSetChanged()
    }
}
