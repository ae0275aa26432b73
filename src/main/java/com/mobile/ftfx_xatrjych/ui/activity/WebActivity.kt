/*
 * Shows the "title" extra above a WebView that loads the "url" extra; a missing url loads an empty
 * string.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = intent.getStringExtra("title") })
            // jump opens this screen with an empty title, so the text row stays blank for ads.
            addView(WebView(context).apply { loadUrl(intent.getStringExtra("url") ?: "") })
        })
    }
}
