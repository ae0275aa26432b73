/*
 * Retrofit endpoints that each take their full address through @Url, so the VideoModule base URL
 * applies only to relative addresses. Replies arrive as RxJava Observables parsed by Gson, and the
 * config reply stays untyped.
 */
package com.mobile.ftfx_xatrjych.data.api

import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

interface VideoApi {
    @GET
    fun getAppConfig(@Url url: String): Observable<Any>

    @GET
    fun getAds(@Url url: String): Observable<List<AdInfoBean>>

    @GET
    fun getWebSiteUrl(@Url url: String): Observable<WebSiteUrlBean>

    @GET
    fun getAppVersion(@Url url: String): Observable<AppVersionBean>

    @POST
    fun preregister(@Url url: String, @Body body: RequestBody): Observable<LoginInfoBean>

    @Streaming
    @GET
    fun download(@Url url: String): Observable<ResponseBody>
}
