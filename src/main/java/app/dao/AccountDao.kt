/*
 * Maps AccountEntity objects to and from rows of the `account` SQLite table through Room, and
 * serves them through the NamedRpcService methods. Writes go through three adapters. Each adapter
 * holds one SQL statement and binds an entity's fields to its `?` slots by position. getByName
 * reads a row back by looking up each column by name and rebuilding the entity. Dates, string
 * lists and characteristics pass through DateConverter, FlagsConverter and
 * CharacteristicsConverter on the way in and through the reverse calls on the way out, so each
 * pair must stay inverse for a row to round-trip. Every call runs inside performSuspending on the
 * shared RoomDatabase, and writes run in a transaction.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.AccountEntity
import app.entity.CharacteristicEntity
import app.json.CharacteristicsConverter
import app.json.DateConverter
import app.json.FlagsConverter
import java.util.Date
import kotlin.reflect.KClass

/**
 * Holds the database it is given and one adapter of each kind. The adapter classes below have no
 * fields of their own, so one instance of each serves every call.
 */
class AccountDao(private val database: RoomDatabase) : NamedRpcService<AccountEntity> {
    /**
     * Built once per DAO and used only by insert. The delete and update adapters below are built
     * the same way and used only by delete and update.
     */
    private val __insertAdapterOfAccountEntity: EntityInsertAdapter<AccountEntity> = AccountInsertAdapter()

    private val __deleteAdapterOfAccountEntity: EntityDeleteOrUpdateAdapter<AccountEntity> = AccountDeleteAdapter()

    private val __updateAdapterOfAccountEntity: EntityDeleteOrUpdateAdapter<AccountEntity> = AccountUpdateAdapter()

    /**
     * Supplies the INSERT statement for insert. EntityInsertAdapter prepares createQuery on the
     * connection and calls bind once per entity before running it.
     */
    class AccountInsertAdapter() : EntityInsertAdapter<AccountEntity>(){
        // OR REPLACE means a new row that clashes with a stored one on a unique or primary-key
        // constraint replaces that row instead of failing. The 25 column names fix the order of
        // the `?` slots that bind fills.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `account` (`id`,`account_class`,`bill_cycle`,`bill_route_type`,`billing_zip_code`,`bill_address_source_flag`,`current_balance`,`total_balance`,`past_due_amount`,`recurring_charge_amount`,`past_due_after`,`next_bill_date`,`landlord_id`,`flags`,`characteristics`,`bills`,`messages`,`payments`,`mailing_premise`,`premises`,`pm_premises`,`service_agreements`,`bank_accounts`,`person`,`commercial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // Slot numbers start at 1 and must match the column list in createQuery one for one.
        // Moving or adding a column means renumbering every later slot here and in
        // AccountUpdateAdapter.bind.
        override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.accountClass)
            statement.bindText(3, entity.billCycle)
            statement.bindText(4, entity.billRouteType)
            statement.bindText(5, entity.billingZipCode)
            statement.bindText(6, entity.billAddressSourceFlag)
            // The four Float amounts widen to Double without loss, and getByName narrows them
            // back. For example, 12.3f is stored as 12.300000190734863 and read back as 12.3f.
            statement.bindDouble(7, entity.currentBalance.toDouble())
            statement.bindDouble(8, entity.totalBalance.toDouble())
            statement.bindDouble(9, entity.pastDueAmount.toDouble())
            statement.bindDouble(10, entity.recurringChargeAmount.toDouble())
            // Only the two date columns may be bound as SQL NULL. When DateConverter.toJson yields
            // null, the slot gets NULL; otherwise it gets the returned text.
            val _tmp: Date? = entity.pastDueAfter
            val _tmp_1: String? = DateConverter.toJson(_tmp)
            if (_tmp_1 == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmp_1)
            }
            val _tmp_3: String? = DateConverter.toJson(entity.nextBillDate)
            if (_tmp_3 == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmp_3)
            }
            statement.bindText(13, entity.landlordId)
            // Each list field is flattened to one text value with FlagsConverter.join, and
            // characteristics with CharacteristicsConverter.toJson. getByName applies split and
            // fromJson to undo them, so each converter pair must stay inverse.
            statement.bindText(14, FlagsConverter.join(entity.flags as List<String>))
            statement.bindText(15, CharacteristicsConverter.toJson(entity.characteristics as List<CharacteristicEntity>))
            statement.bindText(16, FlagsConverter.join(entity.bills as List<String>))
            statement.bindText(17, FlagsConverter.join(entity.messages as List<String>))
            statement.bindText(18, FlagsConverter.join(entity.payments as List<String>))
            statement.bindText(19, entity.mailingPremise)
            statement.bindText(20, FlagsConverter.join(entity.premises as List<String>))
            statement.bindText(21, FlagsConverter.join(entity.pmPremises as List<String>))
            statement.bindText(22, FlagsConverter.join(entity.serviceAgreements as List<String>))
            statement.bindText(23, FlagsConverter.join(entity.bankAccounts as List<String>))
            statement.bindText(24, entity.person)
            // commercial is stored as an integer because SQLite has no boolean type: true becomes
            // 1 and false becomes 0.
            statement.bindLong(25, (if (entity.commercial) 1L else 0L))
        }
    }

    /**
     * Deletes by id only. All other fields of the entity passed in are ignored, and an id with no
     * stored row deletes nothing.
     */
    class AccountDeleteAdapter() : EntityDeleteOrUpdateAdapter<AccountEntity>(){
        override fun createQuery(): String = "DELETE FROM `account` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
            statement.bindText(1, entity.id)
        }
    }

    /**
     * Rewrites every column of the row whose id matches the entity's id.
     */
    class AccountUpdateAdapter() : EntityDeleteOrUpdateAdapter<AccountEntity>(){
        /**
         * The statement has 26 slots: the 25 column values in insert order, then the id for the
         * WHERE clause. OR REPLACE lets the update overwrite a different row it clashes with on a
         * unique constraint instead of aborting.
         */
        override fun createQuery(): String = "UPDATE OR REPLACE `account` SET `id` = ?,`account_class` = ?,`bill_cycle` = ?,`bill_route_type` = ?,`billing_zip_code` = ?,`bill_address_source_flag` = ?,`current_balance` = ?,`total_balance` = ?,`past_due_amount` = ?,`recurring_charge_amount` = ?,`past_due_after` = ?,`next_bill_date` = ?,`landlord_id` = ?,`flags` = ?,`characteristics` = ?,`bills` = ?,`messages` = ?,`payments` = ?,`mailing_premise` = ?,`premises` = ?,`pm_premises` = ?,`service_agreements` = ?,`bank_accounts` = ?,`person` = ?,`commercial` = ? WHERE `id` = ?"

        /**
         * Slots 1 to 25 are bound exactly as in AccountInsertAdapter.bind, so both methods must
         * change together with the column lists.
         */
        override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.accountClass)
            statement.bindText(3, entity.billCycle)
            statement.bindText(4, entity.billRouteType)
            statement.bindText(5, entity.billingZipCode)
            statement.bindText(6, entity.billAddressSourceFlag)
            statement.bindDouble(7, entity.currentBalance.toDouble())
            statement.bindDouble(8, entity.totalBalance.toDouble())
            statement.bindDouble(9, entity.pastDueAmount.toDouble())
            statement.bindDouble(10, entity.recurringChargeAmount.toDouble())
            val _tmp: Date? = entity.pastDueAfter
            val _tmp_1: String? = DateConverter.toJson(_tmp)
            if (_tmp_1 == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmp_1)
            }
            val _tmp_3: String? = DateConverter.toJson(entity.nextBillDate)
            if (_tmp_3 == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmp_3)
            }
            statement.bindText(13, entity.landlordId)
            statement.bindText(14, FlagsConverter.join(entity.flags as List<String>))
            statement.bindText(15, CharacteristicsConverter.toJson(entity.characteristics as List<CharacteristicEntity>))
            statement.bindText(16, FlagsConverter.join(entity.bills as List<String>))
            statement.bindText(17, FlagsConverter.join(entity.messages as List<String>))
            statement.bindText(18, FlagsConverter.join(entity.payments as List<String>))
            statement.bindText(19, entity.mailingPremise)
            statement.bindText(20, FlagsConverter.join(entity.premises as List<String>))
            statement.bindText(21, FlagsConverter.join(entity.pmPremises as List<String>))
            statement.bindText(22, FlagsConverter.join(entity.serviceAgreements as List<String>))
            statement.bindText(23, FlagsConverter.join(entity.bankAccounts as List<String>))
            statement.bindText(24, entity.person)
            statement.bindLong(25, (if (entity.commercial) 1L else 0L))
            // Slot 26 is the WHERE key. Slot 1 gets the same id, so this statement never changes a
            // stored id. An entity whose id matches no row updates nothing.
            statement.bindText(26, entity.id)
        }
    }

    /**
     * Returns the account whose id column equals the argument, or null when no row matches.
     */
    override suspend fun getByName(id: String): AccountEntity? {
        val _sql = "SELECT * FROM account where account.id = ?"
        // Runs read-only and outside a transaction. The finally block closes the statement whether
        // reading finishes or throws.
        return performSuspending(database, true, false) { _connection ->
            val statement = _connection.prepare(_sql)
            try {
                statement.bindText(1, id)

                // SELECT * gives no column order the code relies on, so each index is found by
                // name. getColumnIndexOrThrow throws if the table lacks a column, which fails the
                // whole call instead of returning a partial entity.
                val __columnIndexOfId = getColumnIndexOrThrow(statement, "id")
                val __columnIndexOfAccountClass = getColumnIndexOrThrow(statement, "account_class")
                val __columnIndexOfBillCycle = getColumnIndexOrThrow(statement, "bill_cycle")
                val __columnIndexOfBillRouteType = getColumnIndexOrThrow(statement, "bill_route_type")
                val __columnIndexOfBillingZipCode = getColumnIndexOrThrow(statement, "billing_zip_code")
                val __columnIndexOfBillAddressSourceFlag = getColumnIndexOrThrow(statement, "bill_address_source_flag")
                val __columnIndexOfCurrentBalance = getColumnIndexOrThrow(statement, "current_balance")
                val __columnIndexOfTotalBalance = getColumnIndexOrThrow(statement, "total_balance")
                val __columnIndexOfPastDueAmount = getColumnIndexOrThrow(statement, "past_due_amount")
                val __columnIndexOfRecurringChargeAmount = getColumnIndexOrThrow(statement, "recurring_charge_amount")
                val __columnIndexOfPastDueAfter = getColumnIndexOrThrow(statement, "past_due_after")
                val __columnIndexOfNextBillDate = getColumnIndexOrThrow(statement, "next_bill_date")
                val __columnIndexOfLandlordId = getColumnIndexOrThrow(statement, "landlord_id")
                val __columnIndexOfFlags = getColumnIndexOrThrow(statement, "flags")
                val __columnIndexOfCharacteristics = getColumnIndexOrThrow(statement, "characteristics")
                val __columnIndexOfBills = getColumnIndexOrThrow(statement, "bills")
                val __columnIndexOfMessages = getColumnIndexOrThrow(statement, "messages")
                val __columnIndexOfPayments = getColumnIndexOrThrow(statement, "payments")
                val __columnIndexOfMailingPremise = getColumnIndexOrThrow(statement, "mailing_premise")
                val __columnIndexOfPremises = getColumnIndexOrThrow(statement, "premises")
                val __columnIndexOfPmPremises = getColumnIndexOrThrow(statement, "pm_premises")
                val __columnIndexOfServiceAgreements = getColumnIndexOrThrow(statement, "service_agreements")
                val __columnIndexOfBankAccounts = getColumnIndexOrThrow(statement, "bank_accounts")
                val __columnIndexOfPerson = getColumnIndexOrThrow(statement, "person")
                val __columnIndexOfCommercial = getColumnIndexOrThrow(statement, "commercial")
                // step is called once, so only the first matching row is read, and any further
                // rows are ignored.
                val _result: AccountEntity?
                if (statement.step()) {
                    val _tmpId: String
                    _tmpId = statement.getText(__columnIndexOfId)
                    val _tmpAccountClass: String
                    _tmpAccountClass = statement.getText(__columnIndexOfAccountClass)
                    val _tmpBillCycle: String
                    _tmpBillCycle = statement.getText(__columnIndexOfBillCycle)
                    val _tmpBillRouteType: String
                    _tmpBillRouteType = statement.getText(__columnIndexOfBillRouteType)
                    val _tmpBillingZipCode: String
                    _tmpBillingZipCode = statement.getText(__columnIndexOfBillingZipCode)
                    val _tmpBillAddressSourceFlag: String
                    _tmpBillAddressSourceFlag = statement.getText(__columnIndexOfBillAddressSourceFlag)
                    // Stored as REAL and narrowed back to Float to fit the entity, reversing the
                    // widening in bind.
                    val _tmpCurrentBalance: Float
                    _tmpCurrentBalance = statement.getDouble(__columnIndexOfCurrentBalance).toFloat()
                    val _tmpTotalBalance: Float
                    _tmpTotalBalance = statement.getDouble(__columnIndexOfTotalBalance).toFloat()
                    val _tmpPastDueAmount: Float
                    _tmpPastDueAmount = statement.getDouble(__columnIndexOfPastDueAmount).toFloat()
                    val _tmpRecurringChargeAmount: Float
                    _tmpRecurringChargeAmount = statement.getDouble(__columnIndexOfRecurringChargeAmount).toFloat()
                    // The date columns are the only ones checked for NULL before reading. The
                    // possibly null text then goes to DateConverter.fromJson, which produces the
                    // Date? passed to the entity.
                    val _tmpPastDueAfter: String?
                    if (statement.isNull(__columnIndexOfPastDueAfter)) {
                        _tmpPastDueAfter = null
                    } else {
                        _tmpPastDueAfter = statement.getText(__columnIndexOfPastDueAfter)
                    }
                    val _tmpPastDueAfter_1: Date? = DateConverter.fromJson(_tmpPastDueAfter)
                    val _tmpNextBillDate: String?
                    if (statement.isNull(__columnIndexOfNextBillDate)) {
                        _tmpNextBillDate = null
                    } else {
                        _tmpNextBillDate = statement.getText(__columnIndexOfNextBillDate)
                    }
                    val _tmpNextBillDate_1: Date? = DateConverter.fromJson(_tmpNextBillDate)
                    val _tmpLandlordId: String
                    _tmpLandlordId = statement.getText(__columnIndexOfLandlordId)
                    // Each list column is read as text and turned back into a list with
                    // FlagsConverter.split, which undoes join in the adapters.
                    val _tmpFlags: List<String>
                    val _tmp: String
                    _tmp = statement.getText(__columnIndexOfFlags)
                    _tmpFlags = FlagsConverter.split(_tmp)
                    // Characteristics are read as text and rebuilt by
                    // CharacteristicsConverter.fromJson, which undoes toJson in the adapters.
                    val _tmpCharacteristics: List<CharacteristicEntity>
                    val _tmp_1: String
                    _tmp_1 = statement.getText(__columnIndexOfCharacteristics)
                    _tmpCharacteristics = CharacteristicsConverter.fromJson(_tmp_1)
                    val _tmpBills: List<String>
                    val _tmp_2: String
                    _tmp_2 = statement.getText(__columnIndexOfBills)
                    _tmpBills = FlagsConverter.split(_tmp_2)
                    val _tmpMessages: List<String>
                    val _tmp_3: String
                    _tmp_3 = statement.getText(__columnIndexOfMessages)
                    _tmpMessages = FlagsConverter.split(_tmp_3)
                    val _tmpPayments: List<String>
                    val _tmp_4: String
                    _tmp_4 = statement.getText(__columnIndexOfPayments)
                    _tmpPayments = FlagsConverter.split(_tmp_4)
                    val _tmpMailingPremise: String
                    _tmpMailingPremise = statement.getText(__columnIndexOfMailingPremise)
                    val _tmpPremises: List<String>
                    val _tmp_5: String
                    _tmp_5 = statement.getText(__columnIndexOfPremises)
                    _tmpPremises = FlagsConverter.split(_tmp_5)
                    val _tmpPmPremises: List<String>
                    val _tmp_6: String
                    _tmp_6 = statement.getText(__columnIndexOfPmPremises)
                    _tmpPmPremises = FlagsConverter.split(_tmp_6)
                    val _tmpServiceAgreements: List<String>
                    val _tmp_7: String
                    _tmp_7 = statement.getText(__columnIndexOfServiceAgreements)
                    _tmpServiceAgreements = FlagsConverter.split(_tmp_7)
                    val _tmpBankAccounts: List<String>
                    val _tmp_8: String
                    _tmp_8 = statement.getText(__columnIndexOfBankAccounts)
                    _tmpBankAccounts = FlagsConverter.split(_tmp_8)
                    val _tmpPerson: String
                    _tmpPerson = statement.getText(__columnIndexOfPerson)
                    // Any value that is nonzero after toInt reads as true. For example, a stored 1
                    // gives true and a stored 0 gives false.
                    val _tmpCommercial: Boolean
                    val _tmp_9: Int
                    _tmp_9 = statement.getLong(__columnIndexOfCommercial).toInt()
                    _tmpCommercial = _tmp_9 != 0
                    // The arguments are positional, so their order must follow the parameter order
                    // of AccountEntity's constructor.
                    _result = AccountEntity(_tmpId,_tmpAccountClass,_tmpBillCycle,_tmpBillRouteType,_tmpBillingZipCode,_tmpBillAddressSourceFlag,_tmpCurrentBalance,_tmpTotalBalance,_tmpPastDueAmount,_tmpRecurringChargeAmount,_tmpPastDueAfter_1,_tmpNextBillDate_1,_tmpLandlordId,_tmpFlags,_tmpCharacteristics,_tmpBills,_tmpMessages,_tmpPayments,_tmpMailingPremise,_tmpPremises,_tmpPmPremises,_tmpServiceAgreements,_tmpBankAccounts,_tmpPerson,_tmpCommercial)
                } else {
                    _result = null
                }
                _result
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Inserts all entities in one write transaction and returns one row id per entity, in the
     * order given. Because of INSERT OR REPLACE, a key clash replaces the stored row instead of
     * throwing.
     */
    override suspend fun insert(entities: Array<AccountEntity>): List<Long> =
        performSuspending(database, false, true) { _connection ->
            __insertAdapterOfAccountEntity.insertAndReturnIdsList(_connection, entities)
        }

    /**
     * Runs the update statement for each entity in one write transaction. The count of changed
     * rows from handleMultiple is dropped, so callers cannot tell whether any id matched.
     */
    override suspend fun update(entities: Array<AccountEntity>): Unit =
        performSuspending(database, false, true) { _connection ->
            __updateAdapterOfAccountEntity.handleMultiple(_connection, entities)
        }

    /**
     * Deletes each entity's row by id in one write transaction. If any statement throws, the
     * transaction is rolled back and no row is removed.
     */
    override suspend fun delete(entities: Array<AccountEntity>): Unit =
        performSuspending(database, false, true) { _connection ->
            __deleteAdapterOfAccountEntity.handleMultiple(_connection, entities)
        }

    companion object {
        /**
         * Returns an empty list. The converters used in this class are called directly by name in
         * the adapters' bind methods and in getByName.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
