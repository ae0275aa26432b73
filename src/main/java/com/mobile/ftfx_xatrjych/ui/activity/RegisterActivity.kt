/*
 * Declares no members beyond those AppCompatActivity provides.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import androidx.appcompat.app.AppCompatActivity

class RegisterActivity : AppCompatActivity()
