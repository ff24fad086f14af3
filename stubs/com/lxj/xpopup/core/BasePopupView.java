// Replacement for XPopup, which no registry here serves: a popup is a view shown in a dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

public abstract class BasePopupView extends LinearLayout {
    private final Dialog dialog;

    protected BasePopupView(Context context, boolean darkTheme) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(48, 48, 48, 48);
        setBackgroundColor(darkTheme ? 0xFF333333 : 0xFFFFFFFF);
        dialog = new Dialog(context);
        dialog.setContentView(this);
    }

    public BasePopupView show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
