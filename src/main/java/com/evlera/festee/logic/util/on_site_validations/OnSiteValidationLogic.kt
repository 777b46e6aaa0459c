package com.evlera.festee.logic.util.on_site_validations

/**
 * A rule that the text of an input has to meet.
 */
interface OnSiteValidationLogic {

    /**
     * True when [text] meets the rule.
     */
    fun isValid(text: String): Boolean
}
