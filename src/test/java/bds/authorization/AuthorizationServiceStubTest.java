/*
 * Starts the service in-process once for the class and then drives the stub three ways. It checks
 * a program's printed output, checks that a blocking call faults on a bill that is not XML, and
 * checks the asynchronous path through a queue that the callback fills.
 */
package bds.authorization;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.LinkedBlockingQueue;

import bds.authorization.AuthorizationServiceStub.GetAuthSlip;
import bds.authorization.AuthorizationServiceStub.GetAuthSlipResponse;
import org.apache.axis2.AxisFault;
import org.junit.BeforeClass;
import org.junit.Test;

public class AuthorizationServiceStubTest {

    @BeforeClass
    public static void startServiceBehindProxySettings() throws Exception {
        AuthorizationService.main(null);
        // These JVM-wide HTTP proxy properties are set after the service has started and stay in
        // force for every test in the class.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "6060");
    }

    @Test
    public void programPrintsSlipComputedForItsBill() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured with autoflush, so everything the program prints is already in the
        // buffer when it is read.
        System.setOut(new PrintStream(printed, true));
        bds.authorization.Test.main(null);
        System.setOut(out);
        assertEquals("response from web service is :<AuthSlip><PaybillId>9910000215</PaybillId><NetAmount>84999</NetAmount></AuthSlip>", printed.toString().trim());
    }

    @Test(expected = AxisFault.class)
    public void getAuthSlipThrowsAxisFaultForUnreadableBill() throws Exception {
        new AuthorizationServiceStub().getAuthSlip(bill("not a bill"));
    }

    @Test
    public void startgetAuthSlipHandsResultOrErrorToCallback() throws Exception {
        // The service subtracts TotalDeduction from GrossAmount, so 10 minus 3 gives a NetAmount
        // of 7, and the slip is prefixed by the handler's client data.
        assertEquals("data<AuthSlip><PaybillId>1</PaybillId><NetAmount>7</NetAmount></AuthSlip>",
                start("<b><PaybillId>1</PaybillId><GrossAmount>10</GrossAmount><TotalDeduction>3</TotalDeduction></b>"));
        // An empty string cannot be parsed, so the handler's error method is used, and "data" plus
        // the class gives "dataclass org.apache.axis2.AxisFault".
        assertEquals("data" + AxisFault.class, start(""));
    }

    private static String start(String xml) throws Exception {
        LinkedBlockingQueue<String> received = new LinkedBlockingQueue<>();
        new AuthorizationServiceStub().startgetAuthSlip(bill(xml), new AuthorizationServiceCallbackHandler("data") {
            public void receiveResultgetAuthSlip(GetAuthSlipResponse result) {
                received.add(getClientData() + result.get_return());
            }
            public void receiveErrorgetAuthSlip(Exception e) {
                received.add(getClientData() + "" + e.getClass());
            }
        });
        // The timed poll returns null if no callback fires within 30 seconds, so the assertion
        // fails instead of the test hanging.
        return received.poll(30, java.util.concurrent.TimeUnit.SECONDS);
    }

    private static GetAuthSlip bill(String xml) {
        GetAuthSlip bill = new GetAuthSlip();
        bill.setXml(xml);
        return bill;
    }
}
