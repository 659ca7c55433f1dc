package app.di2

import com.sysazo.local.trafficmap.usecase.AddressUseCase
import gs.i0_2

/**
 * Type token for AddressUseCase, kept in the superclass signature at runtime.
 */
class AddressUseCaseTypeRef : i0_2<AddressUseCase>()
