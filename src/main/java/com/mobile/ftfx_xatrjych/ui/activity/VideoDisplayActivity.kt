/*
 * Plays one of several video addresses passed in the "sources" extra and offers a dialog for
 * choosing the line. The chooser's click handlers write mSelectIndex and call play, which loads
 * and starts the chosen address.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.mobile.base.ext.onClick
import com.shehuan.nicedialog.NiceDialog
import com.wy.ftfx_xatrjych.R

class VideoDisplayActivity : AppCompatActivity() {
    var mSourceData: List<String> = emptyList()
    var mSelectIndex = 0
    lateinit var videoView: VideoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives an empty list, and then play starts nothing.
        mSourceData = intent.getStringArrayListExtra("sources") ?: emptyList()
        videoView = VideoView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = "选择线路"
                onClick {
                    NiceDialog.init().setLayoutId(R.layout.dialog_choose_source)
                        .setConvertListener(VideoDisplayChooseSourceDialogListener(this@VideoDisplayActivity))
                        .show(supportFragmentManager)
                }
            })
            addView(videoView)
        })
        // Starts the first source at once, since mSelectIndex begins at 0.
        play()
    }

    fun play() {
        // Guards the index: with three sources, an index of 3 or more plays nothing.
        if (mSelectIndex < mSourceData.size) {
            videoView.setVideoURI(Uri.parse(mSourceData[mSelectIndex]))
            videoView.start()
        }
    }
}
