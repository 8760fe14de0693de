/*
 * Gson model with the same five string fields and JSON keys as ButtonFirst: label, text colour,
 * click type, click value and status.
 */
package app.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ButtonSecond {
    @SerializedName("buttontext")
    @Expose
    public String buttontext;
    @SerializedName("click_type")
    @Expose
    public String click_type;
    @SerializedName("click_value")
    @Expose
    public String click_value;
    @SerializedName("buttontextcolor")
    @Expose
    public String buttontextcolor;
    @SerializedName("status")
    @Expose
    public String status;
}
