package app.dao

import app.converter.DateConverter
import app.entity.BillEntity
import k1.d_2

/**
 * Writes one bill row per entity, and a repeated id replaces the stored row.
 */
class BillInsertAdapter : d_2<BillEntity>() {
    override fun b(): String {
        return "INSERT OR REPLACE INTO `bill` (`id`,`dueAmount`,`billAmount`,`due_date`,`bill_date`,`account`) VALUES (?,?,?,?,?,?)"
    }

    override fun a(
        statement: s1.d_2,
        entity: BillEntity
    ) {
        statement.U(1, entity.id)
        // The amounts are bound as doubles, so decimal fractions may not be exact.
        statement.f(2, entity.dueAmount)
        statement.f(3, entity.billAmount)

        // A null converter result is stored as NULL, but the reader then rejects that row when it
        // is read back.
        val dueDate = DateConverter.toStoredString(entity.dueDate)
        if (dueDate == null) {
            statement.m(4)
        } else {
            statement.U(4, dueDate)
        }

        val billDate = DateConverter.toStoredString(entity.billDate)
        if (billDate == null) {
            statement.m(5)
        } else {
            statement.U(5, billDate)
        }

        statement.U(6, entity.account)
    }

}
