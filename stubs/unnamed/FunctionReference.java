package unnamed;

// Stand-in for a bound kotlin callable reference of one argument, such as this::showError: the
// code calls it under this name.
public final class FunctionReference extends BaseAction implements NameLookup {
    private java.lang.reflect.Method method;
    private boolean isStatic;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature,
                             int flags, int mode, int id) {
        super(arity, receiver, owner, name, signature, flags, mode);
    }

    /**
     * Calls the method name of owner with arg: an instance method on receiver, or a static method
     * that takes receiver first.
     */
    @Override
    public Object convert(Object arg) {
        try {
            if (method == null) resolve();
            Object result = isStatic ? method.invoke(null, receiver, arg) : method.invoke(receiver, arg);
            return method.getReturnType() == void.class ? kotlin.Unit.INSTANCE : result;
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            // Checked exceptions come out wrapped, where a direct kotlin call throws them
            // unwrapped.
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void resolve() {
        // Matches by name and parameter count only, ignoring signature, and takes the first public
        // match.
        for (java.lang.reflect.Method m : owner.getMethods()) {
            if (!m.getName().equals(name)) continue;
            boolean staticMethod = java.lang.reflect.Modifier.isStatic(m.getModifiers());
            if (m.getParameterCount() == (staticMethod ? 2 : 1)) {
                method = m;
                isStatic = staticMethod;
                return;
            }
        }
        throw new IllegalStateException("no method " + owner.getName() + "." + name);
    }
}
