/*
 * Tracks the foreground through the activity callbacks it exposes, once the application registers
 * them.
 */
package com.evlera.festee.logic.app_life

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

/**
 * Counts the started activities: the application is in the foreground while at least one is
 * started.
 */
class AppLifeTrackerImpl @Inject constructor() : AppLifeTracker {

	private val foreground = MutableLiveData<Boolean>(false)

	/**
	 * Counts activities that are started and not yet stopped. For example, starting A gives 1 and
	 * true. Starting B gives 2. Stopping A gives 1. Stopping B gives 0 and false. When switching
	 * screens, the next activity starts before the old one stops, so the count never touches 0.
	 */
	private var startedActivities = 0

	override val appInForeground: LiveData<Boolean> = foreground

	override val callbacks: Application.ActivityLifecycleCallbacks =
		object : Application.ActivityLifecycleCallbacks {
			override fun onActivityStarted(activity: Activity) {
				// Only the move from 0 to 1 emits, so later starts send nothing.
				startedActivities++
				if (startedActivities == 1) foreground.value = true
			}

			override fun onActivityStopped(activity: Activity) {
				startedActivities--
				if (startedActivities == 0) foreground.value = false
			}

			override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

			override fun onActivityResumed(activity: Activity) {}

			override fun onActivityPaused(activity: Activity) {}

			override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

			override fun onActivityDestroyed(activity: Activity) {}
		}
}
