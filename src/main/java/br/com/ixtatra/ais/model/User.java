package br.com.ixtatra.ais.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.f.a.r;
import com.raizlabs.android.dbflow.g.b_2;

import java.util.Date;

public class User extends b_2 {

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
        return r.b().a(FollowUpCare.class)
                .a(FollowUpCare_Table.userID.a(id))
                .h() > 0;
    }

}
