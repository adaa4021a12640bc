/*
 * Wraps Compose content in a Material theme, picking dark or light colors from the system setting
 * unless the caller passes darkTheme, with typography and shapes from shared style objects.
 */
package com.dratabex.netdownloaddemo.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import style.ThemeColor
import style.ThemeShape
import style.ThemeTypography

/**
 * The palettes share primaryVariant and secondary, and only primary differs.
 */
private val DarkColors = darkColors(
    primary = ThemeColor.primaryDark,
    primaryVariant = ThemeColor.primaryVariant,
    secondary = ThemeColor.secondary,
)

private val LightColors = lightColors(
    primary = ThemeColor.primaryLight,
    primaryVariant = ThemeColor.primaryVariant,
    secondary = ThemeColor.secondary,
)

@Composable
fun NetDownloadDemoTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Both palettes are built once at file level, so recomposition only picks one.
    val colors = if (darkTheme) DarkColors else LightColors
    MaterialTheme(
        colors = colors,
        typography = ThemeTypography.typography,
        shapes = ThemeShape.shapes,
        content = content
    )
}
