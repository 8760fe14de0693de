/*
 * Gson model of the campaign reply: a numeric status and message plus redirection, icon and
 * page-config lists and a features object.
 */
package app.campaign.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CampaignResponse {

    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * The Java name differs from the JSON key "response"; the list starts empty, so a reply
     * without that key leaves an empty list rather than null.
     */
    @SerializedName("response")
    @Expose
    public List<Redirection> redirection = new ArrayList<>();
    @SerializedName("icons")
    @Expose
    public List<AdsIcon> icons = new ArrayList<>();
    @SerializedName("pageconfig")
    @Expose
    public List<PageConfig> pageconfig = new ArrayList<>();
    @SerializedName("features")
    @Expose
    public NotificationTime features = new NotificationTime();

}
