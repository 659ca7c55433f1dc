package app.di2

import com.sysazo.local.trafficmap.usecase.EventUseCase
import gs.i0_2

/**
 * Type token for EventUseCase, kept in the superclass signature at runtime.
 */
class EventUseCaseTypeRef : i0_2<EventUseCase>()
