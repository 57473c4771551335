// Stand-in for Realm's e-mail/password provider: not the real library; registration is kept by the
// in-process App stand-in, and the result comes on the main looper.
package io.realm.mongodb;

public class EmailPasswordAuth {
    private final App app;

    EmailPasswordAuth(App app) {
        this.app = app;
    }

    public void registerUserAsync(String email, String password, App.Callback<Void> callback) {
        App.deliver(callback, app.register(email, password));
    }
}
