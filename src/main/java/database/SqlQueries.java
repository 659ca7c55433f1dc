/*
 * Builds SQL text for counting rows and creating tables by string concatenation, inserting table
 * and column names, constraints and where clauses as given. createTableQuery turns each
 * ColumnDef's Java type into a column type and gathers the primary key columns into one
 * table-level primary key clause, while countQuery falls back to count(*).
 */
package database;

public final class SqlQueries {

    public static String countQuery(String tableName, String countColumnName, String whereClause) {
        final StringBuilder builder = new StringBuilder();
        builder.append("select count(");
        // A null or empty column name counts all rows with count(*).
        builder.append(countColumnName == null || countColumnName.length() == 0 ? "*" : countColumnName);
        builder.append(") from ");
        builder.append(tableName);

        // The clause is appended as is after one space, so it must carry its own where keyword:
        // countQuery("t", null, "where a=1") gives select count(*) from t where a=1;
        if (whereClause != null) {
            builder.append(" ");
            builder.append(whereClause);
        }
        builder.append(";");

        return builder.toString();
    }

    public static String createTableQuery(String tableName, ColumnDef... defs) {
        final StringBuilder builder = new StringBuilder();
        builder.append("create table if not exists ").append(tableName).append(" (");
        boolean isFirst = true, hasPrimaryKey = false;
        // Columns appear in defs order, comma-separated without spaces. An empty defs gives create
        // table if not exists t ();
        for (ColumnDef def : defs) {
            if (isFirst) {
                isFirst = false;
            } else {
                builder.append(",");
            }

            builder.append(def.name);
            builder.append(" ");

            final Class<?> type = def.type;
            final String typeName;

            // Boxed and primitive classes map alike: byte through long all become INTEGER, while
            // float and double stay apart as REAL and DOUBLE.
            if (type.equals(String.class)) {
                typeName = "TEXT";
            } else if (type.equals(Byte.class) || type.equals(byte.class) ||
                    type.equals(Short.class) || type.equals(short.class) ||
                    type.equals(Integer.class) || type.equals(int.class) ||
                    type.equals(Long.class) || type.equals(long.class)) {
                typeName = "INTEGER";
            } else if (type.equals(Float.class) || type.equals(float.class)) {
                typeName = "REAL";
            } else if (type.equals(Double.class) || type.equals(double.class)) {
                typeName = "DOUBLE";
            } else if (type.equals(Byte[].class) || type.equals(byte[].class)) {
                typeName = "BLOB";
            } else {
                // Any other type, such as Boolean.class, aborts the whole query.
                throw new IllegalArgumentException(
                        "type(" + type.getName() + ") doesn't exist.");
            }

            builder.append(typeName);
            if (def.constraint != null) {
                builder.append(" ").append(def.constraint);
            }

            if (def.primaryKey) {
                hasPrimaryKey = true;
            }
        }

        // For example, id (Long, primary key) and name (String) give create table if not exists t
        // (id INTEGER,name TEXT, primary key(id));
        if (hasPrimaryKey) {
            builder.append(", primary key(");
            isFirst = true;
            for (ColumnDef columnDef : defs) {
                if (columnDef.primaryKey) {
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        builder.append(",");
                    }

                    builder.append(columnDef.name);
                }
            }
            builder.append(")");
        }

        builder.append(");");
        return builder.toString();
    }

    
    public static final class ColumnDef {
        public final String name;
        public final Class<?> type;
        public final String constraint;
        public final boolean primaryKey;

        /**
         * Type comes before name here, the reverse of the full constructor. The column gets no
         * constraint and is not a primary key.
         */
        public ColumnDef(Class<?> type, String name) {
            this(name, type, null, false);
        }

        public ColumnDef(String name, Class<?> type, String constraint, boolean primaryKey) {
            this.name = name;
            this.type = type;
            this.constraint = constraint;
            this.primaryKey = primaryKey;
        }
    }
}
