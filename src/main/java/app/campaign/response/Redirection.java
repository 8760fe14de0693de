package app.campaign.response;

/**
 * Gson model for one entry under "response"; nothing reads its fields yet.
 */
public class Redirection {
}
