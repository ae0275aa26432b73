/*
 * View helpers: onClick sets a click listener from a lambda or a listener, and setVisible switches
 * between VISIBLE and GONE.
 */
package com.mobile.base.ext

import android.view.View

fun View.onClick(method: () -> Unit) = setOnClickListener { method() }

fun View.onClick(listener: View.OnClickListener) = setOnClickListener(listener)

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
