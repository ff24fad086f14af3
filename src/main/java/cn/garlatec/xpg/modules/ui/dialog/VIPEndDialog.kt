package cn.garlatec.xpg.modules.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView

import cn.garlatec.xpg.R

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

        fun create(): VIPEndDialog {
            val dialog = VIPEndDialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_home, null)
            view.findViewById<TextView>(R.id.tv_dialog_title).text = title
            view.findViewById<TextView>(R.id.tv_dialog_message).text = message
            listOf(R.id.btn_dialog_left to left, R.id.btn_dialog_right to right).forEachIndexed { i, (id, action) ->
                val button = view.findViewById<TextView>(id)
                button.text = action?.first
                button.setOnClickListener { action?.second?.onClick(dialog, if (i == 0) DialogInterface.BUTTON_NEGATIVE else DialogInterface.BUTTON_POSITIVE) }
            }
            dialog.setContentView(view)
            dialog.setCancelable(cancelable)
            return dialog
        }
    }
}
