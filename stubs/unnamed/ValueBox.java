package unnamed;

// Stand-in for kotlin.jvm.internal.Ref.ObjectRef, a variable shared with lambdas: the app's
// code calls it under this name.
public final class ValueBox {
    public Object element;
}
