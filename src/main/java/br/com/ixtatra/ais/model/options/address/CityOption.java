/*
 * Holds one city row: numeric id, owning state and name, exposing the name.
 */
package br.com.ixtatra.ais.model.options.address;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class CityOption extends BaseModel {

    long id;

    StateOption state;

    String name;

    public String getName() {
        return name;
    }
}
