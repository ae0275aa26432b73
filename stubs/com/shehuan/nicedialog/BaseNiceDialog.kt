/* Stand-in for NiceDialog (com.shehuan.nicedialog), which no registry serves. */
package com.shehuan.nicedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Unlike the library, this stub keeps its settings only in fields and saves no instance state, so
 * a recreated dialog loses its layout and listener; it also sets no dialog style.
 */
open class BaseNiceDialog : DialogFragment() {
    private var layoutId = 0
    private var convertListener: ViewConvertListener? = null
    private var widthDp = 0
    private var outCancel = true
    private var animStyle = 0

    fun setLayoutId(id: Int) = apply { layoutId = id }

    fun setConvertListener(listener: ViewConvertListener) = apply { convertListener = listener }

    fun setWidth(dp: Int) = apply { widthDp = dp }

    fun setOutCancel(cancel: Boolean) = apply { outCancel = cancel }

    fun setAnimStyle(style: Int) = apply { animStyle = style }

    fun show(manager: FragmentManager) = apply { show(manager, null) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(layoutId, container, false)
        convertListener?.convertView(ViewHolder(view), this)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog!!.setCanceledOnTouchOutside(outCancel)
        dialog!!.window!!.run {
            setLayout(if (widthDp > 0) (widthDp * resources.displayMetrics.density).toInt() else MATCH_PARENT, WRAP_CONTENT)
            setWindowAnimations(animStyle)
        }
    }
}
