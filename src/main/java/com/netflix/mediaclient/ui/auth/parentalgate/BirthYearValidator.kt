/*
 * Checks a birth year against the minimum and maximum ages of a PlayerAgeGate, using the device's
 * current year, and returns a sealed Result whose Invalid cases each carry a message.
 */
package com.netflix.mediaclient.ui.auth.parentalgate

import com.netflix.mediaclient.service.config.PlayerAgeGate
import java.time.LocalDate

/**
 * Validator for [com.netflix.mediaclient.service.config.PlayerAgeGate] minimum and maximum ages.
 */
class BirthYearValidator(private val ageGate: PlayerAgeGate) {
    fun isValid(birthYear: Int): Boolean =
        validate(birthYear) is Result.Valid

    fun validate(birthYear: Int): Result {
        val currentYear = LocalDate.now().year
        val oldestAllowedBirthYear = currentYear - ageGate.maximumAllowedAgeYears
        val youngestAllowedBirthYear = currentYear - ageGate.minimumAllowedAgeYears

        // The checks run in order, so a future year reports FutureYear even though it is also too
        // young. Both bounds are inclusive: with a minimum of 18, currentYear - 18 passes and
        // currentYear - 17 is TooYoung.
        return when {
            birthYear > currentYear -> Result.Invalid.FutureYear
            birthYear > youngestAllowedBirthYear -> Result.Invalid.TooYoung
            birthYear < oldestAllowedBirthYear -> Result.Invalid.TooOld
            else -> Result.Valid
        }
    }

    sealed interface Result {
        object Valid : Result
        sealed class Invalid(val message: String) : Result {
            object FutureYear : Invalid("Birth year cannot be in the future")
            object TooYoung : Invalid("Must be at least 18 years old")
            object TooOld : Invalid("Birth year cannot be earlier than 1900")
        }
    }
}
