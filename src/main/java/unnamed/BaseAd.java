package unnamed;

/** An ad that is shown on its own (rewarded video). */
public interface BaseAd extends AdHandle {
}
