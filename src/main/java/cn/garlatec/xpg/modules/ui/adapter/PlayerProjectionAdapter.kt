/*
 * Lists UPnP devices from the Cling library, binding each Device into the device row layout as its
 * model; the star projections accept devices of any identity, device and service type.
 */
package cn.garlatec.xpg.modules.ui.adapter

import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.PlayerDevicesItemsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.fourthline.cling.model.meta.Device

class PlayerProjectionAdapter :
    BaseQuickAdapter<Device<*, *, *>, BaseViewHolder>(R.layout.player_devices_items) {
    override fun convert(holder: BaseViewHolder, item: Device<*, *, *>) {

        BaseDataBindingHolder<PlayerDevicesItemsBinding>(holder.itemView).dataBinding?.model = item

    }
}
