package app.db.migration

/**
 * A transition between two versions, ordered by start version and then by end version.
 */
internal class MigrationStep(
    val startVersion: Int,
    private val endVersion: Int,
    val from: String,
    val to: String
) : Comparable<MigrationStep> {
    /**
     * Example: 3→5 sorts before 3→6, and both sort before 4→5.
     */
    override fun compareTo(other: MigrationStep): Int {
        var diff = startVersion - other.startVersion
        if (diff == 0) {
            diff = endVersion - other.endVersion
        }
        return diff
    }
}
