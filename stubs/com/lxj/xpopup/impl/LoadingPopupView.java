// Replacement for XPopup, which no registry here serves: a spinner with a title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    public LoadingPopupView(Context context, boolean darkTheme, CharSequence title) {
        super(context, darkTheme);
        addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(darkTheme ? 0xFFFFFFFF : 0xFF333333);
        addView(text);
    }
}
