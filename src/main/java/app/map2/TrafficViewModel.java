/*
 * An empty view model whose behavior comes entirely from BaseViewModel.
 */
package app.map2;

public final class TrafficViewModel extends BaseViewModel {
}
