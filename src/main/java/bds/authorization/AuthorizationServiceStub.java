/*
 * Wraps the remote getAuthSlip operation as a blocking call and a non-blocking call that share one
 * conversion path. toPayload wraps the request's xml string in a getAuthSlip element with one xml
 * child, and the ServiceClient set up in the constructor sends it. toResponse then takes the text
 * of the reply's first child as the result. Both calls rely on the endpoint and action that the
 * constructor stores on the client's options.
 */
package bds.authorization;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.client.async.AxisCallback;
import org.apache.axis2.context.MessageContext;

/** Axis2 client stub of the remote AuthorizationService. */
public class AuthorizationServiceStub extends org.apache.axis2.client.Stub {

    /** Targets the default endpoint. */
    public AuthorizationServiceStub() throws org.apache.axis2.AxisFault {
        // The options set on this client persist, so every later call made through this instance
        // goes to the same endpoint with the same action.
        _serviceClient = new ServiceClient();
        _serviceClient.getOptions().setTo(new EndpointReference("http://localhost:6060/axis2/services/AuthorizationService"));
        _serviceClient.getOptions().setAction("urn:getAuthSlip");
    }

    /** Blocking call; a SOAP fault is thrown as an AxisFault. */
    public GetAuthSlipResponse getAuthSlip(GetAuthSlip getAuthSlip) throws java.rmi.RemoteException {
        // sendReceive hands back the reply's payload element, which goes through the same
        // toResponse as the callback path.
        return toResponse(_serviceClient.sendReceive(toPayload(getAuthSlip)));
    }

    /** Non-blocking call; the callback gets the response or the error. */
    public void startgetAuthSlip(GetAuthSlip getAuthSlip, final AuthorizationServiceCallbackHandler callback) throws java.rmi.RemoteException {
        // The call returns at once, and exactly one of the handler methods below later delivers
        // the outcome to the caller's handler.
        _serviceClient.sendReceiveNonBlocking(toPayload(getAuthSlip), new AxisCallback() {
            public void onMessage(MessageContext msgContext) {
                // The body's first element is the response wrapper, the same shape the blocking
                // path passes to toResponse.
                callback.receiveResultgetAuthSlip(toResponse(msgContext.getEnvelope().getBody().getFirstElement()));
            }
            public void onFault(MessageContext faultContext) {
                // The fault message is turned into an exception here, so the handler gets an error
                // instead of a raw message context.
                callback.receiveErrorgetAuthSlip(org.apache.axis2.util.Utils.getInboundFaultFromMessageContext(faultContext));
            }
            public void onError(Exception e) {
                callback.receiveErrorgetAuthSlip(e);
            }
            // The result or the error has already been delivered by the handlers above, so nothing
            // is left to do.
            public void onComplete() {
            }
        });
    }

    private static OMElement toPayload(GetAuthSlip getAuthSlip) {
        OMFactory factory = OMAbstractFactory.getOMFactory();
        OMElement payload = factory.createOMElement("getAuthSlip", factory.createOMNamespace("http://authorization.bds", "ns"));
        // The child has no namespace, and setText stores the bill as character data, so markup
        // such as "<b/>" travels escaped instead of as nested elements.
        factory.createOMElement("xml", null, payload).setText(getAuthSlip.xml);
        return payload;
    }

    private static GetAuthSlipResponse toResponse(OMElement getAuthSlipResponse) {
        GetAuthSlipResponse response = new GetAuthSlipResponse();
        // This expects the wrapper to contain a child element, and its text (not its markup)
        // becomes the result string.
        response._return = getAuthSlipResponse.getFirstElement().getText();
        return response;
    }

    public static class GetAuthSlip {
        /**
         * This is read by toPayload through the enclosing class's access to private members.
         */
        private String xml;

        public void setXml(String xml) {
            this.xml = xml;
        }
    }

    public static class GetAuthSlipResponse {
        private String _return;

        public String get_return() {
            return _return;
        }
    }
}
