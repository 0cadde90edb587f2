// Stand-in for the event type that unnamed/EventCallback extends (origin not known); it names no member.
package unnamed;

public interface BaseEventCallback {
}
