// Stand-in for the AgentWeb JavaScript bridge that unnamed/WebViewInjector injects (not served here); no
// file calls a member.
package unnamed;

public interface JsBridge {
}
