package tv.athena.util

import app.support.util.Either
import app.support.util.flatMap

/**
 * Applies [transform] to the right value and wraps the result with [Either.right].
 *
 * @param transform the function to apply to the right value
 * @see flatMap
 */
internal inline fun <X, Y, Z> Either<X, Y>.map(transform: (Y) -> Z): Either<X, Z> =
    flatMap { result -> right(transform(result)) }
