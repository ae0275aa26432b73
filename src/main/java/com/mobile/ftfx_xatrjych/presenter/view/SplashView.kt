/*
 * Callbacks that SplashPresenter uses to report the line check, ads, website address, app version,
 * preregistration and update download progress. Failed ads, version and preregister calls arrive
 * as a NullableResult holding null.
 */
package com.mobile.ftfx_xatrjych.presenter.view

import com.mobile.base.data.net.NullableResult
import com.mobile.base.presenter.view.BaseView
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean

interface SplashView : BaseView {
    fun showRight()

    fun showError(info: String)

    fun getAppConfigResult(result: NullableResult<Any>)

    /**
     * Overload that takes text instead of a parsed config.
     */
    fun getAppConfigResult(t: String)

    fun getAppSeeting(all: String)

    fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>)

    fun onGetWebSiteUrlResult(result: WebSiteUrlBean)

    fun getWebSiteUrlResult(t: String)

    fun onGetAppVersionResult(result: NullableResult<AppVersionBean>)

    fun onPreregiterResult(result: NullableResult<LoginInfoBean>)

    fun onDownloadProgress(progress: Int)

    fun onDownloadFinish(path: String)

    fun onDownloadErr()
}
