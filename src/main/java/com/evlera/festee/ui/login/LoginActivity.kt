/*
 * Runs the login screen: two input fields are checked on the spot, and a tap on the continue
 * button starts a login through the view model only when both checks pass. The screen watches two
 * states. A successful logged-user state opens the main screen and closes this one. The state of
 * this screen's own attempt drives the progress bar and error handling. Pausing the screen resets
 * that attempt state.
 */
package com.evlera.festee.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button

import androidx.lifecycle.Observer

import com.evlera.android.vsb.R
import com.evlera.android.mvvm.R as MvvmR
import com.evlera.festee.data.utils.ErrorStatus
import com.evlera.festee.data.utils.LoadingStatus
import com.evlera.festee.data.utils.SuccessStatus
import com.evlera.festee.logic.util.on_site_validations.OnSiteTextValidations
import com.evlera.festee.logic.util.on_site_validations.OnSiteValidator
import com.evlera.festee.logic.util.on_site_validations.OnSiteValidator.Companion.Status.Invalid
import com.evlera.festee.logic.util.on_site_validations.OnSiteValidator.Companion.Status.Valid
import com.evlera.festee.ui.base.BaseActivity
import com.evlera.festee.ui.main.MainActivity
import com.evlera.festee.ui.utils.DactylTextInput

class LoginActivity : BaseActivity<LoginViewModel>() {

    override val layoutId: Int? = R.layout.activity_login

    override val vmClassToken: Class<LoginViewModel> = LoginViewModel::class.java

    companion object {
        fun getStartIntent(
            context: Context,
            extras: Bundle? = null
        ): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            if (extras != null) {
                intent.putExtras(extras)
            }
            return intent
        }
    }

    //validators
    private val passwordValidator by lazy {
        // Built on first access, which is the observer setup in initView. It is null when the
        // field returns no input field, so no validation or login happens for it.
        findViewById<DactylTextInput>(MvvmR.id.password).getInputField()?.let {
            OnSiteValidator(it, false, OnSiteTextValidations.NotEmpty())
        }
    }
    private val emailValidator by lazy {
        findViewById<DactylTextInput>(MvvmR.id.email).getInputField()?.let {
            OnSiteValidator(it, false, OnSiteTextValidations.Email())
        }
    }

    override fun initView() {
        setupToolbar(showBackButton = false)

        //binding to show password and email error events
        passwordValidator?.inputState?.observe(this, Observer {
            // The first argument is true unless the latest state is Invalid, and the password
            // error text goes with it.
            findViewById<DactylTextInput>(MvvmR.id.password).showError(it.status !is Invalid, R.string.login_invalid_password)
        })
        emailValidator?.inputState?.observe(this, Observer {
            findViewById<DactylTextInput>(MvvmR.id.email).showError(it.status !is Invalid, R.string.login_invalid_email)
        })
    }

    override fun onPause() {
        super.onPause()

        // Posts a not-started state so that any observer attached later gets that state instead of
        // the last loading or error result.
        viewModel.invalidateLoginTriggerFlag()
    }

    override fun bindViewModel() {
        findViewById<Button>(MvvmR.id.continueButton).setOnClickListener {

            //perform on click validations
            val passwordValidationResult = passwordValidator?.performInputValidation()
            val emailValidationResult = emailValidator?.performInputValidation()

            // Both results must be Valid. A null validator gives a null result and blocks the
            // login, and this check also lets the values be read below without null checks.
            if (passwordValidationResult?.status is Valid && emailValidationResult?.status is Valid) {
                //perform login
                viewModel.login(
                    email = (emailValidationResult.value) ?: "",
                    password = (passwordValidationResult.value) ?: ""
                )
            }
        }

        // This reacts to the repository's shared logged-user state, not only to this screen's
        // attempt. finish() takes the login screen off the back stack.
        viewModel.globalUserState.observe(this, Observer { userResource ->
            if (userResource.status is SuccessStatus) {
                //if success, then navigate to main activity
                startActivity(MainActivity.getStartIntent(this))
                finish()
            }
        })

        // The progress bar shows only during LoadingStatus. It is hidden for every other status,
        // including not started.
        viewModel.userState.observe(this, Observer { userStateResource ->
            showProgressBar(shouldShow = userStateResource.status is LoadingStatus)

            if (userStateResource.status is ErrorStatus) {
                //handle error triggered from login attempt
                handleBaseError(userStateResource.errorIdentification)
            }
        })
    }
}
