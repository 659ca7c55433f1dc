package weather3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sysazo.local.trafficmap.data.weather.DisplayTyphoonInfo

/**
 * One typhoon's page in the typhoon info pager: the texts and icon that the typhoon info binding
 * reads, taken from the typhoon handed to the page. A missing value stays null.
 */
class TyphoonInfoViewModel(info: DisplayTyphoonInfo?) : ViewModel() {
    private val summary = info?.typhoonInfo?.summary
    private val detail = info?.typhoonInfo?.detail

    val title: LiveData<String> = MutableLiveData(summary?.title)
    val time: LiveData<String> = MutableLiveData(summary?.time)
    val subtitle: LiveData<String> = MutableLiveData(detail?.name)
    val subtitleVisible: LiveData<Boolean> = MutableLiveData(!detail?.name.isNullOrEmpty())

    val iconBitmap: LiveData<Bitmap> = MutableLiveData(
        info?.imageBitmapByteArray?.toByteArray()?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
    )
    val iconVisible: LiveData<Boolean> = MutableLiveData(iconBitmap.value != null)

    val maxWindSpeed: LiveData<String> = MutableLiveData(detail?.maxWindSpeed?.toString())
    val peakWindSpeed: LiveData<String> = MutableLiveData(detail?.peakWindSpeed?.toString())
    val pressure: LiveData<String> = MutableLiveData(detail?.pressure?.toString())
    val speed: LiveData<String> = MutableLiveData(detail?.speed?.toString())

    // The shared info layout also has distance and price rows; a typhoon fills neither.
    val distance: LiveData<String> = MutableLiveData()
    val price: LiveData<String> = MutableLiveData()
}
