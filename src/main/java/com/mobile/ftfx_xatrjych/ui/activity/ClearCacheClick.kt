/*
 * Click listener that deletes everything inside the activity's cache directory, keeping the
 * directory itself, and then toasts a confirmation.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.ToastUtils

class ClearCacheClick(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        ToastUtils.showShort("缓存已清除")
    }
}
