/*
 * Typed item that exposes a value and resolves itself against request parameters.
 */
package unnamed;

public interface TypedDescriptor extends TypedBase {

    AdValue getValue();

    @Override
    AdDataType getType();

    AdResult resolve(AdRequestParams params);

}
