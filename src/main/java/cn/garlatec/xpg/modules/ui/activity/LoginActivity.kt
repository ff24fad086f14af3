/*
 * Runs one screen in three modes kept in state: 0 login, 1 register, 2 reset password. The
 * register and forget-password buttons change state and then call updateView, which resizes and
 * shows or hides the verification row and relabels the three text buttons. The submit handler
 * reads the same state to decide which fields must be filled before the loading dialog is shown.
 * initView sets state to 0 and applies it, so the screen opens in login mode. The companion start
 * opens the screen with a shared-element scene transition.
 */
package cn.garlatec.xpg.modules.ui.activity

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.widget.Toast
import cn.garlatec.xpg.R
import cn.garlatec.xpg.modules.common.base.activity.BaseActivity
import cn.garlatec.xpg.modules.common.ext.commonMaterialContainerTransformConfig
import cn.garlatec.xpg.modules.common.ext.dp2px
import com.android.tu.loadingdialog.LoadingDailog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_login.*

@AndroidEntryPoint
class LoginActivity : BaseActivity() {
    // Current mode: 0 login, 1 register, 2 reset password. Any other value matches no branch in
    // updateView or in the submit handler, so neither the views nor the submit button would react.
    private var state = 0

    // Created lazily, so no dialog exists until a submit first passes validation. After that, the
    // same instance is reused for every later submit.
    private val mLoadingDialog: LoadingDailog by lazy {
        LoadingDailog.Builder(this).setMessage("请稍后").create()
    }

    override fun initWindow() {
        commonMaterialContainerTransformConfig()
    }

    override val getLayoutRes get() = R.layout.activity_login

    override fun initView() {
        state = 0
        updateView()
    }

    override fun initEvent() {
        ivNavigateBefore.setOnClickListener {
            onBackPressed()
        }
        tvUserLogin.setOnClickListener {
            // Which fields are required depends on the mode. Login needs only the account and
            // password fields, while register and reset also need the verification code. Any empty
            // required field gives a toast instead of the dialog.
            when (state) {
                0 -> {
                    val phoneNumber = etPhoneNumberOrEmail.text.toString()
                    val passWord = etPassWord.text.toString()
                    if (phoneNumber.isNotEmpty() && passWord.isNotEmpty()) {
                        mLoadingDialog.show()
                    } else {
                        Toast.makeText(this, "请输入账号或密码", Toast.LENGTH_LONG).show()
                    }
                }
                1 -> {//注册
                    val phoneNumber = etPhoneNumberOrEmail.text.toString()
                    val passWord = etPassWord.text.toString()
                    val verification = etVerification.text.toString()
                    if (phoneNumber.isNotEmpty() && passWord.isNotEmpty() && verification.isNotEmpty()) {
                        mLoadingDialog.show()
                    } else {
                        Toast.makeText(this, "请输入相关信息", Toast.LENGTH_LONG).show()
                    }
                }
                2 -> {//重置密码
                    val phoneNumber = etPhoneNumberOrEmail.text.toString()
                    val passWord = etPassWord.text.toString()
                    val verification = etVerification.text.toString()
                    if (phoneNumber.isNotEmpty() && passWord.isNotEmpty() && verification.isNotEmpty()) {
                        mLoadingDialog.show()
                    } else {
                        Toast.makeText(this, "请输入相关信息", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        tvVerification.setOnClickListener {
            val phoneNumber = etPhoneNumberOrEmail.text.toString()

            if (phoneNumber.isEmpty()) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(this, "发送验证码失败", Toast.LENGTH_LONG).show()
            }
        }
        // Switches between register and login. From reset mode it goes to register, not login: 2
        // -> 1, then 1 -> 0 on the next click.
        tvUserRegister.setOnClickListener {
            if (state == 1) {
                state = 0
            } else {
                state = 1
            }
            updateView()
        }
        // Works the same way for reset mode: 0 -> 2, 1 -> 2, 2 -> 0.
        tvForgetPassword.setOnClickListener {
            if (state == 2) {
                state = 0
            } else {
                state = 2
            }
            updateView()
        }
        tvUserAgreement.setOnClickListener {
            // The clicked view is passed as the start view, followed by the page title and the
            // page address.
            WebViewActivity.start(
                this,
                it,
                "用户协议",
                "http://h5.site.example/h5/#/role/userproxy",
                false,
                false
            )
        }
        ivWechat.setOnClickListener {
            Toast.makeText(this, "该功能即将开放，敬请期待", Toast.LENGTH_LONG).show()
        }
        ivSina.setOnClickListener {
            Toast.makeText(this, "该功能即将开放，敬请期待", Toast.LENGTH_LONG).show()

        }
        ivQQ.setOnClickListener {
            Toast.makeText(this, "该功能即将开放，敬请期待", Toast.LENGTH_LONG).show()

        }
    }

    override fun initData() {

    }

    // Pushes state into the layout. It must run after every change to state, because nothing else
    // updates these views.
    private fun updateView() {
        when (state) {
            0 -> {
                //登陆
                val layoutParams = etVerification.layoutParams
                // Height is set to 1 px and the field is made INVISIBLE, so it stays in the layout
                // but takes almost no room. Modes 1 and 2 restore it to 44dp through dp2px.
                layoutParams.height = 1
                etVerification.layoutParams = layoutParams
                etVerification.visibility = View.INVISIBLE
                dividerVerification.visibility = View.GONE
                tvVerification.visibility = View.GONE
                tvUserLogin.text = "登陆"
                // Each button label names the mode its click switches to. Here the register button
                // leads to 1 and the reset button leads to 2, matching the toggles in initEvent.
                tvUserRegister.text = "用户注册"
                tvForgetPassword.text = "重置密码"
            }
            1 -> {
                //注册
                val layoutParams = etVerification.layoutParams
                layoutParams.height = dp2px(44f)
                etVerification.layoutParams = layoutParams
                etVerification.visibility = View.VISIBLE
                dividerVerification.visibility = View.VISIBLE
                tvVerification.visibility = View.VISIBLE
                tvUserLogin.text = "注册"
                tvUserRegister.text = "用户登陆"
                tvForgetPassword.text = "重置密码"
            }
            2 -> {
                //重置密码
                val layoutParams = etVerification.layoutParams
                layoutParams.height = dp2px(44f)
                etVerification.layoutParams = layoutParams
                etVerification.visibility = View.VISIBLE
                dividerVerification.visibility = View.VISIBLE
                tvVerification.visibility = View.VISIBLE
                tvUserLogin.text = "重置密码"
                tvUserRegister.text = "用户注册"
                tvForgetPassword.text = "用户登陆"
            }
        }

    }

    companion object {
        /**
         * Takes an Activity because makeSceneTransitionAnimation needs one. startView is the
         * shared element, paired with the transition name from R.string.shared_element_container.
         */
        fun start(context: Activity, startView: View) {
            context.startActivity(
                Intent(context, LoginActivity::class.java),
                ActivityOptions.makeSceneTransitionAnimation(
                    context, startView, context.getString(R.string.shared_element_container)
                ).toBundle()
            )
        }
    }
}
