/*
 * Declares the HTTP endpoints the UI modules call, and Retrofit builds the implementation. Each
 * method is a suspend call whose response body is decoded into a JsonReturn wrapper around the
 * typed payload. Most calls are GETs with query parameters. The token login is a POST that sends
 * its inputs only as headers.
 */
package cn.garlatec.xpg.modules.ui.api

import cn.garlatec.xpg.modules.common.model.Movie
import cn.garlatec.xpg.modules.common.model.MovieDetail
import cn.garlatec.xpg.modules.common.model.UpdateInfo
import cn.garlatec.xpg.modules.common.model.UserInfoData
import cn.garlatec.xpg.modules.common.model.UserInvites
import cn.garlatec.xpg.modules.common.model.VodType
import cn.garlatec.xpg.modules.ui.model.HallInfo
import cn.garlatec.xpg.modules.ui.model.HotkeyModel
import cn.garlatec.xpg.modules.ui.model.JsonReturn
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface UIApi {
    @GET("/api.php/v1.main/androidhome")
    suspend fun getHall(): JsonReturn<HallInfo>


    /**
     * Both version and os are non-null, so every check sends them as query parameters.
     */
    @GET("/api.php/v1.main/version")
    suspend fun checkUpdate(
        @Query("version") version: String,
        @Query("os") os: String
    ): JsonReturn<UpdateInfo>

    @GET("/api.php/v1.vod/androidtypes")
    suspend fun getVodTypeFilter(): JsonReturn<List<VodType>>

    @GET("/api.php/v1.vod/androiddetail")
    suspend fun getvoddetail(
        @Query("vod_id") id: Int
    ): JsonReturn<MovieDetail>

    /**
     * A null page or filter is left out of the query.
     */
    @GET("/api.php/v1.vod/androidfilter")
    suspend fun listvod(
        @Query("page") page: Int?,
        @Query("type") type: String,
        @Query("area") area: String?,
        @Query("class") clz: String?,
        @Query("year") year: String?,
        @Query("sortby") sortby: String?
    ): JsonReturn<List<Movie>>

    /**
     * topId is a non-null Int, so it is always part of the query.
     */
    @GET("/api.php/v1.vod/androidtop")
    suspend fun getTopList(@Query("topid") topId: Int): JsonReturn<List<Movie>>

    /**
     * A null page is left out of the query, while the keyword is always sent.
     */
    @GET("/api.php/v1.vod/androidsearch")
    suspend fun vodSearch(@Query("page") page: Int?, @Query("wd") keyword: String): JsonReturn<List<Movie>>

    @GET("/api.php/v1.vod/androidtopsearch")
    suspend fun getHotSearchList(): JsonReturn<List<HotkeyModel>>

    @GET("/api.php/v1.vod/androidrelate")
    suspend fun getRelateVideos(@Query("id") id: Int): JsonReturn<List<Movie>>


    /**
     * Login carries no request body. The token, version, timestamp and referer all travel as HTTP
     * headers, and the Int timestamp is sent as its decimal text.
     */
    @POST("/api.php/v1.user/tokenlogin")
    suspend fun tokenlogin(
        @Header("token") token: String,
        @Header("version") version: String,
        @Header("timestamp") timestamp: Int,
        @Header("referer") referer: String
    ): JsonReturn<UserInfoData>

    /**
     * page is a nullable query value and so may be left out. The token goes in a header, as in
     * tokenlogin.
     */
    @GET("/api.php/v1.user/userinvites2")
    suspend fun getUserInvites(@Query("page") page: Int?,@Header("token") token: String): JsonReturn<UserInvites>
}
