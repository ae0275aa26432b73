/*
 * Reads a whole asset file as text, and returns the cache directory path with a trailing separator
 * so file names can be appended directly.
 */
package com.mobile.ftfx_xatrjych.utils

import android.content.Context
import java.io.File

object FileUtils2 {
    fun getJson(context: Context, fileName: String): String =
        context.assets.open(fileName).bufferedReader().use { it.readText() }

    fun getCacheDirectory(context: Context, type: String?): String = context.cacheDir.path + File.separator
}
