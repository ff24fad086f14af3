// Replacement for XPopup, which no registry here serves: a title, a text, and cancel and confirm
// buttons; confirm calls the listener, both close the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    public ConfirmPopupView(Context context, boolean darkTheme, CharSequence title, CharSequence content, OnConfirmListener listener) {
        super(context, darkTheme);
        int textColor = darkTheme ? 0xFFFFFFFF : 0xFF333333;
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(textColor);
        addView(titleView);
        TextView contentView = new TextView(context);
        contentView.setText(content);
        contentView.setTextColor(textColor);
        addView(contentView);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(v -> dismiss());
        addView(cancel);
        Button confirm = new Button(context);
        confirm.setText("确定");
        // This stub closes the popup before calling the listener; XPopup calls onConfirm first and
        // then closes the popup only when auto-dismiss is on.
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        addView(confirm);
    }
}
