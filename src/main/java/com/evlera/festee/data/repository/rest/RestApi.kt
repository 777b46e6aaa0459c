/*
 * Retrofit declaration of the REST endpoints for news, root events, per-event places, schedules,
 * performers and menu, plus login. Every method returns a Single of a Retrofit Response, so
 * callers read the HTTP status and body themselves instead of receiving HTTP errors as Single
 * failures. Each per-event call substitutes eventId into the {id} path segment and sends lastSync
 * as a query parameter.
 */
package com.evlera.festee.data.repository.rest

import com.evlera.festee.data.entities.InterpretReference
import com.evlera.festee.data.entities.Location
import com.evlera.festee.data.entities.NewsReference
import com.evlera.festee.data.entities.PlaceReference
import com.evlera.festee.data.entities.PlaceType
import com.evlera.festee.data.entities.RootEvent

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RestApi {

    /**
     * First news page, with lastSync and per-page sent as query parameters; later pages go through
     * the URL overload below.
     */
    @GET("news")
    fun fetchNews(
        @Query("lastSync") lastSync: Long,
        @Query("per-page") pageSize: Int
    ): Single<Response<WrappedPagingItemsResponse<NewsReference>>>

    // Use this for response pages
    @GET
    fun fetchNews(@Url url: String): Single<Response<WrappedPagingItemsResponse<NewsReference>>>

    /**
     * Only fetch whose path holds no event id.
     */
    @GET("events")
    fun fetchRootEvents(@Query("lastSync") lastSync: Long): Single<Response<WrappedItemsResponse<RootEvent>>>

    @GET("events/{id}/places/locations")
    fun fetchEventLocations(
        @Path("id") eventId: Long,
        @Query("lastSync") lastSync: Long
    ): Single<Response<WrappedItemsResponse<Location>>>

    @GET("events/{id}/places/types")
    fun fetchEventPlaceTypes(
        @Path("id") eventId: Long,
        @Query("lastSync") lastSync: Long
    ): Single<Response<WrappedItemsResponse<PlaceType>>>

    @GET("events/{id}/places")
    fun fetchEventPlaces(
        @Path("id") eventId: Long,
        @Query("lastSync") lastSync: Long
    ): Single<Response<WrappedItemsResponse<PlaceReference>>>

    /**
     * Returns schedule entries as EventReferenceDto, which callers split into an EventReference
     * and its sessions.
     */
    @GET("events/{id}/schedules")
    fun fetchEventSchedule(
        @Path("id") eventId: Long,
        @Query("lastSync") lastSync: Long
    ): Single<Response<WrappedItemsResponse<EventReferenceDto>>>

    @GET("events/{id}/schedules/performers")
    fun fetchInterprets(
        @Path("id") eventId: Long,
        @Query("lastSync") lastSync: Long
    ): Single<Response<WrappedItemsResponse<InterpretReference>>>

    /**
     * Menu items arrive as MenuDto and are converted with toMenuReference.
     */
    @GET("events/{id}/app-menu-items")
    fun fetchMenu(
        @Path("id") eventId: Long,
        @Query("lastSync") lastSync: Long
    ): Single<Response<WrappedItemsResponse<MenuDto>>>

    /**
     * Body: email, password and the device's properties under device.
     */
    @POST("auth/login")
    fun login(@Body body: Map<String, @JvmSuppressWildcards Any?>): Single<Response<DataResponse<UserWrapper>>>
}
