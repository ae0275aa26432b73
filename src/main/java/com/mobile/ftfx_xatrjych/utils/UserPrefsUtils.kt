/*
 * Stores and removes the login and user entries in the private "user" preferences, fetched from
 * App.context on each call; apply writes them asynchronously.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import com.mobile.ftfx_xatrjych.common.App

object UserPrefsUtils {
    private val prefs get() = App.context.getSharedPreferences("user", Context.MODE_PRIVATE)

    fun putLoginInfo(json: String) = prefs.edit().putString("login_info", json).apply()

    fun clearLoginInfo() = prefs.edit().remove("login_info").apply()

    fun clearUserInfo() = prefs.edit().remove("user_info").apply()
}
