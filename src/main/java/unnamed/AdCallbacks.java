package unnamed;

/** Result of the ad SDK's asynchronous start (AdClient.init). */
public interface AdCallbacks {
    void onInitSuccess();

    void onInitFailure(int code, String message);
}
