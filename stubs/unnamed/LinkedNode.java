// Stand-in for the AgentWeb web-client base that unnamed/ChainedItem extends (not served here); no file
// calls a member.
package unnamed;

public class LinkedNode {
}
