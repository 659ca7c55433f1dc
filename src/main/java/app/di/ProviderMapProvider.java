/*
 * Adapts AppComponent.getProviderMap() into a Provider of the string-keyed template-source
 * provider map. It asks the component again on every get() and throws NullPointerException when
 * the component returns null.
 */
package app.di;

import model.TemplateSource;

import javax.inject.Provider;

import java.util.Map;

public final class ProviderMapProvider implements Provider<Map<String, Provider<TemplateSource>>> {
    public final AppComponent component;

    public ProviderMapProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final Map<String, Provider<TemplateSource>> get() {
        Map<String, Provider<TemplateSource>> result = component.getProviderMap();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return result;
    }
}
