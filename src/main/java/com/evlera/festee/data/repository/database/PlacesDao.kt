package com.evlera.festee.data.repository.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.evlera.festee.data.entities.Location
import com.evlera.festee.data.entities.PlaceReference
import com.evlera.festee.data.entities.PlaceType
import com.evlera.festee.data.views.Place

/**
 * Interface for objects that store entities related directly to places (location, type and its
 * reference) according to the Room persistence library
 *
 * @see PlaceReference
 * @see PlaceType
 * @see Location
 */
@Dao
interface PlacesDao {

    /**
     * Transaction that deletes all place references, types and locations (by calling
     * [deleteAllPlaceReferences], [deleteAllPlaceTypes] and [deleteAllLocations] in this order).
     * Calls on done when transaction is done.
     */
    @Transaction
    fun dropData(onDone: () -> Unit) {
        // References are cleared first because they point at locations and types through
        // locationIds and typeIds, so no reference is left pointing at a removed row.
        deleteAllPlaceReferences()
        deleteAllPlaceTypes()
        deleteAllLocations()
        // onDone runs inside the transaction, before it commits; an exception thrown from it rolls
        // back all three deletes.
        onDone()
    }

    /**
     * Transaction that begins with deletion of all place types that belong to an event other than
     * [retainOnlyEvent] (by calling [deleteIrrelevantPlaceTypes]). Next all [items] are inserted
     * (by calling [insertAllPlaceTypes]) and all place types marked as deleted are removed from
     * database (by calling [deleteDeletedPlaceTypes]). Calls on done when transaction is done.
     */
    @Transaction
    fun updatePlaceTypes(items: List<PlaceType>, retainOnlyEvent: Long, onDone: () -> Unit) {
        // Other events' types are dropped before the insert. An item whose id is already stored
        // replaces the stored row.
        deleteIrrelevantPlaceTypes(retainOnlyEvent)
        insertAllPlaceTypes(items)
        // Runs after the insert so that items arriving with deleted=1 are inserted and then
        // removed in the same transaction, taking any older copy with them.
        deleteDeletedPlaceTypes()
        onDone()
    }

    /**
     * Deletes place types that belong to an event other than [retainOnlyEvent]. Called within
     * [updatePlaceTypes].
     */
    @Query("DELETE FROM PlaceType WHERE eventId <> :retainOnlyEvent")
    fun deleteIrrelevantPlaceTypes(retainOnlyEvent: Long)

    /**
     * Inserts all delivered place types.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllPlaceTypes(items: List<PlaceType>)

    /**
     * When updating data removing all place types that contains [PlaceType.deleted] equal to 1
     * (it's used when synchronising to mark place type as [PlaceType.deleted]).
     */
    @Query("DELETE FROM PlaceType WHERE deleted=1")
    fun deleteDeletedPlaceTypes()

    /**
     * Lists all visible places. For more info about places see [Place].
     */
    @Query(
        "SELECT placeRef.id, name, image, locationIds, typeIds, description, visible, links, " +
                "placeRef.id in (SELECT id FROM FavouriteStall WHERE favourite = 1) as favourite " +
                "FROM placeRef"
    )
    /**
     * favourite is 1 when the reference id is stored as a favourite stall and 0 otherwise.
     */
    fun listAllVisible(): LiveData<List<Place>>

    /**
     * Lists places for the place reference with the given [id]
     */
    @Query(
        "SELECT placeRef.id, name, image, locationIds, typeIds, description, visible, links, " +
                "placeRef.id in (SELECT id FROM FavouriteStall WHERE favourite = 1) as favourite " +
                "FROM placeRef WHERE placeRef.id=:id"
    )
    /**
     * An unknown id yields an empty list.
     */
    fun listVisiblePlaces(id: Long): LiveData<List<Place>>

    /**
     * Only the references stored as favourite stalls, each with favourite = 1.
     */
    @Query(
        "SELECT placeRef.id, name, image, locationIds, typeIds, description, visible, links, " +
                "placeRef.id in (SELECT id FROM FavouriteStall WHERE favourite = 1) as favourite " +
                "FROM placeRef WHERE placeRef.id in (SELECT id FROM FavouriteStall WHERE favourite = 1)"
    )
    fun listAllVisibleFavourites(): LiveData<List<Place>>

    @Query("SELECT * FROM loc ORDER BY id")
    fun listAllLocations(): LiveData<List<Location>>

    /**
     * Rows with deleted=1 are filtered out here, even though they are normally removed right after
     * each update.
     */
    @Query("SELECT * FROM placeRef WHERE deleted=0")
    fun listAllReferences(): LiveData<List<PlaceReference>>

    /**
     * Transaction that begins with deletion of all place references that belong to an event other
     * than [retainOnlyEvent] (by calling [deleteIrrelevantPlaceReferences]). Next all [items] are
     * inserted (by calling [insertAllPlaceReferences]) and all place references marked as deleted
     * are removed (by calling [deleteDeletedPlaceReferences]). Calls on done when transaction is done.
     */
    @Transaction
    fun updatePlaceReferenceRecords(
        items: List<PlaceReference>,
        retainOnlyEvent: Long,
        onDone: () -> Unit
    ) {
        // The order matches updatePlaceTypes: the purge, then the insert (which replaces a stored
        // row with the same id), then removal of rows marked deleted.
        deleteIrrelevantPlaceReferences(retainOnlyEvent)
        insertAllPlaceReferences(items)
        deleteDeletedPlaceReferences()
        onDone()
    }

    /**
     * Deletes all place references that belong to an event other than [retainOnlyEvent]. Called
     * within [updatePlaceReferenceRecords].
     */
    @Query("DELETE FROM placeRef WHERE eventId <> :retainOnlyEvent")
    fun deleteIrrelevantPlaceReferences(retainOnlyEvent: Long)

    /**
     * Inserts all delivered place references into Room database. Run after deleting old data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllPlaceReferences(items: List<PlaceReference>)

    /**
     * After inserting place references, all place references marked as deleted are removed from the
     * database
     */
    @Query("DELETE FROM placeRef WHERE deleted=1")
    fun deleteDeletedPlaceReferences()

    /**
     * Deletes all locations that belong to an event other than [retainOnlyEvent]. Called within
     * [updateLocations].
     */
    @Query("DELETE FROM loc WHERE eventId <> :retainOnlyEvent")
    fun deleteIrrelevantLocations(retainOnlyEvent: Long)

    /**
     * Insert all delivered locations after deleting old data.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllLocations(items: List<Location>)

    /**
     * After inserting locations, all locations marked as deleted are removed from the
     * database
     */
    @Query("DELETE FROM loc WHERE deleted=1")
    fun deleteDeletedLocations()

    /**
     * Begins with deletion of all irrelevant locations (for other events than [retainOnlyEvent])
     * by calling [deleteIrrelevantLocations] and then calls [insertAllLocations] with new data
     * and at last calls [deleteDeletedLocations].
     */
    @Transaction
    fun updateLocations(items: List<Location>, retainOnlyEvent: Long, onDone: () -> Unit) {
        // The order matches updatePlaceTypes: the purge, then the insert (which replaces a stored
        // row with the same id), then removal of rows marked deleted.
        deleteIrrelevantLocations(retainOnlyEvent)
        insertAllLocations(items)
        deleteDeletedLocations()
        onDone()
    }

    /**
     * Unconditional delete, used by dropData before types and locations are removed.
     */
    @Query("DELETE FROM placeRef")
    fun deleteAllPlaceReferences()

    @Query("DELETE FROM PlaceType")
    fun deleteAllPlaceTypes()

    @Query("DELETE FROM loc")
    fun deleteAllLocations()
}
