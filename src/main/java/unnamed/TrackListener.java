package unnamed;

/** A listener of ad events added through AdClient.addTrackListener. */
public interface TrackListener extends EventTracker.Listener {
}
