/*
 * Confirms the chooser by playing the activity's currently selected source, then dismisses the
 * dialog.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.view.View
import com.shehuan.nicedialog.BaseNiceDialog

class VideoDisplayChooseSourceButtonClick(
    private val listener: VideoDisplayChooseSourceDialogListener,
    private val dialog: BaseNiceDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.activity.play()
        dialog.dismiss()
    }
}
