/*
 * Deletes one bill row per entity, matched on id alone; handleMultiple runs this statement once
 * for each entity in the array.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.entity.BillEntity

class BillDeleteAdapter : EntityDeleteOrUpdateAdapter<BillEntity>() {
    override fun createQuery(): String {
        return "DELETE FROM `bill` WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: BillEntity) {
        statement.bindText(1, entity.id)
    }
}
