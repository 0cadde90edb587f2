// Stand-in: the ad SDK crash module's (npth) log store, named as unnamed/DatabaseHelper names it (the type of
// its helper field, which unnamed/DatabaseInitTask sets).
package unnamed;

public final class LogRecorder {
}
