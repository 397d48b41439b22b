package app.dao

import app.entity.BillEntity
import k1.c_2

/**
 * Deletes a bill by id only.
 */
class BillDeleteAdapter : c_2<BillEntity>() {
    override fun b(): String {
        return "DELETE FROM `bill` WHERE `id` = ?"
    }

    override fun a(statement: s1.d_2, entity: BillEntity) {
        statement.U(1, entity.id)
    }
}
