package app.dao

import androidx.room.RoomDatabase
import androidx.room.util.a_2
import app.entity.ServiceAgreementEntity
import k1.c_2
import o1.f_2
import o1.j_2
import s1.b_2

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class ServiceAgreementDaoImpl(
    private val __db: RoomDatabase
) : ListFilterRpcService {

    /**
     * Unlike notification_type, all three columns are bound with no null checks, matching the
     * non-null fields of ServiceAgreementEntity.
     */
    private val __insertAdapterOfServiceAgreementEntity =
        object : k1.d_2<ServiceAgreementEntity>() {
            override fun b(): String =
                "INSERT OR REPLACE INTO `service_agreement` (`id`,`type_code`,`status_description`) VALUES (?,?,?)"
            override fun a(statement: s1.d_2, entity: ServiceAgreementEntity) {
                statement.U(1, entity.id)
                statement.U(2, entity.typeCode)
                statement.U(3, entity.statusDescription)
            }
        }

    private val __deleteAdapterOfServiceAgreementEntity =
        object : c_2<ServiceAgreementEntity>() {
            override fun b(): String =
                "DELETE FROM `service_agreement` WHERE `id` = ?"
            override fun a(statement: s1.d_2, entity: ServiceAgreementEntity) {
                statement.U(1, entity.id)
            }
        }

    private val __updateAdapterOfServiceAgreementEntity =
        object : c_2<ServiceAgreementEntity>() {
            override fun b(): String =
                "UPDATE OR REPLACE `service_agreement` SET `id` = ?,`type_code` = ?,`status_description` = ? WHERE `id` = ?"
            override fun a(statement: s1.d_2, entity: ServiceAgreementEntity) {
                statement.U(1, entity.id)
                statement.U(2, entity.typeCode)
                statement.U(3, entity.statusDescription)
                // Position 4 is the WHERE id; it comes from the same entity as position 1, so the
                // matched row keeps its key.
                statement.U(4, entity.id)
            }
        }

    override suspend fun getByIds(
        ids: List<String>
    ): List<ServiceAgreementEntity> {
        // The placeholder count in the IN list comes from ids.size, and the loop below binds
        // exactly that many values, so the two must stay in step.
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM service_agreement WHERE service_agreement.id IN (")
        val _inputSize = ids.size
        j_2.a(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql = _stringBuilder.toString()
        return a_2.d(__db, true, false) { _connection: b_2 ->
            val _stmt: s1.d_2 = _connection.f1(_sql)
            try {
                // Arguments are 1-based and bound in the order of ids. Duplicate ids each take a
                // placeholder, yet a matching row is still returned once.
                var _argIndex = 1
                for (_item in ids) {
                    _stmt.U(_argIndex, _item)
                    _argIndex++
                }

                val _columnIndexOfId: Int = f_2.c(_stmt, "id")
                val _columnIndexOfTypeCode: Int = f_2.c(_stmt, "type_code")
                val _columnIndexOfStatusDescription: Int = f_2.c(_stmt, "status_description")
                val _result: MutableList<ServiceAgreementEntity> = mutableListOf()
                // Rows come back in the order the query yields them, not the order of ids; an id
                // with no row is simply absent from the result.
                while (_stmt.V0()) {
                    val _item_1: ServiceAgreementEntity
                    val _tmpId: String
                    _tmpId = _stmt.q0(_columnIndexOfId)
                    val _tmpTypeCode: String
                    _tmpTypeCode = _stmt.q0(_columnIndexOfTypeCode)
                    val _tmpStatusDescription: String
                    _tmpStatusDescription = _stmt.q0(_columnIndexOfStatusDescription)
                    _item_1 = ServiceAgreementEntity(_tmpId,_tmpTypeCode,_tmpStatusDescription)
                    _result.add(_item_1)
                }
                _result
            } finally {
                // Closing in finally releases the statement even if binding or reading throws.
                _stmt.close()
            }
        }
    }

    override suspend fun upsert(entities: Array<ServiceAgreementEntity>): List<Long> =
        a_2.d(__db, false, true) { _connection: b_2 ->
            __insertAdapterOfServiceAgreementEntity.c(_connection, entities)
        }

    companion object {
        /** No type converters are needed by this DAO. */
        fun typeConverters(): List<Any> = emptyList()
    }
}
