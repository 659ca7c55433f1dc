/*
 * Holds the SA/PA info given at construction in an ObservableField, so a data-bound layout can
 * read and observe it.
 */
package com.sysazo.local.trafficmap.presentation.sapadetail.page

import androidx.lifecycle.ViewModel
import com.sysazo.local.trafficmap.presentation.sapadetail.model.DisplaySapaInfo
import androidx.databinding.ObservableField

class SapaInfoDetailViewModel(displaySapaInfo: DisplaySapaInfo?) : ViewModel() {

    val displaySapaInfo = ObservableField<DisplaySapaInfo?>(displaySapaInfo)
}
