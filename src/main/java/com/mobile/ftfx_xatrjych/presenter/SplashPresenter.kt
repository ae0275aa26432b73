/*
 * Runs the splash screen's network calls and reports each outcome to the SplashView on the main
 * thread. getAppConfig picks the first server line that works and stores it in
 * AppConstant.serverAdress, from which the ads, website, version and preregister addresses are
 * built. startDownload saves an update package and reports its progress in percent.
 */
package com.mobile.ftfx_xatrjych.presenter

import android.content.Context
import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.BasePresenter
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.api.VideoApi
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import java.io.File
import java.io.IOException
import javax.inject.Inject

/** Requests run in order on one thread: each sees the line matched before it. */
class SplashPresenter @Inject constructor(private val api: VideoApi, private val context: Context) : BasePresenter<SplashView>() {

    fun getAppConfig(index: Int, urls: List<String>) {
        // On success the waiting dialog closes and the config is reported, then ads are fetched;
        // if every line fails, the view shows tryLine's error.
        request({ tryLine(index, urls) }, {
            WaitingDialog.closePragressDialog()
            mView.showRight()
            mView.getAppConfigResult(NullableResult(it))
            // Built after the config arrives, so it uses the matched line; a failure reports an
            // empty result.
            request({ api.getAds("${AppConstant.serverAdress}/ads") }, { ads -> mView.onGetAdsResult(NullableResult(ads)) }) {
                mView.onGetAdsResult(NullableResult(null))
            }
        }) { mView.showError("线路连接失败：${it.message}") }
    }

    /**
     * With lines a and b and a down, a's error resumes into b, and b's success stores b in
     * serverAdress. Past the last index, or with an empty list, the call fails with IOException.
     */
    private fun tryLine(index: Int, urls: List<String>): Observable<Any> =
        if (index >= urls.size) Observable.error(IOException("没有可用线路"))
        else api.getAppConfig("${urls[index].trim()}/config")
            .doOnNext { AppConstant.serverAdress = urls[index].trim() }
            .onErrorResumeNext { _: Throwable -> tryLine(index + 1, urls) }

    /**
     * A failure hands the throwable's text to getWebSiteUrlResult rather than to
     * onGetWebSiteUrlResult.
     */
    fun getWebSiteUrl(id: String) = request({ api.getWebSiteUrl("${AppConstant.serverAdress}/website/$id") },
        { mView.onGetWebSiteUrlResult(it) }) { mView.getWebSiteUrlResult(it.toString()) }

    fun getAppVersion(platform: String) = request({ api.getAppVersion("${AppConstant.serverAdress}/version/$platform") },
        { mView.onGetAppVersionResult(NullableResult(it)) }) { mView.onGetAppVersionResult(NullableResult(null)) }

    fun preregister(body: RequestBody) = request({ api.preregister("${AppConstant.serverAdress}/preregister", body) },
        { mView.onPreregiterResult(NullableResult(it)) }) { mView.onPreregiterResult(NullableResult(null)) }

    fun startDownload(url: String) {
        // getCacheDirectory ends with a separator, so the package lands at cacheDir/update.apk.
        val file = File(FileUtils2.getCacheDirectory(context, null) + "update.apk")
        Observable.defer { api.download(url) }.concatMap { body ->
            Observable.create<Int> { emitter ->
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var done = 0L
                        var read = 0
                        // Reads 8192-byte chunks until read returns -1; a 100000-byte body reports
                        // 8, 16, 24 and so on up to 100000 * 100 / 100000 = 100.
                        while (input.read(buffer).also { read = it } >= 0) {
                            output.write(buffer, 0, read)
                            done += read
                            emitter.onNext((done * 100 / body.contentLength()).toInt())
                        }
                    }
                }
                // Sent after both streams close; an exception thrown while copying reaches
                // onDownloadErr, because create routes thrown errors to onError.
                emitter.onComplete()
            }
        }.distinctUntilChanged().subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ mView.onDownloadProgress(it) }, { mView.onDownloadErr() }, { mView.onDownloadFinish(file.path) })
    }

    /**
     * defer reads each address only when the request starts, after earlier requests on the single
     * thread have finished; both callbacks run on the main thread.
     */
    private fun <T : Any> request(source: () -> Observable<T>, onResult: (T) -> Unit, onFail: (Throwable) -> Unit) {
        Observable.defer { source() }.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResult(it) }, { onFail(it) })
    }
}
