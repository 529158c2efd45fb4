/*
 * Carries the three option lists and, in one transaction on OptionsDatabase, replaces the stored
 * rows of all three option tables with them.
 */
package br.com.ixtatra.ais.model.options.monitoring;

import br.com.ixtatra.ais.model.options.OptionsDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.List;

public class MonitoringOptions {
    //region - Public properties:
    public List<MedicineOption> medicineOptions;
    public List<DoctorSpecialtyOption> doctorOptions;
    public List<DiagnosticOption> diagnosticOptions;
    //endregion

    //region - Public methods:

    public void saveAll() {
        // Every save uses the databaseWrapper handed to this transaction.
        FlowManager.getDatabase(OptionsDatabase.class).executeTransaction(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper databaseWrapper) {
                // Rows are deleted before any save, so afterwards each table holds just the
                // current list; deleting after the saves would erase the new rows.
                Delete.tables(MedicineOption.class, DoctorSpecialtyOption.class, DiagnosticOption.class);
                // A null list is skipped, leaving its table empty after the delete.
                if (medicineOptions!=null) {
                    for (MedicineOption opt : medicineOptions) {
                        opt.save(databaseWrapper);
                    }
                }
                if (doctorOptions!=null) {
                    for (DoctorSpecialtyOption opt : doctorOptions) {
                        opt.save(databaseWrapper);
                    }
                }
                if (diagnosticOptions!=null) {
                    for (DiagnosticOption opt : diagnosticOptions) {
                        opt.save(databaseWrapper);
                    }
                }
            }
        });
    }

    //endregion
}
