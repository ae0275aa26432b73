/*
 * Builds the VideoApi on Retrofit with an RxJava2 call adapter and Gson conversion. The @Provides
 * method is unscoped, so each injection builds a new Retrofit, and absolute @Url addresses
 * override the localhost base.
 */
package com.mobile.ftfx_xatrjych.injection.module

import com.mobile.ftfx_xatrjych.data.api.VideoApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class VideoModule {
    @Provides
    fun provideVideoApi(): VideoApi = Retrofit.Builder()
        .baseUrl("http://localhost/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(VideoApi::class.java)
}
