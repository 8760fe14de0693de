/*
 * Listener contract for a campaign request, with separate error and response paths.
 */
package app.campaign;

public interface ICampaignResponseCallback {
    public void onErrorObtained(String error, int requestCode);
    public void onResponseObtained(Object response, int responseCode, boolean isSuccessful);
}
