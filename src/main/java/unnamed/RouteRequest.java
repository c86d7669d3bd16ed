package unnamed;

/** What a tab of the main page is asked for: its route url, and a deep link to open in it. */
public class RouteRequest {
    public String url;
    public String deepLink;
}
