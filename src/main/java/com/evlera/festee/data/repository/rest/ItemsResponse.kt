/*
 * Response envelope whose JSON field data is read into a list of items.
 */
package com.evlera.festee.data.repository.rest

import com.squareup.moshi.Json

class ItemsResponse<T>(status: Int, error: String?, @Json(name = "data") val items: List<T>) :
        BaseResponse(status, error)
