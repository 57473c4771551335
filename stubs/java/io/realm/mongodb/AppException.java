// Stand-in for Realm's AppException: not the real library; the error of a sign-in call.
package io.realm.mongodb;

public class AppException extends RuntimeException {
    private final String errorMessage;

    public AppException(String errorMessage) {
        super(errorMessage);
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
