package app.di2

import app.model.FlagStore
import gs.i0_2

/**
 * Created-type counterpart of FlagStoreToken in PreferencesModule. It also captures FlagStore.
 */
internal class FlagStoreTokenB : i0_2<FlagStore>() {
}
