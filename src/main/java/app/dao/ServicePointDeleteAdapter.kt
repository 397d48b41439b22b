package app.dao

import app.entity.ServicePointEntity
import k1.c_2

/**
 * Deletes by primary key only. The other fields of the entity are ignored.
 */
class ServicePointDeleteAdapter : c_2<ServicePointEntity>() {
    override fun b(): String {
        return "DELETE FROM `service_point` WHERE `id` = ?"
    }

    override fun a(statement: s1.d_2, entity: ServicePointEntity) {
        statement.U(1, entity.id)
    }
}
