/*
 * Adapts AppComponent.getSettings() into a Provider, reading from the component on every get() and
 * turning a null result into a NullPointerException.
 */
package app.di;

import model.Settings2;

import javax.inject.Provider;

public final class SettingsProvider implements Provider<Settings2> {
    public final AppComponent component;

    public SettingsProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Settings2 get() {
        Settings2 result = component.getSettings();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
    }
}
