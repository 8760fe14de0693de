package app.campaign.response;

/**
 * Gson model for the "features" object; nothing reads its fields yet.
 */
public class NotificationTime {
}
