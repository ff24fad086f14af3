// Replacement for XPopup, which no registry here serves: builds the loading and confirm popups.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean darkTheme;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDarkTheme(boolean darkTheme) {
            this.darkTheme = darkTheme;
            return this;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            return new LoadingPopupView(context, darkTheme, title);
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener listener) {
            return new ConfirmPopupView(context, darkTheme, title, content, listener);
        }
    }
}
