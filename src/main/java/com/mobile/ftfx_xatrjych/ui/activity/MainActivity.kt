/*
 * Shows a single TextView as the whole screen, and tapping it opens UserSettingActivity.
 * UserSettingActivityTest finds this view as the first child of the content view.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mobile.base.ext.onClick
import org.jetbrains.anko.startActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "账户管理"
            onClick { startActivity<UserSettingActivity>() }
        })
    }
}
