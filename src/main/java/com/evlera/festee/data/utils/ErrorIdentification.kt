package com.evlera.festee.data.utils

/**
 * Names the kind of error a [Resource] ended with.
 */
sealed class ErrorIdentification {

    /**
     * No error occurred.
     */
    class None : ErrorIdentification()

    /**
     * An error without a more specific kind.
     */
    class Unknown : ErrorIdentification()

    /**
     * The server did not answer in time.
     */
    class Timeout : ErrorIdentification()

    /**
     * The server refused the credentials or the access token (HTTP 401).
     */
    class Authentication : ErrorIdentification()
}
