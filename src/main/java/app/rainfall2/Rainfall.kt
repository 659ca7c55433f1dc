/*
 * Draws a horizontal rainfall time slider: a row of white ticks scrolls under a fixed centre
 * cursor, with time labels laid over the visible ticks and a play/pause button on the left. The
 * slider and its two effects share one LazyListState, which works as both input and output.
 * AutoPlayEffect drives the list with animateScrollToItem. CenterScrolledItemEffect reads the
 * list's layout back, reports the tick under the centre through onProgressChanged, and vibrates on
 * whole hours. The isAutoPlay and isDragging flags are the only keys of the autoplay effect, so
 * changing either one cancels and relaunches its loop.
 */
package app.rainfall2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.sysazo.local.trafficmap.R
import kotlinx.coroutines.delay
import app.map2.RainfallSeekbarViewModel
import app.map2.RainfallSeekbarViewModel.TimeLabel
import app.map2.TimeOffset
import app.rainfallmode.RainFallDisplayMode
import theme.ThemeColors
import resource.textSizeResource
import widgets.EdgeOverlay

/**
 * Ticks are square, because the height equals the width.
 */
private val TickWidth = 8.dp
private val TickHeight = TickWidth

/**
 * Used here only as a scroll offset: half of it places the ZERO_MINUTES tick under the cursor.
 */
private val ZeroMinuteTickHeight = 10.dp

/**
 * This is the height of the whole slider, and it is reused as the height of the tick row.
 */
private val TimeSliderPadding = 48.dp
private val TimeSliderEdgePadding = TimeSliderPadding
/**
 * This is the width of each label box; half of it is subtracted to centre the label on its tick.
 */
private val LabelPadding = 30.dp
private val LabelOffset = 26.dp

private val ItemSpacing = 6.dp

/**
 * The slider vibrates when now or a whole hour comes under the cursor.
 */
private fun TimeOffset.Companion.hasHapticFeedback(index: Int): Boolean {
  // An index outside the entries, such as -1 or one past the end, never vibrates.
  val offset = TimeOffset.entries.getOrNull(index) ?: return false
  // An hour is 3,600,000 ms. A 30-minute offset leaves 1,800,000 and is skipped, while 0 (now) and
  // exact multiples such as -3,600,000 match.
  return offset.apiOffset.offsetMillis % (60 * 60 * 1000) == 0
}

// What the previews show: every offset of the slider, now selected.
private val previewUiState = RainfallSeekbarViewModel.RainfallSeekbarViewModelState(
    times = TimeOffset.entries,
    initialIndex = TimeOffset.ZERO_MINUTES.ordinal,
    selectedIndex = TimeOffset.ZERO_MINUTES.ordinal,
    dateText = "",
    timeText = "",
    timeType = "",
    latestConvertDate = null,
    isVisibleSlider = true,
    isAutoScroll = false,
    displayMode = RainFallDisplayMode.SIMPLE,
).toUiState()

private val previewTimeList = previewUiState.timeList


/**
 * The Pause/Play button to toggle when to autoplay the rainfall data.
 */
@Composable
fun PlayPauseButton(
  modifier: Modifier,
  isPlaying: Boolean,
  onClick: () -> Unit
) {
  Box(modifier = modifier) {
    Button(
        modifier = Modifier.size(34.dp).align(Alignment.Center),
        shape = CircleShape,
        colors = ButtonDefaults.buttonColors(backgroundColor = Color.Black.copy(alpha = .6f)),
        onClick = { onClick() },
        contentPadding = PaddingValues(0.dp)
    ) {
      val icon = when {
        isPlaying -> R.drawable.vector_pause
        else -> R.drawable.vector_play
      }
      Image(
          modifier = Modifier,
          painter = painterResource(icon),
          contentDescription = "",
          colorFilter = ColorFilter.tint(Color.White)
      )

    }
  }
}

/**
 * A horizontal scroller composable of the rainfall dots.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun RainfallDots(
  list: List<TimeLabel>,
  listState: LazyListState,
  edgePadding: Dp,
  onFlingEnd: () -> Unit
) {
  // Makes a fling settle snapped to an item instead of stopping between ticks.
  val flingBehavior = rememberSnapFlingBehavior(listState)
  // The connection is created once, on the first composition.
  val nestedScrollConnection = remember {
    object : NestedScrollConnection {
      /**
       * This returns Offset.Zero, so it consumes nothing and the row still scrolls normally. Only
       * finger drags reach the callback; flings and programmatic scrolls do not.
       */
      override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // A scroll started by the user stops the autoplay
        if (source == NestedScrollSource.Drag) {
          onFlingEnd()
        }
        return Offset.Zero
      }
    }
  }
  // Start and end padding of half the screen width let the first and last ticks travel to the
  // centre cursor.
  LazyRow(modifier = Modifier.height(TimeSliderEdgePadding).padding(vertical = 4.dp).nestedScroll(nestedScrollConnection),
      state = listState,
      contentPadding = PaddingValues(horizontal = edgePadding),
      horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
      verticalAlignment = Alignment.Top,
      flingBehavior = flingBehavior) {
    items(list) {
      Box(modifier = Modifier.size(width = TickWidth, height = TickHeight).background(Color.White))
    }
  }
}

@Preview
@Composable
private fun PreviewRainfallDots() {
  RainfallDots(previewTimeList, rememberLazyListState(), 24.dp) {}
}

/**
 * A horizontal layout of overlaid time labels.
 */
@ExperimentalFoundationApi
@Composable
fun RainfallTimeLabels(
  modifier: Modifier,
  list: List<TimeLabel>,
  listState: LazyListState,
  offset: Int
) {
  val density = LocalDensity.current
  // The dp values are converted to pixels once, because item offsets in layoutInfo are in pixels.
  val labelPadding = with(density) { LabelPadding.roundToPx() }
  val labelOffset = with(density) { LabelOffset.roundToPx() }
  Box(modifier = modifier) {
    // Reading layoutInfo during composition makes the labels recompose on every scroll frame. Only
    // the currently visible items get a label.
    listState.layoutInfo.visibleItemsInfo.forEach { i ->
      val timeLabel = list.getOrNull(i.index) ?: return@forEach
      // Only hour and current items carry text; every other kind of item is skipped.
      val labelTextOrNull = when (timeLabel) {
        is TimeLabel.HoursDotText -> timeLabel.timeLabelText
        is TimeLabel.Current -> timeLabel.timeLabelText
        else -> null
      } ?: return@forEach
      // Item offsets are measured from the end of the start content padding, so adding offset (the
      // same half-screen padding) converts them to Box coordinates. For example, size 16, item
      // offset 100 and offset 360 give start 468; with labelPadding 60, xOff is 438, so the 60 px
      // label spans 438–498.
      val start = (i.size / 2) + (i.offset + offset)
      val xOff = start - (labelPadding / 2)
      Text(
          modifier = Modifier.offset {
            IntOffset(x = xOff, y = labelOffset)
          }
              .width(LabelPadding),
          color = ThemeColors.colorWhite,
          fontSize = textSizeResource(R.dimen.text_size_10dp),
          text = labelTextOrNull,
          textAlign = TextAlign.Center
      )
    }
  }
}


/**
 * Combines the ticks, labels, edge overlay, play button and cursor, and wires the autoplay and
 * centre-tracking effects to the same list state.
 */
@ExperimentalFoundationApi
@Composable
fun RainfallTimeSlider(
  modifier: Modifier = Modifier,
  uiState: RainfallSeekbarViewModel.UiState,
  onProgressChanged: (Float) -> Unit,
  onChangeAutoPlay: (Boolean) -> Unit
) {
  val density = LocalDensity.current
  // This is half the screen width. It is used as the row's edge padding, so item 0 can sit under
  // the centred cursor.
  val screenWidth = (LocalConfiguration.current.screenWidthDp / 2f).dp
  val screenWidthPx = with(density) { screenWidth.roundToPx() }
  // For example, 10 dp at density 2 is 20 px, giving an initial offset of 10 px.
  val initialOffset = with(density) { ZeroMinuteTickHeight.roundToPx() } / 2


  // The initial index and offset are applied only on the first composition. Later changes to
  // uiState.initialIndex do not move the list.
  val listState = rememberLazyListState(uiState.initialIndex, initialOffset)
  var isAutoPlay by remember { mutableStateOf(false) }
  var isDragging by remember { mutableStateOf(false) }

  // When the caller turns auto-scroll off, clearing both flags changes the autoplay effect's keys,
  // and its loop stops.
  LaunchedEffect(uiState.isAutoScroll) {
    if (!uiState.isAutoScroll) {
      isAutoPlay = false
      isDragging = false
    }
  }

  // Children are drawn in order, so the button, overlay and cursor paint over the ticks and
  // labels.
  Box(modifier = modifier.fillMaxWidth().height(TimeSliderPadding).background(ThemeColors.colorCharcoal)) {

    // Dots
    RainfallDots(uiState.timeList, listState, screenWidth, onFlingEnd = {
      isAutoPlay = false
      isDragging = false
    })

    // Labels
    RainfallTimeLabels(modifier = Modifier.matchParentSize(), uiState.timeList, listState, screenWidthPx)

    // Edge overlay
    EdgeOverlay(modifier = Modifier.width(24.dp).fillMaxHeight().align(Alignment.CenterEnd))

    // Pause Button overlaid
    PlayPauseButton(
        modifier = Modifier.width(64.dp).fillMaxHeight().background(ThemeColors.colorDarkGray)
            .align(Alignment.CenterStart),
        isPlaying = isAutoPlay,
        onClick = {
          isAutoPlay = !isAutoPlay
          isDragging = false
        })

    // Cursor/Dragger marker
    Image(modifier = Modifier.align(Alignment.TopCenter),
        painter = painterResource(R.drawable.ic_rainfall_slider_selected_cursor),
        contentDescription = "")
  }

  ///AutoPlay
  AutoPlayEffect(isAutoPlay,
      isDragging,
      listState,
      uiState.selectedIndex,
      uiState.timeList.size,
      { onChangeAutoPlay(it) },
      { onProgressChanged(it.toFloat()) },
      { isDragging = true },
      {
        // This runs when a forward run reaches the last tick. Clearing both flags shows the play
        // icon again and leaves the effect idle.
        isAutoPlay = false
        isDragging = false
      })


  // On Scroll Item Changed, callback to update the sibling view(s)
  CenterScrolledItemEffect(listState, onProgressChanged)
}

@OptIn(ExperimentalFoundationApi::class)
@Preview
@Composable
private fun RainfallTimeSliderPreview() {
  RainfallTimeSlider(Modifier, previewUiState, {}, {})
}

/**
 * Steps the list forward one item every 750 ms while either flag is set. timeList is an item
 * count, and index is read only when the effect launches.
 */
@Composable
fun AutoPlayEffect(
  isAutoPlay: Boolean,
  isDragging: Boolean,
  listState: LazyListState,
  index: Int,
  timeList: Int,
  onAutoScrollingChanged: (Boolean) -> Unit,
  onAnimateScrollTo: (Int) -> Unit,
  onAutoPlayEnded: () -> Unit,
  onAutoScrollStopped: () -> Unit
) {
  val density = LocalDensity.current
  // Any flag change cancels the running loop, including a scroll animation that is still in
  // progress.
  LaunchedEffect(isAutoPlay, isDragging) {
    when {
      (isAutoPlay || isDragging) -> {
        onAutoScrollingChanged(true)
      }
      else -> {
        onAutoScrollingChanged(false)
        return@LaunchedEffect
      }
    }
    val currentIndex = index
    // Already on the last item: go back to item 24 and end the autoplay
    if (timeList == currentIndex + 1) {
      // An item offset of half the tick width puts the tick's middle under the centre cursor.
      val halfTick = with(density) { ZeroMinuteTickHeight.roundToPx() } / 2
      val prevHours = 24
      listState.animateScrollToItem(prevHours, halfTick)
      onAnimateScrollTo(prevHours)
      // This lets the jump back be seen before the run restarts.
      delay(750)
      // With the slider's callbacks, this sets isDragging, which changes an effect key. The effect
      // then relaunches from the selectedIndex the caller passes at that point.
      onAutoPlayEnded()
      return@LaunchedEffect
    }
    // Each step waits for its scroll animation to finish, reports the index, and then pauses.
    for (j in currentIndex + 1 until timeList) {
      // The list position is used as a TimeOffset ordinal, with ZERO_MINUTES as the fallback past
      // the last entry.
      val i = TimeOffset.values().getOrElse(j) { TimeOffset.ZERO_MINUTES }
      val scrollOffset = when (i) {
        TimeOffset.ZERO_MINUTES ->  ZeroMinuteTickHeight
        else -> TickHeight
      }

      // For example, TickHeight of 8 dp at density 2 is 16 px, giving an offset of 8 px.
      listState.animateScrollToItem(j, with(density) { scrollOffset.roundToPx() } / 2)
      onAnimateScrollTo(j)

      // The last item ends the run without the trailing pause.
      if (j == timeList - 1) {
        onAutoScrollStopped()
        return@LaunchedEffect
      }
      delay(750)
    }
  }
}

/**
 * Reports whichever tick lies under the viewport centre. This covers drags, flings and autoplay
 * alike.
 */
@Composable
fun CenterScrolledItemEffect(
  listState: LazyListState,
  onProgressChanged: (Float) -> Unit
) {
  val haptic = LocalHapticFeedback.current
  // Starting at 24 means item 24 does not vibrate the first time it is reached. The value changes
  // only when a vibration fires, so leaving and returning to the same hour stays silent until
  // another hour has vibrated.
  var lastHapticIndex by remember { mutableIntStateOf(24) }
  // Index of the visible item that lies under the viewport center
  val centerIndex by remember(listState) {
    derivedStateOf {
      val layoutInfo = listState.layoutInfo
      // There are no visible items before the first layout.
      if (layoutInfo.visibleItemsInfo.isEmpty()) {
        null
      } else {
        // The centre is computed in the same coordinate space as the item offsets.
        val center = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
        // If the centre falls in the ItemSpacing gap between two ticks, nothing matches. The
        // result is then null, and the last reported index stands.
        layoutInfo.visibleItemsInfo.firstOrNull {
          it.offset <= center && center <= it.offset + it.size
        }?.index
      }
    }
  }
  LaunchedEffect(centerIndex) {
    val index = centerIndex ?: return@LaunchedEffect
    if (lastHapticIndex != index && TimeOffset.hasHapticFeedback(index)) {
      haptic.performHapticFeedback(HapticFeedbackType.LongPress)
      lastHapticIndex = index
    }
    // Progress is reported on every change of the centre item, whether or not it vibrated.
    onProgressChanged(index.toFloat())
  }
}
