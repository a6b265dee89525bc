package unnamed;

// Stand-in for kotlin.Result.exceptionOrNull on a boxed result: the exception of a failure, else
// null.
public final class ResultUtils {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ErrorResult ? ((ErrorResult) result).exception : null;
    }
}
