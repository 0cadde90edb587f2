/*
 * Plain data holder for a generic start and end value, with frame bounds and progress fields.
 */
package unnamed;

public final class Keyframe2<T> {
  public float startFrame;
  public float endFrame;
  public float progress;
  public float startProgress;
  public float endProgress;
  public T startValue;
  public T endValue;
}
