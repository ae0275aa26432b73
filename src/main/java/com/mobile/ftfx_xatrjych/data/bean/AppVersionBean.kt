/*
 * Version reply: a nonzero isForce hides the dialog's proceed button, and upUrl is what gets
 * downloaded.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class AppVersionBean(val no: Int, val isForce: Int, val upNo: String, val upNote: String, val upUrl: String)
