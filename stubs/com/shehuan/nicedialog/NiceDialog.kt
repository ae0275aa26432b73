/* Stand-in for NiceDialog (com.shehuan.nicedialog), which no registry serves. */
package com.shehuan.nicedialog

class NiceDialog : BaseNiceDialog() {
    companion object {
        fun init() = NiceDialog()
    }
}
