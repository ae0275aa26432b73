/*
 * Launches VideoDisplayActivity with sources "a" and "b" and clicks the first child of its root
 * view. It then clicks the row at adapter position 1 in the dialog's list and presses btnChoose.
 * It checks that the VideoView at child 1 holds "b".
 */
package com.mobile.ftfx_xatrjych

import android.content.Intent
import android.view.ViewGroup
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.wy.ftfx_xatrjych.R
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VideoDisplayActivityTest {
    @Test
    fun chosenSourceIsPlayed() {
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoDisplayActivity::class.java)
            .putStringArrayListExtra("sources", arrayListOf("a", "b"))
        val a = Robolectric.buildActivity(VideoDisplayActivity::class.java, intent).setup().get()
        val screen = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        screen.getChildAt(0).performClick()
        // This is a lambda, so each call looks the row up again. It gives null until the dialog
        // exists and its list has laid out position 1.
        val list = { (a.dialogView(com.wy.oumz_ibyreyjc.R.id.recyclerView) as RecyclerView?)?.findViewHolderForAdapterPosition(1) }
        waitFor { list() != null }
        list()!!.itemView.performClick()
        a.dialogView(R.id.btnChoose)!!.performClick()
        Assert.assertEquals("b", shadowOf(screen.getChildAt(1) as VideoView).videoURIString)
    }
}
