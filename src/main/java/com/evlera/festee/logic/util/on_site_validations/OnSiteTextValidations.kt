package com.evlera.festee.logic.util.on_site_validations

import android.util.Patterns

/**
 * The text rules the inputs use.
 */
sealed class OnSiteTextValidations : OnSiteValidationLogic {

    /**
     * Anything but an empty or blank text.
     */
    class NotEmpty : OnSiteTextValidations() {
        override fun isValid(text: String) = text.isNotBlank()
    }

    /**
     * A well-formed e-mail address.
     */
    class Email : OnSiteTextValidations() {
        override fun isValid(text: String) = Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
    }

    /**
     * A number, whole or decimal.
     */
    class IsNumber : OnSiteTextValidations() {
        override fun isValid(text: String) = text.trim().toBigDecimalOrNull() != null
    }
}
