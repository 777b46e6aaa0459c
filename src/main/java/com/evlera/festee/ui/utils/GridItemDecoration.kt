/*
 * Spaces RecyclerView items apart and, in the Divider variant, draws lines inside those gaps, for
 * a vertical list, a horizontal list or a GridLayoutManager grid. The Orientation case picks the
 * rule: vertical lists get a gap below every item but the last, horizontal lists a gap to the
 * right of every item but the last, and grids a gap below every row but the last plus a gap left
 * of every item not starting a row. Divider sizes its gaps by the paint's stroke width and onDraw
 * draws a line centred in each gap, so its two methods must keep identical conditions; Spaces only
 * reserves gaps and draws nothing.
 */
package com.evlera.festee.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Each subclass matches orientation in its when blocks, so a new Orientation case has to be
 * handled in every one of them.
 */
sealed class GridItemDecoration(protected val orientation: Orientation) : RecyclerView.ItemDecoration() {

    /**
     * The cases are classes rather than objects, so callers pass a new instance such as
     * Orientation.Vertical(), and the when blocks match them with is checks.
     */
    sealed class Orientation(val key: Int) {
        class Vertical : Orientation(0)

        class Horizontal : Orientation(1)

        class MultiColumn : Orientation(2)
    }

    /**
     * Instances come only from create. colorResId is a colour resource id and thicknessResId a
     * dimension id; marginStart and marginEnd are optional dimension resource ids, not pixels,
     * that shorten every drawn line at its two ends.
     */
    class Divider private constructor(
            context: Context,
            orientation: Orientation,
            val colorResId: Int,
            thicknessResId: Int,
            marginStart: Int? = null,
            marginEnd: Int? = null
    ) : GridItemDecoration(orientation) {
        companion object {
            fun create(
                    context: Context,
                    orientation: Orientation,
                    colorResId: Int,
                    thicknessResId: Int,
                    marginStart: Int? = null,
                    marginEnd: Int? = null
            ): Divider {
                return Divider(context, orientation, colorResId, thicknessResId, marginStart, marginEnd)
            }
        }

        /**
         * Resolved to pixels once; a null id means no inset.
         */
        private val marginStart = marginStart?.let { context.resources.getDimensionPixelSize(it) } ?: 0
        private val marginEnd = marginEnd?.let { context.resources.getDimensionPixelSize(it) } ?: 0
        /**
         * The stroke width is also the gap size in getItemOffsets, so one resource sets both the
         * line's thickness and the room made for it.
         */
        private val paint = Paint().apply {
            color = ContextCompat.getColor(context, colorResId)
            strokeWidth = context.resources.getDimension(thicknessResId)
        }


        /**
         * Position and count are Doubles, so the row arithmetic with % runs in floating point; for
         * whole numbers this gives the same results as integer arithmetic.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view).toDouble()
            val itemCount = state.itemCount.toDouble()
            when (orientation) {
                is Orientation.MultiColumn -> {
                    // The cast throws if MultiColumn is used with any layout manager other than
                    // GridLayoutManager.
                    val layoutManager = parent.layoutManager as GridLayoutManager
                    val spanCount = layoutManager.spanCount.toDouble()
                    // This finds where the last row starts. With 7 items and 3 spans:
                    // 7 - (6 % 3 + 1) = 6, so positions 0–5 get a bottom gap. With 6 items:
                    // 6 - 3 = 3, so positions 3–5 form the last row.
                    if (itemPosition < (itemCount - ((itemCount - 1) % spanCount + 1))) {
                        outRect.bottom = paint.strokeWidth.toInt()
                    } else {
                        outRect.bottom = 0
                    }
                    outRect.top = 0
                    // A position divisible by spanCount starts a row, so with 3 spans positions 0,
                    // 3 and 6 get no left gap; this holds only while every item takes one span.
                    if (itemPosition % spanCount != 0.0) {
                        outRect.left = paint.strokeWidth.toInt()
                    } else {
                        outRect.left = 0
                    }
                }
                is Orientation.Vertical -> {
                    // Only the last adapter position gets no gap: with 5 items, positions 0–3 get
                    // a bottom gap.
                    if (itemPosition != itemCount - 1.0) {
                        outRect.bottom = paint.strokeWidth.toInt()
                    } else {
                        outRect.bottom = 0
                    }
                    outRect.top = 0
                }
                is Orientation.Horizontal -> {
                    // Same rule turned sideways: the gap goes to the right and the last item has
                    // none.
                    if (itemPosition != itemCount - 1.0) {
                        outRect.right = paint.strokeWidth.toInt()
                    } else {
                        outRect.right = 0
                    }
                    outRect.left = 0
                }
            }
        }

        /**
         * Visits only attached children, but tests them against state.itemCount with the same
         * conditions as getItemOffsets, so a line is drawn only where a gap was reserved.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // Centres each line in its gap: with a 4px stroke, halfStroke is 2, and a line at
            // bottom + 2 covers bottom to bottom + 4, exactly the gap. Odd widths truncate, so 5px
            // gives 2.
            val halfStroke = (paint.strokeWidth / 2).toInt()
            val itemCount = state.itemCount.toDouble()
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val itemPosition = parent.getChildAdapterPosition(child).toDouble()
                when (orientation) {
                    is Orientation.MultiColumn -> {
                        val layoutManager = parent.layoutManager as GridLayoutManager
                        val spanCount = layoutManager.spanCount.toDouble()
                        if (itemPosition < itemCount - ((itemCount - 1) % spanCount + 1)) {
                            drawHorizontalDivider(c, child, halfStroke)
                        }
                        // The gap is left of the item (see getItemOffsets), so the line goes there.
                        if (itemPosition % spanCount != 0.0) {
                            drawVerticalDivider(c, child, halfStroke, child.left.toFloat() - halfStroke)
                        }
                    }
                    is Orientation.Vertical -> {
                        if (itemPosition != itemCount - 1) {
                            drawHorizontalDivider(c, child, halfStroke)
                        }
                    }
                    is Orientation.Horizontal -> {
                        if (itemPosition != itemCount - 1) {
                            drawVerticalDivider(c, child, halfStroke)
                        }
                    }
                }
            }
        }

        /**
         * Spans the child's width, shortened by marginStart on the left and marginEnd on the
         * right.
         */
        private fun drawHorizontalDivider(c: Canvas, view: View, halfStroke: Int) {
            c.drawLine(view.left.toFloat() + marginStart, (view.bottom + halfStroke).toFloat(), view.right.toFloat() - marginEnd, (view.bottom + halfStroke).toFloat(), paint)
        }

        /**
         * The default x puts the line in the gap right of the child, as horizontal lists reserve;
         * the margins shorten it at top and bottom.
         */
        private fun drawVerticalDivider(c: Canvas, view: View, halfStroke: Int, x: Float = view.right + halfStroke.toFloat()) {
            c.drawLine(x, view.top.toFloat() + marginStart, x, view.bottom.toFloat() - marginEnd, paint)
        }
    }

    /**
     * Reserves the same gaps as Divider, with separate vertical and horizontal sizes and no
     * drawing; a null id gives zero pixels.
     */
    class Spaces private constructor(
            context: Context,
            orientation: Orientation,
            verticalSpaceDimenResId: Int?,
            horizontalSpaceDimensionResId: Int?
    ) : GridItemDecoration(orientation) {
        companion object {
            /**
             * Vertical lists use the id only for bottom gaps, horizontal lists only for right
             * gaps, and grids for both, so rows and columns are spaced equally.
             */
            fun create(
                    context: Context,
                    orientation: Orientation,
                    @DimenRes spaceDimenResId: Int
            ) = when (orientation) {
                is Orientation.Vertical -> Spaces(context, orientation, spaceDimenResId, null)
                is Orientation.Horizontal -> Spaces(context, orientation, null, spaceDimenResId)
                is Orientation.MultiColumn -> Spaces(context, orientation, spaceDimenResId, spaceDimenResId)
            }
        }

        private val spaceHorizontal: Int = horizontalSpaceDimensionResId?.let { context.resources.getDimensionPixelSize(it) } ?: 0
        private val spaceVertical: Int = verticalSpaceDimenResId?.let { context.resources.getDimensionPixelSize(it) } ?: 0

        /**
         * Same conditions as Divider.getItemOffsets, using spaceVertical for bottom gaps and
         * spaceHorizontal for left or right gaps.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view).toDouble()
            val itemCount = state.itemCount.toDouble()
            when (orientation) {
                is Orientation.MultiColumn -> {
                    val layoutManager = parent.layoutManager as GridLayoutManager
                    val spanCount = layoutManager.spanCount.toDouble()
                    if (itemPosition < (itemCount - ((itemCount - 1) % spanCount + 1))) {
                        outRect.bottom = spaceVertical
                    } else {
                        outRect.bottom = 0
                    }
                    outRect.top = 0
                    if (itemPosition % spanCount != 0.0) {
                        outRect.left = spaceHorizontal
                    } else {
                        outRect.left = 0
                    }
                }
                is Orientation.Vertical -> {
                    if (itemPosition != itemCount - 1.0) {
                        outRect.bottom = spaceVertical
                    } else {
                        outRect.bottom = 0
                    }
                    outRect.top = 0
                }
                is Orientation.Horizontal -> {
                    if (itemPosition != itemCount - 1.0) {
                        outRect.right = spaceHorizontal
                    } else {
                        outRect.right = 0
                    }
                    outRect.left = 0
                }
            }
        }
    }

}
