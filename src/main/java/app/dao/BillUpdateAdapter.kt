/*
 * Rewrites every column of the bill row whose id matches the entity and leaves other rows alone;
 * an id with no row changes nothing.
 */
package app.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.entity.BillEntity
import app.json.DateConverter

class BillUpdateAdapter : EntityDeleteOrUpdateAdapter<BillEntity>() {
    override fun createQuery(): String {
        // Seven placeholders: the first six set the columns, and the seventh is the id in the
        // WHERE clause.
        return "UPDATE OR REPLACE `bill` SET `id` = ?,`dueAmount` = ?,`billAmount` = ?,`due_date` = ?,`bill_date` = ?,`account` = ? WHERE `id` = ?"
    }

    override fun bind(
        statement: SQLiteStatement,
        entity: BillEntity
    ) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.dueAmount)
        statement.bindDouble(3, entity.billAmount)

        val dueDate = DateConverter.toJson(entity.dueDate)
        if (dueDate == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, dueDate)
        }

        val billDate = DateConverter.toJson(entity.billDate)
        if (billDate == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, billDate)
        }

        statement.bindText(6, entity.account)
        // This is the same id as position 1, so the row keeps its key while the other columns
        // change.
        statement.bindText(7, entity.id)
    }
}
