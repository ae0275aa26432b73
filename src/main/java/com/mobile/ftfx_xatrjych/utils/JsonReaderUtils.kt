/*
 * Lazily loads a single app config object, preferring app_config.json in the cache over the
 * bundled asset. Getters return an empty string, 0 or false for absent keys, and initData reloads
 * the config after the cached file changes.
 */
package com.mobile.ftfx_xatrjych.utils

import com.google.gson.JsonObject
import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.common.App
import java.io.File

class JsonReaderUtils private constructor() {
    private var config = JsonObject()

    fun stringForKey(key: String): String = config.get(key)?.asString ?: ""

    fun floatForKey(key: String): Float = config.get(key)?.asFloat ?: 0f

    fun boolForKey(key: String): Boolean = config.get(key)?.asBoolean ?: false

    private fun load() {
        val cache = File(FileUtils2.getCacheDirectory(App.context, null) + "app_config.json")
        val text = if (cache.exists()) cache.readText() else FileUtils2.getJson(App.context, "app_config.json")
        config = Gson().fromJson(text, JsonObject::class.java)
    }

    companion object {
        /**
         * The first access runs load, so calling initData in a fresh process loads twice.
         */
        private val reader by lazy { JsonReaderUtils().apply { load() } }

        fun getInstance() = reader

        fun initData() = reader.load()
    }
}
