package app.factory2;

import app.account.session.Result;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import org.seldenia.customerapp.model.NotificationThreshold;

/**
 * Each operation takes a Continuation as its last argument and returns Object. The update takes
 * the same fields as the create, plus the id of the setting to change.
 */
public interface NotificationThresholdRepository {

    Object createNotificationThreshold(String servicePointId, String serviceDescription, String timePeriodInMinutes, double value, String type, String utilityType, Continuation<? super Result<?>> continuation);

    Object removeNotificationThreshold(String notificationThresholdId, Continuation<? super Result<Unit>> continuation);

    Object findAllNotificationThresholds(Continuation<? super Result<List<NotificationThreshold>>> continuation);

    Object updateNotificationThreshold(String notificationThresholdId, String servicePointId, String serviceDescription, String timePeriodInMinutes, double value, String type, String utilityType, Continuation<? super Result<NotificationThreshold>> continuation);
}
