package app.model;

import base.db.DbQuery;

/**
 * Adds a title to DbQuery. The no-argument constructor leaves it null.
 */
public class TitledItem extends DbQuery {
    public String title;

    public TitledItem() {
    }

    public TitledItem(String title) {
        this.title = title;
    }
}
