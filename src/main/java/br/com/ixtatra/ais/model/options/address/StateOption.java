/*
 * Holds one state row: numeric id, initials and name, with getters for the two text fields.
 */
package br.com.ixtatra.ais.model.options.address;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class StateOption extends BaseModel {

    long id;

    String initials;

    String name;

    public String getInitials() {
        return initials;
    }

    public String getName() {
        return name;
    }
}
