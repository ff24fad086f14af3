/*
 * Shows a downloads tab with two lists: a vertical list of download tasks from the local M3U8
 * database, grouped by video, and a three-column grid filled from the view model's LiveData.
 * refreshDownList rebuilds the grouped list from scratch. It runs from initData, whenever the
 * fragment is shown again, and whenever the activity gets the "acton_refresh" broadcast, which
 * initView registers and onDestroy unregisters. Both adapters share one click listener: a grid
 * cell opens the online player, and a grouped row opens a dialog with that video's tasks.
 */
package cn.garlatec.xpg.modules.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.model.DownloadItem
import cn.garlatec.xpg.modules.common.router.gotoOnlinePlayerActivity
import cn.garlatec.xpg.modules.m3u8Downloader.db.M3U8dbManager
import cn.garlatec.xpg.modules.ui.adapter.DownloadAdapter
import cn.garlatec.xpg.modules.ui.adapter.DownloadItemAdapter
import cn.garlatec.xpg.modules.ui.viewmodel.DownloadViewModel

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fondesa.recyclerviewdivider.DividerDecoration

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DownloadFragment : BaseFragment<DownloadViewModel>(), OnItemClickListener {
    private val mAdapter: DownloadAdapter by lazy { DownloadAdapter() }
    private val mAdapterDownItem: DownloadItemAdapter by lazy { DownloadItemAdapter() }
    /**
     * Keyed by the part of taskVodId before "|". It is replaced on every refresh, so it only holds
     * items added in the current pass.
     */
    private lateinit var  downlist:MutableMap<String,DownloadItem>
    override val getLayoutRes get() = R.layout.download_fragment

    override fun onDestroy() {
        // Pairs with the registration in initView, which uses the same activity and the same
        // receiver instance.
        mActivity.unregisterReceiver(receiver)
        super.onDestroy()

    }

    override fun onStart() {
        super.onStart()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            refreshDownList()
        }
    }
    private var receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Without its view the tab has no list to refresh.
            if(intent.action.equals("acton_refresh") && view != null){
                refreshDownList()
            }
        }
    }
    /**
     * Both RecyclerViews are looked up in the inflated view, so this needs the view to exist.
     */
    override fun initView() {
        val filter = IntentFilter("acton_refresh")
        mActivity.registerReceiver(receiver,filter)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerViewDownList).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerViewDownList).adapter = mAdapterDownItem
        mAdapterDownItem.setOnItemClickListener(this@DownloadFragment)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager =
            GridLayoutManager(context, 3)
        mAdapter.setOnItemClickListener(this@DownloadFragment)
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = mAdapter
        val dividerItemDecoration = DividerDecoration.builder(mActivity)
            .asSpace()
            .size(5, 1)
            .build()
        dividerItemDecoration.addTo(requireView().findViewById(R.id.mRecyclerView))
    }
    override fun initData() {
        super.initData()
        refreshDownList()
    }
    protected fun refreshDownList(){
        // Both the map and the adapter list are cleared first, so repeated refreshes do not
        // duplicate rows.
        downlist= mutableMapOf()
        mAdapterDownItem.setList(ArrayList())
        val downingInfos= M3U8dbManager.getInstance(context).downingDao().all
        val doneInfos= M3U8dbManager.getInstance(context).doneDao().all
        if(downingInfos.size+doneInfos.size>0){
            if(!downingInfos.isEmpty()){
                // Tasks with taskVodId "42|0" and "42|3" give one row for "42" whose data is {0:
                // first taskId, 3: second taskId}. taskVodId must contain "|" followed by an
                // integer, or vodids[1] or toInt() throws.
                downingInfos.forEach {
                    // taskVodId holds the vod id and an index separated by "|"
                    val vodids=it.taskVodId.split("|")
                    if(downlist[vodids[0]]==null){
                        val item= DownloadItem(it.taskName, it.taskPoster,0,mutableMapOf(),vodids[0])
                        item.data[vodids[1].toInt()] = it.taskId
                        downlist[vodids[0]] = item
                        mAdapterDownItem.addData(item)
                    }else{
                        downlist[vodids[0]]?.data?.set(vodids[1].toInt(),it.taskId)
                    }
                }
            }
            // Completed tasks are merged after the ones still downloading. If a video already has
            // a row from the downloading pass, the completed index joins that row and the row
            // keeps the third argument 0. Only a video with no downloading task gets a new row
            // with 1.
            if(!doneInfos.isEmpty()){
                doneInfos.forEach {
                    val vodids=it.taskVodId.split("|")
                    if(downlist[vodids[0]]==null){
                        val item= DownloadItem(it.taskName, it.taskPoster,1,mutableMapOf(),vodids[0])
                        item.data[vodids[1].toInt()] = it.taskId
                        downlist[vodids[0]] = item
                        mAdapterDownItem.addData(item)
                    }else{
                        downlist[vodids[0]]?.data?.set(vodids[1].toInt(),it.taskId)
                    }
                }
            }
            // Hides the empty-list text once any task exists.
            requireView().findViewById<TextView>(R.id.tv_mine_attention).visibility=View.GONE
        }else{
            requireView().findViewById<TextView>(R.id.tv_mine_attention).visibility=View.VISIBLE
        }
    }
    override fun lazyLoadData() {
        // Each emission replaces the whole grid. Tying the observer to viewLifecycleOwner stops
        // updates once the view is destroyed.
        mViewModel.getAllList().observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Both adapters are registered with this listener, so the source list is found by
        // comparing the adapter reference.
        if (adapter == mAdapter) {
            val movie = mAdapter.data[position]
            gotoOnlinePlayerActivity(mActivity, view, movie)
        } else if (adapter == mAdapterDownItem) {
            val dialog=DownloadMgrDialogFragment()
            // Passes the video name and its map from index to task id.
            dialog.showDialog(mActivity as AppCompatActivity, view , mAdapterDownItem.data[position].name,mAdapterDownItem.data[position].data)
        }



    }
}
