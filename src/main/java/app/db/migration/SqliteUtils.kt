package app.db.migration

import androidx.sqlite.SQLiteConnection

object SqliteUtils {
    /**
     * Retrieves the ROWID of the last inserted row by executing `SELECT last_insert_rowid()`.
     *
     * @param connection The SQLiteConnection to query.
     * @return The last inserted row ID, or -1 if the last statement changed no rows.
     */
    fun getLastInsertRowId(connection: SQLiteConnection): Long {
        // Check if any rows were changed
        if (getChangeCount(connection) == 0) {
            // A statement that changed nothing reports -1 instead of the rowid left over from an
            // earlier insert.
            return -1L
        }

        // Must use the same connection as the insert, because last_insert_rowid() and changes()
        // are per connection.
        connection.prepare("SELECT last_insert_rowid()").use { statement ->
            statement.step()
            return statement.getLong(0)
        }
    }

    /**
     * Retrieves the number of rows changed by the last INSERT, UPDATE, or DELETE operation.
     *
     * @param connection The SQLiteConnection to query.
     * @return Number of rows changed.
     */
    fun getChangeCount(connection: SQLiteConnection): Int {
        return connection.prepare("SELECT changes()").use { statement ->
            statement.step() // Always true for this query
            // Counts above Int.MAX_VALUE are truncated by toInt().
            statement.getLong(0).toInt()
        }
    }
}
