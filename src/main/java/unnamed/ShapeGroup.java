/*
 * Describes a named group of child shape models that may be hidden. resolve turns the group into a
 * ResolvedShapeGroup for a given host, composition and layer, and toString lists the children for
 * debugging.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ShapeGroup implements ValueCallback2 {
	public final String name;
	public final List<ValueCallback2> shapes;
	public final boolean hidden;

	public ShapeGroup(String str, List<ValueCallback2> list, boolean z) {
		this.name = str;
		this.shapes = list;
		this.hidden = z;
	}

	@Override // unnamed.ValueCallback2
	public final NamedNode resolve(DeferredHost deferredContent, PendingTarget lottieComposition, Callback baseLayer) {
		// The constructor takes the arguments in a different order from resolve: the host, the
		// layer, this group, then the composition.
		return new ResolvedShapeGroup(deferredContent, baseLayer, this, lottieComposition);
	}

	@Override // java.lang.Object
	public final String toString() {
		return "ShapeGroup{name='" + this.name + "' Shapes: " + Arrays.toString(this.shapes.toArray()) + "}";
	}
}
