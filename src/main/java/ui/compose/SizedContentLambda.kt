package ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class SizedContentLambda(
    val strokeWidth: Float,
    val strokeCap: Int,
    val changed: Int,
    val defaults: Int,
    val color: Long,
    val backgroundColor: Long,
    val modifier: Modifier
) : (Composer, Int) -> Unit {

    /**
     * Arguments follow SizedContent's parameter order, with composer after backgroundColor. Bit 0
     * of changed is forced on.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        SizedContent(
            strokeWidth,
            strokeCap,
            updateChangedFlags(changed or 1),
            defaults,
            color,
            backgroundColor,
            composer,
            modifier
        )
    }
}
