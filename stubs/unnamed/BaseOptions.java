// Stand-in: the AppLog SDK's options base, named as unnamed/ExposureOptions names it; it has no members.
package unnamed;

public interface BaseOptions {
}
