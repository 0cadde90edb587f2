/*
 * Hooks for Kotlin reflection objects. Most methods return their argument typed as another
 * interface. Others create Kotlin class or package references, or derive a function's name from
 * the text of its generic interface.
 */
package unnamed;

public class TypeResolver {
    public ReflectTypeInfo asValueType(ValueSource token) {
        return token;
    }

    public TypeInfoHolder asTypeInfo(ObjectHolder token) {
        return token;
    }

    public String getFunctionName(kotlin.jvm.internal.FunctionBase token) {
        // Uses the first generic interface's text and drops the 21-character package prefix, so
        // "kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>" becomes
        // "Function1<java.lang.String, kotlin.Unit>".
        String str = token.getClass().getGenericInterfaces()[0].toString();
        return str.startsWith("kotlin.jvm.functions.") ? str.substring(21) : str;
    }

    public kotlin.reflect.KDeclarationContainer findMethod(Class<?> clazz, String methodName) {
        // Wraps the class and the given string in a PackageReference.
        return new kotlin.jvm.internal.PackageReference(clazz, methodName);
    }

    public kotlin.reflect.KClass findClass(Class<?> targetClass) {
        return new kotlin.jvm.internal.ClassReference(targetClass);
    }

    public ReadableProperty asFieldRef(ReflectiveCallable callable) {
        return callable;
    }

    public kotlin.reflect.KProperty0 asPropertyRef(kotlin.jvm.internal.PropertyReference0Impl reference) {
        return reference;
    }

    public String getNamedValueName(kotlin.jvm.internal.Lambda value) {
        // A Lambda is a FunctionBase, so its name comes from the same text.
        return getFunctionName(value);
    }
}
