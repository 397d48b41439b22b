/*
 * Runs one prepared statement for each non-null argument and records the last insert row ID after
 * each run; subclasses supply the SQL and how to bind one argument.
 */
package app.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.migration.SqliteUtils

/**
 * Executes a statement for a batch of arguments and returns the last insert row IDs.
 */
abstract class BatchIdStatement {

    fun executeAndGetIds(connection: SQLiteConnection, args: Array<Any?>?): List<Long> {
        if (args == null) return emptyList()
        return buildList {
            connection.prepare(sql()).use { statement ->
                for (arg in args) {
                    // Null arguments are not run but still add -1, which keeps the result aligned
                    // with args: [a, null, b] gives [idA, -1, idB].
                    if (arg == null) {
                        add(-1L)
                        continue
                    }
                    bind(statement, arg)
                    statement.step()
                    statement.reset()
                    add(SqliteUtils.getLastInsertRowId(connection))
                }
            }
        }
    }

    protected abstract fun sql(): String

    protected abstract fun bind(statement: SQLiteStatement, arg: Any)
}
