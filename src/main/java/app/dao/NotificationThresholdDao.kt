/*
 * Maps NotificationThresholdEntity objects to rows of `notification_threshold`. Each write method
 * opens a transactional write connection through performSuspending and hands the whole vararg
 * batch to one adapter. The insert and update binders fill the same nine columns in the same
 * order, and the update adds the id once more for its WHERE clause. A column added to one binder
 * must therefore be added to the other at the matching position. Delete binds only the id.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.entity.NotificationThresholdEntity
import kotlin.reflect.KClass

/**
 * DAO for `notification_threshold`; it exposes no query of its own, only the base insert, update
 * and delete through its three adapters.
 */
class NotificationThresholdDao(private val database: RoomDatabase) : EmptyRpcService<NotificationThresholdEntity> {
  private val insertAdapter: NotificationThresholdInsertAdapter = NotificationThresholdInsertAdapter()

  private val deleteAdapter: NotificationThresholdDeleteAdapter = NotificationThresholdDeleteAdapter()

  private val updateAdapter: NotificationThresholdUpdateAdapter = NotificationThresholdUpdateAdapter()

  /**
   * Returns one SQLite row ID per entity in argument order. Because the statement uses OR REPLACE,
   * an entity that clashes with an existing row on a uniqueness constraint replaces that row.
   */
  override suspend fun insert(vararg entities: NotificationThresholdEntity): List<Long> = performSuspending(database, false, true) { _connection ->
    insertAdapter.insertAndReturnIdsList(_connection, entities)
  }

  /**
   * Each entity is found by `id`, and an entity with no matching row is skipped without error
   * rather than inserted.
   */
  override suspend fun update(vararg entities: NotificationThresholdEntity): Unit = performSuspending(database, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, entities)
  }

  /**
   * Only the id of each entity reaches the statement, so its other fields have no effect on which
   * row is removed.
   */
  override suspend fun delete(vararg entities: NotificationThresholdEntity): Unit = performSuspending(database, false, true) { _connection ->
    deleteAdapter.handleMultiple(_connection, entities)
  }

  public class NotificationThresholdInsertAdapter :
      EntityInsertAdapter<NotificationThresholdEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `notification_threshold` (`id`,`person_id`,`service_point_id`,`service_description`,`time_period`,`value`,`threshold_type`,`utility_type`,`active`) VALUES (?,?,?,?,?,?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: NotificationThresholdEntity) {
      bindEntity(statement, entity)
    }

    protected fun bindEntity(statement: SQLiteStatement, entity: NotificationThresholdEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.personId)
      statement.bindText(3, entity.servicePointId)
      statement.bindText(4, entity.serviceDescription)
      statement.bindText(5, entity.timePeriod)
      // `value` is the only field bound as REAL; `active` is bound as INTEGER and every other
      // field as TEXT.
      statement.bindDouble(6, entity.value)
      statement.bindText(7, entity.thresholdType)
      statement.bindText(8, entity.utilityType)
      // SQLite has no boolean type, so `active` is stored as INTEGER 1 for true and 0 for false,
      // and anything reading it must treat nonzero as true.
      val _tmp: Int = if (entity.active) 1 else 0
      statement.bindLong(9, _tmp.toLong())
    }
  }

  public class NotificationThresholdDeleteAdapter : EntityDeleteOrUpdateAdapter<NotificationThresholdEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `notification_threshold` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: NotificationThresholdEntity) {
      bindEntity(statement, entity)
    }

    protected fun bindEntity(statement: SQLiteStatement, entity: NotificationThresholdEntity) {
      statement.bindText(1, entity.id)
    }
  }

  public class NotificationThresholdUpdateAdapter : EntityDeleteOrUpdateAdapter<NotificationThresholdEntity>() {
    protected override fun createQuery(): String = "UPDATE OR REPLACE `notification_threshold` SET `id` = ?,`person_id` = ?,`service_point_id` = ?,`service_description` = ?,`time_period` = ?,`value` = ?,`threshold_type` = ?,`utility_type` = ?,`active` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: NotificationThresholdEntity) {
      bindEntity(statement, entity)
    }

    /**
     * Parameters 1 to 9 must mirror the insert binder exactly, and the WHERE id must stay last.
     */
    protected fun bindEntity(statement: SQLiteStatement, entity: NotificationThresholdEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.personId)
      statement.bindText(3, entity.servicePointId)
      statement.bindText(4, entity.serviceDescription)
      statement.bindText(5, entity.timePeriod)
      statement.bindDouble(6, entity.value)
      statement.bindText(7, entity.thresholdType)
      statement.bindText(8, entity.utilityType)
      val _tmp: Int = if (entity.active) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      // Parameter 10 feeds WHERE `id` = ?. An entity with id "t7" updates only the row whose id is
      // "t7", and SET `id` writes "t7" back, so the id itself never changes.
      statement.bindText(10, entity.id)
    }
  }

  public companion object {
    /**
     * Always returns an empty list. Inside this companion, this member is chosen over Kotlin's
     * top-level emptyList of the same name.
     */
    public fun emptyList(): List<KClass<*>> = listOf()
  }
}
