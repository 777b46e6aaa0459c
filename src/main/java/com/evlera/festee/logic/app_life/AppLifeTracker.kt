package com.evlera.festee.logic.app_life

import android.app.Application

import androidx.lifecycle.LiveData

/**
 * This contract is used to expose the state of the application to the outside.
 *
 * Use the LiveData or the callback depending on what you need to do. The LiveData
 * holds whether the application is in the foreground.
 *
 * The ActivityLifecycleCallbacks functions will be called per activity.
 */
interface AppLifeTracker {
	/**
	 * true means the application is in the foreground.
	 */
	val appInForeground: LiveData<Boolean>
	/**
	 * These callbacks only fire after they are registered on the Application.
	 */
	val callbacks: Application.ActivityLifecycleCallbacks
}
