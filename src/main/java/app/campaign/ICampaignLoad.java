/*
 * Listener contract receiving loaded Redirection lists, with separate callbacks for large and
 * small campaigns.
 */
package app.campaign;

import app.campaign.response.Redirection;

import java.util.ArrayList;

public interface ICampaignLoad {
    public void onLargeCampaignLoad(ArrayList<Redirection> redirectionList);
     public void onSmallCampaignLoad(ArrayList<Redirection> redirectionList);

}
