package app.dao

import app.converter.DateConverter
import app.entity.BillEntity
import k1.c_2

/**
 * Updates by id. The id is bound twice, to SET and to WHERE, so the key stays the same.
 */
class BillUpdateAdapter : c_2<BillEntity>() {
    override fun b(): String {
        return "UPDATE OR REPLACE `bill` SET `id` = ?,`dueAmount` = ?,`billAmount` = ?,`due_date` = ?,`bill_date` = ?,`account` = ? WHERE `id` = ?"
    }

    override fun a(
        statement: s1.d_2,
        entity: BillEntity
    ) {
        // Indexes 1 to 6 follow the SET order. Index 7 is the WHERE id.
        statement.U(1, entity.id)
        statement.f(2, entity.dueAmount)
        statement.f(3, entity.billAmount)

        // A null date is stored as NULL, and the reader in BillDaoImpl throws on that row when it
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
        statement.U(7, entity.id)
    }
}
