/*
 * Removes one service_point row per entity, matched on id alone; handleMultiple runs this
 * statement for each entity in turn.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.entity.ServicePointEntity

class ServicePointDeleteAdapter : EntityDeleteOrUpdateAdapter<ServicePointEntity>() {
    override fun createQuery(): String {
        return "DELETE FROM `service_point` WHERE `id` = ?"
    }

    override fun bind(statement: SQLiteStatement, entity: ServicePointEntity) {
        statement.bindText(1, entity.id)
    }
}
