package app.support.util

sealed class Either<out L, out R> {
    /** * Represents the left side of [Either] class. */
    data class Left<out L>(val a: L) : Either<L, Nothing>()

    /** * Represents the right side of [Either] class. */
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    /**
     * A member function, so it needs an existing Either to call.
     */
    fun <R> right(b: R): Either<Nothing, R> = Right(b)
}

/**
 * Applies [fn] to a Right value and returns what it gives; a Left passes through unchanged.
 */
inline fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> =
    when (this) {
        is Either.Left -> this
        is Either.Right -> fn(b)
    }
