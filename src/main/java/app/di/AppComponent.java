/*
 * Exposes the application, config, settings and a string-keyed map of template-source providers,
 * which the provider adapters in this package read.
 */
package app.di;

import model.AppConfig;
import model.Settings2;
import model.TemplateSource;

import android.app.Application;

import javax.inject.Provider;

import java.util.Map;

public interface AppComponent {
    Application getApplication();

    AppConfig getConfig();

    Settings2 getSettings();

    Map<String, Provider<TemplateSource>> getProviderMap();
}
