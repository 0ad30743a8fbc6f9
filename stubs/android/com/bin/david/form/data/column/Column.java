// Stand-in for SmartTable (com.bin.david.form), not served by any registry: a column reading one field of each row.
package com.bin.david.form.data.column;

import java.lang.reflect.Field;

public class Column<T> {
    private final String columnName;
    private final String fieldName;

    public Column(String columnName, String fieldName) {
        this.columnName = columnName;
        this.fieldName = fieldName;
    }

    public String getColumnName() {
        return columnName;
    }

    /** The text of this column's cell for a row: its field named fieldName, read by reflection. */
    public String format(Object row) {
        for (Class<?> c = row == null ? null : row.getClass(); c != null; c = c.getSuperclass()) {
            try {
                // Only a plain field name is looked up, so a dotted path gives an empty cell,
                // whereas SmartTable's Column follows it into nested objects.
                Field f = c.getDeclaredField(fieldName);
                f.setAccessible(true);
                Object v = f.get(row);
                return v == null ? "" : String.valueOf(v);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return "";
            }
        }
        return "";
    }
}
