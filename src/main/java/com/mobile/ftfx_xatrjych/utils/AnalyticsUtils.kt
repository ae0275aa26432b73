package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import android.util.Log

/** Stand-in for the analytics service, which is not rebuilt here: it only logs each event and its values. */
object AnalyticsUtils {
    fun setFlag(context: Context, event: String, values: Map<String, String>) {
        Log.i("Analytics", "$event $values")
    }
}
