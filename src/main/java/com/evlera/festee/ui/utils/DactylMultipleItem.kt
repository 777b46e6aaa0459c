/*
 * Describes one input that DactylMultipleTextInput.addViews builds. Each null optional field
 * leaves that input's own default in place.
 */
package com.evlera.festee.ui.utils

import android.text.InputType

data class DactylMultipleItem(
    val widthInPercentage: Float,
    val inputText: String? = null,
    val inputType: Int = InputType.TYPE_CLASS_TEXT,
    var labelText: String? = null,
    var boxStrokeColor: Int? = null,
    var lines: Int? = null,
    var minLines: Int? = null,
    var maxLines: Int? = null,
    var minHeight: Int? = null
)
