package unnamed;

// Stand-in for the value a library result callback delivers; AppHelpers only declares
// onResult(ResultValue) abstractly.
public final class ResultValue {
}
