/*
 * A compound view that wraps a Material TextInputLayout with its own label, bottom hint and error
 * TextViews, set up from XML attributes or properties. setFieldsFromAttributes copies attributes
 * into the fields, and handleLayoutSettings pushes those fields onto the inner views. The label
 * colour and box background come from three inputs: focus, the isInputValid flag and whether the
 * text is empty. The focus listener and showError both recompute them. Validation runs through
 * OnSiteValidator for number and e-mail input types, and every handled result is posted to
 * validationState.
 */
package com.evlera.festee.ui.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.evlera.android.vsb.R
import com.evlera.festee.logic.util.setSelectionEnd
import com.evlera.festee.logic.util.setVisible
import com.evlera.festee.logic.util.on_site_validations.OnSiteTextValidations
import com.evlera.festee.logic.util.on_site_validations.OnSiteValidationLogic
import com.evlera.festee.logic.util.on_site_validations.OnSiteValidator
import com.google.android.material.textfield.TextInputLayout

class DactylTextInput : BaseCompoundView {
    /**
     * Reads no attributes, so every field keeps its default; validationMode stays 0 and no
     * validator is ever built.
     */
    constructor(context: Context) : super(context, R.layout.dactyl_text_input)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.layout.dactyl_text_input) {
        setFieldsFromAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        layoutId = R.layout.dactyl_text_input
    ) {
        setFieldsFromAttributes(attrs)
    }

    /**
     * When null or empty, handleLayoutSettings hides the label view.
     */
    var labelText: String? = null

    var hint: String? = null
    var bottomHint: String? = null
    var hintEnabled: Boolean = false
    var boxStrokeColor: Int? = null
    var inputTextColor: Int? = null

    /**
     * Always passed to setLines in handleLayoutSettings. minLines and maxLines are applied
     * afterwards, so when set they override it.
     */
    var lines: Int = Int.MAX_VALUE
    /**
     * Null means the EditText's own value is left untouched; the same holds for maxLines,
     * minHeight, imeOptions and inputType.
     */
    var minLines: Int? = null
    var maxLines: Int? = null

    var passwordToggleDrawable: Int? = null
    var minHeight: Int? = null
    var labelStyle: Int? = null
    var inputType: Int? = null

    var imeOptions: Int? = null

    /**
     * Text shown in the error view when a handled validation result is not valid.
     */
    private var errorMessage: String? = null

    private var isPasswordToggleVisible: Boolean = false

    /**
     * Holds one of the companion values: 0 none, 1 automatic, 2 on demand.
     */
    var validationMode: Int = 0
    private var validator: OnSiteValidator? = null
    var showErrorOnEmpty = false
    /**
     * Receives NotChecked with the current text on setup, then each status passed through
     * handleValidationState; postValue delivers it on the main thread.
     */
    var validationState: MutableLiveData<OnSiteValidator.Companion.ValidationStatus> = MutableLiveData()

    override fun onLayoutInflated() {
        handleLayoutSettings()
        initViews()
        setupAutoValidations()
    }

    /**
     * Written by the focus listener and read by getLabelTextColor and getBoxStrokeDrawable.
     */
    private var isInputFocused = false
    private fun initViews() {
        // On every focus change, the label colour and box background are recomputed from the new
        // focus state.
        findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.setOnFocusChangeListener { view, hasFocus ->
            isInputFocused = hasFocus
            findViewById<TextView>(R.id.dactylTextInputLabel).setTextColor(getLabelTextColor())
            findViewById<TextInputLayout>(R.id.dactylTextInputLayout).background = getBoxStrokeDrawable()
        }
    }

    /**
     * Sentinel for a missing attribute; values equal to it are turned into null or skipped.
     */
    private val noValue = -1

    private fun setFieldsFromAttributes(
        attrs: AttributeSet
    ) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.DactylTextInput,
            0, 0
        )

        try {
            // Each string attribute is stored only when a resource id is present, so absent
            // attributes leave the field null.
            typedArray.getResourceId(R.styleable.DactylTextInput_labelText, noValue)
                .takeIf { it != noValue }
                ?.let { labelText = context.getString(it) }

            typedArray.getResourceId(R.styleable.DactylTextInput_errorMessage, noValue)
                .takeIf { it != noValue }
                ?.let { errorMessage = context.getString(it) }

            typedArray.getResourceId(R.styleable.DactylTextInput_hint, noValue)
                .takeIf { it != noValue }
                ?.let { hint = context.getString(it) }

            typedArray.getResourceId(R.styleable.DactylTextInput_bottomHint, noValue)
                .takeIf { it != noValue }
                ?.let { bottomHint = context.getString(it) }

            typedArray.getResourceId(R.styleable.DactylTextInput_style, noValue)
                .takeIf { it != noValue }
                ?.let { labelStyle = it }

            // The default is the inflated layout's current stroke colour, so this lookup needs the
            // layout to exist already. After this constructor the field is never null.
            boxStrokeColor =
                typedArray.getColor(R.styleable.DactylTextInput_boxStrokeColor, findViewById<TextInputLayout>(R.id.dactylTextInputLayout).boxStrokeColor)

            // Falls back to the EditText's current text colour, or to colorSecondary when there is
            // no EditText.
            inputTextColor =
                typedArray.getColor(R.styleable.DactylTextInput_inputTextColor, findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.currentTextColor ?: ContextCompat.getColor(context, R.color.colorSecondary))

            passwordToggleDrawable =
                typedArray.getResourceId(R.styleable.DactylTextInput_passwordToggle, noValue)
                    .takeIf { it != noValue }

            lines = typedArray.getInt(R.styleable.DactylTextInput_lines, lines)

            // The default is the EditText's current value. Only a missing EditText yields -1,
            // which becomes null.
            minLines = typedArray.getInt(
                R.styleable.DactylTextInput_minLines, findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.minLines ?: noValue
            )
                .takeIf { it != noValue }

            maxLines = typedArray.getInt(
                R.styleable.DactylTextInput_maxLines, findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.maxLines ?: noValue
            )
                .takeIf { it != noValue }

            typedArray.getInt(R.styleable.DactylTextInput_android_imeOptions, noValue).takeIf { it != noValue }?.let { imeOptions = it }

            typedArray.getDimensionPixelSize(R.styleable.DactylTextInput_android_minHeight, noValue)
                .takeIf { it != noValue }
                ?.let { minHeight = it }

            // Both 0 and -1 count as absent. The toggle is enabled only for exactly
            // TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD: 1 or 128 = 129 gives true, while
            // 129 combined with any extra flag gives false.
            typedArray.getInt(R.styleable.DactylTextInput_android_inputType, noValue)
                .takeIf { it != 0 && it != noValue }
                ?.let {
                    isPasswordToggleVisible = when (it) {
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> true
                        else -> false
                    }
                    inputType = it
                }

            validationMode = typedArray.getInt(R.styleable.DactylTextInput_validationMode, VALIDATION_NONE)
            showErrorOnEmpty = typedArray.getBoolean(R.styleable.DactylTextInput_showErrorOnEmpty, false)

            hintEnabled = typedArray.getBoolean(R.styleable.DactylTextInput_hintEnabled, hintEnabled)
        } finally {
            // In finally, so the TypedArray is recycled even if a getString lookup throws.
            typedArray.recycle()
        }
    }

    companion object {
        private const val VALIDATION_NONE = 0
        private const val VALIDATION_AUTOMATIC = 1
        private const val VALIDATION_ON_DEMAND = 2
    }

    /**
     * Can be called again. It first detaches observers from any previous validator, so automatic
     * mode never ends up with duplicate observers.
     */
    private fun setupAutoValidations() {
        validator?.inputState?.removeObservers(lifecycleOwner)
        if (validationState == null) {
            validationState = MutableLiveData()
        }
        // Posted in every mode, including none, so observers always get an initial NotChecked
        // status carrying the current text.
        validationState.postValue(OnSiteValidator.Companion.ValidationStatus(OnSiteValidator.Companion.Status.NotChecked(), findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.text?.toString()))
        validator = null
        if (validationMode == VALIDATION_NONE) {
            return
        }

        // Only these exact inputType values get a validator (number, and text of the e-mail
        // variation, 1 or 32 = 33). Any other value returns here and leaves validator null.
        val validation: OnSiteValidationLogic = when (inputType) {
            InputType.TYPE_CLASS_NUMBER -> OnSiteTextValidations.IsNumber()
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> OnSiteTextValidations.Email()
            else -> return
        }

        findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.let {
            // The second argument is true only in automatic mode. Any other non-zero mode builds a
            // validator that nothing observes.
            validator = OnSiteValidator(it, validationMode == VALIDATION_AUTOMATIC, validation)
        }

        // Only automatic mode listens to the validator. On-demand mode relies on
        // performManualValidation.
        if (validationMode == VALIDATION_AUTOMATIC) {
            validator?.inputState?.observe(
                lifecycleOwner,
                Observer { validationStatus ->
                    handleValidationState(validationStatus)
                }
            )
        }
    }

    /**
     * Error display and the posted status can differ. For example, with showErrorOnEmpty false and
     * empty text, a non-Valid status still shows as valid, but that status is posted unchanged.
     */
    private fun handleValidationState(validationStatus: OnSiteValidator.Companion.ValidationStatus) {
        val valid = when {
            validationStatus.status is OnSiteValidator.Companion.Status.Valid -> true
            !showErrorOnEmpty && validationStatus.value.isNullOrEmpty() -> true
            else -> false
        }
        showError(valid, errorMessage)
        validationState.postValue(validationStatus)
    }

    /**
     * Does nothing outside on-demand mode. It also does nothing when no validator exists, for
     * example when inputType is neither number nor e-mail, because currentValidationStatus then
     * returns null.
     */
    fun performManualValidation() {
        if (validationMode != VALIDATION_ON_DEMAND) {
            return
        }
        currentValidationStatus()?.let {
            handleValidationState(it)
        }
    }

    /**
     * Returns null when there is no EditText or no validator; otherwise it pairs the validator's
     * result with the text it checked.
     */
    fun currentValidationStatus(): OnSiteValidator.Companion.ValidationStatus? = findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.text?.toString()?.let { text ->
        validator?.validate(text)?.let { OnSiteValidator.Companion.ValidationStatus(it, text) }
    }

    /**
     * Resolves the string resource and delegates to the String overload below.
     */
    fun showError(isValid: Boolean, errorResId: Int? = null) {
        showError(isValid, errorResId?.let { context.getString(it) })
    }

    private var isInputValid = true
    fun showError(isValid: Boolean, errorMessage: String? = null) {
        // Must be set before the colour and drawable lookups below, because both read it.
        isInputValid = isValid
        // The bottom hint is shown only while valid and non-empty, so the error view takes its
        // place when invalid.
        findViewById<TextView>(R.id.dactylTextInputBottomHint).setVisible(isValid && !bottomHint.isNullOrEmpty())
        if (!isValid) {
            findViewById<TextView>(R.id.dactylTextInputLabel).setTextColor(ContextCompat.getColor(context, R.color.textColorInputErrorLabel))
            findViewById<TextInputLayout>(R.id.dactylTextInputLayout).background = getBoxStrokeDrawable()
            // With a null message, the error view keeps whatever text and visibility it already
            // had.
            errorMessage?.let {
                findViewById<TextView>(R.id.dactylTextInputError).apply {
                    visibility = View.VISIBLE
                    text = it
                }
            }
        } else {
            findViewById<TextView>(R.id.dactylTextInputLabel).setTextColor(getLabelTextColor())
            findViewById<TextView>(R.id.dactylTextInputError).apply {
                text = ""
                visibility = View.GONE
            }
            findViewById<TextInputLayout>(R.id.dactylTextInputLayout).background = getBoxStrokeDrawable()
        }
        invalidate()
    }

    fun showKeyboard() {
        // Posted to the EditText's message queue, so focusing, moving the cursor and requesting
        // the soft keyboard run after work already queued.
        findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.post(object : java.lang.Runnable {
            override fun run() {
                findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.requestFocus()
                findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.setSelectionEnd()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText, InputMethodManager.SHOW_IMPLICIT)
            }
        })
    }

    /**
     * Forwards to the inner EditText; does nothing when there is none.
     */
    fun addTextChangedListener(textWatcher: TextWatcher) {
        findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.addTextChangedListener(textWatcher)
    }

    fun removeTextChangedListener(textWatcher: TextWatcher) {
        findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.removeTextChangedListener(textWatcher)
    }

    /**
     * Each call adds another watcher. The watcher is not returned, so removeTextChangedListener
     * cannot detach it.
     */
    fun doAfterTextChange(
        action: (text: String) -> Unit
    ) {
        findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.let {
            afterTextChange(it, action)
        }
    }

    fun getText(): String = findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.text.toString()

    fun setText(text: String) {
        findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.setText(text)
    }

    /**
     * Changes only the label colour and background. The next focus change or showError call
     * recomputes both and replaces this look.
     */
    fun setDisabledState(disabled: Boolean) {
        if (disabled) {
            findViewById<TextView>(R.id.dactylTextInputLabel).setTextColor(ContextCompat.getColor(context, R.color.textColorInputDisabledLabel))
            findViewById<TextInputLayout>(R.id.dactylTextInputLayout).background =
                ContextCompat.getDrawable(context, R.drawable.dactyl_textinput_box_stroke_disabled)
        } else {
            findViewById<TextView>(R.id.dactylTextInputLabel).setTextColor(ContextCompat.getColor(context, R.color.textColorInputInactiveLabel))
            findViewById<TextInputLayout>(R.id.dactylTextInputLayout).background =
                ContextCompat.getDrawable(context, R.drawable.dactyl_textinput_box_stroke_inactive)
        }
    }

    /**
     * Order matters: focused and valid gives the focused colour; invalid gives the error colour
     * even while focused; then empty gives inactive. For example, unfocused, valid, with text
     * "abc" gives the activated colour.
     */
    private fun getLabelTextColor(): Int {
        val isEmpty = findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.text?.isNullOrEmpty() ?: true

        return when {
            isInputFocused && isInputValid -> ContextCompat.getColor(context, R.color.textColorInputFocusedLabel)
            !isInputValid -> ContextCompat.getColor(context, R.color.textColorInputErrorLabel)
            isEmpty -> ContextCompat.getColor(context, R.color.textColorInputInactiveLabel)
            else -> ContextCompat.getColor(context, R.color.textColorInputActivatedLabel)
        }
    }

    /**
     * Uses the same priority order as getLabelTextColor, so the box and label always show the same
     * state.
     */
    private fun getBoxStrokeDrawable(): Drawable? {
        val isEmpty = findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.text?.isNullOrEmpty() ?: true
        return when {
            isInputFocused && isInputValid -> ContextCompat.getDrawable(context, R.drawable.dactyl_textinput_box_stroke_focused)
            !isInputValid -> ContextCompat.getDrawable(context, R.drawable.dactyl_textinput_box_stroke_error)
            isEmpty -> ContextCompat.getDrawable(context, R.drawable.dactyl_textinput_box_stroke_inactive)
            else -> ContextCompat.getDrawable(context, R.drawable.dactyl_textinput_box_stroke_activated)
        }
    }

    /**
     * Public, so it can be called again after properties change. It reapplies every non-null field
     * to the inner views.
     */
    fun handleLayoutSettings() {
        labelText?.let {
            findViewById<TextView>(R.id.dactylTextInputLabel).text = it
        } ?: findViewById<TextView>(R.id.dactylTextInputLabel).setVisibility(View.GONE)
        findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.hint = hint
        findViewById<TextInputLayout>(R.id.dactylTextInputLayout).setHintEnabled(hintEnabled)
        findViewById<TextView>(R.id.dactylTextInputBottomHint).text = bottomHint
        findViewById<TextView>(R.id.dactylTextInputBottomHint).setVisible(!bottomHint.isNullOrEmpty())
        boxStrokeColor?.let {
            findViewById<TextInputLayout>(R.id.dactylTextInputLayout).boxStrokeColor = it
        }
        inputTextColor?.let {
            findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.setTextColor(it)
        }

        findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.setLines(
            lines
        )

        minLines?.let { findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.setMinLines(it) }
        maxLines?.let { findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.setMaxLines(it) }

        imeOptions?.let {
            findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.imeOptions = it
        }
        minHeight?.let { findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.minimumHeight = it }
        labelStyle?.let { TextViewCompat.setTextAppearance(findViewById<TextView>(R.id.dactylTextInputLabel), it) }
        // Only ever enables the toggle; a false flag leaves the layout's existing setting as it
        // is.
        if (isPasswordToggleVisible) findViewById<TextInputLayout>(R.id.dactylTextInputLayout).isPasswordVisibilityToggleEnabled = true
        passwordToggleDrawable?.let {
            findViewById<TextInputLayout>(R.id.dactylTextInputLayout).setPasswordVisibilityToggleDrawable(it)
        }
        if (labelText.isNullOrEmpty()) {
            findViewById<TextView>(R.id.dactylTextInputLabel).setVisibility(View.GONE)
        } else {
            findViewById<TextView>(R.id.dactylTextInputLabel).text = labelText
            findViewById<TextView>(R.id.dactylTextInputLabel).setVisibility(View.VISIBLE)
        }
        // Sets the text only. Visibility of the error view is controlled by showError.
        findViewById<TextView>(R.id.dactylTextInputError).text = errorMessage
        inputType?.let {
            // changing the input type may replace the typeface, so the current one is restored afterwards
            val typeface = findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.typeface
            findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.inputType = it
            findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.typeface = typeface
            // Matches only the bare multi-line flag value. TYPE_CLASS_TEXT combined with the flag
            // (1 or 131072 = 131073) does not take this branch.
            if (it == InputType.TYPE_TEXT_FLAG_MULTI_LINE) {
                findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.isSingleLine = false
                findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText?.gravity = Gravity.TOP
            }
        }
    }

    /**
     * Hands the action a String: a null Editable becomes an empty string.
     */
    private fun afterTextChange(editText: EditText, action: (text: String) -> Unit) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                action(p0?.toString() ?: "")
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
    }

    /**
     * Returns the inner EditText, or null when the layout has none.
     */
    fun getInputField() = findViewById<TextInputLayout>(R.id.dactylTextInputLayout).editText
}
