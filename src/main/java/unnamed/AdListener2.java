package unnamed;

/** Listener of a full-screen video ad (FullScreenVideoAdImpl). */
public interface AdListener2 extends AdListener {
}
