/*
 * Gson TypeToken subclass that keeps the nested List<List<Integer>> type for deserialization.
 */
package map.labels;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntListTypeToken extends TypeToken<List<List<Integer>>> {}
