/*
 * Plans a chain of Room migrations between two schema versions and decides whether Room should
 * require one. The path walk is greedy: from each version it takes the farthest-reaching step that
 * stays within the target and never backtracks. It gives up with null when a version has no usable
 * step.
 */
package app.db.migration

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.Migration

internal object MigrationPathFinder {
    fun RoomDatabase.MigrationContainer.findMigrationPath(start: Int, end: Int): List<Migration>? {
        // Equal versions need no steps, which is different from null, the result for no path.
        if (start == end) return emptyList<Migration>()
        val upgrade = end > start
        return walkMigrationPath(this, ArrayList<Migration>(), upgrade, start, end)
    }

    private fun walkMigrationPath(
        lookup: RoomDatabase.MigrationContainer,
        result: MutableList<Migration>,
        upgrade: Boolean,
        start: Int,
        end: Int
    ): List<Migration>? {
        var start = start
        while (if (upgrade) start < end else start > end) {
            // Upgrades try targets highest first and downgrades lowest first; for example,
            // upgrading 1 to 5 with steps 1→2, 1→4 and 1→7 picks 1→4, because 7 is past the end.
            val targetNodes = lookup.getMigrations()[start]?.let { it to if (upgrade) it.keys.sortedDescending() else it.keys.sorted() }
            if (targetNodes == null) return null // path not found, no outgoing edges

            var found = false
            val migrationPath = targetNodes.second
            val iter: Iterator<Int> = migrationPath.iterator()
            while (iter.hasNext()) {
                val target = iter.next()
                // this is a path candidate
                if (upgrade) {
                    if (start + 1 > target || target > end) {
                        // not in range
                        continue
                    }
                } else {
                    // A downgrade target must lie in the range from end up to, but not including,
                    // start.
                    if (end > target || target >= start) {
                        // not in range
                        continue
                    }
                }
                val step = targetNodes.first.get(target)!!
                result.add(step)
                start = target
                found = true
                break
            }
            if (!found) {
                // path not found, couldn't find next step in list
                return null
            }
        }
        return result
    }

    @JvmStatic
    fun DatabaseConfiguration.canApplyMigration(currentVersion: Int, newVersion: Int): Boolean {
        // On a downgrade with destructive downgrade allowed, this stays false, so no migration is
        // demanded.
        val hasCompleteMigrationPath = currentVersion <= newVersion || !this.allowDestructiveMigrationOnDowngrade
        if (hasCompleteMigrationPath && this.requireMigration) {
            return isMigrationRequiredFrom(currentVersion)
        }
        return false
    }
}
