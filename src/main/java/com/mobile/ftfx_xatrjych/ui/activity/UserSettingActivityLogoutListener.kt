/*
 * When the user confirms logout, this clears the stored login and user info, finishes the settings
 * activity, then asks AppManager to exit the app.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.DialogInterface
import com.mobile.base.common.AppManager
import com.mobile.ftfx_xatrjych.utils.UserPrefsUtils

internal class UserSettingActivityLogoutListener(private val activity: UserSettingActivity):DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        UserPrefsUtils.clearLoginInfo()
        UserPrefsUtils.clearUserInfo()
        activity.finish()
        AppManager.instance.exitApp(activity)
    }

}
