/*
 * Reports whether the soft keyboard seems open in an activity by comparing the content view's
 * height with the bottom of the window's visible frame. A global layout listener on the content
 * view recomputes the state after each layout pass and posts it to internalStatus; the listener is
 * added in onActive and removed in onInactive, so it is registered only while internalStatus is
 * active. Callers observe status, derived from internalStatus through getDistinct.
 */
package com.evlera.festee.ui.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.LiveData
import com.evlera.festee.data.utils.ActiveMutableLiveData
import com.evlera.festee.data.utils.getDistinct
import com.evlera.festee.logic.util.convertDpToPx
import timber.log.Timber

class KeyboardObserver(activity: Activity) {

    /**
     * Equality by id makes the fresh Opened or Closed created on every layout pass equal to the
     * previous one.
     */
    sealed class Status(private val id: Int) {
        override fun equals(other: Any?): Boolean {
            return other is Status && other.id == this.id
        }

        override fun hashCode(): Int {
            return id
        }

        class Opened : Status(0)
        class Closed : Status(1)
    }

    private val heightDiffThreshold = activity.convertDpToPx(50F)
    private val activityIdentification = activity.javaClass.simpleName
    private val rootView = activity.findViewById<View>(android.R.id.content)
    val status: LiveData<Status>
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateStatus()
    }

    private val internalStatus = ActiveMutableLiveData<Status>(
            onActive = {
                Timber.d("Keyboard observer for $activityIdentification is going live")
                rootView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
                updateStatus()
            },
            onInactive = {
                rootView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
                Timber.d("Keyboard observer for $activityIdentification is stopped")
            }
    )

    /**
     * Must stay below internalStatus: Kotlin runs initializers in order, and an earlier init would
     * read it before it is set.
     */
    init {
        status = internalStatus.getDistinct()
    }

    private fun updateStatus() {
        internalStatus.postValue(determineKeyboardState(rootView))
    }

    private fun determineKeyboardState(rootView: View): Status {
        val r = Rect()
        rootView.getWindowVisibleDisplayFrame(r)
        // If the threshold converts to 150px, a root 1800px tall whose visible frame ends at 1000
        // gives 800 and counts as Opened.
        val heightDiff = rootView.height - r.bottom
        return if (heightDiff > heightDiffThreshold) Status.Opened() else Status.Closed()
    }
}
