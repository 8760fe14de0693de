/*
 * Gson reply model of status, reqvalue and message; status is text here, unlike the int in
 * CampaignResponse.
 */
package app.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServerResponse {
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("reqvalue")
    @Expose
    public String reqvalue;
    @SerializedName("message")
    @Expose
    public String message;
}
