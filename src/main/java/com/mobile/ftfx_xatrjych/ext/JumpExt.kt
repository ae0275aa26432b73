package com.mobile.ftfx_xatrjych.ext

import android.content.Context
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.activity.WebActivity
import com.mobile.ftfx_xatrjych.utils.Utils
import org.jetbrains.anko.startActivity

/** action 1: url in WebActivity, 2: in the browser, 3: the video of the play addresses in url, split by "#". */
fun jump(context: Context, action: Int, url: String, targetid: String) {
    when (action) {
        1 -> context.startActivity<WebActivity>("title" to "", "url" to url)
        2 -> Utils.goOuterWebClient(context, url)
        3 -> context.startActivity<VideoDisplayActivity>("sources" to ArrayList(url.split("#")))
    }
}
