/*
 * Application that publishes itself as a static context and initialises the utility library's
 * Utils at start; reading context before onCreate throws.
 */
package com.mobile.ftfx_xatrjych.common

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.Utils

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
        Utils.init(this)
    }

    companion object {
        lateinit var context: Context
        var setingVersion = ""
    }
}
