package pl.calrolor.controlgsm.domain;

public interface ManageUsersUseCase<P,R,Q,S> {

    interface Callback{
        void onRequestSuccess(int type );
        void onRequestError(Throwable throwable);
    }

    void executeAddUser(P deviceName, R password, Q user, Callback callback);
    /**
     * userPosition shares type P with deviceName, so both are given in the same form.
     */
    void executeDeleteUser(P deviceName, R password, P userPosition, Callback callback);
    void executeGetUser(P deviceName, R password, P userPosition, Callback callback);
    void executeModifyUser(P deviceName, R password, Q newUser, Callback callback);
    /**
     * Q is the user payload and S carries the data for starting or stopping auto-add.
     */
    void executeStartOrStopAutoAdd(P deviceName, R password, S autoAddData, Callback callback);
    void executeGetAutoaddData(P deviceName, R password,  Callback callback);
}
