// Replacement for XPopup, which no registry here serves: the confirm popup's listener.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
