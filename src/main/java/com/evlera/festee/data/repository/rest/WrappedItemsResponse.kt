package com.evlera.festee.data.repository.rest

/**
 * Response whose payload is a list under items.
 */
class WrappedItemsResponse<T>(status: Int, error: String?, val items: List<T>?) :
        BaseResponse(status, error)
