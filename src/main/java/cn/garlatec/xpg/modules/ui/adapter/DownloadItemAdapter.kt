/*
 * Shows DownloadItem rows: each bind pushes the item into the row's data binding, then writes the
 * size of the item's data list into the state text and measures the row.
 */
package cn.garlatec.xpg.modules.ui.adapter

import android.view.View
import android.widget.TextView
import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.DownloadItemBinding
import cn.garlatec.xpg.modules.common.model.DownloadItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DownloadItemAdapter() :
    BaseQuickAdapter<DownloadItem, BaseViewHolder>(R.layout.download_item) {
    override fun convert(holder: BaseViewHolder, item: DownloadItem) {

        val bindingHolder = BaseDataBindingHolder<DownloadItemBinding>(holder.itemView)
        bindingHolder.dataBinding?.model = item
        val stateTv = bindingHolder.itemView.findViewById<TextView>(R.id.state_tv)
        // The count comes from item.data.size, so an item with an empty list shows 0.
        stateTv.text = "任务数量：${item.data.size}"

        bindingHolder.itemView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
    }


}
