/*
 * Under Robolectric, resolves the launcher activity through the package manager and builds it. It
 * then idles the main looper for a while and gathers the shown TextViews from the activity window
 * and from any dialog fragment windows.
 */
package com.mobile.ftfx_xatrjych

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** Starts the app by its launcher intent and prints the screen it reaches; not part of the test run. */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    /**
     * Collects TextViews depth-first; a leaf that is not a TextView yields nothing.
     */
    private fun texts(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull(view as? TextView)

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent)
            .setup().get()
        // Sixty rounds of idling with 50 ms sleeps give background requests about 3 s to post
        // their results to the main looper.
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        println("Screen: ${activity.javaClass.simpleName}")
        (activity.supportFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView } +
            activity.window.decorView).flatMap(::texts).filter { it.isShown }.forEach { println("  ${it.text}") }
    }
}
