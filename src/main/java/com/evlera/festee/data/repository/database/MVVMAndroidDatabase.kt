/*
 * Declares the Room database with its tables, the three read views and the list type converters.
 * It also exposes one accessor per DAO. The DAOs share this single database, so their transactions
 * and LiveData invalidations cover all of these tables.
 */
package com.evlera.festee.data.repository.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evlera.festee.data.entities.*
import com.evlera.festee.data.views.*

@Database(
    entities = [EventReference::class,
        Session::class,
        RootEvent::class,
        NewsReference::class,
        ReadNews::class,
        FavouriteEvent::class,
        FavouriteStall::class,
        FavouriteInterpret::class,
        InterpretReference::class,
        User::class,
        MenuReference::class,
        PlaceReference::class,
        PlaceType::class,
        Location::class],
    views = [Event::class, Interpret::class, News::class],
    version = 6
)
/**
 * Registering Converters here applies its list conversions to every entity and view listed above.
 * Changing any entity or view needs a new version number, because Room checks the schema against
 * it.
 */
@TypeConverters(Converters::class)
abstract class MVVMAndroidDatabase : RoomDatabase(){
    abstract fun rootEventDao(): RootEventDao
    abstract fun eventDao(): EventDao
    abstract fun menuDao(): MenuDao
    abstract fun newsDao(): NewsDao
    abstract fun favouritesDao(): FavouritesDao
    abstract fun interpretDao(): InterpretDao
    abstract fun userDao(): UserDao
    abstract fun placesDao(): PlacesDao
}
