/*
 * Writes a whole BillEntity as one INSERT OR REPLACE row, binding its six fields in the column
 * order of the query.
 */
package app.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import app.entity.BillEntity
import app.json.DateConverter

class BillInsertAdapter : EntityInsertAdapter<BillEntity>() {
    override fun createQuery(): String {
        // When the new row conflicts on a uniqueness constraint, such as an id already stored,
        // SQLite removes the old row and stores this one.
        return "INSERT OR REPLACE INTO `bill` (`id`,`dueAmount`,`billAmount`,`due_date`,`bill_date`,`account`) VALUES (?,?,?,?,?,?)"
    }

    override fun bind(
        statement: SQLiteStatement,
        entity: BillEntity
    ) {
        statement.bindText(1, entity.id)
        statement.bindDouble(2, entity.dueAmount)
        statement.bindDouble(3, entity.billAmount)

        // A date that DateConverter turns into null is stored as NULL, which queryList later
        // rejects when it reads the row.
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
    }

}
