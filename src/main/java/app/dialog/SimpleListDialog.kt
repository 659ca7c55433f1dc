/*
 * Shows a modal list of strings with radio buttons and reports the chosen index. The selection
 * lives only in the dialog's remembered state, starting at initialIndex. Taps change it, Cancel
 * and outside dismissal call onDismissRequest, and OK passes the current index to
 * onPositiveRequest. The dialog stays on screen until the caller stops composing it.
 */
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.sysazo.local.trafficmap.R
import theme.ThemeColors
import resource.textSizeResource

/**
 * リストから1項目を選択するダイアログ
 */
@Composable
fun SimpleListDialog(
    title: String? = null,
    selectionList: List<String>,
    initialIndex: Int,
    onPositiveRequest: (Int) -> Unit,
    onDismissRequest: () -> Unit,
) {
    /**
     * 選択した項目のインデックス
     */
    var selectedIndex by remember { mutableStateOf(initialIndex) }
    // Back presses and taps outside the dialog land here, the same as Cancel.
    Dialog(onDismissRequest = { onDismissRequest() },) {
            // ダイアログの見た目に関する処理
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.colorSurface)
                    .padding(16.dp)
            ) {
                // タイトル (テキスト形式)
                if (title.isNullOrEmpty().not()) {
                    // The !! holds because the condition above rules out null.
                    Text(
                        modifier = Modifier.padding(start = 8.dp, bottom = 16.dp),
                        text = title!!,
                        color = ThemeColors.colorOnPrimary,
                        fontSize = textSizeResource(R.dimen.text_size_large)
                    )
                }
                // リスト
                LazyColumn {
                    // Indexes match positions in selectionList. An initialIndex outside 0..size-1,
                    // such as -1, leaves every button unselected, and OK then returns that value.
                    itemsIndexed(selectionList) { index, item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { selectedIndex = index }
                        ) {
                            // The row's clickable and the radio's onClick set the same index, so
                            // tapping either the text or the button selects the item.
                            RadioButton(
                                selected = selectedIndex == index,
                                onClick = { selectedIndex = index }
                            )
                            Text(text = item)
                        }
                    }
                    // The buttons are the last lazy item, so with a long list they scroll into
                    // view only after all the entries.
                    item {
                        Row {
                            TextButton(onClick = { onDismissRequest() }) {
                                Text(text = stringResource(android.R.string.cancel))
                            }
                            // Reports selectedIndex as it is at tap time and leaves closing the
                            // dialog to the caller.
                            TextButton(onClick = { onPositiveRequest(selectedIndex) }) {
                                Text(text = stringResource(android.R.string.ok))
                            }
                        }
                    }
                }
            }
        }
}
