package com.netflix.games

/** The outcome of validating one input: its [Valid] value or the [Invalid] error that rejects it. */
sealed interface ValidationResult<out V, out E> {
    data class Valid<out V>(val value: V) : ValidationResult<V, Nothing>

    data class Invalid<out E>(val error: E) : ValidationResult<Nothing, E>
}

/** Many validations taken together: the valid values and the errors, each in input order. */
class CombinedValidation<out V, out E>(val values: List<V>, val errors: List<E>)

fun <V, E> Iterable<ValidationResult<V, E>>.combine(): CombinedValidation<V, E> {
    val values = mutableListOf<V>()
    val errors = mutableListOf<E>()
    for (result in this) {
        when (result) {
            is ValidationResult.Valid -> values.add(result.value)
            is ValidationResult.Invalid -> errors.add(result.error)
        }
    }
    return CombinedValidation(values, errors)
}

/** The valid values only; the invalid inputs are dropped. */
fun <V> CombinedValidation<V, *>.validValues(): List<V> = values
