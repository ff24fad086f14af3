/*
 * Exercises the login screen's three modes and its links under Robolectric. Before each test a
 * stub server is started with the served version set to 1.0.0, the home screen is launched, and
 * the login screen is started from it and then built from the queued intent. Tests type into the
 * form, click, and read the outcome from the latest toast, the latest dialog or the next started
 * activity.
 */
package cn.garlatec.xpg;

import static cn.garlatec.xpg.AppTestSupport.launchHome;
import static cn.garlatec.xpg.AppTestSupport.startedActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import apistub.ApiServer;
import cn.garlatec.xpg.modules.ui.activity.HomeActivity;
import cn.garlatec.xpg.modules.ui.activity.LoginActivity;
import cn.garlatec.xpg.modules.ui.activity.WebViewActivity;

import com.android.tu.loadingdialog.LoadingDailog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ApiServer server;
    private LoginActivity login;

    @Before
    public void openLogin() throws Exception {
        // The version edit keeps an update dialog from appearing alongside the login screen's own
        // dialogs.
        server = AppTestSupport.startServer(catalogue -> catalogue.getAsJsonObject("version").addProperty("version", "1.0.0"));
        HomeActivity home = launchHome().get();
        // start only queues the intent; the activity is built from it on the next line.
        LoginActivity.Companion.start(home, home.findViewById(R.id.mContentFL));
        login = Robolectric.buildActivity(LoginActivity.class, startedActivity(LoginActivity.class)).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private String text(int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    /**
     * Sets all three fields at once; an empty string leaves a field blank, which the mode checks
     * treat as missing.
     */
    private void fill(String account, String password, String code) {
        ((EditText) login.findViewById(R.id.etPhoneNumberOrEmail)).setText(account);
        ((EditText) login.findViewById(R.id.etPassWord)).setText(password);
        ((EditText) login.findViewById(R.id.etVerification)).setText(code);
    }

    /**
     * Clicks the submit button, whose label changes with the mode, and expects the refusal to show
     * as the latest toast.
     */
    private void submitExpectingToast(String toast) {
        login.findViewById(R.id.tvUserLogin).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachModeShowsItsFieldsAndRefusesEmptyFields() {
        assertEquals("登陆", text(R.id.tvUserLogin));
        // In login mode the verification field is invisible but keeps its space.
        assertEquals(View.INVISIBLE, login.findViewById(R.id.etVerification).getVisibility());
        submitExpectingToast("请输入账号或密码");

        // The register link turns submit into register, becomes the way back to login, and shows
        // the verification field.
        login.findViewById(R.id.tvUserRegister).performClick();
        assertEquals("注册", text(R.id.tvUserLogin));
        assertEquals("用户登陆", text(R.id.tvUserRegister));
        assertEquals(View.VISIBLE, login.findViewById(R.id.etVerification).getVisibility());
        // Account and password without a code are still refused in register mode.
        fill("13800000000", "secret", "");
        submitExpectingToast("请输入相关信息");

        // The forgot-password link switches the submit label the same way and likewise becomes the
        // way back.
        login.findViewById(R.id.tvForgetPassword).performClick();
        assertEquals("重置密码", text(R.id.tvUserLogin));
        assertEquals("用户登陆", text(R.id.tvForgetPassword));
        submitExpectingToast("请输入相关信息");

        // Clicking that link again returns to login mode, where the send-code button is gone
        // entirely.
        login.findViewById(R.id.tvForgetPassword).performClick();
        assertEquals("登陆", text(R.id.tvUserLogin));
        assertEquals(View.GONE, login.findViewById(R.id.tvVerification).getVisibility());
    }

    @Test
    public void aFilledFormShowsTheLoadingDialogAndTheLinksTheirToasts() {
        // With no phone typed, sending a code is refused with a toast.
        login.findViewById(R.id.tvVerification).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        fill("13800000000", "secret", "1234");
        // With a phone typed, the code request goes to the stub and its failure shows as a toast.
        login.findViewById(R.id.tvVerification).performClick();
        assertEquals("发送验证码失败", ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.ivWechat).performClick();
        assertEquals("该功能即将开放，敬请期待", ShadowToast.getTextOfLatestToast());

        // A complete form passes the checks and shows the loading dialog with its wait text while
        // the request runs.
        login.findViewById(R.id.tvUserLogin).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDailog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shadowOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).innerText().contains("请稍后"));
    }

    @Test
    public void theAgreementOpensTheWebPageWithItsTitleAndUrl() {
        // The agreement link passes a title and URL to the web screen, which shows the title in
        // its toolbar and loads the URL.
        login.findViewById(R.id.tvUserAgreement).performClick();
        Intent intent = startedActivity(WebViewActivity.class);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", ((Toolbar) page.findViewById(R.id.mToolbar)).getTitle().toString());
        assertEquals("http://h5.site.example/h5/#/role/userproxy",
                org.robolectric.Shadows.shadowOf((WebView) page.findViewById(R.id.mWebView)).getLastLoadedUrl());
    }
}
