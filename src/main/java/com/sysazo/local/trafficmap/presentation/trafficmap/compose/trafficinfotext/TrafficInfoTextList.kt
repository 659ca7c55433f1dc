/*
 * Shows highway traffic items as a horizontally swiping carousel of cards, one card per item, and
 * reports the page the user has settled on back to the caller through onChangePage.
 * TrafficInfoTextCarousel owns the pager state and picks a card composable by the item's model
 * subtype: JamCard for congestion and RegulationCard for restrictions. Both cards share one
 * layout: a rounded background with a 4dp coloured stripe, a header row with an icon and a bold
 * title, DetailInfoSection rows, and two lines for road and section text. The carousel jumps back
 * to initialIndex whenever the first item's uniqueKey changes, so a refreshed list starts at the
 * caller's chosen position.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.compose.trafficinfotext

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import com.sysazo.local.trafficmap.data.traffic.TrafficInfoType
import com.sysazo.local.trafficmap.data.traffic.TrafficRegulationType
import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.model.HighwayMapTrafficInfoJamInfo
import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.model.HighwayMapTrafficInfoRegulationInfo
import com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.model.HighwayMapTrafficInfoTextModel
import com.sysazo.local.trafficmap.R
import app.common.formatDistance
import app.resource.StringResources
import app.unit.dpToSp
import kotlin.math.abs

/**
 * With an empty list nothing is drawn, no pager state is created and onChangePage is never called.
 * initialIndex is only used as the starting page when the pager state is first created and when
 * the first item's key changes. Later changes to initialIndex alone do not move the pager.
 */
@Composable
fun TrafficInfoTextCarousel(
    modifier: Modifier = Modifier,
    trafficInfoList: List<HighwayMapTrafficInfoTextModel>,
    initialIndex: Int,
    onChangePage: (Int) -> Unit
) {
    if (trafficInfoList.isEmpty()) return
    val pagerState = rememberPagerState(
        initialPage = initialIndex,
        pageCount = { trafficInfoList.size }
    )
    // 先頭のアイテムが変わったら初期位置へスクロールさせる
    val uniqueKey = trafficInfoList.first().uniqueKey
    // This effect is keyed only on the first item's uniqueKey. It runs once on entry, where the
    // pager is already on initialIndex, and again each time a list with a different head arrives.
    // Changes to later items keep the current page. scrollToPage jumps there without animation.
    LaunchedEffect(uniqueKey) {
        pagerState.scrollToPage(initialIndex)
    }
    // The 28dp side padding leaves room for neighbouring pages to show at the edges. The negative
    // 20dp spacing pulls them in, so the shrunken side cards sit close to the centre card.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(
            horizontal = 28.dp,
            vertical = 16.dp
        ),
        pageSpacing = (-20).dp
    ) { page ->
        val cardModifier = Modifier
            .graphicsLayer {
                // 中央から離れたページほど縮小して表示する
                val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
                // Scale goes linearly from 0.8 at one page away or more, where the clamp stops
                // further shrinking, up to 1.0 at the centre. For example, the offset of -0.5
                // above gives a fraction of 0.5 and a scale of 0.9.
                val scale = lerp(
                    start = 0.8f,
                    stop = 1f,
                    fraction = 1f - abs(pageOffset).coerceIn(0f, 1f)
                )
                // These are set inside the graphicsLayer block, so the scale follows the swipe
                // during drawing without recomposing the page content.
                scaleX = scale
                scaleY = scale
            }
            .fillMaxWidth()
        // getOrNull leaves the page blank instead of throwing if the pager asks for an index the
        // current list does not have. Model subtypes other than the two card models also leave the
        // page empty.
        trafficInfoList.getOrNull(page)?.let { trafficInfo ->
            when (trafficInfo) {
                is HighwayMapTrafficInfoTextModel.JamCardModel -> JamCard(
                    modifier = cardModifier,
                    model = trafficInfo
                )
                is HighwayMapTrafficInfoTextModel.RegulationCardModel -> {
                    RegulationCard(
                        modifier = cardModifier,
                        model = trafficInfo
                    )
                }
                else -> Unit
            }
        }
    }

    // snapshotFlow emits the current page once when collection starts and then on each change to a
    // different page, so the caller also gets the initial page. The effect is keyed on pagerState
    // and keeps collecting for as long as that state lives.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                onChangePage(page)
            }
    }
}

/**
 * The IntrinsicSize.Min height lets the fillMaxHeight stripe and column stretch to the content's
 * natural height, so the stripe runs the full height of the card. The stripe and the header square
 * both take their colour from jamInfo.iconColorRes.
 */
@Composable
private fun JamCard(
    modifier: Modifier,
    model: HighwayMapTrafficInfoTextModel.JamCardModel
) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(8.dp))
            .background(color = colorResource(R.color.contents_background))
    ) {
        Box(
            modifier = Modifier
                .background(color = colorResource(model.jamInfo.iconColorRes))
                .fillMaxHeight()
                .width(4.dp)
                .clipToBounds()
        )
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxHeight()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            color = colorResource(model.jamInfo.iconColorRes),
                            shape = RoundedCornerShape(2.dp)
                        )
                        .border(
                            width = 2.dp,
                            color = colorResource(R.color.btn_border_white),
                            shape = RoundedCornerShape(2.dp)
                        )
                )
                // The header reads as the congestion label, then a space, then the distance number
                // and its unit with no gap between them.
                val congestionText = stringResource(model.jamInfo.congestionTextRes)
                val context = LocalContext.current
                val distance = model.jamInfo.distance
                // The number format depends on the distance's magnitude, so negative values choose
                // a branch the same way as positive ones. Below 1000 the raw value goes to the
                // metre format. Below 10,000 it is cut to one decimal place of kilometres: 6240 /
                // 1000 * 10 = 62.4, truncated to 62, gives 6.2, and 6299 also gives 6.2 because
                // nothing is rounded. At 10,000 and above, distance / 1000 is passed with no
                // decimal step; with an integer distance, 12500 becomes 12.
                val distanceNumberText = when {
                    abs(distance) < 1000 -> context.getString(StringResources.meter_no_unit, distance)
                    abs(distance) < 10_000 -> context.getString(
                        StringResources.kilo_meter_no_unit,
                        (distance / 1000F * 10).toInt() / 10F
                    )
                    else -> context.getString(StringResources.kilo_meter_long_no_unit, distance / 1000)
                }
                // The unit suffix comes from formatDistance on the same distance and is appended
                // straight after the number text chosen above.
                val distanceTextUnit = formatDistance(model.jamInfo.distance, LocalContext.current)
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = "$congestionText $distanceNumberText$distanceTextUnit",
                    color = colorResource(R.color.text_white),
                    fontSize = dpToSp(20.dp),
                    fontWeight = FontWeight.Bold
                )
            }
            // The elapsed-time and speed sections sit side by side. The 8dp start padding on the
            // second one separates them.
            Row {
                DetailInfoSection(
                    modifier = Modifier.padding(top = 8.dp),
                    title = stringResource(R.string.traffic_map_text_info_title_past_time),
                    value = "${model.jamInfo.time}${stringResource(R.string.minute_unit)}",
                    valueFontSizeRes = R.dimen.text_size_large
                )
                // Speeds of 1 or more are truncated to whole numbers, so 36.7 shows as 36. Lower
                // speeds keep their full decimal text, so 0.5 shows as 0.5 rather than 0.
                val speedText = if (model.jamInfo.speed >= 1.0) {
                    model.jamInfo.speed.toInt().toString()
                } else {
                    model.jamInfo.speed.toString()
                }
                DetailInfoSection(
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = 8.dp
                    ),
                    title = stringResource(R.string.traffic_map_text_info_title_speed),
                    value = "$speedText${stringResource(R.string.velocity_km_h_unit)}",
                    valueFontSizeRes = R.dimen.text_size_large
                )
            }
            // A null or empty direction becomes "", so the road line then ends with the road name
            // and a trailing space.
            val direction = if (model.direction != null && model.direction.isNotEmpty()) {
                model.direction
            } else {
                ""
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = "${model.roadName} $direction",
                color = colorResource(R.color.text_white),
                fontSize = dpToSp(dimensionResource(R.dimen.text_size_xsmall))
            )
            // The from-to section text is shown as given, on its own line below the road name.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = model.fromToText,
                color = colorResource(R.color.text_white),
                fontSize = dpToSp(dimensionResource(R.dimen.text_size_xsmall))
            )
        }
    }
}

/**
 * Renders the jam card with the JAM type's colour and label resources and fixed sample road,
 * direction and section texts.
 */
@PreviewScreenSizes
@Composable
private fun JamCardPreview() {
    val type = TrafficInfoType.JAM
    JamCard(
        modifier = Modifier,
        model = HighwayMapTrafficInfoTextModel.JamCardModel(
            0,
            HighwayMapTrafficInfoJamInfo(
                type.iconColorRes,
                type.textRes,
                63,
                6240,
                36.0
            ),
            "首都圏中央連絡自動車道(茅ヶ崎~大泉)",
            "上り",
            "常磐IC付近 〜 つくばスマートIC付近",
            emptyList()
        )
    )
}

/**
 * The layout matches JamCard, but the stripe takes its colour from regulationInfo.trafficColorRes
 * and rounds only its left corners with the same 8dp radius as the card. The cause row is always
 * shown, and the period row only when a period is present.
 */
@Composable
private fun RegulationCard(
    modifier: Modifier,
    model: HighwayMapTrafficInfoTextModel.RegulationCardModel
) {
    Row(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(8.dp))
            .background(color = colorResource(R.color.contents_background))
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = colorResource(model.regulationInfo.trafficColorRes),
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 0.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 8.dp
                    )
                )
                .fillMaxHeight()
                .width(4.dp)
                .clipToBounds()
        )
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxHeight()
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // If no icon resource is given, it falls back to the same bordered colour square
                // the jam card uses, filled with the regulation's traffic colour.
                if (model.regulationInfo.iconRes != null) {
                    Image(
                        painter = painterResource(model.regulationInfo.iconRes),
                        contentDescription = "規制種別",
                        modifier = Modifier.size(24.dp)
                    )
                } else {
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .background(
                                color = colorResource(model.regulationInfo.trafficColorRes),
                                shape = RoundedCornerShape(2.dp)
                            )
                            .border(
                                width = 2.dp,
                                color = colorResource(R.color.btn_border_white),
                                shape = RoundedCornerShape(2.dp)
                            )
                    )
                }
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = model.regulationInfo.title,
                    color = colorResource(R.color.text_white),
                    fontSize = dpToSp(20.dp),
                    fontWeight = FontWeight.Bold
                )
            }
            // The cause is shown even when causeName is empty, in the small value size used by the
            // regulation rows.
            DetailInfoSection(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.contents_margin_8dp)),
                title = stringResource(R.string.traffic_map_text_info_title_cause),
                value = model.regulationInfo.causeName,
                valueFontSizeRes = R.dimen.text_size_small
            )
            // A null or empty period skips the whole row, so the road line then follows directly
            // after the cause row.
            model.regulationInfo.period.takeIf { !it.isNullOrEmpty() }?.let { period ->
                DetailInfoSection(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    title = stringResource(R.string.traffic_map_text_info_title_period),
                    value = period,
                    valueFontSizeRes = R.dimen.text_size_small
                )
            }
            // orEmpty() gives the same result as the jam card's direction check: a missing
            // direction leaves the road name followed by a space.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                text = "${model.roadName} ${model.direction.orEmpty()}",
                color = colorResource(R.color.text_white),
                fontSize = dpToSp(dimensionResource(R.dimen.text_size_xsmall))
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = model.fromToText,
                color = colorResource(R.color.text_white),
                fontSize = dpToSp(dimensionResource(R.dimen.text_size_xsmall))
            )
        }
    }
}

/**
 * Renders the regulation card with the lane-regulation icon and the REGULATION colour. A non-empty
 * period string is passed, so the period row is shown too.
 */
@PreviewScreenSizes
@Composable
private fun RegulationCardPreview() {
    RegulationCard(
        modifier = Modifier,
        model = HighwayMapTrafficInfoTextModel.RegulationCardModel(
            0,
            HighwayMapTrafficInfoRegulationInfo(
                TrafficRegulationType.LANE_REGULATION.defaultIconResId,
                TrafficInfoType.REGULATION.iconColorRes,
                "規制なし",
                "原因名",
                "期間"
            ),
            "首都圏中央連絡自動車道(茅ヶ崎~大泉)",
            "上り",
            "常磐IC付近 〜 つくばスマートIC付近",
            emptyList()
        )
    )
}

/**
 * Draws one label-and-value pair: the title inside a rounded, tinted pill, then the value 8dp to
 * its right. The value's size comes from the resource the caller passes, large for the jam card
 * and small for the regulation card.
 */
@Composable
private fun DetailInfoSection(
    modifier: Modifier,
    title: String,
    value: String,
    valueFontSizeRes: Int
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 値のテキストはタイトルとベースラインを揃える
        val baselineModifier = remember { Modifier.alignByBaseline() }
        // The two texts share one remembered baseline-alignment modifier. Even when the value's
        // font is larger than the xsmall title, both sit on the same text baseline instead of
        // being centred as boxes. The pill background and padding come after the alignment, so
        // they wrap the title without moving its baseline.
        Text(
            modifier = baselineModifier
                .background(
                    color = colorResource(R.color.btn_background_white_20),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 8.dp),
            text = title,
            color = colorResource(R.color.text_white),
            fontSize = dpToSp(dimensionResource(R.dimen.text_size_xsmall))
        )
        // The start padding is applied after the alignment modifier, so the 8dp gap is added
        // beside the value without changing how its baseline is matched to the title.
        Text(
            modifier = baselineModifier
                .padding(start = 8.dp),
            text = value,
            color = colorResource(R.color.text_white),
            fontSize = dpToSp(dimensionResource(valueFontSizeRes))
        )
    }
}
