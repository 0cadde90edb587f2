package unnamed;

/**
 * The view a ViewListObservable (MarqueeFactory) feeds; set as its listener, it is told of new data.
 */
public interface ViewListener {
}
