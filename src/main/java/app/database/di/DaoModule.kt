/*
 * Dagger module that turns the Room database into typed DAO services. Each provider takes the
 * database and returns the result of one accessor, declared as a generic service interface over
 * one entity type. Function names play no part in injection: Dagger matches on the return type. A
 * consumer that asks for ListNamedRpcService<PaymentEntity>, for example, gets usageDao's result.
 * No provider is scoped, so every request calls the database accessor again.
 */
package app.database.di

import app.dao.EmptyRpcService
import app.dao.KeyRpcService
import app.dao.ListFilterRpcService
import app.dao.ListNamedRpcService
import app.dao.ListQueryRpcService
import app.dao.ListRpcService
import app.dao.MarkerRpcService
import app.dao.MultiRpcService
import app.dao.NamedRpcService
import app.dao.ObjectRpcService
import app.dao.OptionRpcService
import app.dao.SingleRpcService
import app.dao.TextRpcService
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
import dagger.Module
import dagger.Provides
import org.seldenia.customerapp.database.KubDatabase
import org.seldenia.customerapp.database.dao.OutageDao

@Module
object DaoModule {

    @Provides
    fun accountDao(database: KubDatabase): NamedRpcService<AccountEntity> = database.namedRpcService()

    @Provides
    fun addressDao(database: KubDatabase): ListQueryRpcService<BillEntity> = database.listQueryRpcService()

    @Provides
    fun billDao(database: KubDatabase): SingleRpcService<ContactMethodEntity> = database.singleRpcService()

    @Provides
    fun contactDao(database: KubDatabase): KeyRpcService<FinalNoticeEntity> = database.keyRpcService()

    @Provides
    fun invoiceDao(database: KubDatabase): OptionRpcService<PersonEntity> = database.optionRpcService()

    @Provides
    fun meterDao(database: KubDatabase): MarkerRpcService<MessageEntity> = database.markerRpcService()

    @Provides
    fun notificationDao(database: KubDatabase): MultiRpcService<PremiseEntity> = database.multiRpcService()

    /**
     * outageDao is the only provider that exposes a concrete DAO type rather than a generic
     * service.
     */
    @Provides
    fun outageDao(database: KubDatabase): OutageDao = database.outageDao()

    /**
     * Two providers that return the same type would be a duplicate binding error at compile time.
     * Here each entity appears in exactly one return type.
     */
    @Provides
    fun paymentDao(database: KubDatabase): EmptyRpcService<NotificationThresholdEntity> =
        database.emptyRpcService()

    @Provides
    fun profileDao(database: KubDatabase): ValueRpcService<NotificationTypeEntity> = database.valueRpcService()

    @Provides
    fun readingDao(database: KubDatabase): ObjectRpcService<PaymentLocationEntity> = database.objectRpcService()

    @Provides
    fun reportDao(database: KubDatabase): TextRpcService<UsageHistorySummaryEntity> = database.textRpcService()

    @Provides
    fun settingsDao(database: KubDatabase): ListFilterRpcService<ServiceAgreementEntity> =
        database.listFilterRpcService()

    @Provides
    fun tariffDao(database: KubDatabase): ListRpcService<ServicePointEntity> = database.listRpcService()

    /**
     * This returns ListNamedRpcService<PaymentEntity>, the supertype that PaymentDao extends. A
     * consumer that wants the PaymentDao type itself must cast.
     */
    @Provides
    fun usageDao(database: KubDatabase): ListNamedRpcService<PaymentEntity> = database.listNamedRpcService()
}
