// Stand-in for Realm's ClientResetRequiredError: not the real library; the type of a client-reset
// handler's argument, never made here.
package io.realm.mongodb.sync;

import io.realm.mongodb.AppException;

public class ClientResetRequiredError extends AppException {
    private ClientResetRequiredError(String errorMessage) {
        super(errorMessage);
    }
}
