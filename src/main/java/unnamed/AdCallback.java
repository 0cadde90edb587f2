/*
 * Declares a marker type that adds nothing to AdCallback2's members.
 */
package unnamed;

public interface AdCallback extends AdCallback2 {

}
