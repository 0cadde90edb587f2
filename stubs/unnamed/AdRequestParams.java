// Stand-in: kotlin-reflect's type substitutor, as two descriptor copies in unnamed/ take it; it names no member.
package unnamed;

public interface AdRequestParams {
}
