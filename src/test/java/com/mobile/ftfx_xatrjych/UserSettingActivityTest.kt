/*
 * Tests the account screen opened from MainActivity: where each row leads, cache clearing, version
 * checks against the test CMS, and logout. open clicks MainActivity's text and builds the activity
 * it tried to start, because Robolectric only records started intents.
 */
package com.mobile.ftfx_xatrjych

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.mobile.ftfx_xatrjych.constans.AppConstant
import com.mobile.ftfx_xatrjych.ui.activity.MainActivity
import com.mobile.ftfx_xatrjych.ui.activity.UserSettingActivity
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_user_setting.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UserSettingActivityTest {
    private val cms = Cms()
    /**
     * Created for each test, since JUnit builds a new instance for each test method.
     */
    private val main = Robolectric.setupActivity(MainActivity::class.java)

    private fun open(): UserSettingActivity {
        main.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        return Robolectric.buildActivity(UserSettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun rowsOpenTheirScreens() {
        val a = open()
        assertEquals("账户管理", a.tv_top_title.text)
        assertEquals("v2.0.0", a.tvVersion.text)
        a.llcompany.performClick()
        val bind = shadowOf(a).nextStartedActivity
        assertEquals("com.mobile.ftfx_xatrjych.ui.activity.BinddutyActivity", bind.component!!.className)
        assertEquals("2", bind.getStringExtra("KEY_ENTER_TYPE"))
        a.llfeedback.performClick()
        assertEquals("http://www.appsite.example/yinsi/", shadowOf(a).nextStartedActivity.getStringExtra("url"))
        a.iv_top_back.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun clearCacheDeletesTheCacheFiles() {
        val a = open()
        // The clean row's click deletes the children of cacheDir, including this file.
        val file = File(a.cacheDir, "x").apply { writeText("x") }
        a.llclean.performClick()
        assertFalse(file.exists())
    }

    @Test
    fun checkVersionOffersTheUpdateOrSaysItIsTheLatest() {
        // Set directly because no splash screen has chosen a line in this test.
        AppConstant.serverAdress = cms.url
        cms.version(220)
        val a = open()
        a.llVersion.performClick()
        // Version 220 gets the latest-version toast; 221 then offers the non-forced dialog.
        waitFor { toast() == "当前是最新版本" }
        cms.version(221)
        a.llVersion.performClick()
        waitFor { a.dialogView(R.id.tv_update) != null }
        assertEquals("新版本提示", (a.dialogView(R.id.tv_dialog_loigo_title) as TextView).text)
        // No app.apk was put on the server, so the download fails and the update button returns.
        a.dialogView(R.id.tv_update)!!.performClick()
        waitFor { toast() == "安装包下载失败，请重试" && a.dialogView(R.id.tv_update)!!.isShown }
    }

    @Test
    fun logoutClearsTheLoginAndClosesEveryScreen() {
        UserPrefsUtils.putLoginInfo("{}")
        val a = open()
        a.btnLogout.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        // Both screens must finish, not only the settings one.
        waitFor { a.isFinishing && main.isFinishing }
        assertNull(a.getSharedPreferences("user", 0).getString("login_info", null))
    }
}
