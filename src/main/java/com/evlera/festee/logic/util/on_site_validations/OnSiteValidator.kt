package com.evlera.festee.logic.util.on_site_validations

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Checks the text of [input] against [validation]. With [validateOnChange] every edit is checked
 * and published through [inputState]; otherwise only [performInputValidation] checks and publishes.
 */
class OnSiteValidator(
    private val input: EditText,
    validateOnChange: Boolean,
    private val validation: OnSiteValidationLogic
) {

    companion object {
        sealed class Status {
            class NotChecked : Status()
            class Valid : Status()
            class Invalid : Status()
        }

        /**
         * A status together with the text it was given for.
         */
        data class ValidationStatus(val status: Status, val value: String?)
    }

    private val state = MutableLiveData<ValidationStatus>()

    /**
     * The latest published result; empty until the first check.
     */
    val inputState: LiveData<ValidationStatus> = state

    init {
        if (validateOnChange) {
            input.doAfterTextChanged { text ->
                val value = text?.toString().orEmpty()
                state.value = ValidationStatus(validate(value), value)
            }
        }
    }

    /**
     * Checks [text] without publishing the result.
     */
    fun validate(text: String): Status =
        if (validation.isValid(text)) Status.Valid() else Status.Invalid()

    /**
     * Checks the input's current text, publishes the result through [inputState] and returns it.
     */
    fun performInputValidation(): ValidationStatus {
        val value = input.text?.toString().orEmpty()
        return ValidationStatus(validate(value), value).also { state.value = it }
    }
}
