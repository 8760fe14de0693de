/*
 * Gson response body whose only field is the string under the JSON key "data".
 */
package app.campaign.response;

import com.google.gson.annotations.SerializedName;

public class CampaignDataResponse {
    @SerializedName("data")
    public String data;
}
