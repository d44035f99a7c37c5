package unnamed;

/**
 * One ad card, as AdCardManager parses it from the card config: the app it promotes (pkg), its
 * caption and button texts, its media file (url; previewUrl is the picture its page shows, image
 * the video of a video card, mediaType 0) and the link a click opens.
 */
public final class AdItem {
    public String description;
    public String pkg;
    public int weight;
    public String id;
    public String mime;
    public String caption;
    public String alternativeText;
    public int mediaType;
    public String groupId;
    public String image;
    public String button;
    public String url;
    public String link;
    public String previewUrl;
    public String fileId;
    public String materialType;
    public String hash;
    public boolean first;
    public boolean allowCache;
}
