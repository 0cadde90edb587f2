// Stand-in for the receiver that unnamed/MessageCallback dispatches to (AgentWeb, not served here);
// only its member.
package unnamed;

public interface MessageTarget {
    void dispatch(String method);
}
