/*
 * Builds the OptionsDatabase definition in the same way as AppDatabase: six table adapters, then
 * two migrations, all bound to the holder that GeneratedDatabaseHolder passes in.
 */
package br.com.ixtatra.ais.model.options;

import br.com.ixtatra.ais.model.FollowUpCareCompletion;
import br.com.ixtatra.ais.model.FollowUpCareCompletion_Table;
import br.com.ixtatra.ais.model.options.address.CityOption_Table;
import br.com.ixtatra.ais.model.options.address.StateOption_Table;
import br.com.ixtatra.ais.model.options.monitoring.DiagnosticOption_Table;
import br.com.ixtatra.ais.model.options.monitoring.DoctorSpecialtyOption_Table;
import br.com.ixtatra.ais.model.options.monitoring.MedicineOption_Table;

import com.raizlabs.android.dbflow.config.c;
import com.raizlabs.android.dbflow.config.d;

/**
 * The OptionsDatabase definition: its tables and its migrations at the versions their names give.
 */
public final class OptionsDatabase_Database extends c {

    public OptionsDatabase_Database(d holder) {
        super(holder, OptionsDatabase.class, OptionsDatabase.NAME, OptionsDatabase.VERSION);
        addModelAdapter(new DiagnosticOption_Table(holder, this));
        addModelAdapter(new DoctorSpecialtyOption_Table(holder, this));
        addModelAdapter(new MedicineOption_Table(holder, this));
        addModelAdapter(new CityOption_Table(holder, this));
        addModelAdapter(new StateOption_Table(holder, this));
        // FollowUpCareCompletion sits in the model package, yet its adapter is registered here, so
        // its rows are stored in OptionsDatabase rather than AppDatabase.
        addModelAdapter(new FollowUpCareCompletion_Table(holder, this));
        // MigrationOptions2 takes no model class, unlike the version 4 migration built for
        // FollowUpCareCompletion.
        addMigration(2, new OptionsDatabase.MigrationOptions2());
        addMigration(4, new OptionsDatabase.MigrationFollowUpCareCompletion4(FollowUpCareCompletion.class));
    }
}
