package com.evlera.festee.data.repository.rest

/**
 * The envelope every server answer shares: the status code and, on failure, an error message.
 */
open class BaseResponse(val status: Int, val error: String?) {

    /**
     * True for a status in 200..299.
     */
    open fun isSuccessful(): Boolean = status in 200..299
}
