package app.data

/**
 * Covariant parameters let Success<T, Nothing> be used wherever DataResult<T, E> is expected.
 */
sealed class DataResult<out T, out E> {

    data class Success<out T, out E>(val data: T) : DataResult<T, E>()

    data class Error<out T, out E>(val error: E) : DataResult<T, E>()

}
