/*
 * A compound view that shows a title and HTML-formatted text, which can collapse to MAX_LINES
 * lines behind a show more / show less toggle. Title, text and collapsibility come from XML
 * attributes. setup and setupTitle change the text or title and rerun onLayoutInflated, which
 * rebinds both views, applies the collapse state and decides whether the toggle is shown.
 * collapsed starts true and only the toggle flips it, while collapsible is set only from
 * attributes.
 */
package com.evlera.festee.ui.utils

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.evlera.android.vsb.R
import com.evlera.festee.logic.util.fromHtml
import com.evlera.festee.logic.util.setVisible

class TextSection : BaseCompoundView {
    private var text: String? = null
    private var title: String? = null
    private var collapsible: Boolean = false
    private var collapsed: Boolean = true

    companion object {
        private const val MAX_LINES = 3
    }

    constructor(context: Context) : super(
        context,
        R.layout.text_section
    )

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
        R.layout.text_section
    ) {
        parseProvidedValues(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        R.layout.text_section
    ) {
        parseProvidedValues(attrs)
    }

    private fun parseProvidedValues(attrs: AttributeSet) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextSection)
        text = ta.getString(R.styleable.TextSection_section_text)
        title = ta.getString(R.styleable.TextSection_section_title)
        collapsible = ta.getBoolean(R.styleable.TextSection_section_collapsible, false)
        ta.recycle()
    }

    override fun onLayoutInflated() {
        findViewById<TextView>(R.id.titleView).text = title
        // A null text leaves the content empty; otherwise the HTML is converted and the
        // surrounding whitespace is trimmed.
        findViewById<TextView>(R.id.contentView).text = text?.fromHtml()?.trim()
        ensureCollapseState()
        ensureCorrectCollapse()

        // LinkMovementMethod lets links in the converted HTML respond to taps.
        findViewById<TextView>(R.id.contentView).movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Line counts exist only after the content has been laid out. If the view has not been laid
     * out yet or a layout is pending, the check waits for the next layout change.
     */
    private fun ensureCorrectCollapse() {
        if (ViewCompat.isLaidOut(this) && isLayoutRequested.not()) {
            findViewById<TextView>(R.id.contentView)?.let { contentView ->
                contentView.layout?.let { layout ->
                    if (layout.lineCount > 0) {
                        // With more than MAX_LINES lines, such as 5, the toggle is shown and the
                        // spacer hidden; with 3 or fewer, the toggle is hidden and the spacer
                        // shown. A line count of 0 leaves both unchanged.
                        if (layout.lineCount > MAX_LINES) {
                            findViewById<TextView>(R.id.showMore).setVisible(true)
                            findViewById<View>(R.id.dummyPadding).setVisible(false)
                        } else {
                            findViewById<TextView>(R.id.showMore).setVisible(false)
                            findViewById<View>(R.id.dummyPadding).setVisible(true)
                        }
                    }
                }
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so the check runs once and not on every
                    // later layout.
                    removeOnLayoutChangeListener(this)

                    findViewById<TextView>(R.id.contentView)?.let { contentView ->
                        contentView.layout?.let { layout ->
                            if (layout.lineCount > 0) {
                                if (layout.lineCount > MAX_LINES) {
                                    findViewById<TextView>(R.id.showMore).setVisible(true)
                                    findViewById<View>(R.id.dummyPadding).setVisible(false)
                                } else {
                                    findViewById<TextView>(R.id.showMore).setVisible(false)
                                    findViewById<View>(R.id.dummyPadding).setVisible(true)
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    private fun ensureCollapseState() {
        findViewById<TextView>(R.id.showMore).text = context.getString(
            if (collapsed) {
                R.string.show_more
            } else {
                R.string.show_less
            }
        )

        // Lines are capped only when the section is both collapsible and collapsed. In every other
        // case all lines are shown, while the toggle label still follows collapsed.
        if (collapsible && collapsed) {
            findViewById<TextView>(R.id.contentView).maxLines = MAX_LINES
        } else {
            findViewById<TextView>(R.id.contentView).maxLines = Integer.MAX_VALUE
        }
    }

    fun setup(text: String?) {
        this.text = text
        onLayoutInflated()
        // A null or empty text hides the whole section.
        setVisible(text.isNullOrEmpty().not())

        // Each tap flips collapsed and reapplies the label and the line limit, but does not rerun
        // the check that decides whether the toggle is shown.
        findViewById<TextView>(R.id.showMore).setOnClickListener {
            collapsed = !collapsed
            ensureCollapseState()
        }
    }

    fun setupTitle(title: String) {
        this.title = title
        onLayoutInflated()
    }
}
