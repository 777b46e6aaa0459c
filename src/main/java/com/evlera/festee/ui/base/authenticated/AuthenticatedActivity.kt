/*
 * Gates an activity behind login: it checks whether a user was ever logged, then reacts to each
 * logged-user resource by timing out, delegating errors, or passing the user to setupAgentState.
 */
package com.evlera.festee.ui.base.authenticated

import androidx.lifecycle.Observer

import com.evlera.festee.data.entities.User
import com.evlera.festee.data.utils.ErrorIdentification
import com.evlera.festee.data.utils.ErrorStatus
import com.evlera.festee.ui.base.BaseActivity

abstract class AuthenticatedActivity<T : AuthenticatedViewModel> : BaseActivity<T>() {

    protected abstract fun onAuthorizationTimedOut()

    protected abstract fun onUserUnauthorized()

    protected abstract fun setupAgentState(loggedUser: User?)

    override fun bindViewModel() {

        // With no user ever logged, nothing is observed and no callback below runs.
        if (!viewModel.hasUserEverBeenLogged()) {
            onUserUnauthorized()
            return
        }

        viewModel.loggedUser.observe(this, Observer { resource ->

            resource ?: return@Observer

            when {
                resource.status is ErrorStatus -> {
                    // Timeouts bypass the shared error handling.
                    if (resource.errorIdentification is ErrorIdentification.Timeout) {
                        onAuthorizationTimedOut()
                    } else {
                        handleBaseError(resource.errorIdentification)
                    }
                }
                else -> setupAgentState(resource.data)
            }
        })
    }

    override fun handleBaseError(error: ErrorIdentification): Boolean {
        var errorIsHandled = false

        // Authentication errors reach onUserUnauthorized only if the base class left them
        // unhandled; true means either path handled it.
        if (!super.handleBaseError(error)) {
            if (error is ErrorIdentification.Authentication) {
                errorIsHandled = true
                onUserUnauthorized()
            }
        } else {
            errorIsHandled = true
        }

        return errorIsHandled
    }

}
