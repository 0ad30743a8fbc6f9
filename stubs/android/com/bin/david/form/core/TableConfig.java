// Stand-in for SmartTable (com.bin.david.form), not served by any registry: table settings.
package com.bin.david.form.core;

public class TableConfig {
    boolean fixedTitle;

    /** Keeps the table name and column titles in place while the rows scroll. */
    public TableConfig setFixedTitle(boolean fixedTitle) {
        this.fixedTitle = fixedTitle;
        return this;
    }
}
