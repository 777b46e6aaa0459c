package com.evlera.festee.data.entities

import com.squareup.moshi.Json

/**
 * <p>Holds information about the user that's uses the application.</p>
 */
class User {
    /**
     * Data describing the user. Null until assigned.
     */
    var data: UserData? = null

    /**
     * The id of the user.
     */
    var id = -1L

    /**
     * To access parts request from the backend, you need an "access token".
     */
    @Json(name = "access_token")
    var accessToken = ""

    /**
     * Describes a user.
     */
    data class UserData(
        /**
         * User id.
         */
        var id: Long
    )
}
