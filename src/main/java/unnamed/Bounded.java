/*
 * Interface declaring accessors for an original, upper bounds, nullability and flexibility flags,
 * type info, constructor, arguments and depth.
 */
package unnamed;

import java.util.List;

public interface Bounded extends BaseListing, ParameterMarker {
    Bounded getOriginal();

    List<BoundType> getUpperBounds();

    boolean isFlexible();

    boolean isMarkedNullable();

    @Override
    TypeInfo getTypeInfo();

    TypeConstructor getTypeConstructor();

    TypeArguments getArguments();

    int getDepth();
}
