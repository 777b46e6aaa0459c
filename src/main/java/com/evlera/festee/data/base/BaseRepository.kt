package com.evlera.festee.data.base

import com.evlera.festee.data.repository.database.MVVMAndroidDatabase
import com.evlera.festee.data.repository.preferences.PersistenceInterface
import com.evlera.festee.data.repository.rest.BaseResponse
import com.evlera.festee.data.repository.rest.ErrorResponse
import com.evlera.festee.data.repository.rest.RestApi
import com.evlera.festee.data.repository.rest.WrappedItemsResponse
import com.evlera.festee.data.utils.ErrorIdentification
import com.evlera.festee.data.utils.Resource

import io.reactivex.Single

import java.io.InterruptedIOException

import retrofit2.Response
import retrofit2.Retrofit

import timber.log.Timber

/**
 * Common base of the repositories: the database, the server's API and the preferences, and the
 * conversion of server calls into [Resource]s.
 */
abstract class BaseRepository(
    protected val db: MVVMAndroidDatabase,
    protected val api: RestApi,
    protected val basicPersistence: PersistenceInterface,
    protected val retrofit: Retrofit
) {

    /**
     * Format string whose %s takes the message; for EventRepositoryImpl it reads
     * "EventRepositoryImpl: %s".
     */
    protected val TIMBER_TAG = javaClass.simpleName + ": %s"

    /**
     * Turns the server's answer into a [Resource]: a success for a 2xx answer whose body reports
     * success, an error otherwise. Failed requests end as an error too rather than as onError.
     */
    protected fun <T : BaseResponse> asSyncOperation(call: Single<Response<T>>): Single<Resource<T>> =
            call.map { toResource(it) }
                    .onErrorReturn {
                        Timber.e(it)
                        Resource.error(identify(it))
                    }

    /**
     * [asSyncOperation] for calls answering a list of [T].
     */
    @JvmName("asItemsSyncOperation")
    protected fun <T> Single<Response<WrappedItemsResponse<T>>>.asSyncOperation():
            Single<Resource<WrappedItemsResponse<T>>> = asSyncOperation(this)

    @JvmName("asResponseSyncOperation")
    protected fun <T : BaseResponse> Single<Response<T>>.asSyncOperation(): Single<Resource<T>> =
            asSyncOperation(this)

    private fun <T : BaseResponse> toResource(response: Response<T>): Resource<T> {
        val body = response.body()
        if (response.isSuccessful && body != null && body.isSuccessful()) {
            return Resource.success(body)
        }
        val status = if (response.isSuccessful) body?.status else readError(response)?.status
        Timber.w(TIMBER_TAG, "Request failed with HTTP ${response.code()}, status $status")
        return Resource.error(identify(status ?: response.code()), body)
    }

    /**
     * Reads the body of a non-2xx answer, null when it can't be read.
     */
    private fun readError(response: Response<*>): ErrorResponse? = try {
        response.errorBody()?.let {
            retrofit.responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, arrayOf())
                    .convert(it)
        }
    } catch (e: Exception) {
        null
    }

    private fun identify(status: Int): ErrorIdentification = when (status) {
        401 -> ErrorIdentification.Authentication()
        else -> ErrorIdentification.Unknown()
    }

    private fun identify(error: Throwable): ErrorIdentification = when (error) {
        is InterruptedIOException -> ErrorIdentification.Timeout()
        else -> ErrorIdentification.Unknown()
    }
}
