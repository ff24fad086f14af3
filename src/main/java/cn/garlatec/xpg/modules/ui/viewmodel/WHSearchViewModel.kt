/*
 * Serves hot-search keywords and a paged vod search. searchVideoList keeps one page counter for
 * every key, so a new key must be searched with firstPage true, or it continues from the previous
 * key's page.
 */
package cn.garlatec.xpg.modules.ui.viewmodel

import androidx.lifecycle.LiveData
import cn.garlatec.xpg.modules.common.base.viewmodel.BaseViewModel
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.ui.api.UIApi
import cn.garlatec.xpg.modules.ui.model.HotkeyModel
import javax.inject.Inject

class WHSearchViewModel @Inject constructor(private val mApi: UIApi) : BaseViewModel() {
    var loadedcompleted: Boolean =false
    var totalcount: Int = 0
    var currentpagenumber: Int = 1

    /**
     * 用于热搜
     */
    fun getKeyWordList(): LiveData<List<HotkeyModel>> {
        return flowEx {
            mApi.getHotSearchList().data
        }
    }

    /**
     * 联网搜索
     */
    fun searchVideoList(firstPage: Boolean = true, key: String?): LiveData<List<Movie>> {
        return this.flowEx {

            // A null key returns an empty list without a request and leaves the page counter and
            // loadedcompleted untouched.
            if (key == null) { return@flowEx arrayListOf<Movie>()}
            if (firstPage) {
                this.currentpagenumber = 1
                this.loadedcompleted = false
            }
            val response = mApi.vodSearch(currentpagenumber, key)
            // Overwritten by each page's response, so it always reflects the latest request.
            totalcount=response.totalcount
            loadedcompleted = response.data.isEmpty()
            this.currentpagenumber = this.currentpagenumber + 1
            response.data
        }
    }
}
