/*
 * Gson request body carrying a single string under the JSON key "data".
 */
package app.campaign.request;

import com.google.gson.annotations.SerializedName;

public class CampaignDataRequest {
    @SerializedName("data")
    public String data;
}
