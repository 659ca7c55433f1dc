/*
 * Builds component specs that provide LibraryVersionInfo, either from a fixed version or from a
 * version resolved from a required Android Context.
 */
package libraryversion;

import android.content.Context;

import components.ComponentSpec;
import components.ConstantFactory;
import components.DependencySpec;

public final class LibraryVersionFactory {

    public interface VersionResolver<T> {
        String resolveVersion(Context context);
    }

    /**
     * The version object is created here, so null arguments throw when the spec is built, not when
     * it is resolved.
     */
    public static ComponentSpec<?> createVersion(String libraryName, String version) {
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        ComponentSpec.Builder builder = ComponentSpec.builderFor(LibraryVersionInfo.class);
        builder.kind = 1;
        builder.factory = new ConstantFactory(libraryVersion);
        return builder.build();
    }

    public static ComponentSpec<?> createVersionFromContext(String libraryName, VersionResolver<Context> extractor) {
        ComponentSpec.Builder builder = ComponentSpec.builderFor(LibraryVersionInfo.class);
        builder.kind = 1;
        builder.addDependency(DependencySpec.required(Context.class));
        // Resolution is deferred to LibraryVersionComponent, which reads the Context declared as a
        // dependency above.
        builder.factory = new LibraryVersionComponent(libraryName, extractor);
        return builder.build();
    }
}
