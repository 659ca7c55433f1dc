/*
 * Abstract base for collection adapters; it stores only the element adapter. Its FACTORY picks a
 * concrete adapter by the exact raw type of the requested type. List and Collection get a
 * ListJsonAdapter, and Set gets a SetJsonAdapter. Each is built from an adapter for the type
 * returned by Types.a, looked up with no annotations, and wrapped with nullSafe().
 */
package json.adapters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public abstract class CollectionJsonAdapter<C extends Collection<T>, T> extends JsonAdapter<C>
{
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory()
    {
        @Override
        public JsonAdapter<?> create(
                Type type, Set<? extends Annotation> annotations, Moshi moshi)
        {
            Class<?> rawType = Types.getRawType(type);
            if (!annotations.isEmpty())
            {
                return null;
            }

            // Raw types are compared with ==, so ArrayList, HashSet and other subtypes are not
            // matched and fall through to null.
            if (rawType == List.class || rawType == Collection.class)
            {
                Type elementType = Types.a(type);
                JsonAdapter<Object> elementAdapter = moshi.adapter(elementType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
                return new ListJsonAdapter(elementAdapter).nullSafe();
            } else if (rawType == Set.class)
            {
                Type elementType = Types.a(type);
                JsonAdapter<Object> elementAdapter = moshi.adapter(elementType, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null);
                return new SetJsonAdapter(elementAdapter).nullSafe();
            }

            return null;
        }
    };

    public final JsonAdapter<T> elementAdapter;

    public CollectionJsonAdapter(JsonAdapter<T> elementAdapter)
    {
        this.elementAdapter = elementAdapter;
    }

    @Override
    public String toString()
    {
        return elementAdapter + ".collection()";
    }
}
