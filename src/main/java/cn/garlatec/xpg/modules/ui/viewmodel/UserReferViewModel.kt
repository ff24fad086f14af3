/*
 * Loads the user's invites one page per getListData call and stores the latest response's totals
 * in public fields. Passing firstPage true resets to page 1, and loadedcompleted flags a null or
 * empty page list.
 */
package cn.garlatec.xpg.modules.ui.viewmodel

import androidx.lifecycle.LiveData
import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.common.model.UserInvites
import cn.garlatec.xpg.modules.common.util.NetUtil
import cn.garlatec.xpg.modules.ui.api.UIApi
import javax.inject.Inject

class UserReferViewModel @Inject constructor(private val mApi: UIApi) : BaseViewModel() {
    @Inject
    lateinit var netUtil: NetUtil
    var loadedcompleted: Boolean = false
    var totalcount: Int = 0
    var totalinvites: Int = 0
    var totalrewarddays: Int = 0

    fun getListData(firstPage: Boolean): LiveData<UserInvites> {
        return this.liveDataEx<UserInvites> {
            if (firstPage) {
                this.loadedcompleted = false
                this.currentpagenumber = 1
            }
            val response = mApi.getUserInvites(currentpagenumber,netUtil.buildLoginToken())
            totalcount=response.totalcount
            totalrewarddays=response.data.totalRewardDays
            totalinvites=response.data.totalInvites
            val list=response.data.userReferList
            // A null or empty userReferList marks paging as finished until the next first-page
            // call.
            loadedcompleted= list==null || list.isEmpty()
            // Advances even after an empty page, so consecutive calls request page 1, then page 2.
            this.currentpagenumber=this.currentpagenumber+1
            response.data
        }
    }

    var currentpagenumber: Int = 1
}
