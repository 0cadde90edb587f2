// Stand-in: the ad SDK crash module's (npth) report uploader, named as unnamed/AnrReporter names it. Its
// collector server can't be had and the stand-ins use no network: nothing is sent, and the response says so
// (code -1), so the caller keeps its report on disk.
package unnamed;

public final class HttpUploader {
    public static final class Response {
        public final int code;

        public Response(int code) {
            this.code = code;
        }
    }

    public static Response post(String url, String body, boolean compressed) {
        return new Response(-1);
    }
}
