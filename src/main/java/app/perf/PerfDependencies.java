/*
 * An immutable holder for four shared dependencies: a ServiceInitializer, an InstallationsApi, and
 * component providers for TransportFactory and TransportBackend. The providers in this package
 * each take this holder and return one field from get, so field types and provider classes must
 * stay matched.
 */
package app.perf;

import ih.TransportFactory;
import lg.ComponentProvider;
import mg.InstallationsApi;
import q9.TransportBackend;
import re.ServiceInitializer;

public final class PerfDependencies {

    public final ServiceInitializer dependencies;
    public final InstallationsApi dependencies2;
    public final ComponentProvider<TransportFactory> dependencies3;
    public final ComponentProvider<TransportBackend> dependencies4;

    public PerfDependencies(ServiceInitializer firebaseApp, InstallationsApi firebaseInstallationsApi, ComponentProvider<TransportFactory> transportFactory, ComponentProvider<TransportBackend> transportCCT) {
        super();
        this.dependencies = firebaseApp;
        this.dependencies2 = firebaseInstallationsApi;
        this.dependencies3 = transportFactory;
        this.dependencies4 = transportCCT;
    }
}
