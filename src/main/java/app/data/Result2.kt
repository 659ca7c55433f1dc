package app.data

/**
 * Covariant parameters let Success<T, Nothing> be used wherever Result2<T, E> is expected.
 */
sealed class Result2<out T, out E> {

    data class Success<out T, out E>(val data: T) : Result2<T, E>()

    data class Error<out T, out E>(val error: E) : Result2<T, E>()

}
