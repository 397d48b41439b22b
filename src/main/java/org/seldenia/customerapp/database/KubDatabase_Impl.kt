/*
 * Builds, checks and opens the on-device SQLite schema behind KubDatabase, and hands out one
 * lazily built DAO for each of its fifteen tables. Room calls createOpenDelegate to get an object
 * whose createAllTables builds a new database, whose onValidateSchema compares each existing table
 * with the expected columns, foreign keys and indices, and whose onOpen turns on foreign key
 * checks and starts change tracking. The same fifteen table names must be kept in step across
 * createAllTables, dropAllTables, onValidateSchema, clearAllTables and createInvalidationTracker.
 * Each DAO accessor returns the value of one Lazy, so a DAO is built on first use and reused after
 * that, and getRequiredTypeConverterClasses tells Room which converter classes each DAO interface
 * needs.
 */
package org.seldenia.customerapp.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.dao.AccountDao
import app.dao.BillDaoImpl
import app.dao.ContactMethodDaoImpl
import app.dao.FinalNoticeDaoImpl
import app.dao.ListFilterRpcService
import app.dao.ListNamedRpcService
import app.dao.ListQueryRpcService
import app.dao.ListRpcService
import app.dao.MarkerRpcService
import app.dao.MessageDao
import app.dao.MultiRpcService
import app.dao.NamedRpcService
import app.dao.NotificationThresholdDao
import app.dao.NotificationTypeDaoImpl
import app.dao.KeyRpcService
import app.dao.ObjectRpcService
import app.dao.OptionRpcService
import app.dao.PaymentDaoImpl
import app.dao.PaymentLocationDaoImpl
import app.dao.PersonDaoImpl
import app.dao.PremiseDao
import app.dao.ServiceAgreementDaoImpl
import app.dao.ServicePointDaoImpl
import app.dao.SingleRpcService
import app.dao.TextRpcService
import app.dao.UsageHistorySummaryDaoImpl
import app.dao.EmptyRpcService
import app.dao.ValueRpcService
import app.entity.AccountEntity
import app.entity.BillEntity
import app.entity.ContactMethodEntity
import app.entity.FinalNoticeEntity
import app.entity.MessageEntity
import app.entity.NotificationThresholdEntity
import app.entity.NotificationTypeEntity
import app.entity.PaymentEntity
import app.entity.PaymentLocationEntity
import app.entity.PersonEntity
import app.entity.PremiseEntity
import app.entity.ServiceAgreementEntity
import app.entity.ServicePointEntity
import app.entity.UsageHistorySummaryEntity
import kotlin.reflect.KClass
import org.seldenia.customerapp.database.dao.OutageDao
import org.seldenia.customerapp.database.dao.OutageDao_Impl

/**
 * The suppressed warnings cover unchecked casts, deprecated or removal-marked APIs and redundant
 * projections in the body below; suppressing them changes no runtime behavior. The class below
 * extends KubDatabase and overrides its abstract DAO accessors, schema callbacks and bookkeeping
 * hooks, and it keeps no mutable state of its own beyond the Lazy fields.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class KubDatabase_Impl : KubDatabase() {
  /**
   * Kotlin's lazy() defaults to synchronized initialization, so even with several threads racing
   * on namedRpcService() only one AccountDao is constructed for this database object and all
   * callers share it. The DAO is handed this database, not a connection, so it can only be built
   * after the instance exists, which is why construction is deferred.
   */
  private val accountDaoProvider: Lazy<AccountDao> = lazy {
    AccountDao(this)
  }

  /**
   * Holds the BillDaoImpl that listQueryRpcService() returns; it is built on the first call and
   * reused after that.
   */
  private val billDaoProvider: Lazy<BillDaoImpl> = lazy {
    BillDaoImpl(this)
  }

  /**
   * Holds the PersonDaoImpl that optionRpcService() returns, built on the first call and shared
   * afterwards.
   */
  private val personDaoProvider: Lazy<PersonDaoImpl> = lazy {
    PersonDaoImpl(this)
  }

  /**
   * Holds the ContactMethodDaoImpl that singleRpcService() returns; like the other providers it is
   * created at most once per database instance.
   */
  private val contactMethodDaoProvider: Lazy<ContactMethodDaoImpl> = lazy {
    ContactMethodDaoImpl(this)
  }

  /**
   * Holds the NotificationTypeDaoImpl behind valueRpcService(), created on first access.
   */
  private val notificationTypeDaoProvider: Lazy<NotificationTypeDaoImpl> = lazy {
    NotificationTypeDaoImpl(this)
  }

  /**
   * Holds the NotificationThresholdDao behind emptyRpcService(); the class is constructed directly
   * with this database, just as AccountDao, MessageDao and PremiseDao are.
   */
  private val notificationThresholdDaoProvider: Lazy<NotificationThresholdDao> = lazy {
    NotificationThresholdDao(this)
  }

  /**
   * Holds the FinalNoticeDaoImpl behind keyRpcService(), created on first access.
   */
  private val finalNoticeDaoProvider: Lazy<FinalNoticeDaoImpl> = lazy {
    FinalNoticeDaoImpl(this)
  }

  /**
   * Holds the PaymentLocationDaoImpl behind objectRpcService(); the field name drops the word
   * payment, but it is the only provider for the payment_location table.
   */
  private val locationDaoProvider: Lazy<PaymentLocationDaoImpl> = lazy {
    PaymentLocationDaoImpl(this)
  }

  /**
   * Holds OutageDao_Impl, the one DAO here whose interface, OutageDao, comes from this app's own
   * database.dao package; outageDao() returns it typed as that interface.
   */
  private val outageDaoProvider: Lazy<OutageDao_Impl> = lazy {
    OutageDao_Impl(this)
  }

  /**
   * Holds the MessageDao behind markerRpcService(), created on first access.
   */
  private val messageDaoProvider: Lazy<MessageDao> = lazy {
    MessageDao(this)
  }

  /**
   * Holds the ServicePointDaoImpl behind listRpcService(), created on first access.
   */
  private val servicePointDaoProvider: Lazy<ServicePointDaoImpl> = lazy {
    ServicePointDaoImpl(this)
  }

  /**
   * Holds the PremiseDao behind multiRpcService(), created on first access.
   */
  private val premiseDaoProvider: Lazy<PremiseDao> = lazy {
    PremiseDao(this)
  }

  /**
   * Holds the PaymentDaoImpl behind listNamedRpcService(), created on first access.
   */
  private val paymentDaoProvider: Lazy<PaymentDaoImpl> = lazy {
    PaymentDaoImpl(this)
  }

  /**
   * This provider supplies textRpcService(), and its instance is of type
   * UsageHistorySummaryDaoImpl.
   */
  private val usageSummaryDaoProvider: Lazy<UsageHistorySummaryDaoImpl> = lazy {
    // Built on the first textRpcService() call and shared by every later caller.
    UsageHistorySummaryDaoImpl(this)
  }

  /**
   * This provider supplies listFilterRpcService(), and it holds a ServiceAgreementDaoImpl.
   */
  private val usageHistoryDaoProvider: Lazy<ServiceAgreementDaoImpl> = lazy {
    // Built on the first listFilterRpcService() call; despite the field name, nothing in this
    // class ties it to the usage_history_summary table.
    ServiceAgreementDaoImpl(this)
  }

  /**
   * Room calls this while opening the database; the delegate returned holds all schema knowledge
   * for this class, and its callbacks reach back into the outer instance only through
   * internalInitInvalidationTracker.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first string here is repeated verbatim in the INSERT at the end of createAllTables(). The
    // 18 and the second string go to the superclass unchanged and are not used anywhere else in
    // this file.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(18, "2e00089b788d54a06b6875e55817f4ce", "0dfb19ceaa4099d1834302cf0a687142") {
      // Runs on a connection to a database that has no schema yet. Each statement uses IF NOT
      // EXISTS, so rerunning it leaves existing tables alone. SQLite accepts a FOREIGN KEY clause
      // that names a table not created yet, which is why account can reference person before
      // person exists. Every column, index and key written here has to be mirrored in
      // onValidateSchema, or the next open reports a mismatch.
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // Only past_due_after and next_bill_date may be NULL; all other columns are NOT NULL, so a
        // row with a missing balance or list field is rejected. The person column must hold an
        // existing person.id once foreign keys are switched on in onOpen. Collections such as
        // bills, payments and premises are stored as single TEXT columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` TEXT NOT NULL, `account_class` TEXT NOT NULL, `bill_cycle` TEXT NOT NULL, `bill_route_type` TEXT NOT NULL, `billing_zip_code` TEXT NOT NULL, `bill_address_source_flag` TEXT NOT NULL, `current_balance` REAL NOT NULL, `total_balance` REAL NOT NULL, `past_due_amount` REAL NOT NULL, `recurring_charge_amount` REAL NOT NULL, `past_due_after` TEXT, `next_bill_date` TEXT, `landlord_id` TEXT NOT NULL, `flags` TEXT NOT NULL, `characteristics` TEXT NOT NULL, `bills` TEXT NOT NULL, `messages` TEXT NOT NULL, `payments` TEXT NOT NULL, `mailing_premise` TEXT NOT NULL, `premises` TEXT NOT NULL, `pm_premises` TEXT NOT NULL, `service_agreements` TEXT NOT NULL, `bank_accounts` TEXT NOT NULL, `person` TEXT NOT NULL, `commercial` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`person`) REFERENCES `person`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Mirrored by the index_account_person entry in onValidateSchema; renaming it in one place
        // only makes validation fail.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_account_person` ON `account` (`person`)")
        // Column names mix camelCase (dueAmount, billAmount) and snake_case (due_date, bill_date);
        // validation compares names exactly, so they must stay spelled this way.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bill` (`id` TEXT NOT NULL, `dueAmount` REAL NOT NULL, `billAmount` REAL NOT NULL, `due_date` TEXT NOT NULL, `bill_date` TEXT NOT NULL, `account` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`account`) REFERENCES `account`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_bill_account` ON `bill` (`account`)")
        // The bill column here has no FOREIGN KEY and no index, unlike bill.account; its
        // validation block therefore expects empty foreign key and index sets.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `bill` TEXT NOT NULL, `code` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // statusCode and canceled are INTEGER columns; canceled, like the other INTEGER NOT NULL
        // flags in this schema, cannot be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `payment` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `amount` REAL NOT NULL, `date` TEXT NOT NULL, `source` TEXT NOT NULL, `statusCode` INTEGER NOT NULL, `characteristics` TEXT NOT NULL, `account` TEXT NOT NULL, `canceled` INTEGER NOT NULL, `display_name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`account`) REFERENCES `account`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_payment_account` ON `payment` (`account`)")
        // An INTEGER PRIMARY KEY is SQLite's rowid alias, so inserting with a NULL id lets SQLite
        // assign one, and AUTOINCREMENT keeps it from reusing ids of deleted rows. Validation
        // lists this id as INTEGER with primary key position 1.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `payment_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `location_type` TEXT NOT NULL, `location_name` TEXT NOT NULL, `hours` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)")
        // address2, country, latitude and longitude are the only nullable columns; this is the
        // table that account.person points at.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `person` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `email_address` TEXT NOT NULL, `user_name` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `name` TEXT NOT NULL, `life_support` TEXT NOT NULL, `accounts` TEXT NOT NULL, `phones` TEXT NOT NULL, `characteristics` TEXT NOT NULL, `address` TEXT NOT NULL, `address2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `country` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`))")
        // premise has an index on account but no FOREIGN KEY, so a premise can name an account
        // that is not stored.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `premise` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `account` TEXT NOT NULL, `service_points` TEXT NOT NULL, `service_agreements` TEXT NOT NULL, `characteristics` TEXT NOT NULL, `canStopService` INTEGER NOT NULL, `hasLodestarServiceAgreement` INTEGER NOT NULL, `condemned` INTEGER NOT NULL, `landlordId` TEXT NOT NULL, `landLordAccount` TEXT, `address` TEXT NOT NULL, `address2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `country` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`))")
        // Paired with index_premise_account in the premise validation block.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_premise_account` ON `premise` (`account`)")
        // service_point links to account, premise and service_agreement only by plain TEXT
        // columns, with no foreign keys or indices, so nothing in the schema checks those links.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `service_point` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `sub_type` TEXT NOT NULL, `installDate` TEXT, `abolishDate` TEXT, `status` TEXT NOT NULL, `source_status` TEXT NOT NULL, `read_cycle_code` TEXT NOT NULL, `location_code` TEXT NOT NULL, `location_details` TEXT, `read_warning_code` TEXT, `read_instruction_code` TEXT, `read_instruction_details` TEXT, `ok_to_enter` INTEGER NOT NULL, `key_required` INTEGER NOT NULL, `key_id` TEXT, `description` TEXT NOT NULL, `itemId` TEXT, `disconnect_location` TEXT, `meter_on` INTEGER NOT NULL, `life_support_flag` TEXT NOT NULL, `forced_note_flag` TEXT NOT NULL, `characteristics` TEXT NOT NULL, `flags` TEXT NOT NULL, `parent_service_point` TEXT, `account` TEXT NOT NULL, `premise` TEXT NOT NULL, `service_agreement` TEXT NOT NULL, `meter` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The primary key is servicePointId, not id, so the table keeps at most one row per
        // service point; two outages with the same id but different service points can both be
        // stored, while a second row for the same service point collides with the first.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `outage` (`id` TEXT NOT NULL, `customer_count` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `reported_at` TEXT, `estimated_restore` TEXT, `ertRangeWidth` INTEGER, `outage_map_message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `servicePointId` TEXT NOT NULL, `ert_provided` INTEGER NOT NULL, PRIMARY KEY(`servicePointId`))")
        // person_id has no foreign key, so a contact method is not tied to an existing person by
        // the schema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `contact_method` (`id` TEXT NOT NULL, `person_id` TEXT NOT NULL, `delivery_method` TEXT NOT NULL, `destination` TEXT NOT NULL, `notifications_enabled` INTEGER NOT NULL, `notification_types` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Every column except id may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification_type` (`id` TEXT NOT NULL, `email_template_id` TEXT, `sms_template_id` TEXT, `push_notification_template_id` TEXT, `value` TEXT, `display_value` TEXT, `group_name` TEXT, PRIMARY KEY(`id`))")
        // value is REAL and active is INTEGER; person_id and service_point_id are plain TEXT with
        // no foreign key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification_threshold` (`id` TEXT NOT NULL, `person_id` TEXT NOT NULL, `service_point_id` TEXT NOT NULL, `service_description` TEXT NOT NULL, `time_period` TEXT NOT NULL, `value` REAL NOT NULL, `threshold_type` TEXT NOT NULL, `utility_type` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Keyed by account_id rather than id, so each account has at most one final_notice row and
        // id need not be unique.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `final_notice` (`id` TEXT NOT NULL, `current_final_notice_due_date` TEXT NOT NULL, `max_extension_date` TEXT NOT NULL, `can_extend` INTEGER NOT NULL, `door_notice_pending` INTEGER NOT NULL, `account_id` TEXT NOT NULL, PRIMARY KEY(`account_id`))")
        // Keyed by bill_id, so one summary row per bill; account_id must match an existing
        // account.id once foreign keys are on.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `usage_history_summary` (`bill_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `bill_date` TEXT NOT NULL, `total_amount` REAL NOT NULL, `electric_usage` TEXT NOT NULL, `gas_usage` TEXT NOT NULL, `water_usage` TEXT NOT NULL, `wastewater_usage` TEXT NOT NULL, PRIMARY KEY(`bill_id`), FOREIGN KEY(`account_id`) REFERENCES `account`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        // Supports lookups and foreign key checks on account_id; mirrored by
        // index_usage_history_summary_account_id in validation.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_usage_history_summary_account_id` ON `usage_history_summary` (`account_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `service_agreement` (`id` TEXT NOT NULL, `type_code` TEXT NOT NULL, `status_description` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // This bookkeeping table is not part of the entity schema: it is created without
        // backticks, dropAllTables never drops it, and onValidateSchema does not check it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash in this row must be the same text as the first string passed to the
        // RoomOpenDelegate constructor above. If the schema changes, both places must change together, or the
        // stored row and the expected value will no longer match.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e00089b788d54a06b6875e55817f4ce')")
      }

      // Every table created in createAllTables() is dropped here except room_master_table. A table
      // added to createAllTables() has to be added here too, or it survives this step.
      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        // Every DROP uses IF EXISTS, so a table already gone is skipped without an error.
        connection.execSQL("DROP TABLE IF EXISTS `account`")
        connection.execSQL("DROP TABLE IF EXISTS `bill`")
        connection.execSQL("DROP TABLE IF EXISTS `message`")
        connection.execSQL("DROP TABLE IF EXISTS `payment`")
        connection.execSQL("DROP TABLE IF EXISTS `payment_location`")
        connection.execSQL("DROP TABLE IF EXISTS `person`")
        connection.execSQL("DROP TABLE IF EXISTS `premise`")
        connection.execSQL("DROP TABLE IF EXISTS `service_point`")
        connection.execSQL("DROP TABLE IF EXISTS `outage`")
        connection.execSQL("DROP TABLE IF EXISTS `contact_method`")
        connection.execSQL("DROP TABLE IF EXISTS `notification_type`")
        connection.execSQL("DROP TABLE IF EXISTS `notification_threshold`")
        connection.execSQL("DROP TABLE IF EXISTS `final_notice`")
        connection.execSQL("DROP TABLE IF EXISTS `usage_history_summary`")
        connection.execSQL("DROP TABLE IF EXISTS `service_agreement`")
      }

      // Nothing extra is done after the tables are first created; all setup lives in
      // createAllTables and onOpen.
      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        // SQLite leaves foreign key enforcement off on each new connection, so it has to be
        // switched on here for every connection, before internalInitInvalidationTracker runs.
        // Without it, the FOREIGN KEY clauses on `account`, `bill`, `payment` and
        // `usage_history_summary` are stored but never checked.
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Hands the open connection to the invalidation tracker built by
        // createInvalidationTracker, so later writes to the fifteen tracked tables can be reported
        // to observers.
        this@KubDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      // No work is needed after a migration finishes.
      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Removes full-text-search sync triggers before a migration runs; no table created in
        // createAllTables is an FTS table.
        dropFtsSyncTriggers(connection)
      }

      // Compares every table found in the database with the schema this class expects.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each TableInfo.Column takes the name, declared SQL type, a not-null flag, the column's
        // position in the primary key (0 when not part of it), a default value and how the column
        // was defined. For account, id gets position 1 and every other column 0, matching PRIMARY
        // KEY(`id`).
        val _columnsAccount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAccount.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsAccount.put("account_class", TableInfo.Column("account_class", "TEXT", true, 0, null, 1))
        _columnsAccount.put("bill_cycle", TableInfo.Column("bill_cycle", "TEXT", true, 0, null, 1))
        _columnsAccount.put("bill_route_type", TableInfo.Column("bill_route_type", "TEXT", true, 0, null, 1))
        _columnsAccount.put("billing_zip_code", TableInfo.Column("billing_zip_code", "TEXT", true, 0, null, 1))
        _columnsAccount.put("bill_address_source_flag", TableInfo.Column("bill_address_source_flag", "TEXT", true, 0, null, 1))
        _columnsAccount.put("current_balance", TableInfo.Column("current_balance", "REAL", true, 0, null, 1))
        _columnsAccount.put("total_balance", TableInfo.Column("total_balance", "REAL", true, 0, null, 1))
        _columnsAccount.put("past_due_amount", TableInfo.Column("past_due_amount", "REAL", true, 0, null, 1))
        _columnsAccount.put("recurring_charge_amount", TableInfo.Column("recurring_charge_amount", "REAL", true, 0, null, 1))
        // notNull is false here because past_due_after is declared without NOT NULL; if the entity
        // made it required, both this flag and the CREATE statement would have to change together.
        _columnsAccount.put("past_due_after", TableInfo.Column("past_due_after", "TEXT", false, 0, null, 1))
        _columnsAccount.put("next_bill_date", TableInfo.Column("next_bill_date", "TEXT", false, 0, null, 1))
        _columnsAccount.put("landlord_id", TableInfo.Column("landlord_id", "TEXT", true, 0, null, 1))
        _columnsAccount.put("flags", TableInfo.Column("flags", "TEXT", true, 0, null, 1))
        _columnsAccount.put("characteristics", TableInfo.Column("characteristics", "TEXT", true, 0, null, 1))
        _columnsAccount.put("bills", TableInfo.Column("bills", "TEXT", true, 0, null, 1))
        _columnsAccount.put("messages", TableInfo.Column("messages", "TEXT", true, 0, null, 1))
        _columnsAccount.put("payments", TableInfo.Column("payments", "TEXT", true, 0, null, 1))
        _columnsAccount.put("mailing_premise", TableInfo.Column("mailing_premise", "TEXT", true, 0, null, 1))
        _columnsAccount.put("premises", TableInfo.Column("premises", "TEXT", true, 0, null, 1))
        _columnsAccount.put("pm_premises", TableInfo.Column("pm_premises", "TEXT", true, 0, null, 1))
        _columnsAccount.put("service_agreements", TableInfo.Column("service_agreements", "TEXT", true, 0, null, 1))
        _columnsAccount.put("bank_accounts", TableInfo.Column("bank_accounts", "TEXT", true, 0, null, 1))
        _columnsAccount.put("person", TableInfo.Column("person", "TEXT", true, 0, null, 1))
        _columnsAccount.put("commercial", TableInfo.Column("commercial", "INTEGER", true, 0, null, 1))
        // TableInfo.ForeignKey takes the referenced table, the ON DELETE and ON UPDATE actions,
        // the local columns and the referenced columns, in that order; here account.person points
        // at person.id with NO ACTION for both.
        val _foreignKeysAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAccount.add(TableInfo.ForeignKey("person", "NO ACTION", "NO ACTION", listOf("person"), listOf("id")))
        val _indicesAccount: MutableSet<TableInfo.Index> = mutableSetOf()
        // The index name, its uniqueness (false), its columns and its ASC order must equal the
        // CREATE INDEX statement issued in createAllTables().
        _indicesAccount.add(TableInfo.Index("index_account_person", false, listOf("person"), listOf("ASC")))
        // Combines the expected columns, foreign keys and indices into one description to compare
        // with what is actually stored.
        val _infoAccount: TableInfo = TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount)
        // Reads the stored table's real columns, foreign keys and indices from the connection, so
        // a table changed outside this schema shows up here.
        val _existingAccount: TableInfo = TableInfo.read(connection, "account")
        // The check stops at the first table that differs: the method returns at once and the
        // tables after it are not examined in this call.
        if (!_infoAccount.equals(_existingAccount)) {
          // trimMargin strips everything up to and including each leading pipe, so the message
          // shows the table and class name followed by the expected and found descriptions on
          // their own lines.
          return RoomOpenDelegate.ValidationResult(false, """
              |account(org.seldenia.customerapp.database.entity.AccountEntity).
              | Expected:
              |$_infoAccount
              | Found:
              |$_existingAccount
              """.trimMargin())
        }
        // Same pattern for bill: build the expected layout, read the stored one, and return a
        // failure if they differ.
        val _columnsBill: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBill.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsBill.put("dueAmount", TableInfo.Column("dueAmount", "REAL", true, 0, null, 1))
        _columnsBill.put("billAmount", TableInfo.Column("billAmount", "REAL", true, 0, null, 1))
        _columnsBill.put("due_date", TableInfo.Column("due_date", "TEXT", true, 0, null, 1))
        _columnsBill.put("bill_date", TableInfo.Column("bill_date", "TEXT", true, 0, null, 1))
        _columnsBill.put("account", TableInfo.Column("account", "TEXT", true, 0, null, 1))
        val _foreignKeysBill: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // bill.account must reference account.id, matching the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysBill.add(TableInfo.ForeignKey("account", "NO ACTION", "NO ACTION", listOf("account"), listOf("id")))
        val _indicesBill: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBill.add(TableInfo.Index("index_bill_account", false, listOf("account"), listOf("ASC")))
        val _infoBill: TableInfo = TableInfo("bill", _columnsBill, _foreignKeysBill, _indicesBill)
        val _existingBill: TableInfo = TableInfo.read(connection, "bill")
        if (!_infoBill.equals(_existingBill)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |bill(org.seldenia.customerapp.database.entity.BillEntity).
              | Expected:
              |$_infoBill
              | Found:
              |$_existingBill
              """.trimMargin())
        }
        // message has no foreign keys or indices, so both sets stay empty and a stored index on
        // this table would cause a mismatch.
        val _columnsMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMessage.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsMessage.put("bill", TableInfo.Column("bill", "TEXT", true, 0, null, 1))
        _columnsMessage.put("code", TableInfo.Column("code", "TEXT", true, 0, null, 1))
        _columnsMessage.put("message", TableInfo.Column("message", "TEXT", true, 0, null, 1))
        val _foreignKeysMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMessage: TableInfo = TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage)
        val _existingMessage: TableInfo = TableInfo.read(connection, "message")
        if (!_infoMessage.equals(_existingMessage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |message(org.seldenia.customerapp.database.entity.MessageEntity).
              | Expected:
              |$_infoMessage
              | Found:
              |$_existingMessage
              """.trimMargin())
        }
        val _columnsPayment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPayment.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPayment.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsPayment.put("amount", TableInfo.Column("amount", "REAL", true, 0, null, 1))
        _columnsPayment.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
        _columnsPayment.put("source", TableInfo.Column("source", "TEXT", true, 0, null, 1))
        _columnsPayment.put("statusCode", TableInfo.Column("statusCode", "INTEGER", true, 0, null, 1))
        _columnsPayment.put("characteristics", TableInfo.Column("characteristics", "TEXT", true, 0, null, 1))
        _columnsPayment.put("account", TableInfo.Column("account", "TEXT", true, 0, null, 1))
        _columnsPayment.put("canceled", TableInfo.Column("canceled", "INTEGER", true, 0, null, 1))
        _columnsPayment.put("display_name", TableInfo.Column("display_name", "TEXT", true, 0, null, 1))
        val _foreignKeysPayment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // payment.account references account.id with NO ACTION on update and delete.
        _foreignKeysPayment.add(TableInfo.ForeignKey("account", "NO ACTION", "NO ACTION", listOf("account"), listOf("id")))
        val _indicesPayment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPayment.add(TableInfo.Index("index_payment_account", false, listOf("account"), listOf("ASC")))
        val _infoPayment: TableInfo = TableInfo("payment", _columnsPayment, _foreignKeysPayment, _indicesPayment)
        val _existingPayment: TableInfo = TableInfo.read(connection, "payment")
        if (!_infoPayment.equals(_existingPayment)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |payment(org.seldenia.customerapp.database.entity.PaymentEntity).
              | Expected:
              |$_infoPayment
              | Found:
              |$_existingPayment
              """.trimMargin())
        }
        val _columnsPaymentLocation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is the only INTEGER primary key in the schema; AUTOINCREMENT is not part of this
        // description.
        _columnsPaymentLocation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsPaymentLocation.put("address", TableInfo.Column("address", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("city", TableInfo.Column("city", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("location_type", TableInfo.Column("location_type", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("location_name", TableInfo.Column("location_name", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("hours", TableInfo.Column("hours", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
        _columnsPaymentLocation.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
        val _foreignKeysPaymentLocation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPaymentLocation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPaymentLocation: TableInfo = TableInfo("payment_location", _columnsPaymentLocation, _foreignKeysPaymentLocation, _indicesPaymentLocation)
        val _existingPaymentLocation: TableInfo = TableInfo.read(connection, "payment_location")
        if (!_infoPaymentLocation.equals(_existingPaymentLocation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |payment_location(org.seldenia.customerapp.database.entity.PaymentLocationEntity).
              | Expected:
              |$_infoPaymentLocation
              | Found:
              |$_existingPaymentLocation
              """.trimMargin())
        }
        // person is validated after account, even though account refers to it; the order of checks
        // has no effect because each table is compared on its own.
        val _columnsPerson: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPerson.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPerson.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsPerson.put("email_address", TableInfo.Column("email_address", "TEXT", true, 0, null, 1))
        _columnsPerson.put("user_name", TableInfo.Column("user_name", "TEXT", true, 0, null, 1))
        _columnsPerson.put("first_name", TableInfo.Column("first_name", "TEXT", true, 0, null, 1))
        _columnsPerson.put("last_name", TableInfo.Column("last_name", "TEXT", true, 0, null, 1))
        _columnsPerson.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsPerson.put("life_support", TableInfo.Column("life_support", "TEXT", true, 0, null, 1))
        _columnsPerson.put("accounts", TableInfo.Column("accounts", "TEXT", true, 0, null, 1))
        _columnsPerson.put("phones", TableInfo.Column("phones", "TEXT", true, 0, null, 1))
        _columnsPerson.put("characteristics", TableInfo.Column("characteristics", "TEXT", true, 0, null, 1))
        _columnsPerson.put("address", TableInfo.Column("address", "TEXT", true, 0, null, 1))
        _columnsPerson.put("address2", TableInfo.Column("address2", "TEXT", false, 0, null, 1))
        _columnsPerson.put("city", TableInfo.Column("city", "TEXT", true, 0, null, 1))
        _columnsPerson.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
        _columnsPerson.put("zipCode", TableInfo.Column("zipCode", "TEXT", true, 0, null, 1))
        _columnsPerson.put("country", TableInfo.Column("country", "TEXT", false, 0, null, 1))
        _columnsPerson.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, 1))
        _columnsPerson.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, 1))
        val _foreignKeysPerson: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPerson: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPerson: TableInfo = TableInfo("person", _columnsPerson, _foreignKeysPerson, _indicesPerson)
        val _existingPerson: TableInfo = TableInfo.read(connection, "person")
        if (!_infoPerson.equals(_existingPerson)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |person(org.seldenia.customerapp.database.entity.PersonEntity).
              | Expected:
              |$_infoPerson
              | Found:
              |$_existingPerson
              """.trimMargin())
        }
        val _columnsPremise: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPremise.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsPremise.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsPremise.put("account", TableInfo.Column("account", "TEXT", true, 0, null, 1))
        _columnsPremise.put("service_points", TableInfo.Column("service_points", "TEXT", true, 0, null, 1))
        _columnsPremise.put("service_agreements", TableInfo.Column("service_agreements", "TEXT", true, 0, null, 1))
        _columnsPremise.put("characteristics", TableInfo.Column("characteristics", "TEXT", true, 0, null, 1))
        _columnsPremise.put("canStopService", TableInfo.Column("canStopService", "INTEGER", true, 0, null, 1))
        _columnsPremise.put("hasLodestarServiceAgreement", TableInfo.Column("hasLodestarServiceAgreement", "INTEGER", true, 0, null, 1))
        _columnsPremise.put("condemned", TableInfo.Column("condemned", "INTEGER", true, 0, null, 1))
        _columnsPremise.put("landlordId", TableInfo.Column("landlordId", "TEXT", true, 0, null, 1))
        // landLordAccount is nullable while landlordId is required; both columns exist and have to
        // keep these exact spellings.
        _columnsPremise.put("landLordAccount", TableInfo.Column("landLordAccount", "TEXT", false, 0, null, 1))
        _columnsPremise.put("address", TableInfo.Column("address", "TEXT", true, 0, null, 1))
        _columnsPremise.put("address2", TableInfo.Column("address2", "TEXT", false, 0, null, 1))
        _columnsPremise.put("city", TableInfo.Column("city", "TEXT", true, 0, null, 1))
        _columnsPremise.put("state", TableInfo.Column("state", "TEXT", true, 0, null, 1))
        _columnsPremise.put("zipCode", TableInfo.Column("zipCode", "TEXT", true, 0, null, 1))
        _columnsPremise.put("country", TableInfo.Column("country", "TEXT", false, 0, null, 1))
        _columnsPremise.put("latitude", TableInfo.Column("latitude", "REAL", false, 0, null, 1))
        _columnsPremise.put("longitude", TableInfo.Column("longitude", "REAL", false, 0, null, 1))
        val _foreignKeysPremise: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPremise: MutableSet<TableInfo.Index> = mutableSetOf()
        // The premise index is checked, but its foreign key set stays empty, matching the CREATE
        // TABLE with no FOREIGN KEY clause.
        _indicesPremise.add(TableInfo.Index("index_premise_account", false, listOf("account"), listOf("ASC")))
        val _infoPremise: TableInfo = TableInfo("premise", _columnsPremise, _foreignKeysPremise, _indicesPremise)
        val _existingPremise: TableInfo = TableInfo.read(connection, "premise")
        if (!_infoPremise.equals(_existingPremise)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |premise(org.seldenia.customerapp.database.entity.PremiseEntity).
              | Expected:
              |$_infoPremise
              | Found:
              |$_existingPremise
              """.trimMargin())
        }
        val _columnsServicePoint: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServicePoint.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsServicePoint.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("sub_type", TableInfo.Column("sub_type", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("installDate", TableInfo.Column("installDate", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("abolishDate", TableInfo.Column("abolishDate", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("source_status", TableInfo.Column("source_status", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("read_cycle_code", TableInfo.Column("read_cycle_code", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("location_code", TableInfo.Column("location_code", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("location_details", TableInfo.Column("location_details", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("read_warning_code", TableInfo.Column("read_warning_code", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("read_instruction_code", TableInfo.Column("read_instruction_code", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("read_instruction_details", TableInfo.Column("read_instruction_details", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("ok_to_enter", TableInfo.Column("ok_to_enter", "INTEGER", true, 0, null, 1))
        _columnsServicePoint.put("key_required", TableInfo.Column("key_required", "INTEGER", true, 0, null, 1))
        _columnsServicePoint.put("key_id", TableInfo.Column("key_id", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("itemId", TableInfo.Column("itemId", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("disconnect_location", TableInfo.Column("disconnect_location", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("meter_on", TableInfo.Column("meter_on", "INTEGER", true, 0, null, 1))
        _columnsServicePoint.put("life_support_flag", TableInfo.Column("life_support_flag", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("forced_note_flag", TableInfo.Column("forced_note_flag", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("characteristics", TableInfo.Column("characteristics", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("flags", TableInfo.Column("flags", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("parent_service_point", TableInfo.Column("parent_service_point", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("account", TableInfo.Column("account", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("premise", TableInfo.Column("premise", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("service_agreement", TableInfo.Column("service_agreement", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("meter", TableInfo.Column("meter", "TEXT", true, 0, null, 1))
        // No foreign keys or indices are expected for service_point, so adding either to the
        // CREATE statement means adding it here too.
        val _foreignKeysServicePoint: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServicePoint: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoServicePoint: TableInfo = TableInfo("service_point", _columnsServicePoint, _foreignKeysServicePoint, _indicesServicePoint)
        val _existingServicePoint: TableInfo = TableInfo.read(connection, "service_point")
        if (!_infoServicePoint.equals(_existingServicePoint)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |service_point(org.seldenia.customerapp.database.entity.ServicePointEntity).
              | Expected:
              |$_infoServicePoint
              | Found:
              |$_existingServicePoint
              """.trimMargin())
        }
        val _columnsOutage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id has primary key position 0 because the outage key is servicePointId, which is marked
        // with position 1 below.
        _columnsOutage.put("id", TableInfo.Column("id", "TEXT", true, 0, null, 1))
        _columnsOutage.put("customer_count", TableInfo.Column("customer_count", "INTEGER", true, 0, null, 1))
        _columnsOutage.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, 1))
        _columnsOutage.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, 1))
        _columnsOutage.put("reported_at", TableInfo.Column("reported_at", "TEXT", false, 0, null, 1))
        _columnsOutage.put("estimated_restore", TableInfo.Column("estimated_restore", "TEXT", false, 0, null, 1))
        _columnsOutage.put("ertRangeWidth", TableInfo.Column("ertRangeWidth", "INTEGER", false, 0, null, 1))
        _columnsOutage.put("outage_map_message", TableInfo.Column("outage_map_message", "TEXT", true, 0, null, 1))
        _columnsOutage.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        // Position 1 makes servicePointId the single-column primary key, matching PRIMARY
        // KEY(`servicePointId`).
        _columnsOutage.put("servicePointId", TableInfo.Column("servicePointId", "TEXT", true, 1, null, 1))
        _columnsOutage.put("ert_provided", TableInfo.Column("ert_provided", "INTEGER", true, 0, null, 1))
        val _foreignKeysOutage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOutage: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOutage: TableInfo = TableInfo("outage", _columnsOutage, _foreignKeysOutage, _indicesOutage)
        val _existingOutage: TableInfo = TableInfo.read(connection, "outage")
        if (!_infoOutage.equals(_existingOutage)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |outage(org.seldenia.customerapp.database.entity.OutageEntity).
              | Expected:
              |$_infoOutage
              | Found:
              |$_existingOutage
              """.trimMargin())
        }
        val _columnsContactMethod: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsContactMethod.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsContactMethod.put("person_id", TableInfo.Column("person_id", "TEXT", true, 0, null, 1))
        _columnsContactMethod.put("delivery_method", TableInfo.Column("delivery_method", "TEXT", true, 0, null, 1))
        _columnsContactMethod.put("destination", TableInfo.Column("destination", "TEXT", true, 0, null, 1))
        _columnsContactMethod.put("notifications_enabled", TableInfo.Column("notifications_enabled", "INTEGER", true, 0, null, 1))
        _columnsContactMethod.put("notification_types", TableInfo.Column("notification_types", "TEXT", true, 0, null, 1))
        val _foreignKeysContactMethod: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesContactMethod: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoContactMethod: TableInfo = TableInfo("contact_method", _columnsContactMethod, _foreignKeysContactMethod,
            _indicesContactMethod)
        val _existingContactMethod: TableInfo = TableInfo.read(connection, "contact_method")
        if (!_infoContactMethod.equals(_existingContactMethod)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |contact_method(org.seldenia.customerapp.database.entity.ContactMethodEntity).
              | Expected:
              |$_infoContactMethod
              | Found:
              |$_existingContactMethod
              """.trimMargin())
        }
        val _columnsNotificationType: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNotificationType.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsNotificationType.put("email_template_id", TableInfo.Column("email_template_id", "TEXT", false, 0, null, 1))
        _columnsNotificationType.put("sms_template_id", TableInfo.Column("sms_template_id", "TEXT", false, 0, null, 1))
        _columnsNotificationType.put("push_notification_template_id", TableInfo.Column("push_notification_template_id", "TEXT",
            false, 0, null, 1))
        _columnsNotificationType.put("value", TableInfo.Column("value", "TEXT", false, 0, null, 1))
        _columnsNotificationType.put("display_value", TableInfo.Column("display_value", "TEXT", false, 0, null, 1))
        _columnsNotificationType.put("group_name", TableInfo.Column("group_name", "TEXT", false, 0, null, 1))
        val _foreignKeysNotificationType: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotificationType: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotificationType: TableInfo = TableInfo("notification_type", _columnsNotificationType, _foreignKeysNotificationType,
            _indicesNotificationType)
        val _existingNotificationType: TableInfo = TableInfo.read(connection, "notification_type")
        if (!_infoNotificationType.equals(_existingNotificationType)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |notification_type(org.seldenia.customerapp.database.entity.NotificationTypeEntity).
              | Expected:
              |$_infoNotificationType
              | Found:
              |$_existingNotificationType
              """.trimMargin())
        }
        val _columnsNotificationThreshold: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNotificationThreshold.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsNotificationThreshold.put("person_id", TableInfo.Column("person_id", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("service_point_id", TableInfo.Column("service_point_id", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("service_description", TableInfo.Column("service_description", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("time_period", TableInfo.Column("time_period", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("value", TableInfo.Column("value", "REAL", true, 0, null, 1))
        _columnsNotificationThreshold.put("threshold_type", TableInfo.Column("threshold_type", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("utility_type", TableInfo.Column("utility_type", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
        val _foreignKeysNotificationThreshold: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotificationThreshold: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotificationThreshold: TableInfo = TableInfo("notification_threshold", _columnsNotificationThreshold,
            _foreignKeysNotificationThreshold, _indicesNotificationThreshold)
        val _existingNotificationThreshold: TableInfo = TableInfo.read(connection, "notification_threshold")
        if (!_infoNotificationThreshold.equals(_existingNotificationThreshold)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |notification_threshold(org.seldenia.customerapp.database.entity.NotificationThresholdEntity).
              | Expected:
              |$_infoNotificationThreshold
              | Found:
              |$_existingNotificationThreshold
              """.trimMargin())
        }
        val _columnsFinalNotice: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // As with outage, id is not the key; account_id below carries primary key position 1.
        _columnsFinalNotice.put("id", TableInfo.Column("id", "TEXT", true, 0, null, 1))
        _columnsFinalNotice.put("current_final_notice_due_date", TableInfo.Column("current_final_notice_due_date", "TEXT", true, 0,
            null, 1))
        _columnsFinalNotice.put("max_extension_date", TableInfo.Column("max_extension_date", "TEXT", true, 0, null, 1))
        _columnsFinalNotice.put("can_extend", TableInfo.Column("can_extend", "INTEGER", true, 0, null, 1))
        _columnsFinalNotice.put("door_notice_pending", TableInfo.Column("door_notice_pending", "INTEGER", true, 0, null, 1))
        // account_id is the whole primary key of final_notice, so the table holds one notice per
        // account.
        _columnsFinalNotice.put("account_id", TableInfo.Column("account_id", "TEXT", true, 1, null, 1))
        val _foreignKeysFinalNotice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFinalNotice: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFinalNotice: TableInfo = TableInfo("final_notice", _columnsFinalNotice, _foreignKeysFinalNotice, _indicesFinalNotice)
        val _existingFinalNotice: TableInfo = TableInfo.read(connection, "final_notice")
        if (!_infoFinalNotice.equals(_existingFinalNotice)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |final_notice(org.seldenia.customerapp.database.entity.FinalNoticeEntity).
              | Expected:
              |$_infoFinalNotice
              | Found:
              |$_existingFinalNotice
              """.trimMargin())
        }
        val _columnsUsageHistorySummary: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // bill_id carries primary key position 1, matching PRIMARY KEY(`bill_id`).
        _columnsUsageHistorySummary.put("bill_id", TableInfo.Column("bill_id", "TEXT", true, 1, null, 1))
        _columnsUsageHistorySummary.put("account_id", TableInfo.Column("account_id", "TEXT", true, 0, null, 1))
        _columnsUsageHistorySummary.put("bill_date", TableInfo.Column("bill_date", "TEXT", true, 0, null, 1))
        _columnsUsageHistorySummary.put("total_amount", TableInfo.Column("total_amount", "REAL", true, 0, null, 1))
        _columnsUsageHistorySummary.put("electric_usage", TableInfo.Column("electric_usage", "TEXT", true, 0, null, 1))
        _columnsUsageHistorySummary.put("gas_usage", TableInfo.Column("gas_usage", "TEXT", true, 0, null, 1))
        _columnsUsageHistorySummary.put("water_usage", TableInfo.Column("water_usage", "TEXT", true, 0, null, 1))
        _columnsUsageHistorySummary.put("wastewater_usage", TableInfo.Column("wastewater_usage", "TEXT", true, 0, null, 1))
        val _foreignKeysUsageHistorySummary: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The local column is account_id and the referenced column is account.id; for a row with
        // account_id 'A1', an account row with id 'A1' must exist while foreign keys are on.
        _foreignKeysUsageHistorySummary.add(TableInfo.ForeignKey("account", "NO ACTION", "NO ACTION", listOf("account_id"),
            listOf("id")))
        val _indicesUsageHistorySummary: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index name, uniqueness, column and ASC order have to equal the CREATE INDEX statement
        // for usage_history_summary.
        _indicesUsageHistorySummary.add(TableInfo.Index("index_usage_history_summary_account_id", false, listOf("account_id"),
            listOf("ASC")))
        val _infoUsageHistorySummary: TableInfo = TableInfo("usage_history_summary", _columnsUsageHistorySummary,
            _foreignKeysUsageHistorySummary, _indicesUsageHistorySummary)
        val _existingUsageHistorySummary: TableInfo = TableInfo.read(connection, "usage_history_summary")
        if (!_infoUsageHistorySummary.equals(_existingUsageHistorySummary)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |usage_history_summary(org.seldenia.customerapp.database.entity.UsageHistorySummaryEntity).
              | Expected:
              |$_infoUsageHistorySummary
              | Found:
              |$_existingUsageHistorySummary
              """.trimMargin())
        }
        // service_agreement is the last table checked; it has only three required columns and no
        // foreign keys or indices.
        val _columnsServiceAgreement: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServiceAgreement.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsServiceAgreement.put("type_code", TableInfo.Column("type_code", "TEXT", true, 0, null, 1))
        _columnsServiceAgreement.put("status_description", TableInfo.Column("status_description", "TEXT", true, 0, null, 1))
        val _foreignKeysServiceAgreement: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesServiceAgreement: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoServiceAgreement: TableInfo = TableInfo("service_agreement", _columnsServiceAgreement, _foreignKeysServiceAgreement,
            _indicesServiceAgreement)
        val _existingServiceAgreement: TableInfo = TableInfo.read(connection, "service_agreement")
        if (!_infoServiceAgreement.equals(_existingServiceAgreement)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |service_agreement(org.seldenia.customerapp.database.entity.ServiceAgreementEntity).
              | Expected:
              |$_infoServiceAgreement
              | Found:
              |$_existingServiceAgreement
              """.trimMargin())
        }
        // Reached only when all fifteen stored tables equal their expected descriptions; a null
        // message marks success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    // The delegate is returned as is; Room decides when to call its create, validate and open
    // callbacks.
    return _openDelegate
  }

  /**
   * Each accessor below returns its provider's value, so repeated calls get the same DAO object
   * and the first call pays the construction cost.
   */
  public override fun namedRpcService(): NamedRpcService<AccountEntity> = accountDaoProvider.value

  /**
   * Returns the shared BillDaoImpl as its ListQueryRpcService view.
   */
  public override fun listQueryRpcService(): ListQueryRpcService<BillEntity> = billDaoProvider.value

  /**
   * Returns the shared MessageDao as its MarkerRpcService view.
   */
  public override fun markerRpcService(): MarkerRpcService<MessageEntity> = messageDaoProvider.value

  /**
   * Returns the shared PaymentDaoImpl as its ListNamedRpcService view.
   */
  public override fun listNamedRpcService(): ListNamedRpcService<PaymentEntity> = paymentDaoProvider.value

  /**
   * Returns the shared PersonDaoImpl as its OptionRpcService view.
   */
  public override fun optionRpcService(): OptionRpcService<PersonEntity> = personDaoProvider.value

  /**
   * Returns the shared PremiseDao as its MultiRpcService view.
   */
  public override fun multiRpcService(): MultiRpcService<PremiseEntity> = premiseDaoProvider.value

  /**
   * Returns the shared ServicePointDaoImpl as its ListRpcService view.
   */
  public override fun listRpcService(): ListRpcService<ServicePointEntity> = servicePointDaoProvider.value

  /**
   * Returns the shared OutageDao_Impl typed as OutageDao; the converter map keys it under
   * OutageDao as well.
   */
  public override fun outageDao(): OutageDao = outageDaoProvider.value

  /**
   * Returns the shared ContactMethodDaoImpl as its SingleRpcService view.
   */
  public override fun singleRpcService(): SingleRpcService<ContactMethodEntity> = contactMethodDaoProvider.value

  /**
   * Returns the shared NotificationTypeDaoImpl as its ValueRpcService view.
   */
  public override fun valueRpcService(): ValueRpcService<NotificationTypeEntity> = notificationTypeDaoProvider.value

  /**
   * Returns the shared NotificationThresholdDao as its EmptyRpcService view.
   */
  public override fun emptyRpcService(): EmptyRpcService<NotificationThresholdEntity> =
      notificationThresholdDaoProvider.value

  /**
   * Returns the shared FinalNoticeDaoImpl as its KeyRpcService view.
   */
  public override fun keyRpcService(): KeyRpcService<FinalNoticeEntity> = finalNoticeDaoProvider.value

  /**
   * The ServiceAgreementDaoImpl from usageHistoryDaoProvider is returned here, and the converter
   * map keys ListFilterRpcService to the same class.
   */
  public override fun listFilterRpcService(): ListFilterRpcService<ServiceAgreementEntity> =
      usageHistoryDaoProvider.value

  /**
   * Returns the shared PaymentLocationDaoImpl from locationDaoProvider as its ObjectRpcService
   * view.
   */
  public override fun objectRpcService(): ObjectRpcService<PaymentLocationEntity> = locationDaoProvider.value

  /**
   * The UsageHistorySummaryDaoImpl from usageSummaryDaoProvider is returned here, and the
   * converter map keys TextRpcService to the same class.
   */
  public override fun textRpcService(): TextRpcService<UsageHistorySummaryEntity> =
      usageSummaryDaoProvider.value

  /**
   * The table list here has to name the same fifteen tables that createAllTables() creates,
   * though in a different order. A new table must be added here as well.
   */
  public override fun clearAllTables() {
    // The first argument, true, tells the base class that the schema has foreign keys; bill,
    // account, payment and usage_history_summary carry FOREIGN KEY clauses. Tables are emptied,
    // not dropped, so the schema and the bookkeeping row stay.
    super.performClear(true, "bill", "payment", "account", "message", "payment_location", "person",
        "premise", "service_point", "outage", "contact_method", "notification_type",
        "notification_threshold", "final_notice", "usage_history_summary", "service_agreement")
  }

  /**
   * No automatic migrations are defined, so moving between schema versions depends on migrations
   * supplied elsewhere.
   */
  public override fun getAutoMigrations(
    autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
  ): List<Migration> {
    // A fresh empty list is returned, so the spec map passed in is never read.
    return mutableListOf()
  }

  /**
   * There are no views and no shadow tables, so both maps stay empty. The table names passed here
   * must cover every table created in createAllTables(), or changes to a missing table are never
   * tracked.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Shadow tables would map an FTS table to its content table; with no FTS tables the map stays
    // empty.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // View tables would map a view name to the tables it reads; there are no views, so nothing is
    // added.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Change notifications cover only the names listed here, which are the same fifteen tables as
    // createAllTables, in the same order.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "account", "bill", "message",
        "payment", "payment_location", "person", "premise", "service_point", "outage", "contact_method",
        "notification_type", "notification_threshold", "final_notice", "usage_history_summary",
        "service_agreement")
  }

  /**
   * Matches getAutoMigrations: with no automatic migrations, no specs are required.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> =
      mutableSetOf<Class<out AutoMigrationSpec>>()

  /**
   * Maps each DAO interface, keyed by the same type its accessor returns, to the converter classes
   * its implementation reports. All fifteen accessor types appear once, so a new DAO accessor
   * needs an entry here too.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // AccountDao and several other implementations report their needs through
    // getRequiredConverters(); others use emptyList(), getEmptyList() or typeConverters(), and
    // each call is used as it stands.
    _typeConvertersMap.put(NamedRpcService::class, AccountDao.getRequiredConverters())
    _typeConvertersMap.put(ListQueryRpcService::class, BillDaoImpl.emptyList())
    _typeConvertersMap.put(MarkerRpcService::class, MessageDao.emptyList())
    _typeConvertersMap.put(ListNamedRpcService::class, PaymentDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ObjectRpcService::class, PaymentLocationDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(OptionRpcService::class, PersonDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(MultiRpcService::class, PremiseDao.emptyList())
    _typeConvertersMap.put(ListRpcService::class, ServicePointDaoImpl.emptyList())
    // OutageDao is the only key from the app's own dao package; its list comes from
    // OutageDao_Impl.
    _typeConvertersMap.put(OutageDao::class, OutageDao_Impl.getEmptyList())
    _typeConvertersMap.put(SingleRpcService::class, ContactMethodDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ValueRpcService::class, NotificationTypeDaoImpl.typeConverters())
    _typeConvertersMap.put(EmptyRpcService::class, NotificationThresholdDao.emptyList())
    _typeConvertersMap.put(KeyRpcService::class, FinalNoticeDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(TextRpcService::class, UsageHistorySummaryDaoImpl.getRequiredConverters())
    // ListFilterRpcService is paired with ServiceAgreementDaoImpl, the same class that
    // listFilterRpcService() returns.
    _typeConvertersMap.put(ListFilterRpcService::class, ServiceAgreementDaoImpl.typeConverters())
    // The returned map has one entry per DAO interface, fifteen in all.
    return _typeConvertersMap
  }
}
