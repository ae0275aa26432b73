/*
 * Handles a tap on a source row by storing the position in the activity and highlighting it in the
 * adapter; playback waits until the button is pressed.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import com.mobile.ftfx_xatrjych.ui.adapter.SelectAdapter
import com.shehuan.nicedialog.BaseNiceDialog

class VideoDisplayChooseSourceItemClick(
    private val listener: VideoDisplayChooseSourceDialogListener,
    private val adapter: SelectAdapter,
    private val dialog: BaseNiceDialog
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        listener.activity.mSelectIndex = position
        adapter.selected = position
    }
}
