/*
 * Downloads HLS playlists segment by segment on one background thread and reports to listeners
 * through the main thread. download parses the task JSON, registers the listener and queues run
 * unless the id is already active; run reads the playlist, fetches each missing segment into a
 * numbered .ts file, then writes index.m3u8 over them. The listener map and the active and
 * cancelled sets are shared by callers, the worker and the main thread, and are touched only under
 * the instance lock. cancelAndDelete marks the id so run stops at its next check, then deletes the
 * folder on a second thread.
 */
package cn.garlatec.xpg.modules.m3u8Downloader

import android.os.Handler
import android.os.Looper

import cn.garlatec.xpg.modules.common.ext.fromJson
import cn.garlatec.xpg.modules.m3u8Downloader.bean.M3U8
import cn.garlatec.xpg.modules.m3u8Downloader.bean.M3U8Task

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executors

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches an episode's m3u8 playlist and every segment that it names into the task's folder, one
 * task at a time, then writes a local playlist over the segments. Segments already on storage are
 * kept, so a restarted task goes on where it stopped.
 */
class M3U8DownloaderPro private constructor() {
    private val client = OkHttpClient()
    /**
     * One thread, so tasks run one after another; a second task waits until the first run returns.
     */
    private val downloads = Executors.newSingleThreadExecutor()
    private val deletions = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    /**
     * Listeners per task id; run's cleanup drops an id's list on the main thread once the task is
     * no longer active.
     */
    private val listeners = HashMap<String, MutableList<OnTaskDownloadListener>>()
    private val active = HashSet<String>()
    private val cancelled = HashSet<String>()

    /**
     * Queues the task that taskData describes; a task already queued or running only gets the
     * listener.
     */
    fun download(taskData: String, name: String, title: String, listener: OnTaskDownloadListener?) {
        val task = fromJson<M3U8Task>(taskData)
        synchronized(this) {
            listener?.let { listeners.getOrPut(task.taskId) { mutableListOf() }.add(it) }
            // A new download clears an earlier cancel; if that task is still running, it then
            // keeps going rather than stopping.
            cancelled.remove(task.taskId)
            if (!active.add(task.taskId)) {
                listener?.let { main.post { it.onListen() } }
                return
            }
        }
        // Posted before the task is queued, so onStart reaches the main thread ahead of every
        // message from run.
        notify(task.taskId) { it.onStart() }
        downloads.execute { run(task) }
    }

    /**
     * Adds a listener to the task; it hears onListen at once when the task is queued or running.
     */
    fun addTaskListener(taskData: String?, listener: OnTaskDownloadListener?) {
        if (taskData.isNullOrEmpty() || listener == null) return
        val taskId = fromJson<M3U8Task>(taskData).taskId
        synchronized(this) {
            listeners.getOrPut(taskId) { mutableListOf() }.add(listener)
            if (taskId in active) main.post { listener.onListen() }
        }
    }

    /**
     * Stops the task if it runs and deletes what it has fetched.
     */
    fun cancelAndDelete(taskData: String?, listener: OnDeleteTaskListener) {
        if (taskData.isNullOrEmpty()) {
            listener.onFail()
            return
        }
        synchronized(this) { cancelled.add(fromJson<M3U8Task>(taskData).taskId) }
        deleteLocal(taskData, listener)
    }

    /**
     * Deletes the task's folder.
     */
    fun deleteLocal(taskData: String?, listener: OnDeleteTaskListener) {
        // onStart comes on the caller's thread before any check; success, failure and errors come
        // from the deletions thread, not the main thread.
        listener.onStart()
        if (taskData.isNullOrEmpty()) {
            listener.onFail()
            return
        }
        deletions.execute {
            try {
                val dir = getTaskDir(fromJson<M3U8Task>(taskData).taskId)
                if (!dir.exists() || dir.deleteRecursively()) listener.onSuccess() else listener.onFail()
            } catch (e: Exception) {
                listener.onError(e)
            }
        }
    }

    fun getTaskDir(taskId: String): File {
        val context = M3U8Library.getContext()
        return File(context.getExternalFilesDir(null) ?: context.filesDir, "m3u8/$taskId")
    }

    private fun run(task: M3U8Task) {
        try {
            val (playlistUrl, segments) = readPlaylist(task.url)
            val dir = getTaskDir(task.taskId)
            dir.mkdirs()
            // Segment i is stored as i.ts, so a restart reuses a file only when the playlist lists
            // segments in the same order.
            val files = segments.indices.map { File(dir, "$it.ts") }
            task.totalTs = segments.size
            // fetch renames a segment into place only after a full write, so each existing file
            // counts as done.
            task.curTs = files.count { it.exists() }
            notify(task.taskId) { it.onStartDownload(task.totalTs, task.curTs) }
            var totalSize = files.filter { it.exists() }.sumOf { it.length() }
            for ((index, segment) in segments.withIndex()) {
                if (isCancelled(task.taskId)) return
                if (files[index].exists()) continue
                val start = System.nanoTime()
                val size = fetch(segment.second, files[index])
                val seconds = (System.nanoTime() - start) / 1e9
                totalSize += size
                task.state = M3U8Task.STATE_DOWNLOADING
                task.curTs++
                task.formatSpeed = String.format(Locale.US, "%.1f KB/s", size / 1024.0 / seconds.coerceAtLeast(1e-3))
                notify(task.taskId) {
                    it.onProgress(task)
                    it.onDownloading(task, totalSize, size, task.totalTs, task.curTs, segment.second)
                }
            }
            if (isCancelled(task.taskId)) return
            notify(task.taskId) { it.onMerge() }
            val playlist = File(dir, "index.m3u8")
            playlist.writeText(buildString {
                append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:")
                // The longest segment rounded up: durations 9.8 and 10.2 give 11.
                append(Math.ceil(segments.maxOfOrNull { it.first } ?: 0.0).toInt()).append('\n')
                segments.forEachIndexed { i, segment -> append("#EXTINF:${segment.first},\n$i.ts\n") }
                append("#EXT-X-ENDLIST\n")
            })
            task.state = M3U8Task.STATE_DONE
            val m3u8 = M3U8(playlistUrl, dir, files, playlist)
            notify(task.taskId) { it.onSuccess(m3u8) }
        } catch (e: Exception) {
            task.state = M3U8Task.STATE_ERROR
            // Errors after a cancel, such as a folder deleted during a fetch, are not reported.
            if (!isCancelled(task.taskId)) notify(task.taskId) { it.onError(e) }
        } finally {
            synchronized(this) {
                active.remove(task.taskId)
                // Posted so that messages already queued still find their listeners; the check
                // keeps the list of a task that was queued again meanwhile.
                main.post { synchronized(this) { if (task.taskId !in active) listeners.remove(task.taskId) } }
            }
        }
    }

    /**
     * The media playlist's URL and its segments as (seconds, absolute URL); a master playlist is
     * followed to its first variant.
     */
    private fun readPlaylist(url: String): Pair<String, List<Pair<Double, String>>> {
        val base = url.toHttpUrl()
        val lines = get(url).lines().map { it.trim() }.filter { it.isNotEmpty() }
        // The first #EXT-X-STREAM-INF line marks a master playlist; the first non-comment line
        // after it is the variant, read in turn; none there throws.
        lines.indexOfFirst { it.startsWith("#EXT-X-STREAM-INF") }.takeIf { it >= 0 }?.let { i ->
            val variant = lines.drop(i + 1).first { !it.startsWith("#") }
            return readPlaylist(base.resolve(variant).toString())
        }
        val segments = ArrayList<Pair<Double, String>>()
        var duration = 0.0
        for (line in lines) {
            if (line.startsWith("#EXTINF:")) {
                // Kept for the next URI line: "#EXTINF:9.5,Intro" gives 9.5, an unreadable value
                // 0.0.
                duration = line.substringAfter(':').substringBefore(',').toDoubleOrNull() ?: 0.0
            } else if (!line.startsWith("#")) {
                // Relative URIs resolve against the playlist: seg1.ts beside a playlist at
                // /a/index.m3u8 resolves to /a/seg1.ts on the same host.
                segments.add(duration to (base.resolve(line) ?: throw IOException("Bad segment $line")).toString())
            }
        }
        if (segments.isEmpty()) throw IOException("No segment in $url")
        return url to segments
    }

    private fun get(url: String): String =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            response.body!!.string()
        }

    /**
     * Writes the segment beside its file first, so a file that exists is whole.
     */
    private fun fetch(url: String, file: File): Long =
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            // The .part file is rewritten from the start each time, and a failed rename throws so
            // the segment is not counted.
            val part = File(file.path + ".part")
            part.outputStream().use { response.body!!.byteStream().copyTo(it) }
            if (!part.renameTo(file)) throw IOException("Cannot write $file")
            file.length()
        }

    private fun isCancelled(taskId: String) = synchronized(this) { taskId in cancelled }

    private fun notify(taskId: String, call: (OnTaskDownloadListener) -> Unit) {
        main.post {
            // Copied under the lock, so listeners added while the callbacks run do not disturb the
            // loop.
            val current = synchronized(this) { listeners[taskId]?.toList() } ?: return@post
            current.forEach(call)
        }
    }

    companion object {
        /**
         * Built on first use; lazy's default locking builds one instance even when threads race.
         */
        private val shared by lazy { M3U8DownloaderPro() }

        @JvmStatic
        fun getInstance(): M3U8DownloaderPro = shared
    }
}
