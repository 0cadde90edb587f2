package unnamed;

/**
 * Set on ApiClient.connectivityCheck by the splash screen once the app may use the network: from then
 * on ApiClient checks connectivity before each call.
 */
public final class ConnectivityCheck {
}
