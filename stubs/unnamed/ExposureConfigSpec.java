// Stand-in: the AppLog SDK's exposure config type, named as unnamed/ViewExposureConfig and ViewExposureData
// name it.
package unnamed;

public interface ExposureConfigSpec {
}
