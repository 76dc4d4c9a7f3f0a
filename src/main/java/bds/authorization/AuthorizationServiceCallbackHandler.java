package bds.authorization;

/**
 *  AuthorizationServiceCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class AuthorizationServiceCallbackHandler{



    /**
     * Set only by the constructors and read back through getClientData, so callbacks can reach
     * caller state when the call completes.
     */
    protected Object clientData;

    /**
    * User can pass in any object that needs to be accessed once the NonBlocking
    * Web service call is finished and appropriate method of this CallBack is called.
    * @param clientData Object mechanism by which the user can pass in user data
    * that will be avilable at the time this callback is called.
    */
    public AuthorizationServiceCallbackHandler(Object clientData){
        // Stored as given; null is accepted.
        this.clientData = clientData;
    }

    /**
     * Please use this constructor if you don't want to set any clientData
     */
    public AuthorizationServiceCallbackHandler(){
        // Leaves clientData null; getClientData then returns null, so overriding callbacks must
        // not assume data is present.
        this.clientData = null;
    }

    /**
     * Get the client data
     */

     public Object getClientData() {
        return clientData;
     }

        
           /**
            * call back method for getAuthSlip method
            * override this method for handling normal response from getAuthSlip operation
            */
           public void receiveResultgetAuthSlip(
                    AuthorizationServiceStub.GetAuthSlipResponse result
                        ){
           }

          /**
           * Error handler
           * override this method for handling error response from getAuthSlip operation
           */
            public void receiveErrorgetAuthSlip(java.lang.Exception e) {
            }
                


}
