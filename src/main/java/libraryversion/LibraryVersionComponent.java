/*
 * Instance factory that builds a LibraryVersion at creation time, taking the Android Context from
 * the resolver and asking the version resolver for the version string.
 */
package libraryversion;

import android.content.Context;

import components.ComponentResolver;
import components.InstanceFactory;

public final class LibraryVersionComponent implements InstanceFactory {
    public final String libraryName;
    public final LibraryVersionFactory.VersionResolver versionResolver;

    public LibraryVersionComponent(String libraryName, LibraryVersionFactory.VersionResolver versionResolver) {
        this.libraryName = libraryName;
        this.versionResolver = versionResolver;
    }

    @Override
    public final Object create(ComponentResolver container) {
        Context context = container.get(Context.class);
        // A null resolved version makes the LibraryVersion constructor throw NullPointerException.
        return new LibraryVersion(this.libraryName, this.versionResolver.resolveVersion(context));
    }
}
