/* Stand-in for NiceDialog (com.shehuan.nicedialog), which no registry serves. */
package com.shehuan.nicedialog

import android.view.View

class ViewHolder(private val convertView: View) {
    fun <T : View> getView(id: Int): T = convertView.findViewById(id)
}
