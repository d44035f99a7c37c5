package unnamed;

import java.util.ArrayList;

/**
 * What one feedback will send: the app's fields, filled by FeedbackPageHost, and the user's choice
 * and text, filled by the pages.
 */
public final class FeedbackState {
    public String appId;
    public String appSecret;
    public String appVersion;
    public String packageId;
    public String language;
    public String country;
    public String reasonId;
    public boolean dismissible;
    public String selectedId;
    public boolean finishes;
    public String feedbackTypeId;
    public String description;
    public String contact;
    /**
     * Set when the user filled the form, so the description, contact and screenshots are sent.
     */
    public boolean withDetails;
    public final ArrayList screenshots = new ArrayList();
}
