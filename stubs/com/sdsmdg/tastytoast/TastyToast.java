// Replacement for TastyToast, which no registry here serves: a toast whose colour tells its type.
package com.sdsmdg.tastytoast;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import android.widget.Toast;

public class TastyToast {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;
    public static final int SUCCESS = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    public static final int INFO = 4;

    /**
     * Shows the message at once and returns its toast.
     */
    public static Toast makeText(Context context, String message, int length, int type) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(Color.WHITE);
        text.setPadding(32, 16, 32, 16);
        text.setBackgroundColor(type == ERROR ? Color.rgb(0xD3, 0x2F, 0x2F)
                : type == WARNING ? Color.rgb(0xF5, 0x7C, 0x00)
                : type == SUCCESS ? Color.rgb(0x38, 0x8E, 0x3C) : Color.rgb(0x19, 0x76, 0xD2));
        Toast toast = new Toast(context);
        toast.setView(text);
        toast.setDuration(length);
        toast.show();
        return toast;
    }
}
