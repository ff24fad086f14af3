// Replacement for the LoadingDialog library, which no registry here serves: a dialog with a
// spinner and a message.
package com.android.tu.loadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingDailog extends Dialog {
    LoadingDailog(Context context, String message) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 48, 48, 48);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        content.addView(text);
        setContentView(content);
        setCancelable(false);
    }

    public static class Builder {
        private final Context context;
        private String message = "";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public LoadingDailog create() {
            return new LoadingDailog(context, message);
        }
    }
}
