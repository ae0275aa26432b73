/*
 * Drives SplashActivity against the test CMS: the agreement dialog, falling over to a working line
 * and retrying after errors, the offline website lookup, forced updates, ad clicks and the skip
 * button. Each start writes a fresh config to both the server and the cache, so JsonReaderUtils
 * reads it.
 */
package com.mobile.ftfx_xatrjych

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import cms.CmsServer
import com.daimajia.numberprogressbar.NumberProgressBar
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.ui.activity.SplashActivity
import com.mobile.ftfx_xatrjych.utils.JsonReaderUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_splash.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val cms = Cms()
    private val app = RuntimeEnvironment.getApplication()

    private fun start(agreed: Boolean, offline: Boolean = false, lines: String = cms.url): SplashActivity {
        val config = """{"offline":$offline,"platurls":"[$lines]","websiteid":1,"welcome_ad_img":"w","welcome_ad_img_url":"w"}"""
        cms.put("config", config)
        File(app.cacheDir, "app_config.json").writeText(config)
        JsonReaderUtils.initData()
        if (agreed) ACache.get(app).put("protocol_agree", "protocol_agree")
        return Robolectric.setupActivity(SplashActivity::class.java)
    }

    /**
     * Pops the next started activity and names it by its class, or by its data string for a view
     * intent.
     */
    private fun next(a: SplashActivity) = shadowOf(a).nextStartedActivity?.run { component?.className ?: dataString }

    @Test
    fun agreementLinksOpenWebAndDisagreeClosesAgreeGoesOn() {
        val first = start(false)
        first.dialogView(R.id.protocol_tv_no)!!.performClick()
        assertTrue(first.isFinishing)
        val a = start(false)
        val text = (a.dialogView(R.id.protocol_tv_text) as TextView).text as Spanned
        // Each link starts a WebActivity, and the asserts read their urls in span order.
        text.getSpans(0, text.length, ClickableSpan::class.java).forEach { it.onClick(a.btnSkip) }
        assertEquals("http://www.site.example/yinsi/", shadowOf(a).nextStartedActivity.getStringExtra("url"))
        assertEquals("http://www.site.example/yonghu/", shadowOf(a).nextStartedActivity.getStringExtra("url"))
        a.dialogView(R.id.protocol_tv_agree)!!.performClick()
        assertNotNull(ACache.get(a).getAsString("protocol_agree"))
        assertTrue(next(a)!!.endsWith("MainActivity"))
    }

    @Test
    fun downLineHandsOnAndNoLineShowsTheErrorWhoseRefreshTriesAgain() {
        // Binding port 0 and then closing the socket yields a port that nothing listens on, so
        // this line refuses connections.
        val down = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
        cms.version(220)
        // The down line fails first, so tryLine moves on and stores cms.url; version 220 is the
        // one that UserSettingActivityTest answers as the latest.
        val a = start(true, lines = "$down,${cms.url}")
        waitFor { a.btnSkip.text == "进入首页" && AppConstant.serverAdress == cms.url }
        Thread.sleep(1200)
        waitFor { a.isFinishing }
        assertTrue(next(a)!!.endsWith("MainActivity"))
        assertNull("entered once", next(a))
        val b = start(true, lines = down)
        waitFor { b.findViewById<TextView>(R.id.error_tv).isShown }
        // Starts a second server on the port that was down, so the refresh can reach it.
        CmsServer.start(down.substringAfterLast(':').toInt(), cms.dir)
        Thread.sleep(600)
        b.btnrefresh.performClick()
        // Success shows skip again with the revived line stored in serverAdress.
        waitFor { b.btnSkip.isShown && AppConstant.serverAdress == down && !b.isFinishing }
    }

    @Test
    fun offlineModeDecodesTheWebsiteAddress() {
        cms.put("website/1", "http://sdk.example/")
        start(true, offline = true)
        waitFor { AppConstant.cmssdkAdress == "http://sdk.example/" }
    }

    @Test
    fun forcedUpdateHoldsTheSplashAndTheDownloadEndsInTheInstaller() {
        cms.version(221, force = 1)
        // The 100000 bytes arrive in 13 chunks of up to 8192 bytes, which leaves the bar at 100.
        cms.put("app.apk", "x".repeat(100000))
        val a = start(false)
        waitFor { a.dialogView(R.id.tv_update) != null }
        assertEquals("强制更新提示", (a.dialogView(R.id.tv_dialog_loigo_title) as TextView).text)
        assertFalse(a.dialogView(R.id.tv_proceed)!!.isShown)
        // Agreeing while the forced update is pending starts nothing.
        a.dialogView(R.id.protocol_tv_agree)!!.performClick()
        assertNull(next(a))
        val bar = a.dialogView(R.id.number_progress_bar) as NumberProgressBar
        a.dialogView(R.id.tv_update)!!.performClick()
        waitFor { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(100, bar.progress)
        // The installer intent carries a FileProvider content URI rather than a file path.
        assertTrue(next(a)!!.startsWith("content://com.mobile.cloudmovie.fileprovider/"))
    }

    @Test
    fun adClickOpensItsVideoAndNoAdShowsTheWelcomeImage() {
        // Action 3 makes jump split url on "#" into the video sources.
        cms.put("ads", """[{"photo":"${cms.url}/ad.png","action":3,"url":"a#b","targetid":"1"}]""")
        val a = start(false)
        waitFor { a.ivAds.hasOnClickListeners() }
        a.ivAds.performClick()
        assertEquals(listOf("a", "b"), shadowOf(a).nextStartedActivity.getStringArrayListExtra("sources"))
        cms.put("ads", "[]")
        val b = start(false)
        waitFor { b.ivAds.hasOnClickListeners() }
        b.ivAds.performClick()
        // With no ads, the click opens welcome_ad_img_url, which next reads back as its data
        // string.
        assertEquals("w", next(b))
    }

    @Test
    fun skipEntersMainOnlyAfterTheAgreement() {
        val a = start(false)
        a.btnSkip.performClick()
        // Without the agreement, skip starts no activity.
        assertNull(next(a))
        val b = start(true)
        b.btnSkip.performClick()
        assertTrue(next(b)!!.endsWith("MainActivity"))
    }
}
