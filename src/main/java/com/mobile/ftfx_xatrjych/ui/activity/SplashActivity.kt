/*
 * Runs the launch screen. It makes the user accept the service agreement once, finds a working
 * server line or loads the offline config, checks the app version and shows an ad image before
 * opening MainActivity. Callbacks from SplashPresenter drive the flow: getAppConfigResult,
 * onGetWebSiteUrlResult, onGetAppVersionResult and the download callbacks all lead to next().
 * next() opens the main screen only when several flags allow it: the agreement marker in ACache,
 * must_update, flagError, canJump and isLoadAd. Several delayed threads and button clicks may call
 * next(); the isFinishing check stops a second launch.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.daimajia.numberprogressbar.NumberProgressBar
import com.google.gson.Gson
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.mobile.ftfx_xatrjych.data.bean.LoginInfoBean
import com.mobile.ftfx_xatrjych.data.bean.WebSiteUrlBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.SplashPresenter
import com.mobile.ftfx_xatrjych.presenter.view.SplashView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.FileUtils2
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.mobile.ftfx_xatrjych.utils.OnClickSpannableString
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.mobile.ftfx_xatrjych.utils.Utils
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.NiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.URLDecoder
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_splash.*

import okhttp3.MediaType
import okhttp3.RequestBody

import org.jetbrains.anko.startActivity

/**
 * Implements SplashView so that, after injectComponent sets mPresenter.mView, every presenter
 * result is delivered back to this activity.
 */
class SplashActivity : BaseMvpActivity<SplashPresenter>(), SplashView {

    /**
     * Kept so onDownloadFinish can dismiss the update dialog after the package arrives.
     */
    private var updateDialog: BaseNiceDialog? = null
    /**
     * Kept so showAgreementDialog can dismiss an earlier copy first. It can be called from
     * initView and again from onGetAppVersionResult, and this stops two agreement dialogs from
     * stacking.
     */
    private var agreementDialog: BaseNiceDialog? = null
    /**
     * Set in initView; next() subtracts it from the current time to get the wait in seconds.
     */
    private var mStartSplashTime:Long = 0
    /**
     * Guards showUpdateDialog so the update dialog is built at most once per activity instance.
     */
    private var isUpdate = false
    val hashLoadsMap = HashMap<String, channelBean>()
    val hashLoadsBannerMap = HashMap<String, adversModule>()
    var gson = Gson()
    /**
     * Clears flagError so next() can navigate again, and swaps the error panel back for the ad
     * panel.
     */
    override fun showRight() {
        flagError = false
        val ad_model = findViewById<FrameLayout>(R.id.ad_model)
        ad_model.visibility = View.VISIBLE

        val error_model = findViewById<RelativeLayout>(R.id.error_model)
        error_model.visibility = View.GONE
    }

    /**
     * Closes the "匹配线路中" progress dialog opened by checkUrls. It sets flagError, which makes
     * next() return early until showRight clears it. The refresh button shown here re-runs
     * checkUrls (wired in initData).
     */
    override fun showError(info: String) {
        WaitingDialog.closePragressDialog()
        flagError = true
        val ad_model = findViewById<FrameLayout>(R.id.ad_model)
        ad_model.visibility = View.GONE


        val error_model = findViewById<RelativeLayout>(R.id.error_model)
        error_model.visibility = View.VISIBLE


        val btnrefresh = findViewById<TextView>(R.id.btnrefresh)
        btnrefresh.visibility = View.VISIBLE
        val error_tv = findViewById<TextView>(R.id.error_tv)
        error_tv.text = info

    }
    override fun initLayout(): Int {
        return    R.layout.activity_splash
    }



    override fun initSetting() {
    }

    /**
     * Skipping only works while canJump is true, and it disposes any running subscription so
     * nothing fires after the jump.
     */
    override fun initView() {
        mStartSplashTime=System.currentTimeMillis()
        btnSkip.onClick {
            if (canJump) {
                next()
                if (disposable != null) {
                    disposable!!.dispose()
                }
            }

        }


        // Any non-empty stored value counts as agreed. Only the agree button in
        // showAgreementDialog writes it.
        var flag = ACache.get(this).getAsString("protocol_agree")
        if (TextUtils.isEmpty(flag)) {
            showAgreementDialog()
        }

        getdPermission()

    }

    fun getdPermission() {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun initData() {


        // Lets the user retry line matching after showError has shown the error panel.
        btnrefresh.setOnClickListener {
            checkUrls()
        }

        // Stored as a float and sent as an integer string, so 12.0 becomes "12".
        var port = JsonReaderUtils.getInstance().floatForKey("websiteid")


        // Offline mode: the first configured line becomes the server address, and the site URL
        // request continues in onGetWebSiteUrlResult or getWebSiteUrlResult.
        if (JsonReaderUtils.getInstance().boolForKey("offline")) {
            var platurls = JsonReaderUtils.getInstance().stringForKey("platurls")
            // Strips the brackets and splits on commas, so "[a,b]" becomes ["a","b"]. Spaces after
            // commas are kept in the entries.
            platurls = platurls.replace("[", "").replace("]", "")
            val urls = platurls.split(",")
            AppConstant.serverAdress = urls[0]
            mPresenter.getWebSiteUrl(port.toInt().toString())
        } else {
            // Online mode starts line matching and also schedules a jump attempt. next() still
            // refuses until the agreement is accepted and no error or forced update is pending.
            checkUrls()
            canJump = true
            delayJump()
        }
        counterSubscriber = Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        // The version check runs in both modes; its result decides between the update dialog and
        // showAds().
        mPresenter.getAppVersion("android")
    }
    //是否展示广告
    var isLoadAd = false

    /**
     * showAds() relabels the skip button and sets canJump only when this is true.
     */
    var isShowAds =true
    /*
        * 加载本地配置的启动页广告图
        */
    private fun loadLocalAds() {
        val imgResource = Utils.getTextResoure("welcome_ad_img")
        var ImageUrl = imgResource
        ImageUrl = URLDecoder.decode(ImageUrl, "utf-8");
        //自适应宽高
        if (ImageUrl.contains("width")&&ImageUrl.contains("height")) {
            ImageUrl=String.format(ImageUrl,ScreenUtils.getScreenWidth(),ScreenUtils.getScreenHeight())
        }else if (ImageUrl.contains("width")) {
            ImageUrl=String.format(ImageUrl,ScreenUtils.getScreenWidth())
        }
        else if (ImageUrl.contains("height")) {
            ImageUrl=String.format(ImageUrl,ScreenUtils.getScreenHeight())
        }
        // Checks the raw resource text, not the decoded and formatted URL.
        if (!imgResource.isNullOrEmpty()) {
            GlideUtils.loadImage(this, ImageUrl, ivAds)
            ivAds.onClick {
                val url = Utils.getTextResoure("welcome_ad_img_url")
                val decode_url = URLDecoder.decode(url, "utf-8");
                // Opens the separately configured click-target URL, after URL-decoding, in an
                // external client via Utils.
                Utils.goOuterWebClient(this, decode_url)
            }
            isShowAds = true
        } else {
            // Both branches leave isShowAds true; this one only hides the image view.
            isShowAds = true
            ivAds.setVisible(false)
        }
    }

    /**
     * Shows a progress dialog, then asks the presenter to match lines starting at index 0 of the
     * whole list. Success arrives in getAppConfigResult; failure arrives in showError, which
     * closes the dialog.
     */
    private fun checkUrls() {
        var platurls = JsonReaderUtils.getInstance().stringForKey("platurls")
        platurls = platurls.replace("[", "").replace("]", "")
        val urls = platurls.split(",")
            WaitingDialog.openPragressDialog(this, "匹配线路中")
            mPresenter.getAppConfig(0, urls)


    }

    private fun preRegister() {
        // Gson serializes the empty LinkedHashMap as "{}", so the request body is an empty JSON
        // object. The answer comes back in onPreregiterResult.
        val mJsonRequestBody = LinkedHashMap<String, Any>()

        val requestBody = RequestBody.create(
                MediaType.parse("application/json;charset=utf-8"), Gson().toJson(mJsonRequestBody))

        mPresenter.preregister(requestBody)
    }


    /**
     * Must run before mPresenter is used. It builds the Dagger component, injects the presenter
     * and points its view back at this activity.
     */
    override fun injectComponent() {

        DaggerCloudMovieComponent.builder()
                .activityComponent(mActivityComponent)
                .videoModule(VideoModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    /**
     * Assigned in initData; the interval emits once per second starting at 0, but only after
     * something subscribes.
     */
    private lateinit var counterSubscriber: Observable<Long>
    private var skipSeconds = 0
    /**
     * Disposed on skip and in onDestroy; null-checked because it may never have been assigned.
     */
    private var disposable: Disposable? = null

    fun next() {
        //必须选择对协议才能够跳转
        var protocol_agree = ACache.get(this).getAsString("protocol_agree")
        if(TextUtils.isEmpty(protocol_agree)){
            return;
        }
        // must_update blocks navigation while the update dialog is up, and flagError blocks it
        // while the error panel shows. isFinishing prevents a second MainActivity launch when
        // several delayed calls or clicks arrive.
        if (must_update || isFinishing || flagError){
            return
        }

        if (canJump&&!isLoadAd) {
            var end = System.currentTimeMillis()
                // Integer division truncates, so 3500 ms gives 3 and the label "3s", while 12000
                // ms gives 12, which is over 10, so the label is "1min".
                var setEvent =(end -   mStartSplashTime   )/1000
            var time = (if (setEvent>10) "1min" else setEvent.toString() +"s")
            val map=   HashMap<String, String>()
            map.put("waitTime",time)


            startActivity(Intent(this, MainActivity::class.java))
            System.out.println("正常进入主界面")
            finish()
            // Called after finish() so the fade animation applies to this transition.
            overridePendingTransition(R.anim.activity_ad_fade_in, R.anim.activity_ad_fade_out)
        }
    }

    override fun onError(text: String) {
        super.onError(text)
    }

    /*安装APK*/
    private fun installApk(file: File) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            val uri = FileProvider.getUriForFile(this, "com.mobile.cloudmovie.fileprovider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(uri, "application/vnd.android.package-archive")
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.fromFile(file),
                    "application/vnd.android.package-archive")
            startActivity(intent)
            finish()
        }
    }

    override fun onPreregiterResult(result: NullableResult<LoginInfoBean>) {
        // On success, stores the login info as JSON and repeats the version check. Either way, it
        // records a "preLogin" analytics flag of success or fail.
        if (result.isPresent()) {
            UserPrefsUtils.putLoginInfo(Gson().toJson(result.get()))
           mPresenter.getAppVersion("android")
        }
        val map=   HashMap<String, String>()
         map.put("status", if(result.isPresent()) "success" else "fail")
        AnalyticsUtils.setFlag(this, "preLogin", map)
    }

    /** App强制更新的标志 */
    var must_update = false

    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null) {
            disposable!!.dispose()
        }
    }


    override fun onDownloadProgress(progress: Int) {
        // Null-safe because the bar exists only after the update dialog's convertView has run.
        numberProgressBar?.progress = progress
    }

    override fun onDownloadErr() {
        // Restores the update button and hides the bar so the user can start the download again.
        tvUpdate?.run { setVisible(true) }
        numberProgressBar?.run { setVisible(false) }
        ToastUtils.showShort("安装包下载失败，请重试")
    }

    override fun onDownloadFinish(path: String) {
        ToastUtils.showShort("下载完成")
        updateDialog?.run { dismiss() }
        Log.i("wss", "下载完成")
        val file = File(path)
        // Installs only if the reported path exists; otherwise the dialog is gone and nothing
        // further happens.
        if (file.exists()) {
            installApk(file)
        }
    }

    var canJump = true


    /** 更新进度条*/
    var numberProgressBar: NumberProgressBar? = null

    var tvUpdate: TextView? = null
    override fun onGetAppVersionResult(result: NullableResult<AppVersionBean>) {
        if (result.isPresent()) {
                // Compares the server's version number with the built-in 220. A value of 221 shows
                // the update dialog; 220 or lower goes on to showAds().
                if (220 < result.get().no) {
                    showUpdateDialog(result.get())
                    // Re-shows the agreement dialog if it is still pending; showAgreementDialog
                    // dismisses any earlier copy first.
                    if(TextUtils.isEmpty(ACache.get(this).getAsString("protocol_agree"))){
                        showAgreementDialog()
                    }


            } else {
                showAds()
                if(TextUtils.isEmpty(ACache.get(this).getAsString("protocol_agree"))){
                    showAgreementDialog()
                }

            }

        } else {
           // With no version data, the flow continues as if no update exists.
           showAds()
        }
    }
    private fun showUpdateDialog(result: AppVersionBean) {
        // Sets must_update before the dialog appears, so any pending delayed next() call returns
        // early.
        if (isUpdate) return
        isUpdate = true
        must_update = true
        updateDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_check_update)
                .setConvertListener(object : ViewConvertListener() {

                    /*点击更新的监听*/
                    @SuppressLint("SetTextI18n")
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        val versionTv = holder.getView<TextView>(R.id.tv_version_number)
                        val popupTv = holder.getView<TextView>(R.id.tv_popup_content)
                        val updateTv = holder.getView<TextView>(R.id.tv_update)
                        // Stored in fields so the download callbacks can swap the button and the
                        // progress bar later.
                        tvUpdate = holder.getView(R.id.tv_update)
                        numberProgressBar = holder.getView<NumberProgressBar>(R.id.number_progress_bar)

                        val procceBtn = holder.getView<TextView>(R.id.tv_proceed)
                        val tvDialogLoigoTitle = holder.getView<TextView>(R.id.tv_dialog_loigo_title)
                        val tvDialog_introduction = holder.getView<TextView>(R.id.tvDialog_introduction)
                        // isForce 0 offers a proceed button; any other value hides it, leaving
                        // update as the only way forward.
                        if (result.isForce == 0) {
                            procceBtn.setVisible(true)
                            tvDialogLoigoTitle.text = "新版本提示"
                            tvDialog_introduction.text = "更新说明"
                        } else {
                            procceBtn.setVisible(false)
                            tvDialogLoigoTitle.text = "强制更新提示"
                            tvDialog_introduction.text = "#强制更新说明"
                        }
                        // Clearing must_update before calling next() is what lets the launch
                        // continue after an optional update is declined.
                        procceBtn.onClick {
                            must_update = false
                            dialog.dismiss()
                            next()
                        }

                        versionTv.text = result.upNo
                        popupTv.text = result.upNote
                        // Swaps the button for the progress bar and starts the download. Progress,
                        // error and completion come back through onDownloadProgress, onDownloadErr
                        // and onDownloadFinish.
                        updateTv.onClick {
                            ToastUtils.showShort("开始更新版本啦")
                            tvUpdate?.setVisible(false)
                            numberProgressBar?.setVisible(true)
                            mPresenter.startDownload(result.upUrl)
                        }
                        // Together with setOutCancel(false), neither the back key nor an outside
                        // tap can close the dialog.
                        dialog.setCancelable(false)


                    }
                })
                .setWidth(260)
                .setOutCancel(false)
                .setAnimStyle(R.style.SignDialogAnim)
                .show(supportFragmentManager)


    }

    override fun getWebSiteUrlResult( t: String) {
        // Loads app_config.json via FileUtils2 and runs the same setup as a fresh config.
        var data = FileUtils2.getJson(this, "app_config.json")
        initAppConfigResult(data)
    }
    override fun onGetWebSiteUrlResult( result: WebSiteUrlBean) {
        // The returned URL is Base64 text; it is decoded into AppConstant.cmssdkAdress before the
        // config is applied.
        var cmssdkAdress = getBaseDecodeStr(result.url)
        AppConstant.cmssdkAdress=cmssdkAdress
        var data = FileUtils2.getJson(this, "app_config.json")
        initAppConfigResult(data)
    }

    private fun getBaseDecodeStr(base64: String): String{
        // Base64.decode throws IllegalArgumentException on malformed input; the bytes become a
        // String in the platform default charset.
        return String(Base64.decode(base64, Base64.DEFAULT))
    }


    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {
        // Uses the first ad if it has a photo. A missing result, an empty list or an empty photo
        // all fall back to loadLocalAds().
        if (result.isPresent()) {
            result.get().apply {
                if (isNotEmpty()) {
                    //取第一条广告展示，没有图片时加载本地广告
                    val adBean = first()
                    if (adBean.photo.length > 0) {

                        GlideUtils.loadImage(this@SplashActivity, adBean.photo, ivAds)
                        ivAds.setOnClickListener {
                            // Delegates the click to jump() with the ad's action, url and
                            // targetid.
                            jump(this@SplashActivity, adBean.action, adBean.url, adBean.targetid)
                        }
                   }else{
                        loadLocalAds()
                   }
                }else{
                    loadLocalAds()
                }

            }
        }else{
            loadLocalAds()
        }
    }

    fun showAds() {
        // The skip button is always made visible here, even though only the isShowAds branch
        // relabels it and enables jumping.
        btnSkip.setVisibility(View.VISIBLE)

        if (isShowAds){
            btnSkip.setText("进入首页")
            canJump = true
        }

    }

    /**
     * The plain-string result only reveals the skip button; no config is stored.
     */
    override fun getAppConfigResult(t: String) {
        showAds()
    }
    //保存成固定文件
    override fun getAppConfigResult(result: NullableResult<Any>) {
    // Serializes the response data back to JSON, caches it under "AppConfig" in ACache and then
    // writes it to the config file.
    val gsonString = GsonUtils.toJson(result.getData())
       ACache.get(this).put("AppConfig",gsonString)
        initAppConfigResult(gsonString)

    }
    fun initAppConfigResult( gsonString: String) {
        // writeText replaces any earlier file with this JSON, using UTF-8.
        val path = FileUtils2.getCacheDirectory(this, null) +"app_config.json"
        //写入缓存文件
        val myFile = File(path)
        myFile.writeText(gsonString);
        // Read from JsonReaderUtils's current data, before this method calls initData to reload.
        val setingVersion = JsonReaderUtils.getInstance().stringForKey("api_version")
       App.setingVersion = setingVersion
        try {
            canJump = true
            delayJump()
            // flag defaults to false and nothing shown sets it, so this block runs: it reveals the
            // skip button, reloads settings and queues another jump attempt. The catch repeats the
            // same steps if anything here throws.
            if (!flag) {
                showAds()
                JsonReaderUtils.initData()
                canJump = true
                delayJump()
            }
        } catch (ex: Exception) {
            showAds()
            JsonReaderUtils.initData()
            canJump = true
            delayJump()
        }

    }
    //延时500毫秒后在主线程尝试跳转
    private fun delayJump() {
        // Sleeps 500 ms off the main thread, then calls next() on the UI thread. Each call queues
        // its own attempt, and next()'s guards decide whether it navigates.
        object : Thread() {
            override fun run() {
                sleep(500)
                runOnUiThread { next() }
            }
        }.start()
    }

    var flag = false

    /**
     * Reloads the settings held by JsonReaderUtils.
     */
    override fun getAppSeeting(all: String) {
        JsonReaderUtils.initData()
    }

    /**
     * Set by showError and cleared by showRight; next() refuses to navigate while it is true.
     */
    var flagError = false
    var flagSKD5 = true
    var flagSKD4 = true



    var apkPath = ""

    private fun fetchSplashAD() {
    }

    fun showAgreementDialog() {
        agreementDialog?.dismiss()
        agreementDialog = NiceDialog.init()
                .setLayoutId(R.layout.choose_agreement_dialog)
                .setConvertListener(object : ViewConvertListener() {
                    @SuppressLint("SetTextI18n")
                    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
                        val protocol_tv_text = holder.getView<TextView>(R.id.protocol_tv_text)
                        val protocol_tv_no = holder.getView<TextView>(R.id.protocol_tv_no)
                        val protocol_tv_agree = holder.getView<TextView>(R.id.protocol_tv_agree)



                        // first() marks the first "《服务协议》", which is the one in the second
                        // sentence, because the earlier mention uses different quote marks.
                        // Tapping it opens WebActivity with a title and URL.
                        val content1 = OnClickSpannableString(this@SplashActivity, "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于:为了更好的向你提供服务，我们需要收集你的设备标识、操作日志等信息用于分析、优化应用性能。\n你可阅读《服务协议》和《隐私政策》了解详细信息。如果你同意，请点击下面按钮开始接受我们的服务。")
                                .first("《服务协议》").size(14).onClick(protocol_tv_text, true) {

                                    startActivity<WebActivity>("title" to "服务协议", "url" to "http://www.site.example/yonghu/")
                                }.textColor(R.color.color_148CB4)
                        // Wraps content1 again so the second link is added on top of the first.
                        protocol_tv_text.text = OnClickSpannableString(this@SplashActivity, content1)
                                .first("《隐私政策》").size(14).onClick(protocol_tv_text, true) {
                                    startActivity<WebActivity>("title" to "隐私政策", "url" to "http://www.site.example/yinsi/")
                                }.textColor(R.color.color_148CB4)
                        protocol_tv_no.setOnClickListener {
                            // Refusing the agreement closes the launch screen, so the app cannot
                            // get past it.
                            finish()
                        }
                        protocol_tv_agree.setOnClickListener {
                            // Persists the marker first, because next() reads it immediately
                            // afterwards, and later launches skip this dialog.
                            ACache.get(this@SplashActivity).put("protocol_agree", "protocol_agree")
                            dialog.dismiss()
                            next()


                        }


                    }
                })
                .setWidth(300)
                .setOutCancel(false)
                .setAnimStyle(R.style.SignDialogAnim)
                .show(supportFragmentManager)


    }
}
