package app.account.session

/**
 * Outcome of an operation: either a success body or a failure error.
 */
sealed class Result2 {

    /**
     * The body is untyped, so callers must cast it to the expected type.
     */
    class Success(val body: Any) : Result2()
    class Failure(val error: Exception) : Result2()
}
