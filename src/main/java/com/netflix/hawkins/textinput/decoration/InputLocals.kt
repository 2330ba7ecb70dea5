/*
 * Carries an input's variant and size down the composition to BaseDecorationBox. Both are static
 * locals, so providing a new value recomposes everything inside the provider, and Standard applies
 * where no value is provided.
 */
package com.netflix.hawkins.textinput.decoration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.hawkins.consumer.component.input.InputSize
import com.netflix.hawkins.consumer.component.input.InputVariant

/** The variant and size of the input whose decoration box is being composed. */
val LocalInputVariant = staticCompositionLocalOf { InputVariant.Standard }
val LocalInputSize = staticCompositionLocalOf { InputSize.Standard }

/**
 * Wrap content in this so the decoration boxes inside it lay out with variant.
 */
@Composable
fun ProvideInputVariant(variant: InputVariant, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalInputVariant provides variant, content = content)
}

@Composable
fun ProvideInputSize(size: InputSize, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalInputSize provides size, content = content)
}
