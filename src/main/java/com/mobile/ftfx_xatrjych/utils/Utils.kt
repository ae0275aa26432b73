/*
 * Looks up display text in the app config by key, and opens a URL in an outside app through an
 * ACTION_VIEW intent.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object Utils {
    fun getTextResoure(key: String): String = JsonReaderUtils.getInstance().stringForKey(key)

    fun goOuterWebClient(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
