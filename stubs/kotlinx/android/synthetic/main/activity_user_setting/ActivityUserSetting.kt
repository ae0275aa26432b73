/* Stand-in for kotlin-android-extensions' views of activity_user_setting (the plugin can't run here). */
package kotlinx.android.synthetic.main.activity_user_setting

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.wy.ftfx_xatrjych.R

/**
 * Each getter calls findViewById on every access, whereas the plugin's synthetic properties cache
 * the views they look up for each activity.
 */
val Activity.tv_top_title: TextView get() = findViewById(R.id.tv_top_title)
val Activity.iv_top_back: View get() = findViewById(R.id.iv_top_back)
val Activity.llBindduty: View get() = findViewById(R.id.llBindduty)
val Activity.llcompany: View get() = findViewById(R.id.llcompany)
val Activity.llBindfavo: View get() = findViewById(R.id.llBindfavo)
val Activity.llBinduser: View get() = findViewById(R.id.llBinduser)
val Activity.llBindEmail: View get() = findViewById(R.id.llBindEmail)
val Activity.llUpdatePass: View get() = findViewById(R.id.llUpdatePass)
val Activity.llBindAccount: View get() = findViewById(R.id.llBindAccount)
val Activity.tvVersion: TextView get() = findViewById(R.id.tvVersion)
val Activity.llclean: View get() = findViewById(R.id.llclean)
val Activity.llfeedback: View get() = findViewById(R.id.llfeedback)
val Activity.llv1: View get() = findViewById(R.id.llv1)
val Activity.llVersion: View get() = findViewById(R.id.llVersion)
val Activity.btnLogout: View get() = findViewById(R.id.btnLogout)
