/*
 * Fills the source-selection dialog with a RecyclerView backed by SelectAdapter and loaded from
 * the activity's mSourceData. Item clicks and the choose button are handled by separate classes
 * that receive this listener and the dialog.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mobile.base.ext.onClick
import com.mobile.ftfx_xatrjych.ui.adapter.SelectAdapter
import com.shehuan.nicedialog.BaseNiceDialog
import com.shehuan.nicedialog.ViewConvertListener
import com.shehuan.nicedialog.ViewHolder
import com.wy.ftfx_xatrjych.R

class VideoDisplayChooseSourceDialogListener(val activity:VideoDisplayActivity) : ViewConvertListener() {
    override fun convertView(holder: ViewHolder, dialog: BaseNiceDialog) {
        val button = holder.getView<TextView>(R.id.btnChoose)
        val recyclerView = holder.getView<RecyclerView>(com.wy.oumz_ibyreyjc.R.id.recyclerView)
        val adapter = SelectAdapter(R.layout.item_select_layout)
        // Lets RecyclerView skip measuring itself again when the adapter's contents change.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        adapter.setNewData(activity.mSourceData)
        adapter.setOnItemClickListener(VideoDisplayChooseSourceItemClick(this,adapter,dialog))
        button.onClick(VideoDisplayChooseSourceButtonClick(this,dialog))
    }

}
