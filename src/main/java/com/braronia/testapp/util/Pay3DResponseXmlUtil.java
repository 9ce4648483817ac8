/*
 * Parses a payment-result XML string into an XmlPayResultResponse. The queryResult, authStatus and
 * orderInfo fields are filled from the direct children of every "tradeinfo" element under the
 * root, and when several tradeinfo elements carry a field, the last one wins. Any exception is
 * reported with AppConstants.orderNum to StringUtil.uploadCrashLog and printed. The response is
 * returned only if queryResult was set, so a parse failure or a missing queryResult both give
 * null.
 */
package com.braronia.testapp.util;

import com.braronia.testapp.model.XmlPayResultResponse;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import unnamed.AppConstants;

/**
 * xml parse utils
 *
 */
public class Pay3DResponseXmlUtil {

    public static XmlPayResultResponse getXmlPayResultResponse(String xml) {
        XmlPayResultResponse response = new XmlPayResultResponse();

        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // do not expand entity references from untrusted input
        dbf.setExpandEntityReferences(false);

        try {
            DocumentBuilder db = dbf.newDocumentBuilder();

            StringReader sr = new StringReader(xml);

            InputSource is = new InputSource(sr);

            Document doc = db.parse(is);

            Element rootEl = doc.getDocumentElement();

            // Finds tradeinfo elements at any depth below the root, but not the root itself.
            NodeList list = rootEl.getElementsByTagName("tradeinfo");
            for (int i = 0; i < list.getLength(); i++) {

                NodeList childNodes = list.item(i).getChildNodes();

                for (int j = 0; j < childNodes.getLength(); j++) {
                    Node item = childNodes.item(j);
                    if(item.getNodeName().equals("queryResult")) {
                        // Takes the value of the element's first child node. That is its text when
                        // the element starts with text, and an empty element leaves the field
                        // unset.
                        Node node = item.getFirstChild();
                        if (node != null) {
                            response.setQueryResult(node.getNodeValue());
                        }
                    }

                    if(item.getNodeName().equals("authStatus")) {
                        Node node = item.getFirstChild();
                        if (node != null) {
                            response.setAuthStatus(node.getNodeValue());
                        }
                    }

                    if(item.getNodeName().equals("orderInfo")) {
                        Node node = item.getFirstChild();
                        if (node != null) {
                            response.setOrderInfo(node.getNodeValue());
                        }
                    }
                }

            }
        }catch (Exception e)
            {

                StringUtil.uploadCrashLog(AppConstants.orderNum, e);
                e.printStackTrace();
            }
        // A null queryResult decides the null result even when authStatus or orderInfo were found.
        return response.getQueryResult() == null ? null : response;
    }
}
