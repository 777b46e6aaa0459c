/*
 * Defines the app's SQLite schema through Room and hands out cached DAO objects over it.
 * createOpenHelper wraps a RoomOpenHelper delegate that creates fourteen tables and three views on
 * a fresh database, drops them on a destructive migration, and checks every table and view against
 * the expected shape on open. createInvalidationTracker tells Room which tables exist and which
 * tables feed each view, so observers of a view hear about writes to its source tables.
 * clearAllTables empties every table in one transaction. The eight DAO getters lazily build one
 * implementation each and share this database instance with it.
 */
package com.evlera.festee.data.repository.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MVVMAndroidDatabase_Impl extends MVVMAndroidDatabase {
  // Lazily created DAO singletons; volatile so the unsynchronized null check in each getter sees a
  // fully constructed object published by another thread inside the synchronized block.
  private volatile RootEventDao _rootEventDao;

  private volatile EventDao _eventDao;

  private volatile MenuDao _menuDao;

  private volatile NewsDao _newsDao;

  private volatile FavouritesDao _favouritesDao;

  private volatile InterpretDao _interpretDao;

  private volatile UserDao _userDao;

  private volatile PlacesDao _placesDao;

  // Builds the SQLite open helper that Room drives for create, open, migrate and validate, pairing
  // the schema delegate below with the configured helper factory and database name.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The argument 6 is the schema version handed to the open callback; raising it without a
    // matching migration makes Room either migrate or fall back to dropAllTables then
    // createAllTables, depending on the configuration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs only when the database file has no schema yet, or right after dropAllTables; tables
      // come first because the CREATE VIEW statements below select from them.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table uses an explicit INTEGER primary key on id with no AUTOINCREMENT, so inserts
        // must supply ids; nullable columns are the ones without NOT NULL, such as description
        // here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_references` (`id` INTEGER NOT NULL, `parent_event_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `visible` INTEGER NOT NULL, `markedForDeletion` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sessions` (`id` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `timeStart` INTEGER NOT NULL, `timeEnd` INTEGER NOT NULL, `locationId` INTEGER, `markedForDeletion` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // dateFrom and dateTo are stored as TEXT and maps is NOT NULL while image may be null; the
        // validation map for rootEvent lists the same eight columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rootEvent` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `visible` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `dateFrom` TEXT NOT NULL, `dateTo` TEXT NOT NULL, `image` TEXT, `maps` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` INTEGER NOT NULL, `image` TEXT, `name` TEXT NOT NULL, `text` TEXT NOT NULL, `displayTime` INTEGER NOT NULL, `news_deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReadNews` (`id` INTEGER NOT NULL, `read` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteEvent` (`id` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteStall` (`id` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `FavouriteInterpret` (`id` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `interpret_references` (`id` INTEGER NOT NULL, `parent_event_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `avatar` TEXT NOT NULL, `markedForDeletion` INTEGER NOT NULL, `description` TEXT, `scheduledEvents` TEXT NOT NULL, `links` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The primary key is id, not data_id; data_id is a nullable plain column, so two rows may
        // share a null data_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`data_id` INTEGER, `id` INTEGER NOT NULL, `accessToken` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The actionData_ prefixed columns are nullable, so a row may carry neither, either, or
        // both of actionData_content and actionData_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_references` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `parent_root` INTEGER NOT NULL, `position` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `image` TEXT, `actionType` TEXT NOT NULL, `actionData_content` TEXT, `actionData_id` INTEGER, `menuId` INTEGER NOT NULL, `menuType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `placeRef` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `priority` INTEGER NOT NULL, `visible` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `image` TEXT, `locationIds` TEXT NOT NULL, `typeIds` TEXT NOT NULL, `links` TEXT NOT NULL, `description` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PlaceType` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `visible` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `image` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `loc` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `name` TEXT NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Produces one row per session joined to its parent event reference; sessions whose
        // parentId has no event_references row are left out by the inner join. The favourite
        // column is 1 when the session id appears in FavouriteEvent with favourite = 1, else 0: a
        // FavouriteEvent row (10, 1) marks session 10, not event 10. Rows are ordered by session
        // start time.
        _db.execSQL("CREATE VIEW `events_view` AS SELECT event_references.id AS id, sessions.id AS sessionId, event_references.name AS name, sessions.id IN (SELECT id FROM FavouriteEvent WHERE favourite = 1) AS favourite, sessions.timeStart AS event_start_time_ms, sessions.timeEnd AS event_end_time_ms, event_references.description AS description, sessions.locationId AS locationId FROM sessions INNER JOIN event_references ON sessions.parentId = event_references.id ORDER BY event_start_time_ms");
        // Exposes all interpret_references rows with a computed favourite flag that is 1 only when
        // FavouriteInterpret holds the same id with favourite = 1; a row with favourite = 0 gives
        // the same result as having no row.
        _db.execSQL("CREATE VIEW `interprets` AS SELECT interpret_references.id AS id, interpret_references.name AS name, interpret_references.avatar AS avatar, interpret_references.description AS description, interpret_references.scheduledEvents AS scheduledEvents, interpret_references.links AS links, interpret_references.id IN (SELECT id FROM FavouriteInterpret WHERE favourite = 1) AS favourite FROM interpret_references");
        // Renames news_deleted to isDeleted and computes isRead as 1 when ReadNews has the same id
        // with read = 1; read is quoted with backticks because it is also a keyword-like name in
        // this statement.
        _db.execSQL("CREATE VIEW `news_view` AS SELECT news.id AS id, news.name AS name, news.text AS text, news.image AS image, news.displayTime AS displayTime, news.news_deleted AS isDeleted, news.id IN (SELECT id FROM ReadNews WHERE `read` = 1) AS isRead FROM news");
        // Room's own bookkeeping table; it is not in dropAllTables, clearAllTables or the tracked
        // table list, so it survives both a destructive migration and clearing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash under the fixed key 42; on later opens RoomOpenHelper
        // compares this stored value with the hash strings passed to its constructor to decide
        // whether the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37309bb42eeddda176d42f03a88b2050')");
      }

      // Called for a destructive migration before createAllTables rebuilds everything, so all rows
      // in these tables are lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped before the views that read them; SQLite permits this, and the views
        // are dropped a few lines later so no dangling view survives into createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `event_references`");
        _db.execSQL("DROP TABLE IF EXISTS `sessions`");
        _db.execSQL("DROP TABLE IF EXISTS `rootEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `news`");
        _db.execSQL("DROP TABLE IF EXISTS `ReadNews`");
        _db.execSQL("DROP TABLE IF EXISTS `FavouriteEvent`");
        _db.execSQL("DROP TABLE IF EXISTS `FavouriteStall`");
        _db.execSQL("DROP TABLE IF EXISTS `FavouriteInterpret`");
        _db.execSQL("DROP TABLE IF EXISTS `interpret_references`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_references`");
        _db.execSQL("DROP TABLE IF EXISTS `placeRef`");
        _db.execSQL("DROP TABLE IF EXISTS `PlaceType`");
        _db.execSQL("DROP TABLE IF EXISTS `loc`");
        // CREATE VIEW in createAllTables has no IF NOT EXISTS, so these drops must stay or the
        // rebuild after a destructive migration would fail on an existing view.
        _db.execSQL("DROP VIEW IF EXISTS `events_view`");
        _db.execSQL("DROP VIEW IF EXISTS `interprets`");
        _db.execSQL("DROP VIEW IF EXISTS `news_view`");
        // mCallbacks is the list of callbacks registered on the database builder and may be null
        // when none were added, hence the guard before notifying each one of the destructive
        // migration.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new database and only forwards the event to the
      // registered callbacks, in registration order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Called each time the file is opened, after creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection on the database object before anything else, so the
        // invalidation tracker and the callbacks below can query through it.
        mDatabase = _db;
        // Sets up change tracking on this connection before user callbacks run, so writes those
        // callbacks make are already seen by observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations execute and removes full-text-search sync triggers so the migration
      // steps can alter tables freely.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work after migrations; schema correctness is checked next by onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the expected one table by table and view by view, returning
      // on the first mismatch; RoomOpenHelper refuses to open the database on a false result and
      // reports the message, which names the table, its entity class and both the expected and
      // found descriptions.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Initial capacity equals the column count; map keys are column names, so the order of
        // puts does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsEventReferences = new HashMap<String, TableInfo.Column>(6);
        // The Column arguments are name, SQLite type affinity, not-null flag, position in the
        // primary key, default value and origin; 1 marks id as the first and only primary key
        // column, while 0 elsewhere means not part of the key.
        _columnsEventReferences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReferences.put("parent_event_id", new TableInfo.Column("parent_event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReferences.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReferences.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventReferences.put("markedForDeletion", new TableInfo.Column("markedForDeletion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false here matches the nullable description column in the CREATE TABLE statement; making
        // one side NOT NULL without the other makes validation fail.
        _columnsEventReferences.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must also have none; adding an
        // index in SQL alone would cause a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventReferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventReferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventReferences = new TableInfo("event_references", _columnsEventReferences, _foreignKeysEventReferences, _indicesEventReferences);
        // Reads the actual column, foreign-key and index information for the table from the open
        // database; a missing table reads back with no columns and so never equals the expected
        // info.
        final TableInfo _existingEventReferences = TableInfo.read(_db, "event_references");
        // On mismatch the method stops here, so later tables are not checked and only this first
        // difference is reported.
        if (! _infoEventReferences.equals(_existingEventReferences)) {
          return new RoomOpenHelper.ValidationResult(false, "event_references(com.evlera.festee.data.entities.EventReference).\n"
                  + " Expected:\n" + _infoEventReferences + "\n"
                  + " Found:\n" + _existingEventReferences);
        }
        final HashMap<String, TableInfo.Column> _columnsSessions = new HashMap<String, TableInfo.Column>(6);
        _columnsSessions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("timeStart", new TableInfo.Column("timeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("timeEnd", new TableInfo.Column("timeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("locationId", new TableInfo.Column("locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessions.put("markedForDeletion", new TableInfo.Column("markedForDeletion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessions = new TableInfo("sessions", _columnsSessions, _foreignKeysSessions, _indicesSessions);
        final TableInfo _existingSessions = TableInfo.read(_db, "sessions");
        if (! _infoSessions.equals(_existingSessions)) {
          return new RoomOpenHelper.ValidationResult(false, "sessions(com.evlera.festee.data.entities.Session).\n"
                  + " Expected:\n" + _infoSessions + "\n"
                  + " Found:\n" + _existingSessions);
        }
        final HashMap<String, TableInfo.Column> _columnsRootEvent = new HashMap<String, TableInfo.Column>(8);
        _columnsRootEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRootEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRootEvent.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRootEvent.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRootEvent.put("dateFrom", new TableInfo.Column("dateFrom", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRootEvent.put("dateTo", new TableInfo.Column("dateTo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRootEvent.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRootEvent.put("maps", new TableInfo.Column("maps", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRootEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRootEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRootEvent = new TableInfo("rootEvent", _columnsRootEvent, _foreignKeysRootEvent, _indicesRootEvent);
        final TableInfo _existingRootEvent = TableInfo.read(_db, "rootEvent");
        if (! _infoRootEvent.equals(_existingRootEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "rootEvent(com.evlera.festee.data.entities.RootEvent).\n"
                  + " Expected:\n" + _infoRootEvent + "\n"
                  + " Found:\n" + _existingRootEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(6);
        _columnsNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("displayTime", new TableInfo.Column("displayTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNews.put("news_deleted", new TableInfo.Column("news_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("news", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "news");
        if (! _infoNews.equals(_existingNews)) {
          return new RoomOpenHelper.ValidationResult(false, "news(com.evlera.festee.data.entities.NewsReference).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }
        final HashMap<String, TableInfo.Column> _columnsReadNews = new HashMap<String, TableInfo.Column>(2);
        _columnsReadNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadNews.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadNews = new TableInfo("ReadNews", _columnsReadNews, _foreignKeysReadNews, _indicesReadNews);
        final TableInfo _existingReadNews = TableInfo.read(_db, "ReadNews");
        if (! _infoReadNews.equals(_existingReadNews)) {
          return new RoomOpenHelper.ValidationResult(false, "ReadNews(com.evlera.festee.data.entities.ReadNews).\n"
                  + " Expected:\n" + _infoReadNews + "\n"
                  + " Found:\n" + _existingReadNews);
        }
        final HashMap<String, TableInfo.Column> _columnsFavouriteEvent = new HashMap<String, TableInfo.Column>(2);
        _columnsFavouriteEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteEvent.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteEvent = new TableInfo("FavouriteEvent", _columnsFavouriteEvent, _foreignKeysFavouriteEvent, _indicesFavouriteEvent);
        final TableInfo _existingFavouriteEvent = TableInfo.read(_db, "FavouriteEvent");
        if (! _infoFavouriteEvent.equals(_existingFavouriteEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "FavouriteEvent(com.evlera.festee.data.entities.FavouriteEvent).\n"
                  + " Expected:\n" + _infoFavouriteEvent + "\n"
                  + " Found:\n" + _existingFavouriteEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsFavouriteStall = new HashMap<String, TableInfo.Column>(2);
        _columnsFavouriteStall.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteStall.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteStall = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteStall = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteStall = new TableInfo("FavouriteStall", _columnsFavouriteStall, _foreignKeysFavouriteStall, _indicesFavouriteStall);
        final TableInfo _existingFavouriteStall = TableInfo.read(_db, "FavouriteStall");
        if (! _infoFavouriteStall.equals(_existingFavouriteStall)) {
          return new RoomOpenHelper.ValidationResult(false, "FavouriteStall(com.evlera.festee.data.entities.FavouriteStall).\n"
                  + " Expected:\n" + _infoFavouriteStall + "\n"
                  + " Found:\n" + _existingFavouriteStall);
        }
        final HashMap<String, TableInfo.Column> _columnsFavouriteInterpret = new HashMap<String, TableInfo.Column>(2);
        _columnsFavouriteInterpret.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavouriteInterpret.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavouriteInterpret = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavouriteInterpret = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavouriteInterpret = new TableInfo("FavouriteInterpret", _columnsFavouriteInterpret, _foreignKeysFavouriteInterpret, _indicesFavouriteInterpret);
        final TableInfo _existingFavouriteInterpret = TableInfo.read(_db, "FavouriteInterpret");
        if (! _infoFavouriteInterpret.equals(_existingFavouriteInterpret)) {
          return new RoomOpenHelper.ValidationResult(false, "FavouriteInterpret(com.evlera.festee.data.entities.FavouriteInterpret).\n"
                  + " Expected:\n" + _infoFavouriteInterpret + "\n"
                  + " Found:\n" + _existingFavouriteInterpret);
        }
        final HashMap<String, TableInfo.Column> _columnsInterpretReferences = new HashMap<String, TableInfo.Column>(8);
        _columnsInterpretReferences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterpretReferences.put("parent_event_id", new TableInfo.Column("parent_event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterpretReferences.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterpretReferences.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterpretReferences.put("markedForDeletion", new TableInfo.Column("markedForDeletion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterpretReferences.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterpretReferences.put("scheduledEvents", new TableInfo.Column("scheduledEvents", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsInterpretReferences.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysInterpretReferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesInterpretReferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoInterpretReferences = new TableInfo("interpret_references", _columnsInterpretReferences, _foreignKeysInterpretReferences, _indicesInterpretReferences);
        final TableInfo _existingInterpretReferences = TableInfo.read(_db, "interpret_references");
        if (! _infoInterpretReferences.equals(_existingInterpretReferences)) {
          return new RoomOpenHelper.ValidationResult(false, "interpret_references(com.evlera.festee.data.entities.InterpretReference).\n"
                  + " Expected:\n" + _infoInterpretReferences + "\n"
                  + " Found:\n" + _existingInterpretReferences);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
        // data_id is nullable with key position 0 while id on the next line has position 1,
        // matching the user table where id alone is the primary key.
        _columnsUser.put("data_id", new TableInfo.Column("data_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.evlera.festee.data.entities.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Capacity 11 matches the eleven columns of menu_references, including both nullable
        // actionData_ columns.
        final HashMap<String, TableInfo.Column> _columnsMenuReferences = new HashMap<String, TableInfo.Column>(11);
        _columnsMenuReferences.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuReferences.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuReferences.put("parent_root", new TableInfo.Column("parent_root", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuReferences.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuReferences.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuReferences.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuReferences.put("actionType", new TableInfo.Column("actionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuReferences.put("actionData_content", new TableInfo.Column("actionData_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuReferences.put("actionData_id", new TableInfo.Column("actionData_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuReferences.put("menuId", new TableInfo.Column("menuId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuReferences.put("menuType", new TableInfo.Column("menuType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuReferences = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuReferences = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuReferences = new TableInfo("menu_references", _columnsMenuReferences, _foreignKeysMenuReferences, _indicesMenuReferences);
        final TableInfo _existingMenuReferences = TableInfo.read(_db, "menu_references");
        if (! _infoMenuReferences.equals(_existingMenuReferences)) {
          return new RoomOpenHelper.ValidationResult(false, "menu_references(com.evlera.festee.data.entities.MenuReference).\n"
                  + " Expected:\n" + _infoMenuReferences + "\n"
                  + " Found:\n" + _existingMenuReferences);
        }
        // placeRef stores locationIds, typeIds and links as NOT NULL TEXT, so a row with no values
        // must still hold a non-null string.
        final HashMap<String, TableInfo.Column> _columnsPlaceRef = new HashMap<String, TableInfo.Column>(11);
        _columnsPlaceRef.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceRef.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceRef.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceRef.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceRef.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceRef.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceRef.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceRef.put("locationIds", new TableInfo.Column("locationIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceRef.put("typeIds", new TableInfo.Column("typeIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceRef.put("links", new TableInfo.Column("links", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceRef.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceRef = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaceRef = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaceRef = new TableInfo("placeRef", _columnsPlaceRef, _foreignKeysPlaceRef, _indicesPlaceRef);
        final TableInfo _existingPlaceRef = TableInfo.read(_db, "placeRef");
        if (! _infoPlaceRef.equals(_existingPlaceRef)) {
          return new RoomOpenHelper.ValidationResult(false, "placeRef(com.evlera.festee.data.entities.PlaceReference).\n"
                  + " Expected:\n" + _infoPlaceRef + "\n"
                  + " Found:\n" + _existingPlaceRef);
        }
        final HashMap<String, TableInfo.Column> _columnsPlaceType = new HashMap<String, TableInfo.Column>(6);
        _columnsPlaceType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceType.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceType.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceType.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPlaceType.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPlaceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPlaceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlaceType = new TableInfo("PlaceType", _columnsPlaceType, _foreignKeysPlaceType, _indicesPlaceType);
        final TableInfo _existingPlaceType = TableInfo.read(_db, "PlaceType");
        if (! _infoPlaceType.equals(_existingPlaceType)) {
          return new RoomOpenHelper.ValidationResult(false, "PlaceType(com.evlera.festee.data.entities.PlaceType).\n"
                  + " Expected:\n" + _infoPlaceType + "\n"
                  + " Found:\n" + _existingPlaceType);
        }
        final HashMap<String, TableInfo.Column> _columnsLoc = new HashMap<String, TableInfo.Column>(4);
        _columnsLoc.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoc.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoc.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoc.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLoc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLoc = new TableInfo("loc", _columnsLoc, _foreignKeysLoc, _indicesLoc);
        final TableInfo _existingLoc = TableInfo.read(_db, "loc");
        if (! _infoLoc.equals(_existingLoc)) {
          return new RoomOpenHelper.ValidationResult(false, "loc(com.evlera.festee.data.entities.Location).\n"
                  + " Expected:\n" + _infoLoc + "\n"
                  + " Found:\n" + _existingLoc);
        }
        // Views are validated by name and SQL text, so this string must match the CREATE VIEW in
        // createAllTables character for character; editing one and not the other makes every open
        // fail validation.
        final ViewInfo _infoEventsView = new ViewInfo("events_view", "CREATE VIEW `events_view` AS SELECT event_references.id AS id, sessions.id AS sessionId, event_references.name AS name, sessions.id IN (SELECT id FROM FavouriteEvent WHERE favourite = 1) AS favourite, sessions.timeStart AS event_start_time_ms, sessions.timeEnd AS event_end_time_ms, event_references.description AS description, sessions.locationId AS locationId FROM sessions INNER JOIN event_references ON sessions.parentId = event_references.id ORDER BY event_start_time_ms");
        // Reads the stored SQL for the view from the open database; a view that is absent reads
        // back without SQL and so fails the comparison.
        final ViewInfo _existingEventsView = ViewInfo.read(_db, "events_view");
        if (! _infoEventsView.equals(_existingEventsView)) {
          return new RoomOpenHelper.ValidationResult(false, "events_view(com.evlera.festee.data.views.Event).\n"
                  + " Expected:\n" + _infoEventsView + "\n"
                  + " Found:\n" + _existingEventsView);
        }
        // Same rule as events_view: the SQL here and in createAllTables must be identical,
        // including the IN subquery on FavouriteInterpret.
        final ViewInfo _infoInterprets = new ViewInfo("interprets", "CREATE VIEW `interprets` AS SELECT interpret_references.id AS id, interpret_references.name AS name, interpret_references.avatar AS avatar, interpret_references.description AS description, interpret_references.scheduledEvents AS scheduledEvents, interpret_references.links AS links, interpret_references.id IN (SELECT id FROM FavouriteInterpret WHERE favourite = 1) AS favourite FROM interpret_references");
        final ViewInfo _existingInterprets = ViewInfo.read(_db, "interprets");
        if (! _infoInterprets.equals(_existingInterprets)) {
          return new RoomOpenHelper.ValidationResult(false, "interprets(com.evlera.festee.data.views.Interpret).\n"
                  + " Expected:\n" + _infoInterprets + "\n"
                  + " Found:\n" + _existingInterprets);
        }
        // Must match the news_view SQL in createAllTables exactly, including the backticks around
        // read.
        final ViewInfo _infoNewsView = new ViewInfo("news_view", "CREATE VIEW `news_view` AS SELECT news.id AS id, news.name AS name, news.text AS text, news.image AS image, news.displayTime AS displayTime, news.news_deleted AS isDeleted, news.id IN (SELECT id FROM ReadNews WHERE `read` = 1) AS isRead FROM news");
        final ViewInfo _existingNewsView = ViewInfo.read(_db, "news_view");
        if (! _infoNewsView.equals(_existingNewsView)) {
          return new RoomOpenHelper.ValidationResult(false, "news_view(com.evlera.festee.data.views.News).\n"
                  + " Expected:\n" + _infoNewsView + "\n"
                  + " Found:\n" + _existingNewsView);
        }
        // Reached only when all fourteen tables and three views matched; null means there is no
        // error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "37309bb42eeddda176d42f03a88b2050", "73d17ca88a327a0a2fd61843ff8f6fc7");
    // Builds the helper configuration from Room's context and database name, with the
    // RoomOpenHelper above as the callback that receives create, upgrade, downgrade and open
    // events.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration decides which SQLite helper implementation is used;
    // Room keeps the returned helper for all later connections.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker Room uses to notify observers when tables change.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table here has a full-text-search shadow table to map back to its content
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Maps each view to the tables its SQL reads, so an observer of a view name is notified when
    // any source table changes: a write to FavouriteEvent invalidates events_view even though no
    // row of events_view is written directly.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(3);
    HashSet<String> _tables = new HashSet<String>(3);
    _tables.add("sessions");
    _tables.add("event_references");
    _tables.add("FavouriteEvent");
    _viewTables.put("events_view", _tables);
    // interprets reads from interpret_references and FavouriteInterpret, the same two tables named
    // in its CREATE VIEW.
    HashSet<String> _tables_1 = new HashSet<String>(2);
    _tables_1.add("interpret_references");
    _tables_1.add("FavouriteInterpret");
    _viewTables.put("interprets", _tables_1);
    // news_view depends on news and ReadNews; marking a news item read invalidates this view
    // through the ReadNews entry.
    HashSet<String> _tables_2 = new HashSet<String>(2);
    _tables_2.add("news");
    _tables_2.add("ReadNews");
    _viewTables.put("news_view", _tables_2);
    // Lists the fourteen tables to track; a table left out here would change without any observer
    // being notified, and room_master_table is not tracked.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event_references","sessions","rootEvent","news","ReadNews","FavouriteEvent","FavouriteStall","FavouriteInterpret","interpret_references","user","menu_references","placeRef","PlaceType","loc");
  }

  // Deletes every row from every table while keeping the schema, the views and room_master_table
  // in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes, checkpoint and VACUUM below can
    // block for some time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // All deletes share one transaction, so either every table is emptied or, if a statement
    // throws, none is.
    try {
      // The transaction is begun through the database object rather than the raw connection so
      // Room's own transaction bookkeeping and the invalidation tracker see it.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event_references`");
      _db.execSQL("DELETE FROM `sessions`");
      _db.execSQL("DELETE FROM `rootEvent`");
      _db.execSQL("DELETE FROM `news`");
      _db.execSQL("DELETE FROM `ReadNews`");
      _db.execSQL("DELETE FROM `FavouriteEvent`");
      _db.execSQL("DELETE FROM `FavouriteStall`");
      _db.execSQL("DELETE FROM `FavouriteInterpret`");
      _db.execSQL("DELETE FROM `interpret_references`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `menu_references`");
      _db.execSQL("DELETE FROM `placeRef`");
      _db.execSQL("DELETE FROM `PlaceType`");
      _db.execSQL("DELETE FROM `loc`");
      // Marks the transaction for commit; if any delete above throws, this line is skipped and
      // endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful was reached.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so deleted pages are written back into the main
      // file before it is compacted; the cursor is closed at once because only the side effect
      // matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller is still in an
      // outer transaction on this connection.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns the single RootEventDao for this database, creating it on first use.
  @Override
  public RootEventDao rootEventDao() {
    // Fast path without locking once the volatile field has been set.
    if (_rootEventDao != null) {
      return _rootEventDao;
    } else {
      // Locks on the database object; the second null check stops two threads that both passed the
      // first check from each building a DAO.
      synchronized(this) {
        if(_rootEventDao == null) {
          _rootEventDao = new RootEventDao_Impl(this);
        }
        return _rootEventDao;
      }
    }
  }

  // Same lazy, once-only creation as rootEventDao, for EventDao.
  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  // Lazily creates and caches the MenuDao, locking on the database object only on the first calls.
  @Override
  public MenuDao menuDao() {
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }

  // Lazily creates and caches the NewsDao with the same double-checked pattern.
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  // Lazily creates and caches the FavouritesDao; every caller afterwards receives the same
  // instance.
  @Override
  public FavouritesDao favouritesDao() {
    if (_favouritesDao != null) {
      return _favouritesDao;
    } else {
      synchronized(this) {
        if(_favouritesDao == null) {
          _favouritesDao = new FavouritesDao_Impl(this);
        }
        return _favouritesDao;
      }
    }
  }

  // Lazily creates and caches the InterpretDao under the database-wide lock.
  @Override
  public InterpretDao interpretDao() {
    if (_interpretDao != null) {
      return _interpretDao;
    } else {
      synchronized(this) {
        if(_interpretDao == null) {
          _interpretDao = new InterpretDao_Impl(this);
        }
        return _interpretDao;
      }
    }
  }

  // Lazily creates and caches the UserDao; the instance lives as long as this database object.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Lazily creates and caches the PlacesDao, the last of the eight DAO getters, all sharing this
  // one lock.
  @Override
  public PlacesDao placesDao() {
    if (_placesDao != null) {
      return _placesDao;
    } else {
      synchronized(this) {
        if(_placesDao == null) {
          _placesDao = new PlacesDao_Impl(this);
        }
        return _placesDao;
      }
    }
  }
}
