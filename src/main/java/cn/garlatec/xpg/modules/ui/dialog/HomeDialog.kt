package cn.garlatec.xpg.modules.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import cn.garlatec.xpg.R

/**
 * The home screen's dialog: a title, a message and up to two buttons, positive on the right.
 */
class HomeDialog(context: Context) : Dialog(context) {

    class Builder(private val context: Context) {
        private var title: String = ""
        private var message: String = ""
        private var cancelable = true
        private var positive: Pair<String, DialogInterface.OnClickListener>? = null
        private var neutral: Pair<String, DialogInterface.OnClickListener>? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setMessage(message: String) = apply { this.message = message }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setPositiveButton(text: String, listener: DialogInterface.OnClickListener) = apply { positive = text to listener }
        fun setNeutralButton(text: String, listener: DialogInterface.OnClickListener) = apply { neutral = text to listener }

        fun create(): HomeDialog {
            val dialog = HomeDialog(context)
            val view = LayoutInflater.from(context).inflate(R.layout.dialog_home, null)
            view.findViewById<TextView>(R.id.tv_dialog_title).text = title
            view.findViewById<TextView>(R.id.tv_dialog_message).text = message
            bind(dialog, view.findViewById(R.id.btn_dialog_right), positive, DialogInterface.BUTTON_POSITIVE)
            bind(dialog, view.findViewById(R.id.btn_dialog_left), neutral, DialogInterface.BUTTON_NEUTRAL)
            dialog.setContentView(view)
            dialog.setCancelable(cancelable)
            return dialog
        }

        private fun bind(dialog: Dialog, button: TextView, action: Pair<String, DialogInterface.OnClickListener>?, which: Int) {
            if (action == null) {
                button.visibility = View.GONE
                return
            }
            button.text = action.first
            button.setOnClickListener { action.second.onClick(dialog, which) }
        }
    }
}
