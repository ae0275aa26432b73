/*
 * Shared test helpers: a CMS server over a temporary folder, a polling wait that drives the main
 * looper, the latest toast text, and a lookup of views inside dialog fragments.
 */
package com.mobile.ftfx_xatrjych

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import cms.CmsServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.nio.file.Files

/** The CMS stand-in on a free port, serving a folder that each test fills. */
class Cms {
    val dir = Files.createTempDirectory("cms")!!
    /**
     * Port 0 asks the system for any unused port, and url reads the real port back from the bound
     * address.
     */
    val server = CmsServer.start(0, dir)!!
    val url = "http://127.0.0.1:${server.address.port}"

    fun put(name: String, text: String) = dir.resolve(name).toFile().apply { parentFile.mkdirs() }.writeText(text)

    /**
     * version(221, 1) writes {"no":221,"isForce":1,"upNo":"v221",...} to version/android, with
     * upUrl pointing at app.apk on this server.
     */
    fun version(no: Int, force: Int = 0) =
        put("version/android", """{"no":$no,"isForce":$force,"upNo":"v$no","upNote":"说明","upUrl":"$url/app.apk"}""")
}

/**
 * Idles the main looper so posted results run, then checks the condition; 500 rounds of 20 ms give
 * roughly 10 s before it fails.
 */
fun waitFor(condition: () -> Boolean) {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text

/**
 * Takes the last match, so the newest dialog fragment wins.
 */
fun FragmentActivity.dialogView(id: Int): View? =
    supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(id) }.lastOrNull()
