package app.room

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.migration.SqliteUtils

/**
 * Executes a statement for a batch of arguments and returns the number of updated
 * rows in total.
 */
abstract class BatchCountStatement {

    fun executeAndCount(connection: SQLiteConnection, args: Array<Any?>?): Int {
        if (args == null) return 0
        var count = 0
        // One prepared statement serves every argument; reset after each step allows rebinding.
        connection.prepare(sql()).use { statement ->
            for (arg in args) {
                // Null arguments are skipped and add nothing to the total.
                if (arg == null) continue
                bind(statement, arg)
                statement.step()
                statement.reset()
                // Read right after this step, so it counts only this argument's changes.
                count += SqliteUtils.getChangeCount(connection)
            }
        }
        return count
    }

    protected abstract fun sql(): String

    protected abstract fun bind(statement: SQLiteStatement, arg: Any)
}
