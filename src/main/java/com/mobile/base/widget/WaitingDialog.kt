/*
 * Keeps at most one progress dialog: opening one closes any earlier dialog first, and closing
 * dismisses it and drops the reference.
 */
package com.mobile.base.widget

import android.app.ProgressDialog
import android.content.Context

object WaitingDialog {
    private var dialog: ProgressDialog? = null

    fun openPragressDialog(context: Context, text: String) {
        closePragressDialog()
        dialog = ProgressDialog.show(context, null, text)
    }

    fun closePragressDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
