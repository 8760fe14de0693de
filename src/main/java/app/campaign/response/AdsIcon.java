/*
 * Gson model of one icon entry in a campaign reply; each field maps to the JSON key in its
 * SerializedName, and every value is kept as a string.
 */
package app.campaign.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsIcon {

    @SerializedName("page_id")
    @Expose
    public String page_id;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("src")
    @Expose
    public String src;
    @SerializedName("clickurl")
    @Expose
    public String clickurl;
    /**
     * Held as text, so comparing two priorities compares strings unless they are parsed first.
     */
    @SerializedName("priority")
    @Expose
    public String priority;
    @SerializedName("srctext")
    @Expose
    public String srctext;
    @SerializedName("subtype")
    @Expose
    public String subtype;

}
