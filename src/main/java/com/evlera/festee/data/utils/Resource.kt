package com.evlera.festee.data.utils

/**
 * The state of a piece of data that is being loaded.
 */
sealed class Status

object NotStartedStatus : Status()

object LoadingStatus : Status()

object SuccessStatus : Status()

object ErrorStatus : Status()

/**
 * Data together with the [status] of its loading. [errorIdentification] names the error when
 * the status is [ErrorStatus].
 */
data class Resource<out T>(
    val status: Status,
    val data: T?,
    val errorIdentification: ErrorIdentification = ErrorIdentification.None()
) {

    /**
     * Keeps the status and the error, replacing the data with what [transform] makes of it.
     */
    fun <R> mapData(transform: (T?) -> R?): Resource<R> =
            Resource(status, transform(data), errorIdentification)

    companion object {
        fun <T> notStarted(): Resource<T> = Resource(NotStartedStatus, null)

        fun <T> loading(data: T? = null): Resource<T> = Resource(LoadingStatus, data)

        fun <T> success(data: T?): Resource<T> = Resource(SuccessStatus, data)

        fun <T> error(errorIdentification: ErrorIdentification, data: T? = null): Resource<T> =
                Resource(ErrorStatus, data, errorIdentification)
    }
}
