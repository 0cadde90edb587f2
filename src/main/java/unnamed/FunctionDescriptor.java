/*
 * Declares the contract for a function descriptor that also carries annotations: boolean queries
 * for its modifiers, access to its original, copying and substitution, and a Builder whose setters
 * return a builder so calls can be chained before build() produces the descriptor.
 */
package unnamed;

import java.util.List;

public interface FunctionDescriptor
  extends Annotations
{
  //------------------------------------------------------------------------------------------------------
  //  N E S T E D   C L A S S   -  B U I L D E R
  //------------------------------------------------------------------------------------------------------
  public interface Builder<D extends FunctionDescriptor>
  {
    /**
     * Setters return the builder type so that they can be chained, and build() ends the chain.
     */
    Builder<D> setModality(Modality m);
    Builder<D> setVisibility(Visibility v);
    Builder<D> setKind(Kind k);
    Builder<D> setCopyOverrides();

    Builder<D> setDispatchReceiverParameter(ReceiverParameter p);
    Builder<D> setDataType(AdDataType dt);
    Builder<D> setValueParameters(List<ValueParameter> pl);
    Builder<D> setTypeParameter(TypedDescriptor tp);
    Builder<D> setReturnType(KotlinType t);

    Builder<D> setPure();
    Builder<D> markHidden();
    /**
     * These three and setSubstitution return the raw Builder, so a chain continued after them
     * loses the D type parameter.
     */
    Builder markInheritable();
    Builder markOriginal();
    Builder setUnsafe();
    Builder<D> setParameterNames();
    Builder setSubstitution(Substitution s);

    Builder<D> setAnnotations(Annotations.Builder annotations);
    Builder<D> setSource(Item source);

    D build();
  }

  boolean isInfix();
  boolean isOperator();
  boolean isInline();
  boolean isHidden();
  boolean isSuspend();

  boolean isExpect();
  boolean isActual();

  FunctionDescriptor getOriginal();

  FunctionDescriptor copy();
  FunctionDescriptor substitute(AdRequestParams substitutor);

  //------------------------------------------------------------------------------------------------------
  //  BUILDER
  //------------------------------------------------------------------------------------------------------
   Builder<? extends FunctionDescriptor> newCopyBuilder();
}
