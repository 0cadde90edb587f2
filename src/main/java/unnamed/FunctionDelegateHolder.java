/*
 * Declares one accessor for objects that expose a FunctionDelegate.
 */
package unnamed;

public interface FunctionDelegateHolder
{
  public FunctionDelegate<?> getFunctionDelegate();
}
