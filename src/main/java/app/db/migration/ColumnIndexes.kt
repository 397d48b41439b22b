/*
 * Finds column indexes on an SQLite statement; getColumnIndexOrThrow goes through the
 * backtick-aware lookup in ColumnIndexLookup, which calls back into findColumnIndex here.
 */
package app.db.migration

import androidx.sqlite.SQLiteStatement
import app.db.migration.ColumnIndexLookup.findColumnIndexWithQuotes

internal object ColumnIndexes {

    fun SQLiteStatement.findColumnIndex(name: String): Int {
        // This is a case-sensitive linear scan, and if names repeat, the first index wins.
        for (index in 0 until getColumnCount()) {
            if (name == getColumnName(index)) {
                return index
            }
        }

        // If the target column is not found,
        // return -1.
        return -1
    }


    fun getColumnIndexOrThrow(stmt: SQLiteStatement, name: String): Int {
        val index = stmt.findColumnIndexWithQuotes(name)
        if (index >= 0) {
            return index
        }
        // Every column name goes into the message so the error shows what the statement does
        // offer.
        val cols = (0 until stmt.getColumnCount()).map { stmt.getColumnName(it) }
        throw IllegalArgumentException(
            "Column '$name' does not exist. Available columns: [${cols.joinToString()}]"
        )
    }
}
