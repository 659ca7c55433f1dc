package com.sysazo.local.trafficmap.presentation.mainmenu.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.sysazo.local.trafficmap.data.information.InformationBanner

/**
 * Horizontal carousel of information banners with looping paging behavior.
 *
 * Displays a static banner when at most one is available (the list must not be empty),
 * or a pager with a very large page count when multiple banners exist. Uses Coil for
 * image loading with rounded corners and click-to-open-link behavior.
 *
 * @param modifier Layout modifier for the pager's outer container
 * @param banners List of banner data (each contains an image URL and a page URL)
 * @param onClickBanner Callback invoked with banner's pageUrl when user taps image
 */
@Composable
fun InformationBanners(
    modifier: Modifier = Modifier,
    banners: List<InformationBanner>,
    onClickBanner: (url: String) -> Unit
) {
    val count = banners.size
    when {
        count <= 1 -> {
            // first() throws on an empty list, so callers must pass at least one banner.
            val banner = banners.first()
            Box(
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(banner.imgUrl)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .clickable(onClick = { onClickBanner(banner.pageUrl) }),
                    contentScale = ContentScale.Crop
                )
            }
        }

        // Only this branch applies the caller's modifier. The single-banner layout uses fixed
        // padding instead.
        count > 1 -> {
            // The page count is constant whatever the number of banners, so the pager position
            // survives changes to the list size. The modulo alone maps pages back onto the real
            // banners.
            val pagerState = rememberPagerState(initialPage = INITIAL_PAGE_INDEX) { PAGE_COUNT }
            Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(start = 32.dp, top = 8.dp, end = 32.dp, bottom = 8.dp),
                    pageSpacing = 16.dp
                ) { index ->
                    // Map the virtual page onto a real banner so paging loops
                    val actualPage = index % count
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(banners[actualPage].imgUrl)
                            .crossfade(true)
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(60.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .clickable(onClick = { onClickBanner(banners[actualPage].pageUrl) }),
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }
}

/**
 * Int.MAX_VALUE pages make the pager effectively endless. Every index is non-negative, so index %
 * count is always a valid banner position.
 */
private const val PAGE_COUNT = Int.MAX_VALUE
/**
 * Starting at the midpoint leaves about a billion pages on either side, so swiping either way
 * never visibly hits an end. The first page shown is 1073741823 % count, which is not always
 * banner 0: for 3 banners it is 0, but for 2 it is 1.
 */
private const val INITIAL_PAGE_INDEX = PAGE_COUNT / 2
