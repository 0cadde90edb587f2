package unnamed;

/**
 * A request to open a page by its route key, for example "ROUTE_PRIVACY_POLICY". Obtained from
 * newBuilder().request, filled in, then handed to Navigator.navigate.
 */
public final class RouteRequest {
    public String route;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public final RouteRequest request = new RouteRequest();
    }
}
