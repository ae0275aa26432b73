/* Stand-in for NiceDialog (com.shehuan.nicedialog), which no registry serves. */
package com.shehuan.nicedialog

abstract class ViewConvertListener {
    abstract fun convertView(holder: ViewHolder, dialog: BaseNiceDialog)
}
