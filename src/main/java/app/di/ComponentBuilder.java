/*
 * Builds a ProviderHolder from one AnimationEndListener module. The context and layout-inflater
 * providers and an InflaterModule come first. Four component factories then take all three, and
 * each factory is wrapped so its value is created only once.
 */
package app.di;

import model.TemplateSource;

import android.view.LayoutInflater;

import binding.ComponentA;
import binding.ComponentD;
import binding.ComponentDFactory;
import binding.ComponentE;
import binding.ComponentEFactory;
import binding.ComponentFFactory;
import binding.ComponentG;
import binding.ComponentGFactory;

import javax.inject.Provider;

import inflation.AnimationEndListener;
import inflation.CalloutItem;
import inflation.InflaterModule;
import inflation.ItemCallback;

import dagger.internal.DoubleCheck;

public final class ComponentBuilder {
    public AnimationEndListener module;

    public final ProviderHolder build() {
        AnimationEndListener module = this.module;
        // The module is required, so build fails fast instead of handing null to every factory.
        if (module == null) {
            throw new IllegalStateException(AnimationEndListener.class.getCanonicalName() + " must be set");
        }
        ProviderHolder holder = new ProviderHolder();
        // DoubleCheck.provider memoizes the wrapped provider, so every get() after the first
        // returns the same instance.
        holder.contextProvider = (Provider<TemplateSource>)DoubleCheck.provider(new ItemCallback(module));
        holder.layoutInflaterProvider = (Provider<LayoutInflater>)DoubleCheck.provider(new CalloutItem(module));
        holder.inflaterModule = new InflaterModule(module);
        // These factories read the holder fields set just above, so those three assignments must
        // stay first; InflaterModule is a plain instance, not a provider.
        holder.providerD = (Provider<ComponentD>)DoubleCheck.provider(new ComponentDFactory(holder.contextProvider, holder.layoutInflaterProvider, holder.inflaterModule));
        holder.providerE = (Provider<ComponentE>)DoubleCheck.provider(new ComponentEFactory(holder.contextProvider, holder.layoutInflaterProvider, holder.inflaterModule));
        holder.providerF = (Provider<ComponentA>)DoubleCheck.provider(new ComponentFFactory(holder.contextProvider, holder.layoutInflaterProvider, holder.inflaterModule));
        holder.providerG = (Provider<ComponentG>)DoubleCheck.provider(new ComponentGFactory(holder.contextProvider, holder.layoutInflaterProvider, holder.inflaterModule));
        return holder;
    }
}
