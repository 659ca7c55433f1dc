/*
 * Common ViewModel base type for the highway mode item ViewModels; it adds no members.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import androidx.lifecycle.ViewModel

abstract class AbstractHighwayModeViewModel : ViewModel()
