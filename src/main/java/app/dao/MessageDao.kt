/*
 * Keeps MessageEntity rows in the `message` table by pairing each write with a nested adapter that
 * holds one SQL statement and a binder filling its numbered parameters from the entity. Every
 * public write gets a connection from performSuspending with the write flag set and inside a
 * transaction, so a batch of entities succeeds or rolls back as a whole. Insert goes through
 * insertInTransaction and then the companion's insertMessages, which reaches the DAO's private
 * insertAdapter.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.MessageEntity
import kotlin.reflect.KClass

/**
 * Room-style DAO for the `message` table; inserts, updates and deletes go through the matching
 * adapter.
 */
class MessageDao(private val database: RoomDatabase) : MarkerRpcService<MessageEntity> {
  private val insertAdapter: MessageInsertAdapter = MessageInsertAdapter()

  private val deleteAdapter: MessageDeleteAdapter = MessageDeleteAdapter()

  private val updateAdapter: MessageUpdateAdapter = MessageUpdateAdapter()

  /**
   * The returned longs are SQLite row IDs, one per entity in argument order, and not the text `id`
   * column.
   */
  override suspend fun insert(vararg entities: MessageEntity): List<Long> = insertInTransaction(entities)

  /**
   * Rows are matched by `id`, so an entity whose id has no row changes nothing and is not
   * inserted.
   */
  override suspend fun update(vararg entities: MessageEntity): Unit = performSuspending(database, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, entities)
  }

  /**
   * Only each entity's id is used, and deleting an id that has no row is a no-op.
   */
  override suspend fun delete(vararg entities: MessageEntity): Unit = performSuspending(database, false, true) { _connection ->
    deleteAdapter.handleMultiple(_connection, entities)
  }

  public suspend fun insertInTransaction(entities: Array<out MessageEntity>): List<Long> {
    return performSuspending(database, false, true) { _connection ->
      insertMessages(this, entities, _connection)
    }
  }

  public class MessageInsertAdapter :
      EntityInsertAdapter<MessageEntity>() {
    /**
     * OR REPLACE means a row that clashes on a uniqueness constraint is deleted and replaced, so
     * the batch does not fail.
     */
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `message` (`id`,`bill`,`code`,`message`) VALUES (?,?,?,?)"

    public override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
      bindEntity(statement, entity)
    }

    protected fun bindEntity(statement: SQLiteStatement, entity: MessageEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.bill)
      statement.bindText(3, entity.code)
      statement.bindText(4, entity.message)
    }
  }

  public class MessageDeleteAdapter : EntityDeleteOrUpdateAdapter<MessageEntity>() {
    protected override fun createQuery(): String = "DELETE FROM `message` WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
      bindEntity(statement, entity)
    }

    protected fun bindEntity(statement: SQLiteStatement, entity: MessageEntity) {
      statement.bindText(1, entity.id)
    }
  }

  public class MessageUpdateAdapter : EntityDeleteOrUpdateAdapter<MessageEntity>() {
    protected override fun createQuery(): String = "UPDATE OR REPLACE `message` SET `id` = ?,`bill` = ?,`code` = ?,`message` = ? WHERE `id` = ?"

    public override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
      bindEntity(statement, entity)
    }

    protected fun bindEntity(statement: SQLiteStatement, entity: MessageEntity) {
      // The id is bound twice, at 1 for SET and at 5 for WHERE. For id "m1" the row whose id is
      // "m1" gets "m1" again, so an update never changes the key.
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.bill)
      statement.bindText(3, entity.code)
      statement.bindText(4, entity.message)
      statement.bindText(5, entity.id)
    }
  }

  public companion object {
    public fun emptyList(): List<KClass<*>> = listOf()

    /**
     * Although it sits in the companion, it can read the private insertAdapter because it is
     * declared inside MessageDao, which is why the DAO is passed in.
     */
    private fun insertMessages(dao: MessageDao, entities: Array<out MessageEntity>, _connection: SQLiteConnection):
        List<Long> = dao.insertAdapter.insertAndReturnIdsList(_connection, entities)
  }
}
