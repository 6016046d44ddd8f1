/*
 * Declares user-management commands for a device: adding, deleting, reading and modifying a user,
 * plus starting, stopping and reading auto-add. Each command reports through Callback.
 */
package pl.calrolor.controlgsm.domain;

public interface ManageUsersUseCase<P,R,Q,S> {

    interface Callback{
        /**
         * warning is an int whose values this interface leaves to implementations.
         */
        void onRequestSuccess(int warning);
        void onRequestError(Throwable throwable);
    }

    void executeAddUser(P deviceNumber, R password, Q user, Callback callback);
    /**
     * gsmNumber shares type P with deviceNumber, so both are given in the same form.
     */
    void executeDeleteUser(P deviceNumber, R password, P gsmNumber, Callback callback);
    void executeGetUser(P deviceNumber, R password, P gsmNumber, Callback callback);
    void executeModifyUser(P deviceNumber, R password, Q newUser, Callback callback);
    void executeStartOrStopAutoAdd(P deviceNumber, R password, S autoAddData, Callback callback);
    void executeGetAutoaddData(P deviceNumber, R password,  Callback callback);
}
