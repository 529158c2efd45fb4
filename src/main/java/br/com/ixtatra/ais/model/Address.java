/*
 * Holds one postal address that is stored locally through DBFlow's BaseModel and also read from
 * JSON by Gson. The server key goes in remoteID and the local row key in id. City and state are
 * kept only as IDs, and getCity and getState resolve them with a SQLite query on every call.
 * toString builds a one-line address from those lookups, and toStringUTF8Encoded URL-encodes that
 * line.
 */
package br.com.ixtatra.ais.model;

import br.com.ixtatra.ais.model.options.address.CityOption;
import br.com.ixtatra.ais.model.options.address.CityOption_Table;
import br.com.ixtatra.ais.model.options.address.StateOption;
import br.com.ixtatra.ais.model.options.address.StateOption_Table;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Address extends BaseModel {

    @SerializedName("id")
    Long remoteID;

    /**
     * Being transient keeps personID and id out of Gson, so both are set locally rather than taken
     * from the JSON.
     */
    public transient Long personID;
    transient long id;

    public Long type;
    public String cep;

    @SerializedName("state_id")
    Long stateID;
    @SerializedName("city_id")
    Long cityID;
    public String neighborhood;
    public String street;
    public String number;

    public Address() {}

    /**
     * Finds the CityOption row whose id equals cityID and returns its name. It returns "" when no
     * row matches, so callers never get null.
     */
    public String getCity() {
        CityOption city = SQLite.select()
                .from(CityOption.class)
                .where(CityOption_Table.id.eq(cityID))
                .querySingle();
        return city == null ? "" : city.getName();
    }

    public String getState() {
        StateOption state = SQLite.select()
                .from(StateOption.class)
                .where(StateOption_Table.id.eq(stateID))
                .querySingle();
        return state == null ? "" : state.getInitials();
    }

    /**
     * cep, neighborhood, street and number must be non-null. Because && stops at the first false
     * test, each later field is only dereferenced while every earlier test has held.
     */
    public boolean isEmpty() {
        return  this.cep.isEmpty()
                && this.stateID == null
                && this.cityID == null
                && this.neighborhood.isEmpty()
                && this.street.isEmpty()
                && this.number.isEmpty();
    }

    public Object nullableValue(Object v) {
        return v == null ? "" : v;
    }

    /**
     * Each call runs two queries, one through getCity and one through getState. For example,
     * street "Rua A", number "10", neighborhood "Centro", city "Recife" and state "PE" give "Rua
     * A, 10 - Centro - Recife - PE". A null street or number prints as "".
     */
    @Override
    public String toString() {
        return nullableValue(street)
                + ", " + nullableValue(number)
                + " - " + nullableValue(neighborhood)
                + " - " + nullableValue(getCity())
                + " - " + nullableValue(getState());
    }

    public String toStringUTF8Encoded() {
        try {
            // Form encoding turns each space into "+" and each comma into "%2C". The method
            // returns "" only if UTF-8 is reported as unsupported.
            return URLEncoder.encode(this.toString(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return "";
    }

}
