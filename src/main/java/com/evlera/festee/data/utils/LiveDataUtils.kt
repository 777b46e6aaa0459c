package com.evlera.festee.data.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Four values emitted together by [combineLatestLiveData].
 */
data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D
)

/**
 * Emits the latest values of all [sources] whenever one of them changes, once each of them has
 * emitted at least once.
 */
@Suppress("UNCHECKED_CAST")
private fun <R> combineLatest(vararg sources: LiveData<*>, combine: (Array<Any?>) -> R): LiveData<R> {
    val result = MediatorLiveData<R>()
    val values = arrayOfNulls<Any?>(sources.size)
    val received = BooleanArray(sources.size)
    sources.forEachIndexed { index, source ->
        result.addSource(source as LiveData<Any?>, Observer { value ->
            values[index] = value
            received[index] = true
            if (received.all { it }) {
                result.value = combine(values)
            }
        })
    }
    return result
}

/**
 * Pairs the latest values of [first] and [second].
 */
@Suppress("UNCHECKED_CAST")
fun <A, B> combineLatestLiveData(first: LiveData<A>, second: LiveData<B>): LiveData<Pair<A, B>> =
        combineLatest(first, second) { Pair(it[0] as A, it[1] as B) }

/**
 * Pairs the latest values of this and [other].
 */
@JvmName("combineLatestLiveDataWith")
fun <A, B> LiveData<A>.combineLatestLiveData(other: LiveData<B>): LiveData<Pair<A, B>> =
        combineLatestLiveData(this, other)

/**
 * Combines the latest values of four sources.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C, D> combineLatestLiveData(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    fourth: LiveData<D>
): LiveData<Quadruple<A, B, C, D>> =
        combineLatest(first, second, third, fourth) {
            Quadruple(it[0] as A, it[1] as B, it[2] as C, it[3] as D)
        }

/**
 * Passes on only values that differ from the one emitted before.
 */
fun <T> LiveData<T>.getDistinct(): LiveData<T> {
    val distinct = MediatorLiveData<T>()
    var initialized = false
    var last: T? = null
    distinct.addSource(this, Observer { value ->
        if (!initialized || value != last) {
            initialized = true
            last = value
            distinct.value = value
        }
    })
    return distinct
}
