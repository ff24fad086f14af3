package cn.garlatec.xpg.modules.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface

/**
 * The notice that VIP has ended: a title, a message and a left and a right choice.
 */
class VIPEndDialog(context: Context) : Dialog(context) {

    class Builder(private val context: Context) {
        private var title: String = ""
        private var message: String = ""
        private var cancelable = true
        private var left: Pair<String, DialogInterface.OnClickListener>? = null
        private var right: Pair<String, DialogInterface.OnClickListener>? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setMessage(message: String) = apply { this.message = message }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setLeftButton(text: String, listener: DialogInterface.OnClickListener) = apply { left = text to listener }
        fun setRightButton(text: String, listener: DialogInterface.OnClickListener) = apply { right = text to listener }

        fun create(): VIPEndDialog = VIPEndDialog(context).apply {
            setDialogContent(title, message, cancelable, left to DialogInterface.BUTTON_NEGATIVE, right to DialogInterface.BUTTON_POSITIVE)
        }
    }
}
