/*
 * Shows a bottom sheet listing a movie's episodes and queues an m3u8 download when a VIP user taps
 * one. showDialog is the entry point: it shows the sheet and then sets the episode list and movie
 * details that onViewCreated and refreshList read. Each tap hands the episode URL, name, picture
 * and a vodId|index key to DownloadPresenter. It then rebuilds the whole list, so every row
 * reflects the presenter's downloading and done lists.
 */
package cn.garlatec.xpg.modules.ui.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.FragmentDownloadDialogBinding
import cn.garlatec.xpg.modules.common.model.MovieUrl
import cn.garlatec.xpg.modules.common.util.UserManager
import cn.garlatec.xpg.modules.common.util.Utils
import cn.garlatec.xpg.modules.m3u8Downloader.control.DownloadPresenter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class DownloadDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentDownloadDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    private var attachedActivity: Activity? = null


    private lateinit var downloadList: List<MovieUrl>

    private lateinit var movieName: String
    private lateinit var movieVodId: String
    private lateinit var moviePic: String

    /**
     * Non-VIP users get a toast and nothing is queued. The row's tag holds its episode index, set
     * in refreshList. With vodId 42 and the third episode, the task key is 42|2.
     */
    private val downloadOnClickListener = View.OnClickListener {
        if (!UserManager.isVip()) {
            Utils.showToast(this.context, "您的VIP已到期，不能下载！", R.drawable.toast_smile)
            return@OnClickListener
        }
        it.tag.apply {
            val index = this as Int

            DownloadPresenter.addM3u8Task(
                this@DownloadDialogFragment.context,
                downloadList[index].url,
                movieName,
                moviePic,
                "$movieVodId|$index"
            )
            // The list is rebuilt right away so the tapped row moves to its new state.
            refreshList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDownloadDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog that the system restores, as after a rotation, has no episodes: it closes.
        if (!this::downloadList.isInitialized) {
            dismiss()
            return
        }
        activity?.let {
            attachedActivity = it
            refreshList()
            binding.tvCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    private fun refreshList() {
        // All rows are cleared first, so repeated calls don't stack duplicate rows.
        binding.mContent.removeAllViews()
        (0..downloadList.size - 1).forEach {
            val view = (LayoutInflater.from(this@DownloadDialogFragment.context)
                .inflate(R.layout.item_download_dialog, null) as LinearLayout)
            view.tag = it
            view.setOnClickListener(downloadOnClickListener)
            // The row layout is read by position: its first child is a LinearLayout whose children
            // are the episode number text and the state text.
            val episodeText =
                ((view.getChildAt(0) as LinearLayout).getChildAt(0) as TextView)
            // Episode numbers are shown starting at 1, so index 0 shows 1.
            episodeText.text = (it+1).toString()
            val dialogDownloadState =
                ((view.getChildAt(0) as LinearLayout).getChildAt(1) as TextView)
            dialogDownloadState.text = "点击下载"
            episodeText.setTextColor(Color.rgb(5, 158, 0))
            dialogDownloadState.setTextColor(Color.rgb(5, 158, 0))
            if (DownloadPresenter.getM3u8DownLoading(downloadList[it].url).isNotEmpty()) {
                dialogDownloadState.text = "下载中"
                episodeText.setTextColor(Color.rgb(57, 197, 187))
                dialogDownloadState.setTextColor(Color.rgb(57, 197, 187))
            }
            // This check runs after the downloading test, so a URL found in both lists ends up
            // shown as downloaded.
            if (DownloadPresenter.getM3u8Done(downloadList[it].url).isNotEmpty()) {
                dialogDownloadState.text = "已下载"
                episodeText.setTextColor(Color.rgb(14, 14, 14))
                dialogDownloadState.setTextColor(Color.rgb(14, 14, 14))
            }
            binding.mContent.addView(view)
        }
    }

    fun showDialog(
        activity: AppCompatActivity,
        urls: List<MovieUrl>,
        name: String,
        pic: String,
        vodId: String
    ) {

        // show only commits a fragment transaction that runs later, so the fields below are set
        // before the view is created and read.
        this.show(activity.supportFragmentManager, "download_dialog")
        this.downloadList = urls
        this.movieName = name
        this.moviePic = pic
        this.movieVodId = vodId
    }


}
