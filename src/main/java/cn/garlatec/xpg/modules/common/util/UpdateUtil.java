/*
 * Shows two dialogs: an app-update prompt and a VIP expiry notice. When the caller passes a path,
 * the update prompt installs that already-downloaded APK. Otherwise it starts a background
 * download through Utils, which reports progress to the activity's homeHandler and installs when
 * finished. An isRequired value of 1 makes either dialog non-cancelable, and for the update prompt
 * it also leaves the update button as the only option.
 */
package cn.garlatec.xpg.modules.common.util;

import android.app.Activity;
import android.content.DialogInterface;

import cn.garlatec.xpg.R;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;
import cn.garlatec.xpg.modules.ui.dialog.HomeDialog;
import cn.garlatec.xpg.modules.ui.dialog.VIPEndDialog;

public class UpdateUtil {
    /**
     * 显示更新对话框
     */
    public static void showUpdateDialog(final HomeActivity activity, String remark, final String updateurl, int isRequired, final String updateApkFile) {
        HomeDialog.Builder builder = new HomeDialog.Builder(activity);
        builder.setTitle("版本升级");
        // Each ;-separated piece becomes one line with no trailing newline, so a;b;c shows as
        // three lines. A trailing ; adds nothing because split drops trailing empty strings, and a
        // null remark throws.
        String[] lines = remark.split(";");
        String ncontent = "";
        for (int i = 0; i < lines.length; i++) {
            if (i == lines.length - 1) {
                ncontent += lines[i];
            } else {
                ncontent += lines[i] + "\n";
            }
        }
        builder.setMessage(ncontent);
        if (isRequired == 1) {
            builder.setCancelable(false);
            // Unlike the optional branch, this listener does not call dismiss itself.
            builder.setPositiveButton("等不及了，立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    if (updateApkFile != null) {
                        Utils.installApk(activity, updateApkFile);
                    } else {
                        Utils.showToast(activity, R.string.version_updata_downlond, R.drawable.toast_smile);
                        Utils.startDownloadApk(activity, updateurl, activity.homeHandler);
                    }
                }
            });
        } else {
            // Dismisses only after starting the install or download.
            builder.setPositiveButton("等不及了，立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, int which) {
                    if (updateApkFile != null) {
                        Utils.installApk(activity, updateApkFile);
                    } else {
                        Utils.showToast(activity, R.string.version_updata_downlond, R.drawable.toast_smile);
                        Utils.startDownloadApk(activity, updateurl, activity.homeHandler);
                    }
                    dialog.dismiss();
                }
            });
            // Only dismisses; nothing here schedules a later reminder.
            builder.setNeutralButton("先看片呢，稍后提醒", new DialogInterface.OnClickListener() {
                public void onClick(final DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        builder.create().show();
    }

    /**
     * 显示VIP剩余天数到期对话框信息提示
     *
     */
    public static void showVIPEndDialog(Activity activity, String remark, int isRequired, String title, String leftBtn, String rightBtn, DialogInterface.OnClickListener leftClick, DialogInterface.OnClickListener rightClick) {
        // Title, message, labels and both listeners come straight from the caller; an isRequired
        // value other than 1 keeps the builder's default cancelable setting.
        VIPEndDialog.Builder builder = new VIPEndDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(remark);
        if (isRequired == 1) {
            builder.setCancelable(false);
        }
        builder.setLeftButton(leftBtn, leftClick);
        builder.setRightButton(rightBtn, rightClick);

        builder.create().show();
    }

}
