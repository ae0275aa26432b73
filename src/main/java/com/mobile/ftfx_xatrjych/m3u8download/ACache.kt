/*
 * Stores each string in its own file under cacheDir/ACache, named by its key; put overwrites, and
 * getAsString returns null when the file is absent. ClearCacheClick deletes this folder along with
 * the rest of cacheDir.
 */
package com.mobile.ftfx_xatrjych.m3u8download

import android.content.Context
import java.io.File

class ACache private constructor(private val dir: File) {

    fun put(key: String, value: String) = File(dir, key).writeText(value)

    fun getAsString(key: String): String? = File(dir, key).takeIf { it.exists() }?.readText()

    companion object {
        fun get(context: Context) = ACache(File(context.cacheDir, "ACache").apply { mkdirs() })
    }
}
