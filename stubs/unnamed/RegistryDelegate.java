// Stand-in for the delegate type of unnamed/ResourceRegistry (origin not known); no file calls a member.
package unnamed;

public interface RegistryDelegate {
}
