/*
 * Holds one lazily created AppManager; exitApp finishes all activities that ActivityUtils tracks.
 */
package com.mobile.base.common

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils

class AppManager private constructor() {

    fun exitApp(context: Context) {
        ActivityUtils.finishAllActivities()
    }

    companion object {
        val instance by lazy { AppManager() }
    }
}
