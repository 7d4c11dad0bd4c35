package com.dratavex.xvideoplayer;

import android.app.Application;

import com.orm.SugarContext;
import com.squareup.otto.Bus;

/**
 * Starts Sugar ORM and holds the app-wide event bus.
 */
public class App extends Application {
    public static Bus eventBus = new Bus();

    @Override
    public void onCreate() {
        super.onCreate();
        SugarContext.init(this);
    }
}
