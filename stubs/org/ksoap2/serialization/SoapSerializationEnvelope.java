/*
 * Stand-in for ksoap2-android's SoapSerializationEnvelope (org.ksoap2.serialization), which no
 * registry here serves: writes the SoapObject set with setOutputSoapObject as a SOAP 1.1 body,
 *   <v:Envelope xmlns:v="http://schemas.xmlsoap.org/soap/envelope/"><v:Header /><v:Body>
 *   <method xmlns="ns"><Prop>value</Prop>...</method></v:Body></v:Envelope>
 * (the properties sit in the method's namespace, as .NET services expect; the stand-in writes
 * them so with dotNet on or off), and reads the response body: getResponse() is the first child
 * element of the response element, a SoapPrimitive of its text (a SoapObject if it has child
 * elements), or null when there is none.
 */
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.ksoap2.SoapEnvelope;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope extends SoapEnvelope {

	/** Set for .NET services; properties are written in the method's namespace either way. */
	public boolean dotNet;

	private Object bodyOut;
	private SoapObject bodyIn;

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** The first property of the response element, or null. */
	public Object getResponse() {
		if (bodyIn == null || bodyIn.propertyValues.isEmpty()) {
			return null;
		}
		return bodyIn.propertyValues.get(0);
	}

	@Override
	public String createRequest() {
		StringBuilder b = new StringBuilder();
		b.append("<v:Envelope xmlns:v=\"").append(ENV).append("\"><v:Header /><v:Body>");
		if (bodyOut instanceof SoapObject) {
			writeObject(b, (SoapObject) bodyOut, true);
		}
		b.append("</v:Body></v:Envelope>");
		return b.toString();
	}

	private static void writeObject(StringBuilder b, SoapObject o, boolean declareNamespace) {
		b.append('<').append(o.name);
		if (declareNamespace && o.namespace != null) {
			b.append(" xmlns=\"").append(escape(o.namespace)).append('"');
		}
		b.append('>');
		for (int i = 0; i < o.propertyNames.size(); i++) {
			String name = o.propertyNames.get(i);
			Object value = o.propertyValues.get(i);
			if (value instanceof SoapObject) {
				// The nested object is written under its own name, without namespace, where ksoap2
				// names the element after the property.
				writeObject(b, (SoapObject) value, false);
			} else if (value == null) {
				b.append('<').append(name).append(" />");
			} else {
				b.append('<').append(name).append('>').append(escape(String.valueOf(value)))
						.append("</").append(name).append('>');
			}
		}
		b.append("</").append(o.name).append('>');
	}

	@Override
	public void parseResponse(String xml) throws IOException, XmlPullParserException {
		Document doc;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			DocumentBuilder db = f.newDocumentBuilder();
			doc = db.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			throw new XmlPullParserException("unreadable SOAP response: " + e.getMessage());
		}
		Element body = child(doc.getDocumentElement(), "Body");
		if (body == null) {
			throw new XmlPullParserException("SOAP response without a Body");
		}
		Element response = child(body, null);
		if (response == null) {
			bodyIn = null;
			return;
		}
		if ("Fault".equals(localName(response))) {
			Element faultString = child(response, "faultstring");
			throw new IOException("SOAP fault: "
					+ (faultString != null ? faultString.getTextContent() : "(no faultstring)"));
		}
		bodyIn = readObject(response);
	}

	private static SoapObject readObject(Element e) {
		SoapObject o = new SoapObject(e.getNamespaceURI(), localName(e));
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				Element c = (Element) n;
				if (child(c, null) != null) {
					o.addProperty(localName(c), readObject(c));
				} else {
					// Leaves are always string SoapPrimitives here; ksoap2 turns an xsi:type such
					// as xsd:int into a Java value.
					o.addProperty(localName(c), new SoapPrimitive(c.getNamespaceURI(), localName(c), c.getTextContent()));
				}
			}
		}
		return o;
	}

	/** The first child element with that local name (any name when null). */
	private static Element child(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(localName((Element) n)))) {
				return (Element) n;
			}
		}
		return null;
	}

	private static String localName(Element e) {
		return e.getLocalName() != null ? e.getLocalName() : e.getNodeName();
	}
}
