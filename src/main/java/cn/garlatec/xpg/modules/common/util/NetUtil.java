/*
 * Builds a device identity string and finds the server base URL. buildLoginToken joins six
 * identifier lookups, and each lookup catches its own failures and returns an empty or placeholder
 * value instead of throwing. loadbaseurl() first re-checks the URL cached in SPHelper. If that
 * fails, it tries two remote property sources in an order picked by the clock, accepts a candidate
 * only when its /status.json answers exactly OK, and otherwise falls back to DEFAULTBASEURL.
 * Requests run synchronously through the injected OkHttpClient, so the calling thread blocks and
 * okHttpClient must already be set.
 */
package cn.garlatec.xpg.modules.common.util;

import android.content.Context;
import android.media.MediaDrm;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Base64;

import cn.garlatec.xpg.modules.m3u8Downloader.utils.SPHelper;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@dagger.Module
public class NetUtil {
    /**
     * Returned by loadbaseurl() when neither the cached URL nor either remote source passes
     * checkBaseUrl; it is not cached.
     */
    public static String DEFAULTBASEURL = "http://app.vendor.example";
    /**
     * Ends in invite_id=, so an id can be appended to it directly.
     */
    public static String DEFAULTSHAREURL = "http://app.vendor.example/share/?invite_id=";
    /**
     * Set once in the constructor and used by hasNetwork and by buildLoginToken's IMEI lookup.
     */
    protected Context context;
    /**
     * Injected as a field after construction, so it is null until NetUtil_MembersInjector runs;
     * get needs it.
     */
    @Inject
    protected OkHttpClient okHttpClient;

    @Inject
    public NetUtil(Context context) {
        this.context = context;
    }

    /**
     * 获取本地以太网mac地址值，获取不到返回空字符串的值 (String)
     */
    public String getLocalMac() {
        StringBuffer mac = new StringBuffer();
        try {
            // Falls back to wlan0 only when no eth1 interface exists; an eth1 with no hardware
            // address returns an empty string without trying wlan0.
            NetworkInterface localInterface = NetworkInterface.getByName("eth1");

            if (localInterface == null) {
                localInterface = NetworkInterface.getByName("wlan0");
            }
            if (localInterface == null) {
                return "";
            }
            byte[] addr = localInterface.getHardwareAddress();
            if (addr == null) {
                return "";
            }
            // Each byte becomes two uppercase hex digits with no separator, for example byte 0x0a
            // becomes 0A.
            for (byte b : addr) {
                mac.append(String.format("%02X", b));
            }
            if (mac.length() > 0) {
                mac.deleteCharAt(mac.length() - 1);
            }
            return mac.toString();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getWideVineDeviceId() {
        // The MediaDrm for this scheme is released in finally whether the read succeeds or not;
        // any Throwable, such as an unsupported scheme, gives an empty string.
        final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);
        MediaDrm wvDrm = null;
        try {
            wvDrm = new MediaDrm(WIDEVINE_UUID);
            byte[] wvId = wvDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            // NO_WRAP keeps the Base64 text on one line, so no newline ends up inside the token.
            String s64 = Base64.encodeToString(wvId, Base64.NO_WRAP);
            return s64;
        } catch (Throwable t) {
        } finally {
            if (wvDrm != null) {
                wvDrm.release();
            }
        }
        return "";

    }

    /**
     * Same steps as getWideVineDeviceId with another scheme UUID; a device lacking the scheme or
     * the property returns an empty string.
     */
    public String getClearKeyDeviceId() {
        final UUID CK_UUID = new UUID(0xE2719D58A985B3C9L, 0x781AB030AF78D30EL);
        MediaDrm ckDrm = null;
        try {
            ckDrm = new MediaDrm(CK_UUID);
            byte[] ckdId = ckDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            String s64 = Base64.encodeToString(ckdId, Base64.NO_WRAP);
            return s64;
        } catch (Throwable t) {
        } finally {
            if (ckDrm != null) {
                ckDrm.release();
            }
        }
        return "";

    }

    /**
     * Uses the context argument, not the field. A Throwable from the lookup, including a null
     * TelephonyManager, leaves the empty string; a null from getDeviceId is returned as is and
     * appears as the text null in the token.
     */
    public String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String dID = "";
        try {
            dID = tm.getDeviceId();
        } catch (Throwable e) {
        }
        return dID;
    }

    /**
     * Reads Build.SERIAL by reflection; any failure, including a null value, gives N/A rather than
     * an empty string.
     */
    public String getAndroidSerial() {
        String sn = "N/A";
        try {
            sn = Build.class.getField("SERIAL").get(null).toString();
        } catch (Exception e) {
            //do nothing
        }
        return sn;
    }

    /**
     * Calls the hidden SystemProperties.get(String) by reflection to read ro.build.fingerprint;
     * any reflection failure leaves an empty string.
     */
    public String getBuildFingerPrint() {
        String fp = "";
        try {
            Class<?> mClass = Class.forName("android.os.SystemProperties");
            Method mMethod = mClass.getDeclaredMethod("get", String.class);
            Object value = mMethod.invoke(null, "ro.build.fingerprint");
            fp = (String) value;
        } catch (Exception e) {
            //do nothing
        }
        return fp;
    }

    /**
     * Slots are positional and joined by ||: Widevine id, ClearKey id, MAC, IMEI, serial,
     * fingerprint. If every lookup fails, the result is ||||||||N/A|| because only the serial slot
     * has a placeholder.
     */
    public String buildLoginToken() {
        String loginToken = "";
        loginToken += getWideVineDeviceId() + "||";
        loginToken += getClearKeyDeviceId() + "||";
        loginToken += getLocalMac() + "||";
        loginToken += getIMEI(context) + "||";
        loginToken += getAndroidSerial() + "||";
        loginToken += getBuildFingerPrint();
        return loginToken;
    }

    /**
     * True only when an active network exists and reports itself available, which does not prove
     * the server is reachable.
     */
    public boolean hasNetwork() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isAvailable()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the body text for any HTTP status, so an error page comes back as a string; null
     * means an I/O failure or a URL that OkHttp rejected.
     */
    public String get(final String url) {
        // A url that is not http(s), as from a bad config source, counts as no answer.
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .build();
            Call call = okHttpClient.newCall(request);
            Response response = call.execute();
            return response.body().string();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Null or blank input is rejected before any request. Otherwise the probe is url plus
     * /status.json, and the body must be exactly OK with no whitespace; a base ending in / probes
     * a path with a double slash.
     */
    public boolean checkBaseUrl(String url) {
        if (url != null && url.trim().length() > 0 && "OK".equals(get(url + "/status.json"))) {
            return true;
        }
        return false;
    }

    /**
     * Type 0 picks the first source and any other value picks the second. The text is parsed as a
     * Java properties file and only com.jsy.xpgtv.baseurl is read, so a missing key gives null,
     * which checkBaseUrl rejects.
     */
    public String loadbaseurl(int type) {
        String resp = null;
        if (type == 0) {
            resp = loadbaseurl1();
        } else {
            resp = loadbaseurl2();
        }
        if (resp != null) {
            Properties prop = new Properties();
            try {
                prop.load(new StringReader(resp));
                return prop.getProperty("com.jsy.xpgtv.baseurl");
            } catch (IOException e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public String loadbaseurl1() {
        // Fetches the properties text directly as a raw file.
        return get("https://gitee.com/exampleuser/examplerepo/raw/master/xpgtv.cfg");
    }

    public String loadbaseurl2() {
        // The properties text is Base64 embedded in an HTML page, starting after the first |||||
        // marker and ending before the next quote, space and slash sequence.
        final String indexHtml = get("http://wwu.lanzouj.com/exampleShareId");
        if (indexHtml == null) {
            return null;
        }
        int begin = indexHtml.indexOf("|||||");
        if (begin < 0) {
            return null;
        }
        // begin + 5 skips the five marker characters.
        String encFlag = indexHtml.substring(begin + 5);
        int end = encFlag.indexOf("\" />");
        if (end < 0) {
            return null;
        }
        encFlag = encFlag.substring(0, end);
        try {
            // Decodes with the platform default charset; malformed Base64 throws
            // IllegalArgumentException and gives null.
            return new String(Base64.decode(encFlag, Base64.DEFAULT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * A cached URL that still passes the probe is returned without contacting either source.
     */
    public String loadbaseurl() {
        String baseurl = SPHelper.getString("xpgtv.baseurl", null);
        boolean valid = checkBaseUrl(baseurl);
        if (valid) {
            return baseurl;
        }
        List<Integer> types = new ArrayList<>();
        // Order is picked by the parity of the current millisecond time: an even value tries type
        // 0 then 1, an odd value tries 1 then 0.
        if (System.currentTimeMillis() % 2 == 0) {
            types.add(0);
            types.add(1);
        } else {
            types.add(1);
            types.add(0);
        }
        for (Integer type : types) {
            baseurl = loadbaseurl(type);
            valid = checkBaseUrl(baseurl);
            if (valid) {
                break;
            }
        }
        // After a full loop with no success, baseurl holds the last rejected candidate, but only a
        // verified URL is ever written to the cache.
        if (valid) {
            SPHelper.putString("xpgtv.baseurl", baseurl);
            return baseurl;
        } else {
            return DEFAULTBASEURL;
        }
    }
}
