// Stand-in: kotlin-reflect's annotated descriptor and its annotations builder, as unnamed/FunctionDescriptor names it.
package unnamed;

public interface Annotations {
    interface Builder {
    }
}
