/*
 * Sets up DBFlow when the process starts, giving FlowManager the holder that registers both
 * databases before any screen runs.
 */
package br.com.ixtatra.ais;

import android.app.Application;

import br.com.ixtatra.ais.model.GeneratedDatabaseHolder;

import com.raizlabs.android.dbflow.config.FlowManager;

public class AisApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        FlowManager.init(this, new GeneratedDatabaseHolder());
    }
}
