/*
 * Plain container for the providers and module that ComponentBuilder.build() fills in; the fields
 * are public and unguarded, so they must be set before any consumer calls get().
 */
package app.di;

import model.TemplateSource;

import android.view.LayoutInflater;

import binding.ComponentA;
import binding.ComponentD;
import binding.ComponentE;
import binding.ComponentG;

import javax.inject.Provider;

import inflation.InflaterModule;

public final class ProviderHolder {

    public Provider<TemplateSource> contextProvider;
    public Provider<LayoutInflater> layoutInflaterProvider;
    public InflaterModule inflaterModule;
    public Provider<ComponentD> providerD;
    public Provider<ComponentE> providerE;
    public Provider<ComponentA> providerF;
    public Provider<ComponentG> providerG;
}
