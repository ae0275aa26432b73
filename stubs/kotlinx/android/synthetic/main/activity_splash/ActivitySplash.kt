/* Stand-in for kotlin-android-extensions' views of activity_splash (the plugin can't run here). */
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.wy.ftfx_xatrjych.R

val Activity.btnSkip: TextView get() = findViewById(R.id.btnSkip)
val Activity.btnrefresh: TextView get() = findViewById(R.id.btnrefresh)
val Activity.ivAds: ImageView get() = findViewById(R.id.ivAds)
