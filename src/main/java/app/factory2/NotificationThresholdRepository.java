package app.factory2;

import async.Continuation;

/**
 * Each operation takes a Continuation as its last argument and returns Object. updateThreshold
 * takes the same fields as createThreshold, plus the id of the setting to change.
 */
public interface NotificationThresholdRepository {

    Object createThreshold(String spId, String premiseId, String alertType, double threshold, String phoneNumber, String method, Continuation continuation);

    Object deleteThreshold(String alertSettingId, Continuation continuation);

    Object fetchThresholds(Continuation continuation);

    Object updateThreshold(String alertSettingId, String spId, String premiseId, String alertType, double threshold, String phoneNumber, String method, Continuation continuation);
}
