/*
 * Resolves a statement's column index by trying the exact name first, then the name wrapped in
 * backticks, and returns -1 when neither matches.
 */
package app.db.migration

import androidx.sqlite.SQLiteStatement
import app.db.migration.ColumnIndexes.findColumnIndex

internal object ColumnIndexLookup {

    internal fun SQLiteStatement.findColumnIndexWithQuotes(name: String): Int{
        // first try:  exact name
        var index = findColumnIndex(name)
        if (index >= 0) return index
        // second: try with backticks
        index = findColumnIndex("`$name`")
        if (index >= 0) return index
        return findColumnIndexFallback(name)
    }

    private fun SQLiteStatement.findColumnIndexFallback(name: String): Int {
      return  -1
    }


}
