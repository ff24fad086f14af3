/*
 * Keeps each list in MMKV as one JSON string. Every read decodes the whole list. Every change
 * writes the whole list back and posts an event on EventLiveDataBus so that screens can refresh.
 * Adding first filters out the same id and then appends, so the newest entry is last.
 */
package cn.garlatec.xpg.modules.common.util

import cn.garlatec.xpg.modules.common.ext.fromJson
import cn.garlatec.xpg.modules.common.ext.mmkv
import cn.garlatec.xpg.modules.common.ext.toJson
import cn.garlatec.xpg.modules.common.model.BaseConstant
import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.model.MovieWatch
import cn.garlatec.xpg.modules.common.model.event.CollectionVideoEvent
import cn.garlatec.xpg.modules.common.model.event.WatchVideoEvent

import com.google.gson.reflect.TypeToken

/**
 * Watch records and collected titles, kept in MMKV oldest first; a title appears once in each.
 */
object VideoWatchManager {
    /**
     * The MMKV keys. Changing them leaves the stored lists unread.
     */
    private const val WATCH_KEY = "video_watch_records"
    private const val COLLECTION_KEY = "video_collection_records"

    /**
     * A missing key yields an empty list.
     */
    fun getVideoWatchList(): List<MovieWatch> =
        mmkv.decodeString(WATCH_KEY)?.let { fromJson<List<MovieWatch>>(it, object : TypeToken<List<MovieWatch>>() {}.type) }
            ?: emptyList()

    /**
     * lastOrNull picks the newest entry if an id were ever repeated.
     */
    fun getVideoWatch(id: Int): MovieWatch? = getVideoWatchList().lastOrNull { it.id == id }

    /**
     * Replaces the title's earlier record, so it moves to the end.
     */
    fun addVideoWatchRecord(record: MovieWatch) {
        // For example, [A, B, C] with a new record for B becomes [A, C, B].
        saveWatchList(getVideoWatchList().filter { it.id != record.id } + record)
    }

    fun removeVideoWatchRecord(record: MovieWatch) {
        saveWatchList(getVideoWatchList().filter { it.id != record.id })
    }

    fun clearVideoWatch() {
        saveWatchList(emptyList())
    }

    fun getVideoCollectionList(): List<Movie> =
        mmkv.decodeString(COLLECTION_KEY)?.let { fromJson<List<Movie>>(it, object : TypeToken<List<Movie>>() {}.type) }
            ?: emptyList()

    fun isVideoCollection(id: Int): Boolean = getVideoCollectionList().any { it.id == id }

    /**
     * Adds the title, or removes it when it is already collected; true when it is collected now.
     */
    fun toggleVideoCollection(movie: Movie): Boolean {
        // True when the id was not yet present.
        val collected = !isVideoCollection(movie.id)
        // The old entry is dropped either way. For example, ids [1, 2] toggled with 2 become [1]
        // and return false; toggled with 3 they become [1, 2, 3] and return true.
        saveCollectionList(getVideoCollectionList().filter { it.id != movie.id } + if (collected) listOf(movie) else emptyList())
        return collected
    }

    fun removeVideoCollectionRecord(movie: Movie) {
        saveCollectionList(getVideoCollectionList().filter { it.id != movie.id })
    }

    private fun saveWatchList(list: List<MovieWatch>) {
        mmkv.encode(WATCH_KEY, toJson(list))
        // postValue hands the event to the main thread, so saves may run on any thread.
        EventLiveDataBus.get().with(BaseConstant.WATCH_VIDEO_EVENT).postValue(WatchVideoEvent())
    }

    private fun saveCollectionList(list: List<Movie>) {
        mmkv.encode(COLLECTION_KEY, toJson(list))
        EventLiveDataBus.get().with(BaseConstant.COLLECTION_VIDEO_EVENT).postValue(CollectionVideoEvent())
    }
}
