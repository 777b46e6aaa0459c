/*
 * Builds a row of DactylTextInput children inside an inflated inner layout and keeps them in
 * views, in the order added, so showError can address them by position. Each constructor inflates
 * the inner layout and the shared error label before any other call. addViews appends to the
 * inputs already present unless clearViews runs first, and it returns the shared list. An error
 * shows on the indexed input and, when a message is given, in the one shared label.
 */
package com.evlera.festee.ui.utils

import android.content.Context
import android.os.Build.VERSION_CODES
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import com.evlera.android.vsb.R
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.roundToInt

/**
 * Widget which contains almost all of the DactylTextInput definitions. Adds horizontal support for inputs. Also sets the done action for the last item
 * and moves soft keyboard to next item on enter.
 */
class DactylMultipleTextInput : LinearLayout {

    /**
     * The same list is returned by addViews, so callers hold the live list that clearViews
     * empties.
     */
    private val views: MutableList<DactylTextInput> by lazy { mutableListOf<DactylTextInput>() }

    /**
     * 8dp converted to pixels; at a density of 2.0 this gives 16px.
     */
    private val marginEnd8dp: Int by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8F,
                resources.displayMetrics).roundToInt()
    }

    /**
     * Assigned by initViews, which every constructor calls.
     */
    private lateinit var dactylMultipleTextInputLayout: LinearLayout
    private lateinit var dactylMultipleTextInputError: TextView

    @JvmOverloads
    constructor(context: Context) : super(context){
        initViews(context)
    }
    @RequiresApi(VERSION_CODES.LOLLIPOP)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        initViews(context)
    }

    @RequiresApi(VERSION_CODES.LOLLIPOP)
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initViews(context)
    }

    private fun initViews(context: Context) {
        val view = inflate(context, R.layout.dactyl_multiple_text_input, this)

        with(view) {
            dactylMultipleTextInputLayout = findViewById(R.id.dactylMultipleTextInputLayout)
            dactylMultipleTextInputError= findViewById(R.id.dactylMultipleTextInputError)
        }
    }

    /**
     * Each input gets width 0 and weight widthInPercentage, so widths split by weight ratio;
     * weights of 0.3 and 0.7 give 30% and 70% of the row.
     */
    fun addViews(dactylInputItems: List<DactylMultipleItem>): List<DactylTextInput> {
        dactylInputItems.forEachIndexed {index, item ->
            DactylTextInput(context).run {
                inputType = item.inputType
                item.inputText?.run { setText(this) }
                item.labelText?.run { labelText = this }
                item.boxStrokeColor?.run { boxStrokeColor = this }
                item.lines?.run { lines = this }
                item.minLines?.run { minLines = this }
                item.maxLines?.run { maxLines = this }
                item.minHeight?.run { minHeight = this }
                // Every input starts with the Next action; the last one is switched to Done after
                // the loop.
                findViewById<TextInputLayout>(com.evlera.android.mvvm.R.id.dactylTextInputLayout).editText?.setImeOptions(EditorInfo.IME_ACTION_NEXT)
                handleLayoutSettings()
                val params = LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, item.widthInPercentage)
                dactylMultipleTextInputLayout.addView(this, params)
                // Every input except the last in this batch gets an 8dp end margin, so no gap
                // trails the row.
                if (index < dactylInputItems.size - 1) {
                    (layoutParams as LinearLayout.LayoutParams).run {
                        marginEnd = marginEnd8dp
                        layoutParams = this
                    }
                }
                views.add(this)
            }
        }
        // When the list is empty, no IME action is changed.
        views.lastOrNull()?.let {
          it.findViewById<TextInputLayout>(com.evlera.android.mvvm.R.id.dactylTextInputLayout)?.run {
            editText?.setImeOptions(EditorInfo.IME_ACTION_DONE)
        }
        }
        return views
    }

    fun clearViews() {
        // Removing the views requests a layout pass, so they leave the screen.
        dactylMultipleTextInputLayout.removeAllViews()
        // Clearing the list as well keeps positions in step with the children, so showError does
        // not reach removed inputs.
        views.clear()
    }

    /**
     * position must be a valid index into views, or the lookup throws.
     */
    fun showError(position: Int, isValid: Boolean, @StringRes errorResId: Int? = null) {
        if (!isValid) {
            views[position].showError(false, errorResId)

            // Without a message resource, an invalid input leaves the shared label as it was.
            errorResId?.let {
                dactylMultipleTextInputError.visibility = View.VISIBLE
                dactylMultipleTextInputError.text = context.getString(it)
            }

        } else {
            // A valid input hides the shared label, even if another position set the message.
            views[position].showError(true, errorMessage = null)
            dactylMultipleTextInputError.text = ""
            dactylMultipleTextInputError.visibility = View.GONE
        }
        invalidate()
    }
}
