/*
 * Fills the update dialog from an AppVersionBean and wires its buttons. A forced version hides the
 * proceed button and shows the forced titles. Tapping update swaps the button for the progress bar
 * and starts the download through the activity's presenter.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.mobile.base.ext.onClick
import com.mobile.base.ext.setVisible
import com.mobile.ftfx_xatrjych.data.bean.AppVersionBean
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R

class UpdateDialogConvertListener(private val activity: UserSettingActivity, private val version: AppVersionBean) :
    ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        // Any nonzero isForce counts as forced; a value of 0 leaves proceed visible.
        val forced = version.isForce != 0
        val procceBtn = holder.getView<TextView>(R.id.tv_proceed)
        procceBtn.setVisible(!forced)
        holder.getView<TextView>(R.id.tv_dialog_loigo_title).text = if (forced) "强制更新提示" else "新版本提示"
        holder.getView<TextView>(R.id.tvDialog_introduction).text = if (forced) "#强制更新说明" else "更新说明"
        holder.getView<TextView>(R.id.tv_version_number).text = version.upNo
        holder.getView<TextView>(R.id.tv_popup_content).text = version.upNote
        // Handed to the activity so that its download callbacks can update the bar and the button.
        activity.tvUpdate = holder.getView(R.id.tv_update)
        activity.numberProgressBar = holder.getView(R.id.number_progress_bar)
        procceBtn.onClick { dialog.dismiss() }
        activity.tvUpdate?.onClick {
            ToastUtils.showShort("开始更新版本啦")
            activity.tvUpdate?.setVisible(false)
            activity.numberProgressBar?.setVisible(true)
            activity.mPresenter.startDownload(version.upUrl)
        }
        // Back presses and outside taps cannot close the dialog; here only the proceed button
        // dismisses it.
        dialog.setCancelable(false)
    }
}
