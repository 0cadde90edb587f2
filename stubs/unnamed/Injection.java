// Stand-in for the AgentWeb type that unnamed/WebViewInjector's injections return (not served here); no
// file calls a member.
package unnamed;

public interface Injection {
}
