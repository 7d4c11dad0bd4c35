package app.model;

import com.orm.SugarRecord;

/**
 * Adds a label to SugarRecord. The no-argument constructor leaves it null.
 */
public class NamedItem extends SugarRecord {
    public String label;

    public NamedItem() {
    }

    public NamedItem(String label) {
        this.label = label;
    }
}
