/*
 * Decodes Geobuf bytes by walking protobuf tags directly. parseFrom fills a Data object, and
 * readMessage bounds each nested message to its length prefix with pushLimit, so the nested
 * reader's tag loop ends when readTag returns 0. popLimit then restores the outer bound. Repeated
 * scalars go through readPacked, and each reader switches on the field number and skips fields it
 * does not handle. Parsed state lives only in each new object's fields, and the getters return
 * unmodifiable views of the lists.
 */
package com.sysazo.components.map3.options.access.loader.common.value.common.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Geobuf (the protobuf encoding of GeoJSON) messages that the map's main-info data arrive in.
 * Read with protobuf's CodedInputStream; only what the readers of the data use is kept.
 */
public final class Geobuf {

    private Geobuf() {
    }

    /**
     * Root message: keys shared by all properties, coordinate dimensions and precision, and a
     * feature collection, a single feature or a single geometry.
     */
    public static final class Data {
        /**
         * Property key names shared by the whole message; a feature's properties refer to them by
         * index.
         */
        private final List<String> keys = new ArrayList<>();
        /**
         * 2 and 6 are Geobuf's defaults and stay when the data omit these fields. Coordinates are
         * integers scaled by ten to the precision, so with 6 the value 35.5 is stored as 35500000.
         */
        private int dimensions = 2;
        private int precision = 6;
        private final List<Feature> features = new ArrayList<>();
        /**
         * Set only when a feature collection or a single feature is read, so data holding just a
         * geometry leave it false.
         */
        private boolean hasFeatures;

        public static Data parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            Data data = new Data();
            try {
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    // The low three bits of a tag hold the wire type, so shifting them off gives
                    // the field number: tag 10 is field 1 with wire type 2.
                    switch (tag >>> 3) {
                        case 1: data.keys.add(in.readString()); break;
                        case 2: data.dimensions = in.readUInt32(); break;
                        case 3: data.precision = in.readUInt32(); break;
                        case 4: data.hasFeatures = true; readFeatureCollection(in, data.features); break;
                        case 5: data.hasFeatures = true; data.features.add(readMessage(in, Feature::read)); break;
                        default: in.skipField(tag); break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e;
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e);
            }
            return data;
        }

        private static void readFeatureCollection(CodedInputStream in, List<Feature> out) throws IOException {
            // The feature collection is length-prefixed; its limit makes readTag return 0 at its
            // end. popLimit restores the root's bound so the root loop resumes after it.
            int limit = in.pushLimit(in.readRawVarint32());
            for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                if (tag >>> 3 == 1) {
                    out.add(readMessage(in, Feature::read));
                } else {
                    in.skipField(tag);
                }
            }
            in.popLimit(limit);
        }

        public List<String> getKeysList() {
            return Collections.unmodifiableList(keys);
        }

        public int getDimensions() {
            return dimensions;
        }

        public int getPrecision() {
            return precision;
        }

        /** True when the data hold a feature collection or a single feature. */
        public boolean hasFeatures() {
            return hasFeatures;
        }

        public List<Feature> getFeaturesList() {
            return Collections.unmodifiableList(features);
        }

        /** A feature: its geometry and its properties as (key index, value index) pairs. */
        public static final class Feature {
            /**
             * Starts as an empty Geometry, so getGeometry never returns null when a feature lacks
             * a geometry field.
             */
            private Geometry geometry = new Geometry();
            private final List<Value> values = new ArrayList<>();
            /**
             * Indices into Data's keys and this feature's values, stored flat in alternating
             * order.
             */
            private final List<Integer> properties = new ArrayList<>();

            static Feature read(CodedInputStream in) throws IOException {
                Feature feature = new Feature();
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (tag >>> 3) {
                        case 1: feature.geometry = readMessage(in, Geometry::read); break;
                        case 13: feature.values.add(readMessage(in, Value::read)); break;
                        case 14: readPacked(in, tag, () -> feature.properties.add(in.readUInt32())); break;
                        default: in.skipField(tag); break;
                    }
                }
                return feature;
            }

            public Geometry getGeometry() {
                return geometry;
            }

            public List<Value> getValuesList() {
                return Collections.unmodifiableList(values);
            }

            public List<Integer> getPropertiesList() {
                return Collections.unmodifiableList(properties);
            }
        }

        /** A geometry: its type, the lengths of its parts and its delta-encoded coordinates. */
        public static final class Geometry {
            public enum Type {
                POINT, MULTIPOINT, LINESTRING, MULTILINESTRING, POLYGON, MULTIPOLYGON, GEOMETRYCOLLECTION
            }

            /**
             * Stays POINT when the type field is absent, since 0 is the first constant.
             */
            private Type type = Type.POINT;
            private final List<Integer> lengths = new ArrayList<>();
            /**
             * Stored flat, with one value per dimension per position. In lines and rings each
             * position after the first is a delta from the one before, so with 2 dimensions, [100,
             * 200, 5, -3] gives (100, 200) then (105, 197).
             */
            private final List<Long> coords = new ArrayList<>();

            static Geometry read(CodedInputStream in) throws IOException {
                Geometry geometry = new Geometry();
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (tag >>> 3) {
                        case 1:
                            int type = in.readEnum();
                            // Rejects an enum number outside Type, so indexing Type.values()
                            // cannot go out of range.
                            if (type < 0 || type >= Type.values().length) {
                                throw new InvalidProtocolBufferException("unknown geometry type " + type);
                            }
                            geometry.type = Type.values()[type];
                            break;
                        case 2: readPacked(in, tag, () -> geometry.lengths.add(in.readUInt32())); break;
                        // readSInt64 undoes zigzag encoding, so small negative deltas decode to
                        // small negative values.
                        case 3: readPacked(in, tag, () -> geometry.coords.add(in.readSInt64())); break;
                        default: in.skipField(tag); break;
                    }
                }
                return geometry;
            }

            public Type getType() {
                return type;
            }

            public List<Integer> getLengthsList() {
                return Collections.unmodifiableList(lengths);
            }

            public List<Long> getCoordsList() {
                return Collections.unmodifiableList(coords);
            }
        }

        /** A property value: a string, a double, a signed integer, a boolean or a JSON text. */
        public static final class Value {
            private Object value;

            static Value read(CodedInputStream in) throws IOException {
                Value v = new Value();
                for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
                    switch (tag >>> 3) {
                        case 1:
                        // Field 1 holds a string and field 6 a JSON text; both become a String, so
                        // getStringValue cannot tell them apart.
                        case 6: v.value = in.readString(); break;
                        case 2: v.value = in.readDouble(); break;
                        case 3: v.value = in.readUInt64(); break;
                        // Geobuf stores a negative integer as its magnitude in this field, so it
                        // is negated back: a stored 5 becomes -5.
                        case 4: v.value = -in.readUInt64(); break;
                        case 5: v.value = in.readBool(); break;
                        default: in.skipField(tag); break;
                    }
                }
                // If several value fields appear, the last one wins; with none, value stays null
                // and both getters return null.
                return v;
            }

            /** The value's string or JSON text, or null when it holds another kind. */
            public String getStringValue() {
                return value instanceof String ? (String) value : null;
            }

            /** The value's integer, or null when it holds another kind. */
            public Long getIntValue() {
                return value instanceof Long ? (Long) value : null;
            }
        }

        private interface Reader<T> {
            T read(CodedInputStream in) throws IOException;
        }

        private interface Step {
            void run() throws IOException;
        }

        private static <T> T readMessage(CodedInputStream in, Reader<T> reader) throws IOException {
            int limit = in.pushLimit(in.readRawVarint32());
            T message = reader.read(in);
            in.popLimit(limit);
            return message;
        }

        /** Reads a repeated scalar field, packed (length-delimited) or one element per tag. */
        private static void readPacked(CodedInputStream in, int tag, Step element) throws IOException {
            // Wire type 2 means packed: a length prefix followed by back-to-back elements. Any
            // other wire type carries one element. Field 3 packed has tag 26, and 26 & 7 is 2.
            if ((tag & 7) != 2) {
                element.run();
                return;
            }
            int limit = in.pushLimit(in.readRawVarint32());
            while (in.getBytesUntilLimit() > 0) {
                element.run();
            }
            in.popLimit(limit);
        }
    }
}
