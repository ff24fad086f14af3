/*
 * Helpers for version lookup, custom toasts and the update flow that downloads an APK, checks it
 * and launches the system installer. startDownloadApk streams the file on a new thread into the
 * app-private update directory and sends size and progress messages to the given Handler. It then
 * records the path on the HomeActivity and calls installApk. installApk continues only when the
 * archive parses and has the running app's package name and signing set; otherwise it deletes the
 * file and clears the stored path. Both showToast overloads use the tv_toast layout. The text
 * overload drops quick repeats and builds a new Toast each time, while the resource overload
 * reuses one static Toast.
 */
package cn.garlatec.xpg.modules.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import cn.garlatec.xpg.R;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.client.methods.HttpGet;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;

public class Utils {

    public static final int DOWNLOAD_SUCCESS = 18;
    public static final int ERROR = 4;
    public static final int REFLESH_TIME = 5;
    /**
     * Sent with no payload when any exception ends the download.
     */
    public static final int DOWNLOAD_ERROR = 16;
    public static final int GET_INFO_SUCCESS = 19;
    /**
     * Sent after each read with the running byte total as a Float, so after two full 65536-byte
     * reads the value is 131072.0.
     */
    public static int DOWNLOAD_UPDATESIZE = 1002;
    /**
     * Request code used when installApk opens the unknown-app-sources settings screen, which also
     * receives the APK path in the extra apkfile.
     */
    public static int REQUEST_MANAGE_UNKNOWNAPP = 10306;
    /**
     * Sent once before writing, carrying getContentLength as a Float, which is -1.0 when the
     * server gives no length.
     */
    public static int DOWNLOAD_GETFILESIZE = 1001;
    /**
     * Last text shown by the String overload of showToast, compared to drop repeats.
     */
    private static String mtext = "";
    /**
     * Toast reused by the resource-id overload; it keeps the context it was first built with.
     */
    private static Toast toast;

    /**
     * Returns an empty string if the package lookup throws.
     */
    public static String getVersion(Context context) {
        PackageManager manager = context.getPackageManager();
        String versionName = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getCurrentPackageName(Context context) {
        PackageManager manager = context.getPackageManager();
        String packageName = "";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            packageName = info.packageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageName;
    }

    /*
     * 判断  apk 安装包是否可用
     */
    public static boolean isDownloadApkOK(Context context, String filePath) {
        // Parses the archive without installing it; a null result means the file is missing or is
        // not a readable APK, and any exception is logged and counts as unusable.
        try {
            PackageManager pManager = context.getPackageManager();
            PackageInfo packageInfo = pManager.getPackageArchiveInfo(filePath,
                    PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
            return packageInfo != null && isSignedLikeCurrentApp(context, packageInfo);
        } catch (Exception e) {
            Log.e("UpdateLog", "*****  解析未安装的 apk 出现异常 *****" + e.getMessage(), e);
        }
        return false;
    }

    private static boolean isSignedLikeCurrentApp(Context context, PackageInfo archiveInfo) throws PackageManager.NameNotFoundException {
        // The archive must have the same package name and a non-null signature array.
        if (!context.getPackageName().equals(archiveInfo.packageName) || archiveInfo.signatures == null) {
            return false;
        }
        PackageInfo current = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        if (current.signatures == null || current.signatures.length == 0) {
            return false;
        }
        // Compares signatures as sets, so order and duplicates do not matter but both sides must
        // match exactly; for example, current {A} against archive {A,B} fails.
        return new HashSet<>(Arrays.asList(current.signatures)).equals(new HashSet<>(Arrays.asList(archiveInfo.signatures)));
    }

    /*
     * 安装 apk
     */
    public static void installApk(HomeActivity context, String filePath) {
        if (isDownloadApkOK(context, filePath)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(filePath);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android O the app needs permission to install unknown apps. Without it,
                    // this opens the settings screen and returns, so nothing is installed in this
                    // call.
                    if (!context.getPackageManager().canRequestPackageInstalls()) {
                        Uri packageURI = Uri.parse("package:" + getCurrentPackageName(context));
                        Toast.makeText(context, packageURI.toString(), Toast.LENGTH_SHORT).show();
                        Intent settingsIntent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                        settingsIntent.putExtra("apkfile", filePath);
                        context.startActivityForResult(settingsIntent, REQUEST_MANAGE_UNKNOWNAPP);
                        return;
                    }
                }
                //使用FileProvider适配
                Uri fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                context.grantUriPermission(getCurrentPackageName(context), fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // setFlags replaces the NEW_TASK flag set above, leaving only the read grant.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            } else {//7.0以下
                // Below N, the plain file URI is passed directly.
                Uri uri = Uri.fromFile(file);
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                context.startActivity(intent);
            }
        } else {
            // A failed check deletes the file and clears the activity's stored path, so a later
            // prompt downloads again instead of reusing the file.
            File file = new File(filePath);
            file.delete();
            context.setUpdateApkFile(null);
            Toast.makeText(context, "出现未知错误，请重试", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Time of the last toast shown by the String overload; it starts at 0, so the first call
     * always shows.
     */
    private static long start;

    public static void showToast(Context context, String text, int image) {
        long current = System.currentTimeMillis();
        // Text equal to the previous text is dropped if it comes within 2000 ms, while different
        // text always shows; for example, the same text 1500 ms later is dropped and 2500 ms later
        // is shown.
        if (current - start < 1000 && text.equals(mtext)) {
            return;
        }
        if (current - start < 2000 && text.equals(mtext)) {
            return;
        }
        // Updated only when a toast is shown, so a dropped repeat does not extend the window.
        start = current;
// 获得LayoutInflater实例
        LayoutInflater inflater = LayoutInflater.from(context);
// 引入自定义布局
        View layout = inflater.inflate(R.layout.tv_toast, null);
// 找到布局中的组件
        TextView toastText = layout.findViewById(R.id.tv_smtv_toast);
        ImageView contentImage = layout.findViewById(R.id.iv_smtv_toast);
// 设置提示信息
        toastText.setText(text);
        contentImage.setBackgroundResource(image);
// 实例化Toast
        Toast toast = new Toast(context);
// 让Toast显示为我们自定义的样子
        toast.setView(layout);
// 设置Toast的显示时长
        toast.setDuration(Toast.LENGTH_SHORT);
// 显示
        toast.show();
        mtext = text;
    }

    /**
     * Reuses the static Toast and its view when one exists, so a new message replaces the text of
     * the same toast; the context matters only on the first call.
     */
    public static void showToast(Context context, int rid, int image) {
        Toast myToast = toast;
        View layout;
        if (myToast == null) {
            myToast = new Toast(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            layout = inflater.inflate(R.layout.tv_toast, null);
        } else {
            layout = myToast.getView();
        }
        TextView toastText = layout.findViewById(R.id.tv_smtv_toast);
        ImageView contentImage = layout.findViewById(R.id.iv_smtv_toast);
        toastText.setText(rid);
        contentImage.setBackgroundResource(image);
        myToast.setView(layout);
        myToast.setDuration(Toast.LENGTH_SHORT);
        myToast.show();
        toast = myToast;
    }


    /**
     * 通过线程态下载文件，同时会在后台显示下载进度
     */
    public static void startDownloadApk(final HomeActivity context, final String url, final Handler mHandler) {
        Utils.showToast(context, "正在后台下载，完成后提示安装...", R.drawable.toast_smile);
        // The download runs on a plain thread; Looper.prepare must come before any Handler or
        // toast is created on it.
        new Thread(new Runnable() {

            @Override
            public void run() {
                Looper.prepare();
                // The file name is everything after the last slash, including any query string; a
                // URL ending in /app-2.apk saves app-2.apk.
                String fileName = url.substring(url.lastIndexOf("/") + 1);
                Log.d("UpdateLog", "文件名称" + fileName);
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    //建立HTTP GET联机
                    HttpGet httpGet = new HttpGet(url.replaceAll(" ", "%20"));
                    HttpResponse response = new DefaultHttpClient().execute(httpGet);
                    // A status other than 200 ends without a file and without an error message to
                    // the handler.
                    if (response.getStatusLine().getStatusCode() == 200) {
                        //取得inputStream，并将流中的资讯写入文件
                        is = response.getEntity().getContent();
                        // Stays -1 when there is no handler, since the length is only read to
                        // report it.
                        float length = -1;
                        if (mHandler != null) {
                            length = response.getEntity().getContentLength();
                            mHandler.obtainMessage(Utils.DOWNLOAD_GETFILESIZE, length).sendToTarget();
                        }
                        File mFile;
                        // getDir creates the app-private update directory if needed; a later
                        // download with the same name overwrites the file.
                        File path = context.getDir("update", Context.MODE_PRIVATE);
                        mFile = new File(path, fileName);
                        fos = new FileOutputStream(mFile);
                        byte[] buffer = new byte[65536];
                        int count = 0;
                        float downLoadedFileSize = 0;
                        while ((count = is.read(buffer)) != -1) {
                            if (mHandler != null) {
                                downLoadedFileSize += count;
                                mHandler.obtainMessage(Utils.DOWNLOAD_UPDATESIZE, downLoadedFileSize).sendToTarget();
                            }
                            fos.write(buffer, 0, count);
                        }
                        fos.close();
                        is.close();
                        // Makes the file readable and executable by every user, so another process
                        // can open it by path.
                        mFile.setExecutable(true, false);
                        mFile.setReadable(true, false);
                        // 更新activity设置可安装文件
                        context.setUpdateApkFile(mFile.getAbsolutePath());
                        installApk(context, mFile.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors are reported only when a handler was given, and a partly written file
                    // is left in place.
                    if (mHandler != null) {
                        mHandler.obtainMessage(Utils.DOWNLOAD_ERROR).sendToTarget();
                    }
                } finally {
                    // Closes whichever streams an exception left open during the copy.
                    try {
                        if (fos != null) fos.close();
                        if (is != null) is.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The loop serves a toast shown from this thread, then ends, and the thread with it.
                new Handler(Looper.myLooper()).postDelayed(Looper.myLooper()::quitSafely, 3500);
                Looper.loop();// 进入loop中的循环，查看消息队列
            }

        }).start();
    }

}
