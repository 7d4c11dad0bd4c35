package app.model;

import com.orm.SugarRecord;

/**
 * Adds a title to SugarRecord. The no-argument constructor leaves it null.
 */
public class TitledItem extends SugarRecord {
    public String title;

    public TitledItem() {
    }

    public TitledItem(String title) {
        this.title = title;
    }
}
