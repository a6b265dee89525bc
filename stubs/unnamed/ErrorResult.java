package unnamed;

// Stand-in for kotlin.Result.Failure: the boxed failure of a Result, holding its exception.
public final class ErrorResult implements java.io.Serializable {
    /**
     * This class lacks the equals, hashCode and toString that kotlin's Result.Failure defines.
     */
    public final Throwable exception;

    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
