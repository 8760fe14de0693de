/*
 * Gson model of one page's ad settings, keyed by pageId and pageName; adConfig stays a raw string
 * rather than a parsed object.
 */
package app.campaign.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageConfig {

    @SerializedName("pageId")
    @Expose
    public String pageId;
    @SerializedName("pageName")
    @Expose
    public String pageName;
    @SerializedName("adConfig")
    @Expose
    public String adConfig;
}
