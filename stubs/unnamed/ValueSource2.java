// Stand-in for the value source that unnamed/DelegatingCallable calls (origin not known); only its member.
package unnamed;

public interface ValueSource2 {
    Object compute();
}
