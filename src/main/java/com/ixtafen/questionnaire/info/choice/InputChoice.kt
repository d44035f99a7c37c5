/*
 * A free-text choice passed to Choice as type 2, counted as selected only when marked and
 * non-empty.
 */
package com.ixtafen.questionnaire.info.choice

import com.ixtafen.questionnaire.info.Choice

class InputChoice(
    val hint: String,
    var content: String = ""
): Choice(2) {

    /**
     * 是否拥有焦点
     */
    var hasFocus = false

    override fun isSelected(): Boolean {
        return content.isNotEmpty() && super.isSelected()
    }

    /**
     * Selecting also gives focus, and deselecting removes it.
     */
    override fun setSelected(bool: Boolean) {
        super.setSelected(bool)
        hasFocus = bool
    }
}
