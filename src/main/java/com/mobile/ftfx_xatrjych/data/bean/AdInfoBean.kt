/*
 * One ad from the ads reply; action chooses how url is opened.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class AdInfoBean(val photo: String, val action: Int, val url: String, val targetid: String)
