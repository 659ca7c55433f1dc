/*
 * Adds a single-choice list to a LazyListScope: one radio row per string, then a row of two
 * buttons. The chosen position lives in the caller's selectedIndex. Both the row click and the
 * radio click write to it, and reading it during composition redraws the radios when it changes.
 */
package app.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Arrangement
import com.sysazo.local.trafficmap.R
import theme.ThemeColors
import resource.textSizeResource

fun LazyListScope.SimpleListDialogLazyColumn(
    items: List<String>,
    selectedIndex: MutableState<Int>,
    onConfirm: () -> Unit,
    initialIndex: Int,
    onSelect: (Int) -> Unit

) {
    // All rows share one lazy item, so the whole list composes at once instead of row by row.
    item {
        // Here it is the index and item is the string, so tapping the third row stores 2.
        items.forEachIndexed { it, item ->
            Row(
                Modifier.fillMaxWidth().clickable{ selectedIndex.value = it },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Selection compares by index, so a value outside 0 until size, such as -1, leaves
                // every radio off.
                RadioButton(
                    selected = it == selectedIndex.value,
                    onClick = { selectedIndex.value = it }
                )
                Text(items.getOrNull(it).orEmpty(), color = colorResource(id = R.color.text_white),
                    textAlign = TextAlign.Center)
            }
        }

        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // This button calls onConfirm without passing or reading the selection.
            TextButton(
                onClick = { onConfirm() }
            ) {
                Text(
                    "キャンセル",
                    fontSize = textSizeResource(R.dimen.text_size_xsmall),
                    color = ThemeColors.colorAccent
                )
            }
            // selectedIndex is read at click time, so onSelect gets the latest tap rather than the
            // value from composition.
            TextButton(
                onClick = { onSelect(selectedIndex.value) }
            ) {
                Text(
                    "OK",
                    fontSize = textSizeResource(R.dimen.text_size_xsmall),
                    color = ThemeColors.colorOnPrimary
                )
            }
        }
    }
}
