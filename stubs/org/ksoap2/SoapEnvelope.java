/*
 * Stand-in for ksoap2-android's SoapEnvelope (org.ksoap2), which no registry here serves: part
 * of a small working SOAP 1.1 client with the members WorkbookActivity calls, written from its
 * call sites. The transport (transport.HttpTransportSE) asks the envelope for the request text
 * and hands it the response text.
 */
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

/**
 * ksoap2's SoapEnvelope is concrete and uses write(XmlSerializer) and parse(XmlPullParser)
 * instead.
 */
public abstract class SoapEnvelope {

	/** SOAP 1.1. */
	public static final int VER11 = 110;

	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

	public final int version;

	protected SoapEnvelope(int version) {
		this.version = version;
	}

	/** The whole request document. */
	public abstract String createRequest();

	/** Reads a response document; a SOAP Fault is thrown as an IOException with its faultstring. */
	public abstract void parseResponse(String xml) throws IOException, XmlPullParserException;

	/** Escapes text for XML content and attribute values. */
	protected static String escape(String s) {
		StringBuilder b = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '&': b.append("&amp;"); break;
			case '<': b.append("&lt;"); break;
			case '>': b.append("&gt;"); break;
			case '"': b.append("&quot;"); break;
			case '\'': b.append("&apos;"); break;
			default: b.append(c);
			}
		}
		return b.toString();
	}
}
