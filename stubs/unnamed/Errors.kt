package unnamed

// Stand-in for kotlin's require/check and when failures: the app's code calls them under this
// name.
object Errors {
    fun rejectUnknown(value: String, prefix: String): Nothing = throw IllegalArgumentException(prefix + value)

    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
}
