/*
 * Response envelope whose isSuccessful always reports false, whatever status it carries.
 */
package com.evlera.festee.data.repository.rest

class ErrorResponse(status: Int, error: String?) : BaseResponse(status, error) {
    override fun isSuccessful(): Boolean = false
}
