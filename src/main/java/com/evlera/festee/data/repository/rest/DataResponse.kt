/*
 * Response envelope carrying one typed payload alongside its status and error.
 */
package com.evlera.festee.data.repository.rest

class DataResponse<T>(status: Int, error: String?, val data: T) : BaseResponse(status, error)
