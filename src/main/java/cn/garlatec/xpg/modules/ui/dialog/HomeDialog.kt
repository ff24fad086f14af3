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

        fun create(): HomeDialog = HomeDialog(context).apply {
            setDialogContent(title, message, cancelable, neutral to DialogInterface.BUTTON_NEUTRAL, positive to DialogInterface.BUTTON_POSITIVE)
        }
    }
}

/**
 * Fills the dialog_home layout: the title, the message, and the left and right buttons, each hidden
 * when it has no text and listener.
 */
internal fun Dialog.setDialogContent(
    title: String,
    message: String,
    cancelable: Boolean,
    left: Pair<Pair<String, DialogInterface.OnClickListener>?, Int>,
    right: Pair<Pair<String, DialogInterface.OnClickListener>?, Int>
) {
    val view = LayoutInflater.from(context).inflate(R.layout.dialog_home, null)
    view.findViewById<TextView>(R.id.tv_dialog_title).text = title
    view.findViewById<TextView>(R.id.tv_dialog_message).text = message
    listOf(R.id.btn_dialog_left to left, R.id.btn_dialog_right to right).forEach { (id, button) ->
        val (action, which) = button
        val buttonView = view.findViewById<TextView>(id)
        if (action == null) {
            buttonView.visibility = View.GONE
        } else {
            buttonView.text = action.first
            buttonView.setOnClickListener { action.second.onClick(this, which) }
        }
    }
    setContentView(view)
    setCancelable(cancelable)
}
