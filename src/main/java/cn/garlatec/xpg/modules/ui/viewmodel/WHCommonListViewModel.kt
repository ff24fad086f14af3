/*
 * Requests one page of the vod listing per getListData call, filtered by type and by optional
 * area, clz, year and sortby. The page counter advances after each response, and firstPage true
 * resets it to 1 and clears loadedcompleted.
 */
package cn.garlatec.xpg.modules.ui.viewmodel

import androidx.lifecycle.LiveData
import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.ui.api.UIApi
import javax.inject.Inject

/**
 * 观影，联网搜索电影列表
 */
open class WHCommonListViewModel @Inject constructor(private val mApi: UIApi) : BaseViewModel() {
    var loadedcompleted: Boolean = false
    var currentpagenumber: Int = 1

    fun getListData(firstPage: Boolean, type: Int, area: String? = null, clz: String? = null, year: String? = null, sortby: String? = null): LiveData<List<Movie>> {
        return this.liveDataEx<List<Movie>> {
            if (firstPage) {
                this.loadedcompleted = false
                this.currentpagenumber = 1
            }
            val data = mApi.listvod(currentpagenumber, type.toString(), area, clz, year, sortby).data
            // An empty page means no more results. For example, an empty page 3 sets this true and
            // leaves currentpagenumber at 4.
            loadedcompleted = data.isEmpty()
            this.currentpagenumber = this.currentpagenumber + 1
            data
        }
    }


}
