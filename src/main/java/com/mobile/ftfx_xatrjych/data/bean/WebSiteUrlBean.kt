/*
 * Reply of the website request, carrying a single url filled by Gson.
 */
package com.mobile.ftfx_xatrjych.data.bean

data class WebSiteUrlBean(val url: String)
