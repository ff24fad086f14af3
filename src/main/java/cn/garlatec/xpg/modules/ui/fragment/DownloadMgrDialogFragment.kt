/*
 * Shows a bottom sheet listing a title's downloaded and in-progress M3U8 episodes, with play,
 * retry and delete controls for each. showDialog stores the caller's activity, view, name and
 * episode map, and onCreateView then builds one row per episode through refreshList. Each row's
 * buttons carry the episode's task id as their view tag, which the shared click listeners read
 * back to look up records through M3U8dbManager and DownloadPresenter. Unfinished rows also get an
 * OnTaskDownloadListener, kept in taskDownloadList by task id, that updates the row from the
 * downloader's callbacks. A broadcast receiver, registered while the view exists, rebuilds the
 * list on request.
 */
package cn.garlatec.xpg.modules.ui.fragment

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cn.garlatec.xpg.R
import cn.garlatec.xpg.databinding.FragmentDownloadMgrDialogBinding
import cn.garlatec.xpg.modules.common.router.gotoStorePlayerActivity
import cn.garlatec.xpg.modules.m3u8Downloader.M3U8DownloaderPro
import cn.garlatec.xpg.modules.m3u8Downloader.M3U8Library
import cn.garlatec.xpg.modules.m3u8Downloader.OnDeleteTaskListener
import cn.garlatec.xpg.modules.m3u8Downloader.OnTaskDownloadListener
import cn.garlatec.xpg.modules.m3u8Downloader.bean.M3U8
import cn.garlatec.xpg.modules.m3u8Downloader.bean.M3U8Task
import cn.garlatec.xpg.modules.m3u8Downloader.control.DownloadPresenter
import cn.garlatec.xpg.modules.m3u8Downloader.db.M3U8dbManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

/**
 * Every click listener finds its task through the clicked view's String tag, so any view given one
 * of these listeners must have the task id set as its tag, as refreshList does.
 */
class DownloadMgrDialogFragment : BottomSheetDialogFragment() {
    private var _binding: FragmentDownloadMgrDialogBinding? = null
    private lateinit var backActivity: AppCompatActivity
    private var attachedActivity: Activity? = null
    /**
     * Maps an episode index to its download task id; refreshList drops entries whose task no
     * longer exists.
     */
    private lateinit var urlList: MutableMap<Int, String>
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private lateinit var movieName: String
    private lateinit var backView: View
    /**
     * Holds one progress listener per unfinished task id, so a retry can hand the same listener
     * back to the downloader.
     */
    var taskDownloadList = HashMap<String, OnTaskDownloadListener>()
    /**
     * Lets other code force a rebuild of the rows by broadcasting the "acton_refresh" action while
     * this dialog's view exists.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "acton_refresh") {
                refreshList()
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentDownloadMgrDialogBinding.inflate(layoutInflater, container, false)
        val filter = IntentFilter()
        filter.addAction("acton_refresh")
        // Registered here and unregistered in onDestroyView, so the receiver lives exactly as long
        // as the view and binding it touches.
        activity?.registerReceiver(receiver, filter)
        // movieName and urlList are lateinit and set in showDialog, so they must be assigned
        // before the view is created or these reads throw.
        binding.mTitle.text = movieName
        refreshList()
        binding.tvCancel.setOnClickListener { v: View? -> dismiss() }
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(receiver)
        _binding = null
    }

    /**
     * Opens the player for a finished episode using the tag's task id, then closes the sheet.
     */
    private val playMovieOnClickListener =
        View.OnClickListener { v ->
            val downloadedTaskId = v.tag as String
            gotoStorePlayerActivity(backActivity, backView, downloadedTaskId, movieName)
            dismiss()
        }
    private val checkMovieStateOnClickListener =
        View.OnClickListener { v ->
            val downingTaskId = v.tag as String
            // Reads the unfinished record fresh from the database rather than trusting the row,
            // because the task may have finished or been deleted since the row was drawn.
            val unfinishedTasks =
                M3U8dbManager.getInstance(M3U8Library.getContext()).downingDao()
                    .getById(downingTaskId)
            if (unfinishedTasks != null && unfinishedTasks.size > 0 && unfinishedTasks[0] != null) {
                val downingTask = unfinishedTasks[0]
                // Restarting needs the stored task data; without it the download cannot be
                // resumed, so only a toast is shown.
                if (!TextUtils.isEmpty(downingTask.taskData)) {
                    // Passes the listener saved by addListen for this task; if none was saved, the
                    // map lookup yields null.
                    M3U8DownloaderPro.getInstance()
                        .download(
                            downingTask.taskData, movieName,
                            movieName, taskDownloadList[downingTask.taskId]
                        )
                } else {
                    Toast.makeText(context, "重启失败，稍后重试", Toast.LENGTH_SHORT).show()
                }
            } else {
                // No unfinished record exists any more, so the row is stale and the list is
                // rebuilt.
                refreshList()
            }
        }
    private val deleteDoneMovieOnClickListener =
        View.OnClickListener { v ->
            val doneTaskId = v.tag as String
            val completeTasks =
                M3U8dbManager.getInstance(M3U8Library.getContext()).doneDao().getById(doneTaskId)
            if (completeTasks != null && completeTasks.size > 0) {
                val taskJson = completeTasks[0].taskData
                // The loading popup is built up front but only shown once deleteLocal reports
                // onStart.
                val loadingView: LoadingPopupView = XPopup.Builder(activity).isDarkTheme(true)
                    .asLoading(
                        "正在处理..."
                    )
                XPopup.Builder(activity).isDarkTheme(true).asConfirm("提示！", "确定删除？") {
                    M3U8DownloaderPro.getInstance().deleteLocal(taskJson, object : OnDeleteTaskListener{
                        override fun onStart() {
                            loadingView.show()
                        }

                        override fun onSuccess() {
                            // The record is removed and the popup dismissed inside post, which
                            // runs them on the UI thread whatever thread the callback arrives on.
                            loadingView.post {
                                DownloadPresenter.DeleteDoneTask(doneTaskId)
                                loadingView.dismiss()
                            }
                        }

                        override fun onFail() {
                            loadingView.dismiss()
                        }

                        override fun onError(errorMsg: Throwable?) {
                            loadingView.dismiss()
                        }

                    })
                }
                    .show()
            } else {
                // The finished record is gone, so the stale row is cleared by rebuilding.
                refreshList()
            }
        }
    private val deleteDowningMovieOnClickListener =
        View.OnClickListener { v ->
            val downingTaskId = v.tag as String
            val view: LoadingPopupView = XPopup.Builder(activity).isDarkTheme(true)
                .asLoading(
                    "正在处理..."
                )
            // Without stored task data there is nothing to cancel, so the click does nothing.
            if (TextUtils.isEmpty(DownloadPresenter.getTaskById(downingTaskId))) return@OnClickListener
            XPopup.Builder(activity).isDarkTheme(true).asConfirm(
                "提示！",
                "确定删除当前下载任务？"
            ) {
                // The task data is looked up again here because the user may confirm some time
                // after the click.
                M3U8DownloaderPro.getInstance()
                    .cancelAndDelete(DownloadPresenter.getTaskById(downingTaskId), object : OnDeleteTaskListener {
                        override fun onStart() {
                            view.show()
                        }

                        override fun onSuccess() {
                            // The task record is deleted before posting, and only the toast and
                            // the popup dismissal run on the UI thread.
                            DownloadPresenter.DeleteTask(downingTaskId)
                            view.post {
                                Toast.makeText(
                                    activity,
                                    "任务和本地文件已删除",
                                    Toast.LENGTH_SHORT
                                ).show()
                                view.dismiss()
                            }
                        }

                        override fun onFail() {
                            view.post {
                                Toast.makeText(
                                    activity,
                                    "删除失败，请手动删除",
                                    Toast.LENGTH_SHORT
                                ).show()
                                view.dismiss()
                            }
                        }

                        override fun onError(errorMsg: Throwable?) {
                            view.post {
                                Toast.makeText(
                                    activity,
                                    "删除出错，请手动删除",
                                    Toast.LENGTH_SHORT
                                ).show()
                                view.dismiss()
                            }
                        }

                    })
            }.show()
        }

    /**
     * Rebuilds all rows from scratch: finished tasks get play and delete-file actions, and
     * unfinished ones get retry and cancel actions plus a live progress listener.
     */
    private fun refreshList() {
        binding.mContent.removeAllViews()
        // Iterate explicitly so entries without a task can be removed safely
        val iterator = urlList.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val id = entry.value
            // Entries whose task no longer exists are removed from urlList itself, so later
            // rebuilds skip them without checking again.
            if (!DownloadPresenter.checkhasTask(id)) {
                iterator.remove()
                continue
            }
            val item = LayoutInflater.from(context)
                .inflate(R.layout.item_download_mgr_dialog, null) as LinearLayout
            // The same id goes on the row and on both buttons, because the click listeners read it
            // from the clicked button.
            item.tag = id
            item.findViewById<TextView>(R.id.item_control_play).tag = id
            item.findViewById<TextView>(R.id.item_control_del).tag = id
            // Indices start at zero, so the label shows the index plus one; key 0 shows episode 1.
            item.findViewById<TextView>(R.id.tTitle).text = "第" + (entry.key + 1) + "集"
            val completeTasks =
                M3U8dbManager.getInstance(context).doneDao().getById(id)
            // A record in the done table decides the row's mode; any other existing task is
            // treated as still downloading.
            if (completeTasks != null && completeTasks.size > 0) {
                item.findViewById<TextView>(R.id.tState).text = "下载完成"
                item.findViewById<TextView>(R.id.item_control_play).text = "播放"
                item.findViewById<TextView>(R.id.item_control_play)
                    .setOnClickListener(playMovieOnClickListener)
                item.findViewById<TextView>(R.id.item_control_del)
                    .setOnClickListener(deleteDoneMovieOnClickListener)
            } else {
                item.findViewById<TextView>(R.id.tState).text = "正在下载"
                item.findViewById<TextView>(R.id.item_control_play).text = "重试"
                item.findViewById<TextView>(R.id.item_control_play)
                    .setOnClickListener(checkMovieStateOnClickListener)
                item.findViewById<TextView>(R.id.item_control_del)
                    .setOnClickListener(deleteDowningMovieOnClickListener)
                // Only unfinished rows subscribe to progress, since finished tasks send no more
                // callbacks.
                addListen(item, id)
            }

            binding.mContent.addView(item)
        }
    }

    fun showDialog(
        activity: AppCompatActivity,
        view: View,
        name: String,
        urls: Map<Int, String>
    ) {
        // The activity and view are kept for the player navigation started from a finished row.
        backActivity = activity
        backView = view
        show(activity.supportFragmentManager, "download_mgr_dialog")
        // toSortedMap copies the entries into a new map ordered by episode index, so the rows
        // appear in episode order and removals in refreshList leave the caller's map untouched.
        urlList = urls.toSortedMap()
        movieName = name
    }

    /**
     * Subscribes a listener that rewrites this row's state text, progress bar, speed and button
     * label from the download callbacks, replacing any earlier listener stored for the same task
     * id.
     */
    private fun addListen(item: LinearLayout, taskId: String) {
        val taskData = DownloadPresenter.getTaskById(taskId)
        taskDownloadList[taskId] = object : OnTaskDownloadListener {
            override fun onStart() {}
            override fun onListen() {
                item.findViewById<TextView>(R.id.tState).text = "进度获取中..."
            }

            override fun onProgress(task: M3U8Task?) {}
            override fun onStartDownload(totalTs: Int, curTs: Int) {
                item.findViewById<TextView>(R.id.tState).text = "正在解析.."
            }

            override fun onDownloading(
                task: M3U8Task, totalFileSize: Long, itemFileSize: Long,
                totalTs: Int, curTs: Int, url: String?
            ) {
                // The ratio of segments done, with curTs 3 and totalTs 8 giving 0.375, which shows
                // as "37.5 %" and sets the bar to 37.
                val progress = curTs * 1.0f / totalTs
                // The row only changes while the task is downloading. Callbacks in any other state
                // leave it as it is.
                if (task.state == M3U8Task.STATE_DOWNLOADING) {
                    item.findViewById<ProgressBar>(R.id.update_progress).visibility = View.VISIBLE
                    item.findViewById<TextView>(R.id.tState).text =
                        "下载中：" + String.format("%.1f ", progress * 100) + "%"
                    item.findViewById<ProgressBar>(R.id.update_progress).progress =
                        (progress * 100).toInt()
                    item.findViewById<TextView>(R.id.state_speed).text = task.formatSpeed
                    item.findViewById<TextView>(R.id.state_speed).visibility = View.VISIBLE
                    item.findViewById<TextView>(R.id.item_control_play).text = "暂停"
                    // Progress is written to the database on every downloading callback, so a
                    // restart can resume from the saved state.
                    DownloadPresenter.saveProgress2DB(task)
                }
            }

            override fun onSuccess(m3U8: M3U8?) {
                item.findViewById<TextView>(R.id.tState).text = "下载完成 100%"
                // After a 200 ms delay the task is moved to the done records and a global
                // notification is sent, also when the row is no longer shown.
                Handler(Looper.getMainLooper()).postDelayed({
                    DownloadPresenter.MoveToDoneDb(taskId)
                    DownloadPresenter.notifyGlobal()
                }, 200)
            }

            // The play button becomes a retry, which goes through the same restart path as
            // checkMovieStateOnClickListener.
            override fun onError(errorMsg: Throwable?) {
                item.findViewById<TextView>(R.id.tState).text = "下载出错，请重试"
                item.findViewById<TextView>(R.id.item_control_play).text = "重试"
            }

            // During merging, segment progress and speed no longer apply, so both are hidden and
            // only the state text stays.
            override fun onMerge() {
                item.findViewById<TextView>(R.id.tState).text = "正在解密中.."
                item.findViewById<ProgressBar>(R.id.update_progress).visibility = View.GONE
                item.findViewById<TextView>(R.id.state_speed).visibility = View.GONE
            }

            override fun onPause(task: M3U8Task?) {
                item.findViewById<TextView>(R.id.tState).text = "已暂停"
                item.findViewById<TextView>(R.id.item_control_play).text = "开始"
                // INVISIBLE rather than GONE keeps the speed view's space, so the row layout does
                // not shift while paused.
                item.findViewById<TextView>(R.id.state_speed).visibility = View.INVISIBLE
            }
        }
        // Registered with the task data read at the start of addListen; an empty value there means
        // the task was missing when the row was built.
        M3U8DownloaderPro.getInstance().addTaskListener(taskData, taskDownloadList[taskId])
    }
}
