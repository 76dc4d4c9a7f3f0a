/* Stand-in for the remote authorization service: an Axis2 POJO service. */
package bds.authorization;

import java.io.StringReader;
import java.math.BigDecimal;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis2.engine.AxisServer;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class AuthorizationService {

    /** Answers a pay bill with its slip, the net amount being GrossAmount less TotalDeduction. */
    public String getAuthSlip(String xml) throws Exception {
        Document bill = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        BigDecimal net = new BigDecimal(field(bill, "GrossAmount")).subtract(new BigDecimal(field(bill, "TotalDeduction")));
        return "<AuthSlip><PaybillId>" + field(bill, "PaybillId") + "</PaybillId><NetAmount>" + net + "</NetAmount></AuthSlip>";
    }

    private static String field(Document bill, String name) {
        return bill.getElementsByTagName(name).item(0).getTextContent().trim();
    }

    /** Serves it on port 6060. */
    public static void main(String[] args) throws Exception {
        new AxisServer().deployService(AuthorizationService.class.getName());
    }
}
