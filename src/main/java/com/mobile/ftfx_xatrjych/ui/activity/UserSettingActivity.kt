/*
 * Account-settings screen that sends each row's click to another screen, confirms logout, and runs
 * an app-update check through the presenter. injectComponent builds the Dagger graph, injects
 * mPresenter and sets this activity as its view, so the presenter's results come back here. A
 * version result above the threshold opens a dialog built by UpdateDialogConvertListener, which
 * receives this activity and the version bean. The download callbacks then drive tvUpdate and
 * numberProgressBar, and the finish callback dismisses the dialog and hands the file to the system
 * installer.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.SplashPresenter
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_user_setting.*
import org.jetbrains.anko.startActivity
import java.io.File

class UserSettingActivity : BaseMvpActivity<SplashPresenter>(),SplashView {

    override fun getAppConfigResult(result: NullableResult<Any>) {
    }

    override fun getAppConfigResult(t: String) {
    }

    override fun showRight() {
    }

    override fun getAppSeeting(all: String) {
    }


    override fun getWebSiteUrlResult(t: String) {
        TODO("Not yet implemented")
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build()
                .inject(this)
        // Presenter callbacks such as onGetAppVersionResult and the download events reach this
        // activity through this reference.
        mPresenter.mView = this
    }

    /**
     * Set by showUpdateDialog and dismissed in onDownloadFinish. It is null until an update dialog
     * has been shown.
     */
    private var updateDialog: BaseNiceDialog? = null
    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {

    }

    override fun showError(info: String) {
    }

    override fun onGetWebSiteUrlResult(result: WebSiteUrlBean) {
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        tv_top_title.text = "账户管理"
        iv_top_back.onClick {
            finish()
        }
        // These four rows all open BinddutyActivity and differ only in the KEY_ENTER_TYPE extra,
        // "1" to "4".
        llBindduty.onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "1")
        }

        llcompany.onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "2")
        }

        llBindfavo.onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "3")
        }

        llBinduser.onClick {
            startActivity<BinddutyActivity>("KEY_ENTER_TYPE" to "4")
        }

        llBindEmail.onClick {
            startActivity<BindEmailActivity>()
        }

        llUpdatePass.onClick {
            startActivity<FindPasswordActivity>()
        }

        llBindAccount.onClick {
            startActivity<RegisterActivity>()
        }

        tvVersion.text = "v2.0.0"

        llclean.onClick(ClearCacheClick(this))

        // Both rows open WebActivity, passing the page title and address as the "title" and "url"
        // extras.
        llfeedback.onClick {
            startActivity<WebActivity>("title" to "隐私政策","url" to "http://www.appsite.example/yinsi/")
        }

        llv1.onClick {
            startActivity<WebActivity>("title" to "服务协议" ,"url" to "http://www.appsite.example/yonghu/")
        }

        // The reply arrives asynchronously in onGetAppVersionResult, which decides between the
        // update dialog and a toast.
        llVersion.onClick {
            mPresenter.getAppVersion("android")

        }

        // Only the positive button gets a listener. A null listener on the negative button means
        // it just closes the dialog.
        btnLogout.onClick {
            val listener = UserSettingActivityLogoutListener(this)
            val builder = AlertDialog.Builder(this)
            builder.setTitle("退出登录")
                .setMessage("确定要退出APP吗")
                .setPositiveButton("退出",listener)
                .setNegativeButton("取消",null)
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * An empty result does nothing. A present one is stored as JSON and then followed by a version
     * check.
     */
    override fun onPreregiterResult(result: NullableResult<LoginInfoBean>) {

        if (result.isPresent) {
            val json = Gson().toJson(result.get())
            UserPrefsUtils.putLoginInfo(json)
            mPresenter.getAppVersion("android")
        }
    }


    /**
     * The check compares `no` with 220. For example, no = 221 opens the update dialog, while no =
     * 220 or lower shows the up-to-date toast. An empty result shows nothing.
     */
    override fun onGetAppVersionResult(result: NullableResult<AppVersionBean>) {
        if (result.isPresent) {
            if (220 < result.get().no) {
                showUpdateDialog(result.get())
            } else {
                ToastUtils.showShort("当前是最新版本")
            }
        }
    }

    /**
     * setOutCancel(false) stops a tap outside from closing the dialog. The dialog stays open until
     * code or its own views dismiss it.
     */
    private fun showUpdateDialog(result: AppVersionBean) {
        updateDialog = NiceDialog.init()
            .setLayoutId(R.layout.dialog_check_update)
            .setConvertListener(
                UpdateDialogConvertListener(
                    this,
                    result
                )
            )
            .setWidth(260)
            .setOutCancel(false)
            .setAnimStyle(R.style.SignDialogAnim)
            .show(supportFragmentManager)
    }

    /**
     * Public and null until assigned elsewhere. Until then, the safe calls in the download
     * callbacks do nothing.
     */
    var tvUpdate: TextView? = null
    override fun onDownloadProgress(progress: Int) {
        numberProgressBar?.progress = progress
    }
    var numberProgressBar: NumberProgressBar? = null
    var apkPath: String = ""
    /**
     * Showing tvUpdate again and hiding the progress bar returns the dialog to a state where the
     * user can retry.
     */
    override fun onDownloadErr() {
        tvUpdate?.setVisible(true)
        numberProgressBar?.setVisible(false)
        ToastUtils.showShort("安装包下载失败，请重试")
    }

    /**
     * The dialog is dismissed first. Installation starts only if a file exists at the path;
     * otherwise nothing follows the toast.
     */
    override fun onDownloadFinish(path: String) {
        ToastUtils.showShort("下载完成")
        updateDialog?.dismiss()
        Log.i("wss", "下载完成")
        val apkFile = File(path)
        if (apkFile.exists()) {
            installApk(apkFile)
        }
    }

    private fun installApk(apkFile: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            val contentUri = FileProvider.getUriForFile(
                this,
                "com.mobile.cloudmovie.fileprovider",
                apkFile
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(
                Uri.fromFile(apkFile),
                "application/vnd.android.package-archive"
            )
            startActivity(intent)
            finish()
        }
    }

    override fun initData() {
    }

    override fun initSetting() {
    }

    override fun initLayout(): Int = R.layout.activity_user_setting

}
