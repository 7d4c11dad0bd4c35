package app.model;

import base.db.DbQuery;

/**
 * Adds a label to DbQuery. The no-argument constructor leaves it null.
 */
public class NamedItem extends DbQuery {
    public String label;

    public NamedItem() {
    }

    public NamedItem(String label) {
        this.label = label;
    }
}
