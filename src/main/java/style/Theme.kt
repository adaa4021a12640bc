/*
 * Compose Material singletons for the update screen: four opaque ARGB colours, shapes with 4 dp
 * corners on small and medium components and square large ones, and the default typography.
 */
package style

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The app-update screen's palette: purple_200, purple_500, purple_700 and teal_200. */
object ThemeColor {
    val primaryDark = Color(0xFFBB86FC)
    val primaryLight = Color(0xFF6200EE)
    val primaryVariant = Color(0xFF3700B3)
    val secondary = Color(0xFF03DAC5)
}

object ThemeShape {
    val shapes = Shapes(
        small = RoundedCornerShape(4.dp),
        medium = RoundedCornerShape(4.dp),
        large = RoundedCornerShape(0.dp)
    )
}

object ThemeTypography {
    val typography = Typography()
}
