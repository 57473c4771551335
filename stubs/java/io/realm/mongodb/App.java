// Stand-in for Realm's App (sign-in service): not the real library and no server. Registered
// e-mails and passwords are kept in this process; logging in with them makes that user the
// current one. Results are delivered on the main looper.
package io.realm.mongodb;

import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class App {
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final EmailPasswordAuth emailPassword = new EmailPasswordAuth(this);
    private User currentUser;

    public App(AppConfiguration configuration) {
    }

    public EmailPasswordAuth getEmailPassword() {
        return emailPassword;
    }

    public synchronized User currentUser() {
        return currentUser;
    }

    synchronized AppException register(String email, String password) {
        if (passwords.containsKey(email)) return new AppException("name already in use");
        passwords.put(email, password);
        users.put(email, new User(UUID.randomUUID().toString()));
        return null;
    }

    public void loginAsync(Credentials credentials, Callback<User> callback) {
        boolean success;
        synchronized (this) {
            String password = passwords.get(credentials.email);
            success = password != null && password.equals(credentials.password);
            if (success) currentUser = users.get(credentials.email);
        }
        deliver(callback, success ? null : new AppException("invalid username/password"));
    }

    /** Posts the outcome (null error = success) to the main looper. */
    static <T> void deliver(Callback<T> callback, AppException error) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(new Result<>(error)));
    }

    public interface Callback<T> {
        void onResult(Result<T> result);
    }

    public static class Result<T> {
        private final AppException error;

        Result(AppException error) {
            this.error = error;
        }

        public boolean isSuccess() {
            return error == null;
        }

        public AppException getError() {
            return error;
        }
    }
}
