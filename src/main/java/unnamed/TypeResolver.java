package unnamed;

public class TypeResolver {
    public ReflectTypeInfo asValueType(ValueSource token) {
        return token;
    }

    public TypeInfoHolder asTypeInfo(ObjectHolder token) {
        return token;
    }

    public String getFunctionName(FunctionType token) {
        // Reads the first generic interface's text and strips the 21-character Kotlin function
        // package, e.g. "kotlin.jvm.functions.Function1<...>" becomes "Function1<...>".
        String str = token.getClass().getGenericInterfaces()[0].toString();
        return str.startsWith("kotlin.jvm.functions.") ? str.substring(21) : str;
    }

    public MethodRef findMethod(Class<?> clazz, String methodName) {
        return new MethodRefImpl(clazz, methodName);
    }

    public ClassRef findClass(Class<?> targetClass) {
        return new ClassRefImpl(targetClass);
    }

    public FieldRef asFieldRef(ReflectiveCallable callable) {
        return callable;
    }

    public PropertyRef asPropertyRef(PropertyRefImpl reference) {
        return reference;
    }

    public String getNamedValueName(NamedValue value) {
        // NamedValue is handled as a FunctionType, so its name comes from the same text.
        return getFunctionName(value);
    }
}
