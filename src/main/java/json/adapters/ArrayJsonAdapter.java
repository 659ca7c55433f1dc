/*
 * Converts between JSON arrays and Java arrays of any component type. FACTORY accepts an array
 * Class or a GenericArrayType. It builds an adapter for the component type from the moshi instance
 * and returns a new ArrayJsonAdapter wrapped with nullSafe(). fromJson reads every element into a
 * list first, because the length is unknown until endArray, then copies them into an array of the
 * raw component class. toJson walks the array by reflection and hands each element to the element
 * adapter.
 */
package json.adapters;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ArrayJsonAdapter extends JsonAdapter<Object> {
    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override
        public final JsonAdapter<?> create(Type type, Set<? extends Annotation> set, Moshi moshi) {
            Type type2;
            if (type instanceof GenericArrayType) {
                type2 = ((GenericArrayType) type).getGenericComponentType();
            } else if (!(type instanceof Class) || !((Class) type).isArray()) {
                type2 = null;
            } else {
                type2 = ((Class) type).getComponentType();
            }
            if (type2 != null) {
                // Array types that carry any annotation are declined, even when their component
                // type could be handled.
                if (!set.isEmpty()) {
                    return null;
                }
                // Array.newInstance needs a raw class, so for List<String>[] the component
                // List<String> becomes List.class.
                Class<?> cls = Types.getRawType(type2);
                return new ArrayJsonAdapter(cls, moshi.adapter(type2, com.squareup.moshi.internal.Util.NO_ANNOTATIONS, null)).nullSafe();
            }
            return null;
        }
    };
    public final Class<?> elementType;
    public final JsonAdapter<Object> elementAdapter;

    public ArrayJsonAdapter(Class<?> cls, JsonAdapter<Object> jsonAdapter) {
        this.elementType = cls;
        this.elementAdapter = jsonAdapter;
    }

    @Override
    public Object fromJson(JsonReader reader) {
        List<Object> list = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            list.add(elementAdapter.fromJson(reader));
        }
        reader.endArray();
        // For a primitive class such as int.class this makes an int[], and Array.set unboxes each
        // Integer into it.
        Object array = Array.newInstance(elementType, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override
    public void toJson(JsonWriter writer, Object value) {
        writer.beginArray();
        int length = Array.getLength(value);
        for (int i = 0; i < length; i++) {
            elementAdapter.toJson(writer, Array.get(value, i));
        }
        writer.endArray();
    }

    @Override
    public String toString() {
        return elementAdapter + ".array()";
    }
}
