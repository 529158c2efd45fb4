/*
 * Holds a user's login, password, display name and access token as a database model. The Gson
 * annotations map the snake_case JSON keys to these fields.
 */
package br.com.ixtatra.ais.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

public class User extends BaseModel {

    public long id;

    String login;

    @SerializedName("full_name")
    String fullName;

    String password;

    @SerializedName("access_token")
    String accessToken;

    @SerializedName("expires_in")
    String expiresIn;

    public Date lastLogin;

    /**
     * Package-private, so code outside this package cannot construct a User directly.
     */
    User() {
    }

    public void setCredentials(String login, String password) {
        this.login = login;
        this.password = password;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean hasAccessToken() {
        // A null token and an empty string both count as having no token.
        return accessToken != null && !accessToken.isEmpty();
    }

    public String getFullName() {
        return fullName;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public boolean hasFollowUpCare() {
        // Counts FollowUpCare rows whose userID equals this id, and any count above zero gives
        // true. A user still at id 0 matches rows with userID 0.
        return SQLite.selectCountOf().from(FollowUpCare.class)
                .where(FollowUpCare_Table.userID.eq(id))
                .count() > 0;
    }

}
