package org.seldenia.customerapp.database

import androidx.room.InvalidationTracker
import androidx.room.j_2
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
import kotlin.reflect.KClass
import o1.k_2
import org.seldenia.customerapp.database.dao.OutageDao
import org.seldenia.customerapp.database.dao.OutageDao_Impl

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class KubDatabase_Impl : KubDatabase() {
  /**
   * Each DAO is built the first time its accessor is called, and it receives this database.
   * Kotlin's default lazy is synchronized, so every caller shares one instance per database
   * object.
   */
  private val accountDaoProvider: Lazy<AccountDao> = lazy {
    AccountDao(this)
  }

  private val billDaoProvider: Lazy<BillDaoImpl> = lazy {
    BillDaoImpl(this)
  }

  private val personDaoProvider: Lazy<PersonDaoImpl> = lazy {
    PersonDaoImpl(this)
  }

  private val contactMethodDaoProvider: Lazy<ContactMethodDaoImpl> = lazy {
    ContactMethodDaoImpl(this)
  }

  private val notificationTypeDaoProvider: Lazy<NotificationTypeDaoImpl> = lazy {
    NotificationTypeDaoImpl(this)
  }

  private val notificationThresholdDaoProvider: Lazy<NotificationThresholdDao> = lazy {
    NotificationThresholdDao(this)
  }

  private val finalNoticeDaoProvider: Lazy<FinalNoticeDaoImpl> = lazy {
    FinalNoticeDaoImpl(this)
  }

  private val locationDaoProvider: Lazy<PaymentLocationDaoImpl> = lazy {
    PaymentLocationDaoImpl(this)
  }

  private val outageDaoProvider: Lazy<OutageDao_Impl> = lazy {
    OutageDao_Impl(this)
  }

  private val messageDaoProvider: Lazy<MessageDao> = lazy {
    MessageDao(this)
  }

  private val servicePointDaoProvider: Lazy<ServicePointDaoImpl> = lazy {
    ServicePointDaoImpl(this)
  }

  private val premiseDaoProvider: Lazy<PremiseDao> = lazy {
    PremiseDao(this)
  }

  private val paymentDaoProvider: Lazy<PaymentDaoImpl> = lazy {
    PaymentDaoImpl(this)
  }

  /**
   * This provider supplies usageSummaryDao(), and its instance is of type
   * UsageHistorySummaryDaoImpl.
   */
  private val usageSummaryDaoProvider: Lazy<UsageHistorySummaryDaoImpl> = lazy {
    UsageHistorySummaryDaoImpl(this)
  }

  /**
   * This provider supplies usageHistoryDao(), and it holds a ServiceAgreementDaoImpl.
   */
  private val usageHistoryDaoProvider: Lazy<ServiceAgreementDaoImpl> = lazy {
    ServiceAgreementDaoImpl(this)
  }

  protected override fun l(): j_2 {
    // The first string here is repeated verbatim in the INSERT at the end of a(). The 18 and the
    // second string go to the superclass unchanged and are not used anywhere else in this file.
    val _openDelegate: j_2 = object : j_2(18, "2e00089b788d54a06b6875e55817f4ce", "0dce7eb01ef4d8fc896736e97f2ef6b8") {
      public override fun a(connection: s1.b_2): Unit {
        // With foreign keys on, an `account` row can only be written once the `person` row whose
        // `id` equals its `person` value exists. Because of NO ACTION, deleting or re-keying a
        // person that accounts still point to fails instead of cascading.
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `account` (`id` TEXT NOT NULL, `account_class` TEXT NOT NULL, `bill_cycle` TEXT NOT NULL, `bill_route_type` TEXT NOT NULL, `billing_zip_code` TEXT NOT NULL, `bill_address_source_flag` TEXT NOT NULL, `current_balance` REAL NOT NULL, `total_balance` REAL NOT NULL, `past_due_amount` REAL NOT NULL, `recurring_charge_amount` REAL NOT NULL, `past_due_after` TEXT, `next_bill_date` TEXT, `landlord_id` TEXT NOT NULL, `flags` TEXT NOT NULL, `characteristics` TEXT NOT NULL, `bills` TEXT NOT NULL, `messages` TEXT NOT NULL, `payments` TEXT NOT NULL, `mailing_premise` TEXT NOT NULL, `premises` TEXT NOT NULL, `pm_premises` TEXT NOT NULL, `service_agreements` TEXT NOT NULL, `bank_accounts` TEXT NOT NULL, `person` TEXT NOT NULL, `commercial` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`person`) REFERENCES `person`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        s1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `index_account_person` ON `account` (`person`)")
        // Each bill must point at an existing `account.id`. An account that still has bills cannot
        // be deleted until those bills are gone.
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `bill` (`id` TEXT NOT NULL, `dueAmount` REAL NOT NULL, `billAmount` REAL NOT NULL, `due_date` TEXT NOT NULL, `bill_date` TEXT NOT NULL, `account` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`account`) REFERENCES `account`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        s1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `index_bill_account` ON `bill` (`account`)")
        // `message.bill` has no foreign key and no index, so messages can name bills that are not
        // stored, and lookups by bill scan the whole table.
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `message` (`id` TEXT NOT NULL, `bill` TEXT NOT NULL, `code` TEXT NOT NULL, `message` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Payments follow the same rule as bills: `account` must match an existing account, and
        // that account can't be removed while payments reference it.
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `payment` (`id` TEXT NOT NULL, `status` TEXT NOT NULL, `amount` REAL NOT NULL, `date` TEXT NOT NULL, `source` TEXT NOT NULL, `statusCode` INTEGER NOT NULL, `characteristics` TEXT NOT NULL, `account` TEXT NOT NULL, `canceled` INTEGER NOT NULL, `display_name` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`account`) REFERENCES `account`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        s1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `index_payment_account` ON `payment` (`account`)")
        // This is the only table with an integer AUTOINCREMENT key, so SQLite assigns the ids and
        // never reuses an id after its row is deleted. The key columns of every other table are
        // TEXT supplied by the caller.
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `payment_location` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `location_type` TEXT NOT NULL, `location_name` TEXT NOT NULL, `hours` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL)")
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `person` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `email_address` TEXT NOT NULL, `user_name` TEXT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `name` TEXT NOT NULL, `life_support` TEXT NOT NULL, `accounts` TEXT NOT NULL, `phones` TEXT NOT NULL, `characteristics` TEXT NOT NULL, `address` TEXT NOT NULL, `address2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `country` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`))")
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `premise` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `account` TEXT NOT NULL, `service_points` TEXT NOT NULL, `service_agreements` TEXT NOT NULL, `characteristics` TEXT NOT NULL, `canStopService` INTEGER NOT NULL, `hasLodestarServiceAgreement` INTEGER NOT NULL, `condemned` INTEGER NOT NULL, `landlordId` TEXT NOT NULL, `landLordAccount` TEXT, `address` TEXT NOT NULL, `address2` TEXT, `city` TEXT NOT NULL, `state` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `country` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`))")
        s1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `index_premise_account` ON `premise` (`account`)")
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `service_point` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `sub_type` TEXT NOT NULL, `installDate` TEXT, `abolishDate` TEXT, `status` TEXT NOT NULL, `source_status` TEXT NOT NULL, `read_cycle_code` TEXT NOT NULL, `location_code` TEXT NOT NULL, `location_details` TEXT, `read_warning_code` TEXT, `read_instruction_code` TEXT, `read_instruction_details` TEXT, `ok_to_enter` INTEGER NOT NULL, `key_required` INTEGER NOT NULL, `key_id` TEXT, `description` TEXT NOT NULL, `itemId` TEXT, `disconnect_location` TEXT, `meter_on` INTEGER NOT NULL, `life_support_flag` TEXT NOT NULL, `forced_note_flag` TEXT NOT NULL, `characteristics` TEXT NOT NULL, `flags` TEXT NOT NULL, `parent_service_point` TEXT, `account` TEXT NOT NULL, `premise` TEXT NOT NULL, `service_agreement` TEXT NOT NULL, `meter` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // In `outage` the primary key is `servicePointId`, not `id`, so the table holds at most
        // one row per service point. A second row with the same service point collides with the
        // first, however its `id` differs, and `id` itself is not unique.
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `outage` (`id` TEXT NOT NULL, `customer_count` INTEGER NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `reported_at` TEXT, `estimated_restore` TEXT, `ertRangeWidth` INTEGER, `outage_map_message` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `servicePointId` TEXT NOT NULL, `ert_provided` INTEGER NOT NULL, PRIMARY KEY(`servicePointId`))")
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `contact_method` (`id` TEXT NOT NULL, `person_id` TEXT NOT NULL, `delivery_method` TEXT NOT NULL, `destination` TEXT NOT NULL, `notifications_enabled` INTEGER NOT NULL, `notification_types` TEXT NOT NULL, PRIMARY KEY(`id`))")
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `notification_type` (`id` TEXT NOT NULL, `email_template_id` TEXT, `sms_template_id` TEXT, `push_notification_template_id` TEXT, `value` TEXT, `display_value` TEXT, `group_name` TEXT, PRIMARY KEY(`id`))")
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `notification_threshold` (`id` TEXT NOT NULL, `person_id` TEXT NOT NULL, `service_point_id` TEXT NOT NULL, `service_description` TEXT NOT NULL, `time_period` TEXT NOT NULL, `value` REAL NOT NULL, `threshold_type` TEXT NOT NULL, `utility_type` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // `final_notice` is keyed by `account_id`, so each account holds at most one final notice
        // row. `id` is a plain, non-unique column here.
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `final_notice` (`id` TEXT NOT NULL, `current_final_notice_due_date` TEXT NOT NULL, `max_extension_date` TEXT NOT NULL, `can_extend` INTEGER NOT NULL, `door_notice_pending` INTEGER NOT NULL, `account_id` TEXT NOT NULL, PRIMARY KEY(`account_id`))")
        // Here the child column is `account_id`, not `account`, and it refers to `account.id`. A
        // summary row needs its account to exist first.
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `usage_history_summary` (`bill_id` TEXT NOT NULL, `account_id` TEXT NOT NULL, `bill_date` TEXT NOT NULL, `total_amount` REAL NOT NULL, `electric_usage` TEXT NOT NULL, `gas_usage` TEXT NOT NULL, `water_usage` TEXT NOT NULL, `wastewater_usage` TEXT NOT NULL, PRIMARY KEY(`bill_id`), FOREIGN KEY(`account_id`) REFERENCES `account`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
        s1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `index_usage_history_summary_account_id` ON `usage_history_summary` (`account_id`)")
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `service_agreement` (`id` TEXT NOT NULL, `type_code` TEXT NOT NULL, `status_description` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The table is created with a fixed row id of 42. INSERT OR REPLACE therefore overwrites
        // that single row instead of adding one more each time this runs.
        s1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash in this row must be the same text as the first string passed to the j_2
        // constructor above. If the schema changes, both places must change together, or the
        // stored row and the expected value will no longer match.
        s1.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2e00089b788d54a06b6875e55817f4ce')")
      }

      // Every table created in a() is dropped here except room_master_table. A table added to a()
      // has to be added here too, or it survives this step.
      public override fun b(connection: s1.b_2): Unit {
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `account`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `bill`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `message`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `payment`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `payment_location`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `person`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `premise`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `service_point`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `outage`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `contact_method`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `notification_type`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `notification_threshold`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `final_notice`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `usage_history_summary`")
        s1.a_2.a(connection, "DROP TABLE IF EXISTS `service_agreement`")
      }

      public override fun f(connection: s1.b_2): Unit {
      }

      public override fun g(connection: s1.b_2): Unit {
        // SQLite leaves foreign key enforcement off on each new connection, so it has to be
        // switched on here for every connection, before F runs. Without it, the FOREIGN KEY
        // clauses on `account`, `bill`, `payment` and `usage_history_summary` are stored but never
        // checked.
        s1.a_2.a(connection, "PRAGMA foreign_keys = ON")
        this@KubDatabase_Impl.F(connection)
      }

      public override fun h(connection: s1.b_2): Unit {
      }

      public override fun i(connection: s1.b_2): Unit {
        androidx.room.util.a_2.a(connection)
      }

      // Compares every table found in the database with the schema this class expects.
      public override fun j(connection: s1.b_2): j_2.a_2 {
        // Each entry has to mirror its column in the CREATE TABLE statement exactly: name,
        // declared type, NOT NULL flag and primary key position. A column present on only one side
        // also makes the comparison fail.
        val _columnsAccount: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsAccount.put("id", k_2.a_2("id", "TEXT", true, 1, null, 1))
        _columnsAccount.put("account_class", k_2.a_2("account_class", "TEXT", true, 0, null, 1))
        _columnsAccount.put("bill_cycle", k_2.a_2("bill_cycle", "TEXT", true, 0, null, 1))
        _columnsAccount.put("bill_route_type", k_2.a_2("bill_route_type", "TEXT", true, 0, null, 1))
        _columnsAccount.put("billing_zip_code", k_2.a_2("billing_zip_code", "TEXT", true, 0, null, 1))
        _columnsAccount.put("bill_address_source_flag", k_2.a_2("bill_address_source_flag", "TEXT", true, 0, null, 1))
        _columnsAccount.put("current_balance", k_2.a_2("current_balance", "REAL", true, 0, null, 1))
        _columnsAccount.put("total_balance", k_2.a_2("total_balance", "REAL", true, 0, null, 1))
        _columnsAccount.put("past_due_amount", k_2.a_2("past_due_amount", "REAL", true, 0, null, 1))
        _columnsAccount.put("recurring_charge_amount", k_2.a_2("recurring_charge_amount", "REAL", true, 0, null, 1))
        // Columns that are nullable in the CREATE statement, like `past_due_after` and
        // `next_bill_date`, are passed false here. Changing nullability on just one side makes
        // validation fail.
        _columnsAccount.put("past_due_after", k_2.a_2("past_due_after", "TEXT", false, 0, null, 1))
        _columnsAccount.put("next_bill_date", k_2.a_2("next_bill_date", "TEXT", false, 0, null, 1))
        _columnsAccount.put("landlord_id", k_2.a_2("landlord_id", "TEXT", true, 0, null, 1))
        _columnsAccount.put("flags", k_2.a_2("flags", "TEXT", true, 0, null, 1))
        _columnsAccount.put("characteristics", k_2.a_2("characteristics", "TEXT", true, 0, null, 1))
        _columnsAccount.put("bills", k_2.a_2("bills", "TEXT", true, 0, null, 1))
        _columnsAccount.put("messages", k_2.a_2("messages", "TEXT", true, 0, null, 1))
        _columnsAccount.put("payments", k_2.a_2("payments", "TEXT", true, 0, null, 1))
        _columnsAccount.put("mailing_premise", k_2.a_2("mailing_premise", "TEXT", true, 0, null, 1))
        _columnsAccount.put("premises", k_2.a_2("premises", "TEXT", true, 0, null, 1))
        _columnsAccount.put("pm_premises", k_2.a_2("pm_premises", "TEXT", true, 0, null, 1))
        _columnsAccount.put("service_agreements", k_2.a_2("service_agreements", "TEXT", true, 0, null, 1))
        _columnsAccount.put("bank_accounts", k_2.a_2("bank_accounts", "TEXT", true, 0, null, 1))
        _columnsAccount.put("person", k_2.a_2("person", "TEXT", true, 0, null, 1))
        _columnsAccount.put("commercial", k_2.a_2("commercial", "INTEGER", true, 0, null, 1))
        // The foreign key is described by its referenced table, its ON DELETE and ON UPDATE
        // actions, the child columns and the parent columns. All of these have to match the clause
        // in the CREATE statement.
        val _foreignKeysAccount: MutableSet<k_2.c_2> = mutableSetOf()
        _foreignKeysAccount.add(k_2.c_2("person", "NO ACTION", "NO ACTION", listOf("person"), listOf("id")))
        val _indicesAccount: MutableSet<k_2.d_2> = mutableSetOf()
        // The index name, its uniqueness (false), its columns and its ASC order must equal the
        // CREATE INDEX statement issued in a().
        _indicesAccount.add(k_2.d_2("index_account_person", false, listOf("person"), listOf("ASC")))
        val _infoAccount: k_2 = k_2("account", _columnsAccount, _foreignKeysAccount, _indicesAccount)
        val _existingAccount: k_2 = k_2.e.a(connection, "account")
        if (!_infoAccount.equals(_existingAccount)) {
          return j_2.a_2(false, """
              |account(org.seldenia.customerapp.database.entity.AccountEntity).
              | Expected:
              |$_infoAccount
              | Found:
              |$_existingAccount
              """.trimMargin())
        }
        val _columnsBill: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsBill.put("id", k_2.a_2("id", "TEXT", true, 1, null, 1))
        // Column names are compared as written, so camelCase names such as `dueAmount` and
        // `billAmount` must keep that exact spelling next to the snake_case columns.
        _columnsBill.put("dueAmount", k_2.a_2("dueAmount", "REAL", true, 0, null, 1))
        _columnsBill.put("billAmount", k_2.a_2("billAmount", "REAL", true, 0, null, 1))
        _columnsBill.put("due_date", k_2.a_2("due_date", "TEXT", true, 0, null, 1))
        _columnsBill.put("bill_date", k_2.a_2("bill_date", "TEXT", true, 0, null, 1))
        _columnsBill.put("account", k_2.a_2("account", "TEXT", true, 0, null, 1))
        val _foreignKeysBill: MutableSet<k_2.c_2> = mutableSetOf()
        _foreignKeysBill.add(k_2.c_2("account", "NO ACTION", "NO ACTION", listOf("account"), listOf("id")))
        val _indicesBill: MutableSet<k_2.d_2> = mutableSetOf()
        _indicesBill.add(k_2.d_2("index_bill_account", false, listOf("account"), listOf("ASC")))
        val _infoBill: k_2 = k_2("bill", _columnsBill, _foreignKeysBill, _indicesBill)
        val _existingBill: k_2 = k_2.e.a(connection, "bill")
        if (!_infoBill.equals(_existingBill)) {
          return j_2.a_2(false, """
              |bill(org.seldenia.customerapp.database.entity.BillEntity).
              | Expected:
              |$_infoBill
              | Found:
              |$_existingBill
              """.trimMargin())
        }
        val _columnsMessage: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsMessage.put("id", k_2.a_2("id", "TEXT", true, 1, null, 1))
        _columnsMessage.put("bill", k_2.a_2("bill", "TEXT", true, 0, null, 1))
        _columnsMessage.put("code", k_2.a_2("code", "TEXT", true, 0, null, 1))
        _columnsMessage.put("message", k_2.a_2("message", "TEXT", true, 0, null, 1))
        val _foreignKeysMessage: MutableSet<k_2.c_2> = mutableSetOf()
        val _indicesMessage: MutableSet<k_2.d_2> = mutableSetOf()
        val _infoMessage: k_2 = k_2("message", _columnsMessage, _foreignKeysMessage, _indicesMessage)
        val _existingMessage: k_2 = k_2.e.a(connection, "message")
        if (!_infoMessage.equals(_existingMessage)) {
          return j_2.a_2(false, """
              |message(org.seldenia.customerapp.database.entity.MessageEntity).
              | Expected:
              |$_infoMessage
              | Found:
              |$_existingMessage
              """.trimMargin())
        }
        val _columnsPayment: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsPayment.put("id", k_2.a_2("id", "TEXT", true, 1, null, 1))
        _columnsPayment.put("status", k_2.a_2("status", "TEXT", true, 0, null, 1))
        _columnsPayment.put("amount", k_2.a_2("amount", "REAL", true, 0, null, 1))
        _columnsPayment.put("date", k_2.a_2("date", "TEXT", true, 0, null, 1))
        _columnsPayment.put("source", k_2.a_2("source", "TEXT", true, 0, null, 1))
        _columnsPayment.put("statusCode", k_2.a_2("statusCode", "INTEGER", true, 0, null, 1))
        _columnsPayment.put("characteristics", k_2.a_2("characteristics", "TEXT", true, 0, null, 1))
        _columnsPayment.put("account", k_2.a_2("account", "TEXT", true, 0, null, 1))
        _columnsPayment.put("canceled", k_2.a_2("canceled", "INTEGER", true, 0, null, 1))
        _columnsPayment.put("display_name", k_2.a_2("display_name", "TEXT", true, 0, null, 1))
        val _foreignKeysPayment: MutableSet<k_2.c_2> = mutableSetOf()
        _foreignKeysPayment.add(k_2.c_2("account", "NO ACTION", "NO ACTION", listOf("account"), listOf("id")))
        val _indicesPayment: MutableSet<k_2.d_2> = mutableSetOf()
        _indicesPayment.add(k_2.d_2("index_payment_account", false, listOf("account"), listOf("ASC")))
        val _infoPayment: k_2 = k_2("payment", _columnsPayment, _foreignKeysPayment, _indicesPayment)
        val _existingPayment: k_2 = k_2.e.a(connection, "payment")
        if (!_infoPayment.equals(_existingPayment)) {
          return j_2.a_2(false, """
              |payment(org.seldenia.customerapp.database.entity.PaymentEntity).
              | Expected:
              |$_infoPayment
              | Found:
              |$_existingPayment
              """.trimMargin())
        }
        val _columnsPaymentLocation: MutableMap<String, k_2.a_2> = mutableMapOf()
        // Even with AUTOINCREMENT, the expected type here is just INTEGER, with primary key
        // position 1.
        _columnsPaymentLocation.put("id", k_2.a_2("id", "INTEGER", true, 1, null, 1))
        _columnsPaymentLocation.put("address", k_2.a_2("address", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("city", k_2.a_2("city", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("state", k_2.a_2("state", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("location_type", k_2.a_2("location_type", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("location_name", k_2.a_2("location_name", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("hours", k_2.a_2("hours", "TEXT", true, 0, null, 1))
        _columnsPaymentLocation.put("latitude", k_2.a_2("latitude", "REAL", true, 0, null, 1))
        _columnsPaymentLocation.put("longitude", k_2.a_2("longitude", "REAL", true, 0, null, 1))
        val _foreignKeysPaymentLocation: MutableSet<k_2.c_2> = mutableSetOf()
        val _indicesPaymentLocation: MutableSet<k_2.d_2> = mutableSetOf()
        val _infoPaymentLocation: k_2 = k_2("payment_location", _columnsPaymentLocation, _foreignKeysPaymentLocation, _indicesPaymentLocation)
        val _existingPaymentLocation: k_2 = k_2.e.a(connection, "payment_location")
        if (!_infoPaymentLocation.equals(_existingPaymentLocation)) {
          return j_2.a_2(false, """
              |payment_location(org.seldenia.customerapp.database.entity.PaymentLocationEntity).
              | Expected:
              |$_infoPaymentLocation
              | Found:
              |$_existingPaymentLocation
              """.trimMargin())
        }
        val _columnsPerson: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsPerson.put("id", k_2.a_2("id", "TEXT", true, 1, null, 1))
        _columnsPerson.put("type", k_2.a_2("type", "TEXT", true, 0, null, 1))
        _columnsPerson.put("email_address", k_2.a_2("email_address", "TEXT", true, 0, null, 1))
        _columnsPerson.put("user_name", k_2.a_2("user_name", "TEXT", true, 0, null, 1))
        _columnsPerson.put("first_name", k_2.a_2("first_name", "TEXT", true, 0, null, 1))
        _columnsPerson.put("last_name", k_2.a_2("last_name", "TEXT", true, 0, null, 1))
        _columnsPerson.put("name", k_2.a_2("name", "TEXT", true, 0, null, 1))
        _columnsPerson.put("life_support", k_2.a_2("life_support", "TEXT", true, 0, null, 1))
        _columnsPerson.put("accounts", k_2.a_2("accounts", "TEXT", true, 0, null, 1))
        _columnsPerson.put("phones", k_2.a_2("phones", "TEXT", true, 0, null, 1))
        _columnsPerson.put("characteristics", k_2.a_2("characteristics", "TEXT", true, 0, null, 1))
        _columnsPerson.put("address", k_2.a_2("address", "TEXT", true, 0, null, 1))
        _columnsPerson.put("address2", k_2.a_2("address2", "TEXT", false, 0, null, 1))
        _columnsPerson.put("city", k_2.a_2("city", "TEXT", true, 0, null, 1))
        _columnsPerson.put("state", k_2.a_2("state", "TEXT", true, 0, null, 1))
        _columnsPerson.put("zipCode", k_2.a_2("zipCode", "TEXT", true, 0, null, 1))
        _columnsPerson.put("country", k_2.a_2("country", "TEXT", false, 0, null, 1))
        _columnsPerson.put("latitude", k_2.a_2("latitude", "REAL", false, 0, null, 1))
        _columnsPerson.put("longitude", k_2.a_2("longitude", "REAL", false, 0, null, 1))
        val _foreignKeysPerson: MutableSet<k_2.c_2> = mutableSetOf()
        val _indicesPerson: MutableSet<k_2.d_2> = mutableSetOf()
        val _infoPerson: k_2 = k_2("person", _columnsPerson, _foreignKeysPerson, _indicesPerson)
        val _existingPerson: k_2 = k_2.e.a(connection, "person")
        if (!_infoPerson.equals(_existingPerson)) {
          return j_2.a_2(false, """
              |person(org.seldenia.customerapp.database.entity.PersonEntity).
              | Expected:
              |$_infoPerson
              | Found:
              |$_existingPerson
              """.trimMargin())
        }
        val _columnsPremise: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsPremise.put("id", k_2.a_2("id", "TEXT", true, 1, null, 1))
        _columnsPremise.put("type", k_2.a_2("type", "TEXT", true, 0, null, 1))
        _columnsPremise.put("account", k_2.a_2("account", "TEXT", true, 0, null, 1))
        _columnsPremise.put("service_points", k_2.a_2("service_points", "TEXT", true, 0, null, 1))
        _columnsPremise.put("service_agreements", k_2.a_2("service_agreements", "TEXT", true, 0, null, 1))
        _columnsPremise.put("characteristics", k_2.a_2("characteristics", "TEXT", true, 0, null, 1))
        _columnsPremise.put("canStopService", k_2.a_2("canStopService", "INTEGER", true, 0, null, 1))
        _columnsPremise.put("hasLodestarServiceAgreement", k_2.a_2("hasLodestarServiceAgreement", "INTEGER", true, 0, null, 1))
        _columnsPremise.put("condemned", k_2.a_2("condemned", "INTEGER", true, 0, null, 1))
        _columnsPremise.put("landlordId", k_2.a_2("landlordId", "TEXT", true, 0, null, 1))
        _columnsPremise.put("landLordAccount", k_2.a_2("landLordAccount", "TEXT", false, 0, null, 1))
        _columnsPremise.put("address", k_2.a_2("address", "TEXT", true, 0, null, 1))
        _columnsPremise.put("address2", k_2.a_2("address2", "TEXT", false, 0, null, 1))
        _columnsPremise.put("city", k_2.a_2("city", "TEXT", true, 0, null, 1))
        _columnsPremise.put("state", k_2.a_2("state", "TEXT", true, 0, null, 1))
        _columnsPremise.put("zipCode", k_2.a_2("zipCode", "TEXT", true, 0, null, 1))
        _columnsPremise.put("country", k_2.a_2("country", "TEXT", false, 0, null, 1))
        _columnsPremise.put("latitude", k_2.a_2("latitude", "REAL", false, 0, null, 1))
        _columnsPremise.put("longitude", k_2.a_2("longitude", "REAL", false, 0, null, 1))
        // The `premise` table declares no foreign key, so this set stays empty. Only the index on
        // `account` is expected.
        val _foreignKeysPremise: MutableSet<k_2.c_2> = mutableSetOf()
        val _indicesPremise: MutableSet<k_2.d_2> = mutableSetOf()
        _indicesPremise.add(k_2.d_2("index_premise_account", false, listOf("account"), listOf("ASC")))
        val _infoPremise: k_2 = k_2("premise", _columnsPremise, _foreignKeysPremise, _indicesPremise)
        val _existingPremise: k_2 = k_2.e.a(connection, "premise")
        if (!_infoPremise.equals(_existingPremise)) {
          return j_2.a_2(false, """
              |premise(org.seldenia.customerapp.database.entity.PremiseEntity).
              | Expected:
              |$_infoPremise
              | Found:
              |$_existingPremise
              """.trimMargin())
        }
        val _columnsServicePoint: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsServicePoint.put("id", k_2.a_2("id", "TEXT", true, 1, null, 1))
        _columnsServicePoint.put("type", k_2.a_2("type", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("sub_type", k_2.a_2("sub_type", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("installDate", k_2.a_2("installDate", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("abolishDate", k_2.a_2("abolishDate", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("status", k_2.a_2("status", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("source_status", k_2.a_2("source_status", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("read_cycle_code", k_2.a_2("read_cycle_code", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("location_code", k_2.a_2("location_code", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("location_details", k_2.a_2("location_details", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("read_warning_code", k_2.a_2("read_warning_code", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("read_instruction_code", k_2.a_2("read_instruction_code", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("read_instruction_details", k_2.a_2("read_instruction_details", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("ok_to_enter", k_2.a_2("ok_to_enter", "INTEGER", true, 0, null, 1))
        _columnsServicePoint.put("key_required", k_2.a_2("key_required", "INTEGER", true, 0, null, 1))
        _columnsServicePoint.put("key_id", k_2.a_2("key_id", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("description", k_2.a_2("description", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("itemId", k_2.a_2("itemId", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("disconnect_location", k_2.a_2("disconnect_location", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("meter_on", k_2.a_2("meter_on", "INTEGER", true, 0, null, 1))
        _columnsServicePoint.put("life_support_flag", k_2.a_2("life_support_flag", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("forced_note_flag", k_2.a_2("forced_note_flag", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("characteristics", k_2.a_2("characteristics", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("flags", k_2.a_2("flags", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("parent_service_point", k_2.a_2("parent_service_point", "TEXT", false, 0, null, 1))
        _columnsServicePoint.put("account", k_2.a_2("account", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("premise", k_2.a_2("premise", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("service_agreement", k_2.a_2("service_agreement", "TEXT", true, 0, null, 1))
        _columnsServicePoint.put("meter", k_2.a_2("meter", "TEXT", true, 0, null, 1))
        // `service_point` has neither foreign keys nor indexes. Both sets stay empty to match its
        // CREATE statement.
        val _foreignKeysServicePoint: MutableSet<k_2.c_2> = mutableSetOf()
        val _indicesServicePoint: MutableSet<k_2.d_2> = mutableSetOf()
        val _infoServicePoint: k_2 = k_2("service_point", _columnsServicePoint, _foreignKeysServicePoint, _indicesServicePoint)
        val _existingServicePoint: k_2 = k_2.e.a(connection, "service_point")
        if (!_infoServicePoint.equals(_existingServicePoint)) {
          return j_2.a_2(false, """
              |service_point(org.seldenia.customerapp.database.entity.ServicePointEntity).
              | Expected:
              |$_infoServicePoint
              | Found:
              |$_existingServicePoint
              """.trimMargin())
        }
        val _columnsOutage: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsOutage.put("id", k_2.a_2("id", "TEXT", true, 0, null, 1))
        _columnsOutage.put("customer_count", k_2.a_2("customer_count", "INTEGER", true, 0, null, 1))
        _columnsOutage.put("latitude", k_2.a_2("latitude", "REAL", true, 0, null, 1))
        _columnsOutage.put("longitude", k_2.a_2("longitude", "REAL", true, 0, null, 1))
        _columnsOutage.put("reported_at", k_2.a_2("reported_at", "TEXT", false, 0, null, 1))
        _columnsOutage.put("estimated_restore", k_2.a_2("estimated_restore", "TEXT", false, 0, null, 1))
        _columnsOutage.put("ertRangeWidth", k_2.a_2("ertRangeWidth", "INTEGER", false, 0, null, 1))
        _columnsOutage.put("outage_map_message", k_2.a_2("outage_map_message", "TEXT", true, 0, null, 1))
        _columnsOutage.put("timestamp", k_2.a_2("timestamp", "INTEGER", true, 0, null, 1))
        // This is the key column of `outage`, so it has pk position 1, while `id` above has 0. The
        // order here must agree with PRIMARY KEY(`servicePointId`) in the CREATE statement.
        _columnsOutage.put("servicePointId", k_2.a_2("servicePointId", "TEXT", true, 1, null, 1))
        _columnsOutage.put("ert_provided", k_2.a_2("ert_provided", "INTEGER", true, 0, null, 1))
        val _foreignKeysOutage: MutableSet<k_2.c_2> = mutableSetOf()
        val _indicesOutage: MutableSet<k_2.d_2> = mutableSetOf()
        val _infoOutage: k_2 = k_2("outage", _columnsOutage, _foreignKeysOutage, _indicesOutage)
        val _existingOutage: k_2 = k_2.e.a(connection, "outage")
        if (!_infoOutage.equals(_existingOutage)) {
          return j_2.a_2(false, """
              |outage(org.seldenia.customerapp.database.entity.OutageEntity).
              | Expected:
              |$_infoOutage
              | Found:
              |$_existingOutage
              """.trimMargin())
        }
        val _columnsContactMethod: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsContactMethod.put("id", k_2.a_2("id", "TEXT", true, 1, null, 1))
        _columnsContactMethod.put("person_id", k_2.a_2("person_id", "TEXT", true, 0, null, 1))
        _columnsContactMethod.put("delivery_method", k_2.a_2("delivery_method", "TEXT", true, 0, null, 1))
        _columnsContactMethod.put("destination", k_2.a_2("destination", "TEXT", true, 0, null, 1))
        _columnsContactMethod.put("notifications_enabled", k_2.a_2("notifications_enabled", "INTEGER", true, 0, null, 1))
        _columnsContactMethod.put("notification_types", k_2.a_2("notification_types", "TEXT", true, 0, null, 1))
        val _foreignKeysContactMethod: MutableSet<k_2.c_2> = mutableSetOf()
        val _indicesContactMethod: MutableSet<k_2.d_2> = mutableSetOf()
        val _infoContactMethod: k_2 = k_2("contact_method", _columnsContactMethod, _foreignKeysContactMethod,
            _indicesContactMethod)
        val _existingContactMethod: k_2 = k_2.e.a(connection, "contact_method")
        if (!_infoContactMethod.equals(_existingContactMethod)) {
          return j_2.a_2(false, """
              |contact_method(org.seldenia.customerapp.database.entity.ContactMethodEntity).
              | Expected:
              |$_infoContactMethod
              | Found:
              |$_existingContactMethod
              """.trimMargin())
        }
        val _columnsNotificationType: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsNotificationType.put("id", k_2.a_2("id", "TEXT", true, 1, null, 1))
        _columnsNotificationType.put("email_template_id", k_2.a_2("email_template_id", "TEXT", false, 0, null, 1))
        _columnsNotificationType.put("sms_template_id", k_2.a_2("sms_template_id", "TEXT", false, 0, null, 1))
        _columnsNotificationType.put("push_notification_template_id", k_2.a_2("push_notification_template_id", "TEXT",
            false, 0, null, 1))
        _columnsNotificationType.put("value", k_2.a_2("value", "TEXT", false, 0, null, 1))
        _columnsNotificationType.put("display_value", k_2.a_2("display_value", "TEXT", false, 0, null, 1))
        _columnsNotificationType.put("group_name", k_2.a_2("group_name", "TEXT", false, 0, null, 1))
        val _foreignKeysNotificationType: MutableSet<k_2.c_2> = mutableSetOf()
        val _indicesNotificationType: MutableSet<k_2.d_2> = mutableSetOf()
        val _infoNotificationType: k_2 = k_2("notification_type", _columnsNotificationType, _foreignKeysNotificationType,
            _indicesNotificationType)
        val _existingNotificationType: k_2 = k_2.e.a(connection, "notification_type")
        if (!_infoNotificationType.equals(_existingNotificationType)) {
          return j_2.a_2(false, """
              |notification_type(org.seldenia.customerapp.database.entity.NotificationTypeEntity).
              | Expected:
              |$_infoNotificationType
              | Found:
              |$_existingNotificationType
              """.trimMargin())
        }
        val _columnsNotificationThreshold: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsNotificationThreshold.put("id", k_2.a_2("id", "TEXT", true, 1, null, 1))
        _columnsNotificationThreshold.put("person_id", k_2.a_2("person_id", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("service_point_id", k_2.a_2("service_point_id", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("service_description", k_2.a_2("service_description", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("time_period", k_2.a_2("time_period", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("value", k_2.a_2("value", "REAL", true, 0, null, 1))
        _columnsNotificationThreshold.put("threshold_type", k_2.a_2("threshold_type", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("utility_type", k_2.a_2("utility_type", "TEXT", true, 0, null, 1))
        _columnsNotificationThreshold.put("active", k_2.a_2("active", "INTEGER", true, 0, null, 1))
        val _foreignKeysNotificationThreshold: MutableSet<k_2.c_2> = mutableSetOf()
        val _indicesNotificationThreshold: MutableSet<k_2.d_2> = mutableSetOf()
        val _infoNotificationThreshold: k_2 = k_2("notification_threshold", _columnsNotificationThreshold,
            _foreignKeysNotificationThreshold, _indicesNotificationThreshold)
        val _existingNotificationThreshold: k_2 = k_2.e.a(connection, "notification_threshold")
        if (!_infoNotificationThreshold.equals(_existingNotificationThreshold)) {
          return j_2.a_2(false, """
              |notification_threshold(org.seldenia.customerapp.database.entity.NotificationThresholdEntity).
              | Expected:
              |$_infoNotificationThreshold
              | Found:
              |$_existingNotificationThreshold
              """.trimMargin())
        }
        val _columnsFinalNotice: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsFinalNotice.put("id", k_2.a_2("id", "TEXT", true, 0, null, 1))
        _columnsFinalNotice.put("current_final_notice_due_date", k_2.a_2("current_final_notice_due_date", "TEXT", true, 0,
            null, 1))
        _columnsFinalNotice.put("max_extension_date", k_2.a_2("max_extension_date", "TEXT", true, 0, null, 1))
        _columnsFinalNotice.put("can_extend", k_2.a_2("can_extend", "INTEGER", true, 0, null, 1))
        _columnsFinalNotice.put("door_notice_pending", k_2.a_2("door_notice_pending", "INTEGER", true, 0, null, 1))
        // `account_id` is the primary key of `final_notice`, marked with position 1. `id` stays at
        // 0 to match the CREATE statement.
        _columnsFinalNotice.put("account_id", k_2.a_2("account_id", "TEXT", true, 1, null, 1))
        val _foreignKeysFinalNotice: MutableSet<k_2.c_2> = mutableSetOf()
        val _indicesFinalNotice: MutableSet<k_2.d_2> = mutableSetOf()
        val _infoFinalNotice: k_2 = k_2("final_notice", _columnsFinalNotice, _foreignKeysFinalNotice, _indicesFinalNotice)
        val _existingFinalNotice: k_2 = k_2.e.a(connection, "final_notice")
        if (!_infoFinalNotice.equals(_existingFinalNotice)) {
          return j_2.a_2(false, """
              |final_notice(org.seldenia.customerapp.database.entity.FinalNoticeEntity).
              | Expected:
              |$_infoFinalNotice
              | Found:
              |$_existingFinalNotice
              """.trimMargin())
        }
        val _columnsUsageHistorySummary: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsUsageHistorySummary.put("bill_id", k_2.a_2("bill_id", "TEXT", true, 1, null, 1))
        _columnsUsageHistorySummary.put("account_id", k_2.a_2("account_id", "TEXT", true, 0, null, 1))
        _columnsUsageHistorySummary.put("bill_date", k_2.a_2("bill_date", "TEXT", true, 0, null, 1))
        _columnsUsageHistorySummary.put("total_amount", k_2.a_2("total_amount", "REAL", true, 0, null, 1))
        _columnsUsageHistorySummary.put("electric_usage", k_2.a_2("electric_usage", "TEXT", true, 0, null, 1))
        _columnsUsageHistorySummary.put("gas_usage", k_2.a_2("gas_usage", "TEXT", true, 0, null, 1))
        _columnsUsageHistorySummary.put("water_usage", k_2.a_2("water_usage", "TEXT", true, 0, null, 1))
        _columnsUsageHistorySummary.put("wastewater_usage", k_2.a_2("wastewater_usage", "TEXT", true, 0, null, 1))
        val _foreignKeysUsageHistorySummary: MutableSet<k_2.c_2> = mutableSetOf()
        // The first argument is the referenced table, `account`. The child column is `account_id`,
        // which differs from the `account` column that bill and payment use.
        _foreignKeysUsageHistorySummary.add(k_2.c_2("account", "NO ACTION", "NO ACTION", listOf("account_id"),
            listOf("id")))
        val _indicesUsageHistorySummary: MutableSet<k_2.d_2> = mutableSetOf()
        _indicesUsageHistorySummary.add(k_2.d_2("index_usage_history_summary_account_id", false, listOf("account_id"),
            listOf("ASC")))
        val _infoUsageHistorySummary: k_2 = k_2("usage_history_summary", _columnsUsageHistorySummary,
            _foreignKeysUsageHistorySummary, _indicesUsageHistorySummary)
        val _existingUsageHistorySummary: k_2 = k_2.e.a(connection, "usage_history_summary")
        if (!_infoUsageHistorySummary.equals(_existingUsageHistorySummary)) {
          return j_2.a_2(false, """
              |usage_history_summary(org.seldenia.customerapp.database.entity.UsageHistorySummaryEntity).
              | Expected:
              |$_infoUsageHistorySummary
              | Found:
              |$_existingUsageHistorySummary
              """.trimMargin())
        }
        val _columnsServiceAgreement: MutableMap<String, k_2.a_2> = mutableMapOf()
        _columnsServiceAgreement.put("id", k_2.a_2("id", "TEXT", true, 1, null, 1))
        _columnsServiceAgreement.put("type_code", k_2.a_2("type_code", "TEXT", true, 0, null, 1))
        _columnsServiceAgreement.put("status_description", k_2.a_2("status_description", "TEXT", true, 0, null, 1))
        val _foreignKeysServiceAgreement: MutableSet<k_2.c_2> = mutableSetOf()
        val _indicesServiceAgreement: MutableSet<k_2.d_2> = mutableSetOf()
        val _infoServiceAgreement: k_2 = k_2("service_agreement", _columnsServiceAgreement, _foreignKeysServiceAgreement,
            _indicesServiceAgreement)
        val _existingServiceAgreement: k_2 = k_2.e.a(connection, "service_agreement")
        if (!_infoServiceAgreement.equals(_existingServiceAgreement)) {
          return j_2.a_2(false, """
              |service_agreement(org.seldenia.customerapp.database.entity.ServiceAgreementEntity).
              | Expected:
              |$_infoServiceAgreement
              | Found:
              |$_existingServiceAgreement
              """.trimMargin())
        }
        // This is reached only when all fifteen tables matched their expected description.
        return j_2.a_2(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The declared return type is the interface, not the AccountDao class held by the provider.
   * Callers only see the interface methods.
   */
  public override fun accountDao(): NamedRpcService = accountDaoProvider.getValue()

  public override fun billDao(): ListQueryRpcService = billDaoProvider.getValue()

  public override fun messageDao(): SingleRpcService = messageDaoProvider.getValue()

  public override fun paymentDao(): KeyRpcService = paymentDaoProvider.getValue()

  public override fun personDao(): MarkerRpcService = personDaoProvider.getValue()

  public override fun premiseDao(): EmptyRpcService = premiseDaoProvider.getValue()

  public override fun servicePointDao(): ValueRpcService = servicePointDaoProvider.getValue()

  public override fun outageDao(): OutageDao = outageDaoProvider.getValue()

  public override fun contactMethodDao(): ListNamedRpcService = contactMethodDaoProvider.getValue()

  public override fun notificationTypeDao(): ObjectRpcService = notificationTypeDaoProvider.getValue()

  public override fun notificationThresholdDao(): OptionRpcService =
      notificationThresholdDaoProvider.getValue()

  public override fun finalNoticeDao(): MultiRpcService = finalNoticeDaoProvider.getValue()

  /**
   * This returns the ServiceAgreementDaoImpl from usageHistoryDaoProvider.
   */
  public override fun usageHistoryDao(): ListFilterRpcService = usageHistoryDaoProvider.getValue()

  public override fun locationDao(): ListRpcService = locationDaoProvider.getValue()

  /**
   * This returns the UsageHistorySummaryDaoImpl from usageSummaryDaoProvider.
   */
  public override fun usageSummaryDao(): TextRpcService = usageSummaryDaoProvider.getValue()

  /**
   * The table list here has to name the same fifteen tables that a() creates, though in a
   * different order. A new table must be added here as well.
   */
  public override fun g() {
    super.K(true, "bill", "payment", "account", "message", "payment_location", "person", "premise",
        "service_point", "outage", "contact_method", "notification_type", "notification_threshold",
        "final_notice", "usage_history_summary", "service_agreement")
  }

  /**
   * This always returns a new empty list, whatever specs are passed in.
   */
  public override fun h(autoMigrationSpecs: Map<Class<out Any>, Any>): List<Any> {
    return mutableListOf()
  }

  /**
   * There are no views and no shadow tables, so both maps stay empty. The table names passed here
   * must cover every table created in a(), or changes to a missing table are never tracked.
   */
  protected override fun k(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "account", "bill", "message",
        "payment", "payment_location", "person", "premise", "service_point", "outage", "contact_method",
        "notification_type", "notification_threshold", "final_notice", "usage_history_summary",
        "service_agreement")
  }

  /**
   * This always returns an empty set.
   */
  public override fun t(): Set<Class<out Any>> = mutableSetOf<Class<Any>>()

  /**
   * Each key is the type returned by the matching DAO accessor, not the class that implements it.
   * The value comes from that implementing class. A new DAO accessor needs its own entry here.
   */
  protected override fun v(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(NamedRpcService::class, AccountDao.getRequiredConverters())
    _typeConvertersMap.put(ListQueryRpcService::class, BillDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(MarkerRpcService::class, PersonDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ListNamedRpcService::class, ContactMethodDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ObjectRpcService::class, NotificationTypeDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(OptionRpcService::class, NotificationThresholdDao.getRequiredConverters())
    _typeConvertersMap.put(MultiRpcService::class, FinalNoticeDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ListRpcService::class, PaymentLocationDaoImpl.getRequiredConverters())
    // Unlike the other entries, OutageDao is both the accessor's return type and the interface
    // that OutageDao_Impl stands behind.
    _typeConvertersMap.put(OutageDao::class, OutageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SingleRpcService::class, MessageDao.getRequiredConverters())
    _typeConvertersMap.put(ValueRpcService::class, ServicePointDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(EmptyRpcService::class, PremiseDao.getRequiredConverters())
    _typeConvertersMap.put(KeyRpcService::class, PaymentDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(TextRpcService::class, UsageHistorySummaryDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(ListFilterRpcService::class, ServiceAgreementDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }
}
