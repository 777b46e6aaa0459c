package com.evlera.festee.logic.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Shows the view when [visible] is true, otherwise removes it from the layout (GONE).
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Same as [View.setVisible], with the view passed as an argument.
 */
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/**
 * Shows the view when [notHidden] is true, otherwise hides it while keeping its space (INVISIBLE).
 */
fun View.setNotHidden(notHidden: Boolean) {
    visibility = if (notHidden) View.VISIBLE else View.INVISIBLE
}

/**
 * True when the view's own visibility is VISIBLE.
 */
fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Property form of [View.isVisible].
 */
val View.isVisible: Boolean
    @JvmName("isVisibleProperty")
    get() = isVisible()

/**
 * Moves the cursor behind the last character.
 */
fun EditText.setSelectionEnd() {
    setSelection(text?.length ?: 0)
}

/**
 * Hides the soft keyboard shown for the focused view of this activity, if any.
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window?.decorView ?: return
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Converts density-independent pixels to pixels of this context's display.
 */
fun Context.convertDpToPx(dp: Float): Float = dp * resources.displayMetrics.density
