/*
 * Adapts AppComponent.getConfig() into a Provider. It fetches the value from the component again
 * on each get() and throws NullPointerException instead of passing on a null config.
 */
package app.di;

import model.AppConfig;

import javax.inject.Provider;

public final class ConfigProvider implements Provider<AppConfig> {
    public final AppComponent component;

    public ConfigProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final AppConfig get() {
        AppConfig result = component.getConfig();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
    }
}
