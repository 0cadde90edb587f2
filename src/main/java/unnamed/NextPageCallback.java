package unnamed;

/** What the splash does once the ad SDK is ready: go on to the splash ad or the main page. */
public interface NextPageCallback {
    void showNextPage();
}
