package com.evlera.festee.data.repository.rest

/**
 * One page of a list; nextPage is the absolute URL of the next page, null on the last one.
 */
class WrappedPagingItemsResponse<T>(
    status: Int,
    error: String?,
    val items: List<T>?,
    val nextPage: String?
) : BaseResponse(status, error)
