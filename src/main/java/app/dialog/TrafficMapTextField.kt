/*
 * Renders a single-line rounded search field that keeps its own copy of the typed text and reports
 * edits, search submissions, leading icon taps and clear taps through callbacks. The internal text
 * state decides which decorations appear: the placeholder while the text is empty, and a trailing
 * close icon while it is not. The search key clears focus through the supplied focus manager
 * before handing the text to onSearch. A one-shot effect requests focus on first composition when
 * autoFocus is set. Three previews show the field with short text, with no text and with long
 * text.
 */
package app.dialog

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.sysazo.local.trafficmap.R
import app.modifier.clickableIconModifier
import resource.textSizeResource
import theme.AppTheme

@Composable
fun TrafficMapTextField(
    modifier: Modifier = Modifier,
    text: String = "",
    @DrawableRes iconRes: Int = R.drawable.vector_search,
    @StringRes placeHolderRes: Int,
    autoFocus: Boolean = true,
    onValueChanged: (String) -> Unit,
    onSearch: ((String) -> Unit)? = null,
    onLeadingClick: (() -> Unit)? = null,
    onClear: (() -> Unit)? = null,
    requestFocusManager: FocusManager = LocalFocusManager.current,
) {
    // remember has no key, so text only seeds the value on first composition; later changes to the
    // text argument do not replace what the field shows.
    val searchTerm = remember { mutableStateOf(text) }
    // Shared between the text field's modifier and the LaunchedEffect below, so the effect focuses
    // this exact field.
    val focusRequester = remember { FocusRequester() }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .background(
                color = AppTheme.colors.inputBackgroundColor,
                shape = RoundedCornerShape(8.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Each edit updates local state first, so the placeholder and close icon recompose from
        // the new value, and then forwards the same string to onValueChanged.
        BasicTextField(
            value = searchTerm.value,
            onValueChange = {
                searchTerm.value = it
                onValueChanged(it)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
                .focusRequester(focusRequester),
            textStyle = TextStyle(
                color = AppTheme.colors.onInputBackgroundColor,
                fontSize = textSizeResource(R.dimen.text_size_medium)
            ),
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            // The search key only submits non-blank input
            keyboardActions = KeyboardActions(onSearch = {
                if (searchTerm.value.isNotBlank()) {
                    // force is false, so this only asks for focus to be cleared and the focused
                    // element may decline. For input of only spaces, isNotBlank is false, so
                    // neither this nor onSearch runs.
                    requestFocusManager.clearFocus(false)
                    onSearch?.invoke(searchTerm.value)
                }
            }),
            singleLine = true,
            cursorBrush = SolidColor(AppTheme.colors.primaryColor),
            decorationBox = @Composable { innerTextField ->
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The leading icon is always shown and always clickable; when onLeadingClick
                    // is null a tap does nothing.
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = clickableIconModifier(20.dp, { onLeadingClick?.invoke() }),
                        colorFilter = ColorFilter.tint(AppTheme.colors.onInputBackgroundColor)
                    )
                    // weight(1f) gives the text area all the width left after the leading icon and
                    // the optional close icon.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 12.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The placeholder is drawn after the inner field in the same Box, so it
                        // sits on top of the empty field instead of taking its own space.
                        innerTextField()
                        if (searchTerm.value.isEmpty()) {
                            Text(
                                text = stringResource(id = placeHolderRes),
                                modifier = Modifier.fillMaxWidth(),
                                color = colorResource(id = R.color.text_white_60),
                                fontSize = textSizeResource(R.dimen.text_size_medium)
                            )
                        }
                    }
                    // Shown only for non-empty text, so it never appears together with the
                    // placeholder.
                    if (searchTerm.value.isNotEmpty()) {
                        Image(
                            painter = painterResource(id = R.drawable.vector_close),
                            contentDescription = null,
                            modifier = clickableIconModifier(20.dp, {
                                // Clearing resets local state and calls onClear but not
                                // onValueChanged, so a caller that tracks the text only through
                                // onValueChanged still holds the previous value.
                                searchTerm.value = ""
                                onClear?.invoke()
                            }),
                            colorFilter = ColorFilter.tint(AppTheme.colors.onInputBackgroundColor)
                        )
                    }
                }
            }
        )
    }
    // Keyed on Unit, the effect runs once when the field enters composition; changing autoFocus
    // afterwards does not request focus again.
    LaunchedEffect(Unit) {
        if (autoFocus) {
            focusRequester.requestFocus()
        }
    }
}

@Preview
@Composable
private fun AppOutLineTextFieldPreview() {
    // Seeds the field with short text, so the close icon shows and the placeholder does not.
    TrafficMapTextField(
        modifier = Modifier,
        text = "\u6587\u5b57\u57cb\u3081",
        placeHolderRes = R.string.yen,
        onValueChanged = {},
        onSearch = {},
        onClear = {},
    )
}

@Preview
@Composable
private fun AppOutLineTextFieldPreviewEmpty() {
    // Empty text shows the placeholder and hides the close icon.
    TrafficMapTextField(
        modifier = Modifier,
        text = "",
        placeHolderRes = R.string.yen,
        onValueChanged = {},
        onSearch = {},
        onClear = {},
    )
}

@Preview
@Composable
private fun AppOutLineTextFieldPreviewFullText() {
    // A value longer than the available width shows how the single-line field behaves between the
    // two icons.
    TrafficMapTextField(
        modifier = Modifier,
        text = "\u6587\u5b57\u57cb\u3081\u6587\u5b57\u57cb\u3081\u6587\u5b57\u57cb\u3081\u6587\u5b57\u57cb\u3081\u6587\u5b57\u57cb\u3081\u6587\u5b57\u57cb\u3081\u6587\u5b57\u57cb\u3081",
        placeHolderRes = R.string.yen,
        onValueChanged = {},
        onSearch = {},
        onClear = {},
    )
}
