package com.evlera.festee.logic.connection

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

import androidx.lifecycle.LiveData

/**
 * Holds whether the device has a network connection, followed while observed.
 */
class ConnectionObserver(application: Application) : LiveData<Boolean>() {

	private val connectivityManager =
		application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

	private val networkCallback = object : ConnectivityManager.NetworkCallback() {
		override fun onAvailable(network: Network) = postValue(isConnected())

		override fun onLost(network: Network) = postValue(isConnected())
	}

	@Suppress("DEPRECATION")
	private fun isConnected() = connectivityManager.activeNetworkInfo?.isConnected == true

	override fun onActive() {
		super.onActive()
		value = isConnected()
		connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
	}

	override fun onInactive() {
		connectivityManager.unregisterNetworkCallback(networkCallback)
		super.onInactive()
	}
}
