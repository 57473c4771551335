// Stand-in for Realm's Credentials: not the real library; an e-mail and password for App.loginAsync.
package io.realm.mongodb;

public class Credentials {
    final String email;
    final String password;

    private Credentials(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public static Credentials emailPassword(String email, String password) {
        return new Credentials(email, password);
    }
}
