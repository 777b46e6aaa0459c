/*
 * Stores list-valued entity fields as JSON text columns and turns them back into lists when Room
 * reads them. Room calls the annotated pairs, one pair per element type, whenever an entity or
 * view column has a matching list type. All four adapters come from one shared Moshi instance that
 * is built lazily, on first use. Each adapter is also created lazily, so a type that never appears
 * in a query costs nothing. Null passes through unchanged in both directions, so a null column and
 * a null list stay null.
 */
package com.evlera.festee.data.repository.database

import androidx.room.TypeConverter
import com.evlera.festee.data.entities.Link
import com.evlera.festee.data.entities.RootEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Converters for Room handling
 */
class Converters {

    private val moshi by lazy {
        Moshi.Builder().build()
    }

    private val stringListAdapter: JsonAdapter<List<String>> by lazy {
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))
    }

    private val longListAdapter: JsonAdapter<List<Long>> by lazy {
        // The element type is the boxed Long, which matches what a List<Long> really holds, so the
        // adapter reads JSON numbers into boxed values.
        moshi.adapter<List<Long>>(Types.newParameterizedType(List::class.java, Long::class.javaObjectType))
    }

    private val mapListAdapter: JsonAdapter<List<RootEvent.MapReference>> by lazy {
        moshi.adapter<List<RootEvent.MapReference>>(Types.newParameterizedType(List::class.java, RootEvent.MapReference::class.java))
    }

    private val linkListAdapter: JsonAdapter<List<Link>> by lazy {
        moshi.adapter<List<Link>>(Types.newParameterizedType(List::class.java, Link::class.java))
    }

    @TypeConverter
    fun stringListFromString(value: String?): List<String>? {
        // Malformed stored text makes the adapter throw rather than return null. A stored JSON
        // literal null comes back as a null list, the same as a null column.
        return value?.let { stringListAdapter.fromJson(it) }
    }

    @TypeConverter
    fun stringFromStringList(list: List<String>?): String? {
        return list?.let { stringListAdapter.toJson(it) }
    }

    @TypeConverter
    fun longListFromString(value: String?): List<Long>? {
        return value?.let { longListAdapter.fromJson(it) }
    }

    @TypeConverter
    fun stringFromLongList(list: List<Long>?): String? {
        return list?.let { longListAdapter.toJson(it) }
    }

    @TypeConverter
    fun mapListFromString(value: String?): List<RootEvent.MapReference>? {
        return value?.let { mapListAdapter.fromJson(it) }
    }

    @TypeConverter
    fun stringFromMapList(list: List<RootEvent.MapReference>?): String? {
        return list?.let { mapListAdapter.toJson(it) }
    }

    @TypeConverter
    fun linkListFromString(value: String?): List<Link>? {
        return value?.let { linkListAdapter.fromJson(it) }
    }

    @TypeConverter
    fun stringFromLinkList(list : List<Link>?): String? {
        return list?.let { linkListAdapter.toJson(it) }
    }

}
