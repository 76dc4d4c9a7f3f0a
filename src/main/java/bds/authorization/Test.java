/*
 * Sends one authorization-slip request to the web service through the generated stub, then prints
 * the value it returns. The stub is created first, and an HTTP proxy is then set on the options of
 * the stub's own ServiceClient, so the later getAuthSlip call goes through that proxy. The request
 * object carries the whole bill as one XML string.
 */
package bds.authorization;

import java.rmi.RemoteException;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.transport.http.HTTPConstants;
import org.apache.axis2.transport.http.HttpTransportProperties;

public class Test {

	public static void main(String[] args) throws RemoteException {
		try {
			AuthorizationServiceStub stub = new AuthorizationServiceStub();
			HttpTransportProperties.ProxyProperties proxyProperties = new HttpTransportProperties.ProxyProperties();
			proxyProperties.setProxyName("proxy.example");
			proxyProperties.setProxyPort(8080);
			proxyProperties.setUserName("PROXY_USER");
			proxyProperties.setPassWord("PROXY_PASSWORD");

			ServiceClient client = stub._getServiceClient();
			Options options = client.getOptions();
			// The proxy has to be set on this client before the call below, because options set
			// here only apply to calls made afterwards.
			options.setProperty(HTTPConstants.PROXY, proxyProperties);

			AuthorizationServiceStub.GetAuthSlip beamsFile = new AuthorizationServiceStub.GetAuthSlip();

			beamsFile.setXml("<collection>  <PaybillId>9910000215</PaybillId>  <PayYear>2015</PayYear>  <PayMonth>02</PayMonth>  <BeneficiaryCount>4</BeneficiaryCount>  <GrossAmount>85774</GrossAmount>  <BifurcatedDedMapInnerMap>    <RC0028001201>775</RC0028001201>  </BifurcatedDedMapInnerMap>  <FinYear2>2015</FinYear2>  <FinYear1>2014</FinYear1>  <FormId>MTR44</FormId>  <PaymentMode>CMP</PaymentMode>  <TotalDeduction>775</TotalDeduction>  <DetailHead>36</DetailHead>  <SchemeCode>22020442</SchemeCode>  <DDOCode>9101005555</DDOCode>  <BulkFlag>N</BulkFlag>  <BillCreationDate>2015-02-10 17:42:15.367</BillCreationDate>  <PayeeCount>1</PayeeCount>  <PayeeType>D</PayeeType>  <BillType>01</BillType> <BillPortalName>SHALARTH</BillPortalName></collection>");

			// Blocks until the response arrives. An AxisFault is printed here, while any other
			// RemoteException is thrown out of main.
			AuthorizationServiceStub.GetAuthSlipResponse response = stub.getAuthSlip(beamsFile);

			System.out.println("response from web service is :" + response.get_return());
		} catch (AxisFault e) {
			e.printStackTrace();
		}
	}
}
