/*
 * Binds UserRefer records into share list rows through the row's refer binding variable;
 * UpFetchModule and LoadMoreModule let the owning screen add entries at the top and the bottom of
 * the list.
 */
package cn.garlatec.xpg.modules.ui.adapter

import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.ItemListShareBinding
import cn.garlatec.xpg.modules.common.model.UserRefer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class UserReferAdapter : BaseQuickAdapter<UserRefer, BaseViewHolder>(R.layout.item_list_share),
    UpFetchModule, LoadMoreModule {

    override fun convert(holder: BaseViewHolder, refer: UserRefer) {
        BaseDataBindingHolder<ItemListShareBinding>(holder.itemView).dataBinding?.refer = refer
    }


}
