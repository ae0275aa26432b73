/*
 * Preregister reply type; it declares no properties, so parsing keeps no fields.
 */
package com.mobile.ftfx_xatrjych.data.bean

class LoginInfoBean
