package com.netflix.hawkins.consumer.component.input

/**
 * How many lines a text input shows: a fixed count, or a range whose maximum may be open (null).
 */
sealed class TextLines {
    data class Fixed(val lines: Int = 1) : TextLines()
    data class Range(val minLines: Int, val maxLines: Number?) : TextLines()
}
