package com.evlera.festee.data.utils

/**
 * Describes the device, as sent to the server with a login.
 */
interface DeviceTracker {

    data class DeviceProperties(
        val firebaseToken: String,
        val osType: String,
        val osVersion: String,
        val deviceName: String,
        val deviceModelName: String,
        val deviceCategory: String,
        val systemLanguage: String
    )

    fun getDeviceProperties(): DeviceProperties

    /**
     * The value of [DeviceProperties.osType].
     */
    val OS_TYPE: String
        get() = "android"

    /**
     * The values of [DeviceProperties.deviceCategory].
     */
    val CATEGORY_PHONE: String
        get() = "phone"

    val CATEGORY_TABLET: String
        get() = "tablet"
}
