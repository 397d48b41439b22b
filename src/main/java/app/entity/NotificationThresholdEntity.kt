package app.entity

// Data class for NotificationThreshold
data class NotificationThresholdEntity(
    val id: String,
    val personId: String,
    val servicePointId: String,
    val serviceDescription: String,
    val timePeriod: String,
    val value: Double,
    val thresholdType: String,
    val utilityType: String,
    val active: Boolean
)
